/*
 * Wraps the fragment_add_custom_role2 tree, a LinearLayout root holding a greeting edit field and
 * a save text view. inflate delegates to bind, which checks greeting_edit and then save_button and
 * throws on the first one absent, so a returned binding always has both views.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.caldetec.chat.bot.R;

/**
 * Holds the views of the fragment_add_custom_role2 layout (written in the generated form).
 */
public final class FragmentAddCustomRole2Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText greetingEdit;

  @NonNull
  public final AppCompatTextView saveButton;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private FragmentAddCustomRole2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText greetingEdit, @NonNull AppCompatTextView saveButton) {
    this.rootView = rootView;
    this.greetingEdit = greetingEdit;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomRole2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomRole2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so the root is added at most once; with
    // attachToParent true and a null parent, that call throws.
    View root = inflater.inflate(R.layout.fragment_add_custom_role2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomRole2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.greeting_edit;
      AppCompatEditText greetingEdit = ViewBindings.findChildViewById(rootView, id);
      if (greetingEdit == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentAddCustomRole2Binding((LinearLayout) rootView, greetingEdit, saveButton);
    }
    // Example: if only save_button is absent, id was reassigned to it before the break, so the
    // message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

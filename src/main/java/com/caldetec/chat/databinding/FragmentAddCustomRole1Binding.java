/*
 * Wraps the fragment_add_custom_role1 tree: a LinearLayout root with two text views marked female
 * and male, a name edit field and a save text view. inflate creates the tree and delegates to
 * bind, which resolves the four children in a fixed order and constructs the binding only if all
 * of them exist. The public fields are final, so a binding always refers to the same views it was
 * built with.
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
 * Holds the views of the fragment_add_custom_role1 layout (written in the generated form).
 */
public final class FragmentAddCustomRole1Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView femaleButton;

  @NonNull
  public final AppCompatTextView maleButton;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatTextView saveButton;

  private FragmentAddCustomRole1Binding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView femaleButton, @NonNull AppCompatTextView maleButton, @NonNull AppCompatEditText nameEdit, @NonNull AppCompatTextView saveButton) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
    this.nameEdit = nameEdit;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomRole1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomRole1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from it;
    // the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_custom_role1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomRole1Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      id = R.id.female_button;
      AppCompatTextView femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.male_button;
      AppCompatTextView maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.name_edit;
      // findChildViewById is generic, so if name_edit names a view that is not an
      // AppCompatEditText, the assignment throws ClassCastException instead of yielding null.
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentAddCustomRole1Binding((LinearLayout) rootView, femaleButton, maleButton, nameEdit, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

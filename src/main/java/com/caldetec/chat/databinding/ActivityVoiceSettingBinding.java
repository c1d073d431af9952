/*
 * Wraps the activity_voice_setting tree, whose ConstraintLayout root holds a single RecyclerView.
 * inflate builds the tree and passes it to bind, which checks that the list is present before
 * constructing the binding.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;

/**
 * Binding for activity_voice_setting: the list of voices.
 */
public final class ActivityVoiceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVoiceRole;

  private ActivityVoiceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVoiceRole) {
    this.rootView = rootView;
    this.rvVoiceRole = rvVoiceRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attachment happens just below, only when
    // asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_voice_role;
      RecyclerView rvVoiceRole = ViewBindings.findChildViewById(rootView, id);
      if (rvVoiceRole == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // for instance the root of a different layout.
      return new ActivityVoiceSettingBinding((ConstraintLayout) rootView, rvVoiceRole);
    }
    // id still holds rv_voice_role here, the only lookup, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_setup_result layout, whose root is a ConstraintLayout with no child views
 * bound by id, so inflate and bind only produce an object holding that root for getRoot().
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldetec.chat.bot.R;

public final class ActivitySetupResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySetupResultBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetupResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetupResultBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only when asked, so bind receives the
        // layout's own root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_setup_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetupResultBinding bind(@NonNull View rootView) {
        // This check turns a null argument into a NullPointerException with the message rootView
        // before the cast runs; a non-null view that is not a ConstraintLayout throws
        // ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivitySetupResultBinding((ConstraintLayout) rootView);
    }
}

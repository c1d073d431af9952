/*
 * Binds the dialog_model_help_tip layout: inflate builds the view tree and bind finds bottomView
 * and confirmButton by id, then stores them with the ConstraintLayout root for getRoot(). A
 * missing child stops bind with a NullPointerException that names the first id not found.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;

public final class DialogModelHelpTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomView;

    @NonNull
    public final AppCompatTextView confirmButton;

    private DialogModelHelpTipBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull View bottomView, @NonNull AppCompatTextView confirmButton) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogModelHelpTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogModelHelpTipBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added only when attachToParent is true, which needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_model_help_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogModelHelpTipBinding bind(@NonNull View rootView) {
        // bottom_view is checked before confirm_button, so if both are absent only bottom_view is
        // reported.
        int id;
        missingId: {
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout, and both children are
            // known non-null at this point.
            return new DialogModelHelpTipBinding((ConstraintLayout) rootView, bottomView,
                    confirmButton);
        }
        // getResourceName turns the int id left by the failed lookup into readable
        // package:type/name text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

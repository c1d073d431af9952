/*
 * Binds the guide-question chat item. inflate inflates the layout and hands the root to bind. bind
 * asks GramsTransitFeedback_2.BringLazilyYottabytes for the tv_question_content view and throws a
 * NullPointerException with that id's resource name when the answer is null. The instance is typed
 * as BringLazilyYottabytes_2, whose getRoot it overrides, and it keeps only the ConstraintLayout
 * root.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.BringLazilyYottabytes_2;
import DraftClearsMutability.GramsTransitFeedback_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;

public final class ItemChatGuideQuestionBinding implements BringLazilyYottabytes_2 {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; bind calls it only after the lookup result is non-null.
     */
    private ItemChatGuideQuestionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvQuestionContent) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatGuideQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatGuideQuestionBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. attachToParent true
        // attaches through addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_guide_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatGuideQuestionBinding bind(@NonNull View rootView) {
        // On a failed lookup, id holds the id of the missing view.
        int id;
        // A null lookup result breaks out of this labeled block to the throw, with id still set to
        // tv_question_content.
        missingId:
        {
            id = R.id.tv_question_content;
            TextView tvQuestionContent = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
            if (tvQuestionContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new ItemChatGuideQuestionBinding((ConstraintLayout) rootView,
                    tvQuestionContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

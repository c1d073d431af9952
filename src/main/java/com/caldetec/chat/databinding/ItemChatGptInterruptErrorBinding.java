/*
 * Binds the interrupt-error chat item. inflate builds the layout and passes its root to bind,
 * which finds the single tv_tip text view and stores it beside the ConstraintLayout root. A
 * missing tv_tip makes bind throw, so a returned instance never has a null field.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;

public final class ItemChatGptInterruptErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTip;

    private ItemChatGptInterruptErrorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatGptInterruptErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, nothing is attached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatGptInterruptErrorBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params without adding
        // the view. The addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_gpt_interrupt_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatGptInterruptErrorBinding bind(@NonNull View rootView) {
        // On a failed lookup, id holds the id of the missing view.
        int id;
        // There is only one lookup, so the thrown message can only name tv_tip.
        missingId:
        {
            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemChatGptInterruptErrorBinding((ConstraintLayout) rootView, tvTip);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

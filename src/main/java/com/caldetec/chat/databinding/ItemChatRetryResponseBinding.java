/*
 * Binds the retry-response chat item: a LinearLayout plus edit and retry image views under a
 * ConstraintLayout root. Callers get an instance from inflate, which inflates the layout and calls
 * bind, or from bind on a view they already hold. bind looks up the three children in a fixed
 * order and throws on the first one missing, so a returned instance has every field non-null.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;

public final class ItemChatRetryResponseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * LinearLayout found under button_layout; the edit and retry buttons are found separately by
     * their own ids, not through this field.
     */
    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final AppCompatImageView editButton;

    @NonNull
    public final AppCompatImageView retryButton;

    private ItemChatRetryResponseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonLayout,
            @NonNull AppCompatImageView editButton,
            @NonNull AppCompatImageView retryButton) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.editButton = editButton;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatRetryResponseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatRetryResponseBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params. attachToParent true
        // then adds the view through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_retry_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatRetryResponseBinding bind(@NonNull View rootView) {
        // On a failed lookup, id holds the id of the first missing view.
        int id;
        // Lookup order is button_layout, edit_button, retry_button. For example, if only
        // retry_button is missing, the first two lookups succeed and the thrown message names
        // retry_button.
        missingId:
        {
            id = R.id.button_layout;
            // The lookup result is cast to LinearLayout on assignment, so a child of another class
            // under this id throws ClassCastException instead of null.
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.edit_button;
            AppCompatImageView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.retry_button;
            AppCompatImageView retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // Reached only when all three lookups return non-null. The root must also be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new ItemChatRetryResponseBinding((ConstraintLayout) rootView, buttonLayout,
                    editButton, retryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the new-conversation chat item: two line views and a YoloTextView under a ConstraintLayout
 * root. inflate inflates the layout and forwards the root to bind. bind looks up left_line,
 * right_line and tv_context_cleaned in that order and stops at the first missing one, throwing a
 * NullPointerException with its resource name. Only when all three are found does it build the
 * binding through the private constructor.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class ItemChatNewConversationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so a child of any view class under left_line satisfies this field.
     */
    @NonNull
    public final View leftLine;

    @NonNull
    public final View rightLine;

    @NonNull
    public final YoloTextView tvContextCleaned;

    private ItemChatNewConversationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View leftLine,
            @NonNull View rightLine,
            @NonNull YoloTextView tvContextCleaned) {
        this.rootView = rootView;
        this.leftLine = leftLine;
        this.rightLine = rightLine;
        this.tvContextCleaned = tvContextCleaned;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatNewConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatNewConversationBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent is used only for layout params. A true
        // attachToParent adds the view below and needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_chat_new_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatNewConversationBinding bind(@NonNull View rootView) {
        // On a failed lookup, id holds the id of the first missing view.
        int id;
        // Example: when left_line is found but right_line is missing, id is left at right_line,
        // the tv_context_cleaned lookup never runs, and the message names right_line.
        missingId:
        {
            id = R.id.left_line;
            View leftLine = ViewBindings.findChildViewById(rootView, id);
            if (leftLine == null) {
                break missingId;
            }

            id = R.id.right_line;
            View rightLine = ViewBindings.findChildViewById(rootView, id);
            if (rightLine == null) {
                break missingId;
            }

            id = R.id.tv_context_cleaned;
            // Because the result is assigned to YoloTextView, a view of another class under this
            // id throws ClassCastException rather than breaking out.
            YoloTextView tvContextCleaned = ViewBindings.findChildViewById(rootView, id);
            if (tvContextCleaned == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the root is a ConstraintLayout.
            return new ItemChatNewConversationBinding((ConstraintLayout) rootView, leftLine,
                    rightLine, tvContextCleaned);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

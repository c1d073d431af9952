/*
 * Wraps one inflated chat item view so callers reach its children through fields. The inflate
 * methods inflate the layout and pass its root to bind. bind looks up the regenerate text view and
 * the RecyclerView by id under a ConstraintLayout root and returns an instance holding them. A
 * missing child or a root of another class makes bind throw, so a returned binding always has
 * every field set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.chat.bot.R;

/**
 * 聊天记录AI文本回复 布局对应的View Binding
 *
 */
public final class ItemChatGptBinding implements ViewBinding {
    /**
     * Root of the inflated item; getRoot hands this same object back, so adding it to a parent or
     * list uses the view the fields were found in.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView regenerateButton;

    @NonNull
    public final RecyclerView rvGptChatItem;

    private ItemChatGptBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView regenerateButton,
            @NonNull RecyclerView rvGptChatItem) {
        this.rootView = rootView;
        this.regenerateButton = regenerateButton;
        this.rvGptChatItem = rvGptChatItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatGptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatGptBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies layout params. Attaching
        // happens below, where attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_chat_gpt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatGptBinding bind(@NonNull View rootView) {
        // On a failed lookup, id holds the id of the first missing view.
        int id;
        // A failed lookup breaks out of this labeled block to the throw. Lookups run in field
        // order: if rv_gpt_chat_item is missing, the regenerate button lookup has already passed
        // and the message names rv_gpt_chat_item.
        missingId:
        {
            id = R.id.regenerate_button;
            AppCompatTextView regenerateButton = ViewBindings.findChildViewById(rootView, id);
            if (regenerateButton == null) {
                break missingId;
            }

            id = R.id.rv_gpt_chat_item;
            RecyclerView rvGptChatItem = ViewBindings.findChildViewById(rootView, id);
            if (rvGptChatItem == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new ItemChatGptBinding((ConstraintLayout) rootView, regenerateButton,
                    rvGptChatItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

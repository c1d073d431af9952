/*
 * Binds a layout whose root is itself a TextView with no child lookups. inflate builds the view,
 * and bind only checks and casts the root before wrapping it, so getRoot returns the whole item.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldetec.chat.bot.R;

public final class ItemChatGptInterruptErrorTipBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemChatGptInterruptErrorTipBinding(
            @NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatGptInterruptErrorTipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatGptInterruptErrorTipBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false. When attachToParent is true, the addView below attaches the
        // view and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_gpt_interrupt_error_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatGptInterruptErrorTipBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check throws a NullPointerException naming rootView
        // instead of building a binding around null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view class throws ClassCastException here.
        return new ItemChatGptInterruptErrorTipBinding((TextView) rootView);
    }
}

/*
 * Wraps the item_setting_line layout, whose root is a ConstraintLayout and whose children are not
 * bound by id, so the binding exposes only the root. The inflate overloads inflate that layout and
 * pass it to bind, which checks for null and wraps the root without any child lookups.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;

public final class ItemSettingLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemSettingLineBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingLineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Parent is used for layout params only; attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_setting_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingLineBinding bind(@NonNull View rootView) {
        // Turns a null root into a NullPointerException naming rootView, before the cast below is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSettingLineBinding((ConstraintLayout) rootView);
    }
}

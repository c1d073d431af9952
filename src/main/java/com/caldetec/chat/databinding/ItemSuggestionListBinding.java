/*
 * Gives typed access to a suggestion row whose root is a ConstraintLayout holding one
 * TextImageView, tvTitle. Each instance comes from bind, either directly on an existing view or
 * through the inflate overloads, which inflate item_suggestion_list first; a failed lookup ends in
 * an exception rather than a half-filled binding.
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
import com.caldetec.chat.widgets.TextImageView;

public final class ItemSuggestionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextImageView tvTitle;

    private ItemSuggestionListBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextImageView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuggestionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuggestionListBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params here; attaching is done separately below, and
        // asking to attach with a null parent throws a NullPointerException from addView.
        View root = inflater.inflate(R.layout.item_suggestion_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuggestionListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.tv_title;
            // The cast fails with a ClassCastException if the layout declares some other class
            // under tv_title.
            TextImageView tvTitle = (TextImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemSuggestionListBinding((ConstraintLayout) rootView, tvTitle);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

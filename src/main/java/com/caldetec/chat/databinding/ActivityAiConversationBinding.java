/*
 * Holds typed references to the views of the activity_ai_conversation layout. inflate builds the
 * view tree, and bind looks up the one required child and wraps it together with the root. The
 * root is cast to ConstraintLayout, so the layout's top element must be one.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;

public final class ActivityAiConversationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityAiConversationBinding(@NonNull final ConstraintLayout rootView, @NonNull final FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static ActivityAiConversationBinding bind(@NonNull final View view) {
        // findChildViewById searches the descendants of the given view for R.id.container. A null
        // result means the layout lacks that id, and bind then throws with the resource name.
        final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (frameLayout != null) {
            return new ActivityAiConversationBinding((ConstraintLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.container)));
    }

    @NonNull
    public static ActivityAiConversationBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAiConversationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Inflating with the parent but with attachToRoot false lets the parent supply layout
        // params while the view stays detached. The view is added only when b is true.
        final View inflate = layoutInflater.inflate(R.layout.activity_ai_conversation, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

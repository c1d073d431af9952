/*
 * Binds the activity_history_conversation layout: an ImageView, a RecyclerView and two
 * YoloTextViews, all under a ConstraintLayout root. bind checks each required child in turn and
 * throws with the first missing one, so every field of a returned binding is non-null. inflate
 * creates the tree and passes it through bind.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class ActivityHistoryConversationBinding implements ViewBinding {
    @NonNull
    public final ImageView ivNoHistory;
    @NonNull
    public final RecyclerView rvConversations;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final YoloTextView tvNotHistory;
    @NonNull
    public final YoloTextView tvStart;

    /**
     * Every field is final and assigned once here, so a binding stays tied to the one view tree it
     * was built from. A new tree needs a new call to bind.
     */
    private ActivityHistoryConversationBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView ivNoHistory, @NonNull final RecyclerView rvConversations, @NonNull final YoloTextView tvNotHistory, @NonNull final YoloTextView tvStart) {
        this.rootView = rootView;
        this.ivNoHistory = ivNoHistory;
        this.rvConversations = rvConversations;
        this.tvNotHistory = tvNotHistory;
        this.tvStart = tvStart;
    }

    @NonNull
    public static ActivityHistoryConversationBinding bind(@NonNull final View view) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.iv_no_history;
        // Checks run in the order iv_no_history, rv_conversations, tv_not_history, tv_start, with
        // id moved forward before each. For example, a layout without tv_not_history throws with
        // tv_not_history, and tv_start is never searched.
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_no_history);
        if (imageView != null) {
            id = R.id.rv_conversations;
            final RecyclerView rvConversations = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_conversations);
            if (rvConversations != null) {
                id = R.id.tv_not_history;
                final YoloTextView tvNotHistory = (YoloTextView) ViewBindings.findChildViewById(view, R.id.tv_not_history);
                if (tvNotHistory != null) {
                    id = R.id.tv_start;
                    final YoloTextView tvStart = (YoloTextView) ViewBindings.findChildViewById(view, R.id.tv_start);
                    if (tvStart != null) {
                        // The root is cast only after all four lookups succeed, so a root that is
                        // not a ConstraintLayout surfaces as a ClassCastException, not as the
                        // missing-view message.
                        return new ActivityHistoryConversationBinding((ConstraintLayout) view, imageView, rvConversations, tvNotHistory, tvStart);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityHistoryConversationBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityHistoryConversationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Passing the parent with attachToRoot false gives the new view the parent's layout params
        // without adding it. The view is added only when b is true.
        final View inflate = layoutInflater.inflate(R.layout.activity_history_conversation, viewGroup, false);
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

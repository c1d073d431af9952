/*
 * Binds the server photo chat item: eight child views under a ConstraintLayout root, covering the
 * photo, a loading animation, a reload image, a tip text, a count-down view and its background and
 * layout. inflate inflates the layout and passes the root to bind. bind looks the children up one
 * by one in a fixed order and builds the binding only if all eight are found. Otherwise it throws
 * a NullPointerException naming the first missing id, so no partly filled binding is ever
 * returned.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.ChatPhotoCountDownView;

public final class ItemChatServerPhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain View under bg_view; any view class satisfies it.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final View countDownBg;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final AppCompatImageView reloadButton;

    /**
     * A nested ConstraintLayout found by id, separate from the root that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout timeInfoLayout;

    /**
     * Typed as ChatPhotoCountDownView, so a child of another class under tv_count_down throws
     * ClassCastException during bind.
     */
    @NonNull
    public final ChatPhotoCountDownView tvCountDown;

    @NonNull
    public final AppCompatTextView tvTip;

    /**
     * Private; instances come only from bind, which passes each view after its lookup returned
     * non-null.
     */
    private ItemChatServerPhotoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bgView,
            @NonNull View countDownBg,
            @NonNull AppCompatImageView ivPhoto,
            @NonNull LottieAnimationView lottieLoading,
            @NonNull AppCompatImageView reloadButton,
            @NonNull ConstraintLayout timeInfoLayout,
            @NonNull ChatPhotoCountDownView tvCountDown,
            @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.countDownBg = countDownBg;
        this.ivPhoto = ivPhoto;
        this.lottieLoading = lottieLoading;
        this.reloadButton = reloadButton;
        this.timeInfoLayout = timeInfoLayout;
        this.tvCountDown = tvCountDown;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatServerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatServerPhotoBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The parent lends layout params only, since attachToRoot is false. When attachToParent is
        // true, addView below attaches the view and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_chat_server_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatServerPhotoBinding bind(@NonNull View rootView) {
        // On a failed lookup, id holds the id of the first missing view.
        int id;
        // Lookups run bg_view, count_down_bg, iv_photo, lottie_loading, reload_button,
        // time_info_layout, tv_count_down, tv_tip. If reload_button is missing, the first four
        // succeed, the last three are never searched, and the message names reload_button.
        missingId:
        {
            id = R.id.bg_view;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.count_down_bg;
            View countDownBg = ViewBindings.findChildViewById(rootView, id);
            if (countDownBg == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            // Each typed assignment casts the found view, so an id pointing at a view of the wrong
            // class throws ClassCastException rather than falling through to the missing-view
            // path.
            AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.lottie_loading;
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.reload_button;
            AppCompatImageView reloadButton = ViewBindings.findChildViewById(rootView, id);
            if (reloadButton == null) {
                break missingId;
            }

            id = R.id.time_info_layout;
            ConstraintLayout timeInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeInfoLayout == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            ChatPhotoCountDownView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Runs only after all eight lookups pass. The root cast throws ClassCastException
            // unless the root is a ConstraintLayout.
            return new ItemChatServerPhotoBinding((ConstraintLayout) rootView, bgView, countDownBg,
                    ivPhoto, lottieLoading, reloadButton, timeInfoLayout, tvCountDown, tvTip);
        }
        // Builds the message from the id left by the failed lookup, in its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

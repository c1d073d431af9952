/*
 * Binds the image chat item. inflate builds the layout, and bind finds an ImageView and a Lottie
 * animation view by id under the ConstraintLayout root, in that order. The first view that is not
 * found stops the search, and its resource name goes into a NullPointerException. Otherwise the
 * instance exposes both views as final fields.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.caldetec.chat.bot.R;

public final class ItemChatImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LottieAnimationView lottieLoading;

    private ItemChatImgBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImg,
            @NonNull LottieAnimationView lottieLoading) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.lottieLoading = lottieLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatImgBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params here because attachToRoot is false. Attaching is
        // left to addView below, which throws when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_chat_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatImgBinding bind(@NonNull View rootView) {
        // On a failed lookup, id holds the id of the first missing view.
        int id;
        // The image view is checked before the loading view. If both are missing, the message
        // names iv_img, because the first break leaves id at that value.
        missingId:
        {
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.lottie_loading;
            // Assigning to LottieAnimationView means a view of another class under this id throws
            // ClassCastException instead of yielding null.
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            // Reached only after both lookups return non-null. The root cast throws
            // ClassCastException unless the root is a ConstraintLayout.
            return new ItemChatImgBinding((ConstraintLayout) rootView, ivImg,
                    lottieLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

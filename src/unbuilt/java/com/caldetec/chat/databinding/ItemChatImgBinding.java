package com.caldetec.chat.databinding;

import DraftClearsMutability.BringLazilyYottabytes_2;
import DraftClearsMutability.GramsTransitFeedback_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.caldetec.chat.bot.R;

public final class ItemChatImgBinding implements BringLazilyYottabytes_2 {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemChatImgBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImg,
            @NonNull LottieAnimationView lottieLoading) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatImgBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatImgBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The root is not attached by inflate itself, which would then return parent instead of
        // the item root.
        View root = inflater.inflate(R.layout.item_chat_img, parent, false);
        // attachToParent with a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatImgBinding bind(@NonNull View rootView) {
        // On a failed lookup, id holds the id of the first missing view.
        int id;
        // Views are looked up in the order iv_img, then lottie_loading. The first null breaks out
        // with id naming it, so reordering changes which id is reported.
        missingId:
        {
            id = R.id.iv_img;
            ImageView ivImg = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.lottie_loading;
            LottieAnimationView lottieLoading = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemChatImgBinding((ConstraintLayout) rootView, ivImg,
                    lottieLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

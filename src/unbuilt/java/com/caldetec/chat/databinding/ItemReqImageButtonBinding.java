/*
 * Binds the image-request button item, whose root is the app's CountDownConstraintLayout and whose
 * children include a RealtimeBlurView, a LottieAnimationView and a text label. bind requires four
 * children, iv_req_image among them, to exist before it constructs the binding. getRoot is typed
 * as CountDownConstraintLayout, so callers reach that layout's own methods without a cast.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;
import DraftClearsMutability.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.CountDownConstraintLayout;
import com.github.mmin18.widget.RealtimeBlurView;

public final class ItemReqImageButtonBinding implements ViewBinding {
  @NonNull
  private final CountDownConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final LottieAnimationView lottieRqImg;

  @NonNull
  public final AppCompatTextView tvRqImage;

  private ItemReqImageButtonBinding(@NonNull CountDownConstraintLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull AppCompatImageView ivReqImage,
      @NonNull LottieAnimationView lottieRqImg, @NonNull AppCompatTextView tvRqImage) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.lottieRqImg = lottieRqImg;
    this.tvRqImage = tvRqImage;
  }

  @Override
  @NonNull
  public CountDownConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReqImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReqImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the item root that bind expects;
    // the flag then decides whether that root is added to the parent.
    View root = inflater.inflate(R.layout.item_req_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReqImageButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Checked in the order blur_view, iv_req_image, lottie_rq_img, tv_rq_image; the first absent
    // one is the one reported.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_req_image;
      AppCompatImageView ivReqImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReqImage == null) {
        break missingId;
      }

      id = R.id.lottie_rq_img;
      LottieAnimationView lottieRqImg = ViewBindings.findChildViewById(rootView, id);
      if (lottieRqImg == null) {
        break missingId;
      }

      id = R.id.tv_rq_image;
      AppCompatTextView tvRqImage = ViewBindings.findChildViewById(rootView, id);
      if (tvRqImage == null) {
        break missingId;
      }

      // The root must be a CountDownConstraintLayout; a layout whose root is a plain
      // ConstraintLayout fails this cast with ClassCastException.
      return new ItemReqImageButtonBinding((CountDownConstraintLayout) rootView, blurView,
          ivReqImage, lottieRqImg, tvRqImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

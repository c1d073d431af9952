/*
 * Gives typed access to the activity_guide layout: a LottieAnimationView and four YoloTextViews
 * under a ConstraintLayout root. inflate creates the view tree from the layout resource and passes
 * it to bind. bind finds each child by id in turn and returns a binding only when all five exist;
 * otherwise it throws with the missing id. getRoot returns the root the binding was built from.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class ActivityGuideBinding implements ViewBinding {
    /**
     * Found by the id lottie_guide. Its type comes from the Lottie library rather than the
     * platform.
     */
    @NonNull
    public final LottieAnimationView lottieGuide;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final YoloTextView tvChatAi;
    @NonNull
    public final YoloTextView tvChatExperience;
    @NonNull
    public final YoloTextView tvGo;
    @NonNull
    public final YoloTextView tvPrivacy;

    private ActivityGuideBinding(@NonNull final ConstraintLayout rootView, @NonNull final LottieAnimationView lottieGuide, @NonNull final YoloTextView tvChatAi, @NonNull final YoloTextView tvChatExperience, @NonNull final YoloTextView tvGo, @NonNull final YoloTextView tvPrivacy) {
        this.rootView = rootView;
        this.lottieGuide = lottieGuide;
        this.tvChatAi = tvChatAi;
        this.tvChatExperience = tvChatExperience;
        this.tvGo = tvGo;
        this.tvPrivacy = tvPrivacy;
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull final View view) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.lottie_guide;
        // Checks run in the order lottie_guide, tv_chat_ai, tv_chat_experience, tv_go, tv_privacy,
        // and id moves forward before each lookup. With tv_go missing, the thrown message names
        // tv_go and tv_privacy is never searched.
        final LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_guide);
        if (lottieAnimationView != null) {
            id = R.id.tv_chat_ai;
            final YoloTextView yoloTextView = (YoloTextView) ViewBindings.findChildViewById(view, R.id.tv_chat_ai);
            if (yoloTextView != null) {
                id = R.id.tv_chat_experience;
                final YoloTextView yoloTextView2 = (YoloTextView) ViewBindings.findChildViewById(view, R.id.tv_chat_experience);
                if (yoloTextView2 != null) {
                    id = R.id.tv_go;
                    final YoloTextView yoloTextView3 = (YoloTextView) ViewBindings.findChildViewById(view, R.id.tv_go);
                    if (yoloTextView3 != null) {
                        id = R.id.tv_privacy;
                        final YoloTextView yoloTextView4 = (YoloTextView) ViewBindings.findChildViewById(view, R.id.tv_privacy);
                        if (yoloTextView4 != null) {
                            // The root is cast to ConstraintLayout only here, so a root of another
                            // type passes every lookup and then fails with a ClassCastException.
                            return new ActivityGuideBinding((ConstraintLayout) view, lottieAnimationView, yoloTextView, yoloTextView2, yoloTextView3, yoloTextView4);
                        }
                    }
                }
            }
        }
        // The resource name comes from the view's own Resources, so the message shows the id's
        // full resource name rather than its int value.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The parent, if given, only shapes the layout params. When b is true the view is also
        // added to it, and either way bind checks the result.
        final View inflate = layoutInflater.inflate(R.layout.activity_guide, viewGroup, false);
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

/*
 * Binds the activity_code_info layout to typed fields for a close ImageView, a copy YoloTextView
 * and a WebView, all under a ConstraintLayout root. inflate creates the tree and then calls bind.
 * bind either finds every required child or throws, so a returned binding never holds a null view.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class ActivityCodeInfoBinding implements ViewBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final YoloTextView tvCopy;
    @NonNull
    public final WebView webView;

    private ActivityCodeInfoBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView ivClose, @NonNull final YoloTextView tvCopy, @NonNull final WebView webView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvCopy = tvCopy;
        this.webView = webView;
    }

    @NonNull
    public static ActivityCodeInfoBinding bind(@NonNull final View view) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.iv_close;
        // Lookups run in the order iv_close, tv_copy, webView, and each success moves id on to the
        // next one, so the message names the first missing view. For example, if iv_close is found
        // but tv_copy is not, the message reports the resource name of tv_copy.
        final ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
        if (ivClose != null) {
            id = R.id.tv_copy;
            final YoloTextView tvCopy = (YoloTextView) ViewBindings.findChildViewById(view, R.id.tv_copy);
            if (tvCopy != null) {
                id = R.id.webView;
                final WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                if (webView != null) {
                    // The root view itself is cast, not looked up, so a root that is not a
                    // ConstraintLayout fails with a ClassCastException instead.
                    return new ActivityCodeInfoBinding((ConstraintLayout) view, ivClose, tvCopy, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityCodeInfoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCodeInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The parent only provides layout params here. The view joins the parent only when b is
        // true.
        final View inflate = layoutInflater.inflate(R.layout.activity_code_info, viewGroup, false);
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

/*
 * Gives typed access to a settings row rooted at a ConstraintLayout, exposing eight children: a
 * background view, two SwitchButton toggles, two AppCompatImageView icons and three
 * AppCompatTextView labels. bind looks each one up by id in a fixed order and stops at the first
 * missing one with an exception naming it; only when all eight are found does it build the
 * instance. The inflate overloads inflate item_setting_list and delegate to bind, so a layout edit
 * that drops or renames any of these ids breaks every caller at bind time.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;
import DraftClearsMutability.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.SwitchButton;

public final class ItemSettingListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind does not cast it and any view class under bg_view is accepted.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final SwitchButton darkModelButton;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivRightArrow;

    @NonNull
    public final SwitchButton translateButton;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvUnreadCount;

    /**
     * Takes the views already found by bind; the constructor is private, so bind is the only path
     * to an instance.
     */
    private ItemSettingListBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
                                   @NonNull SwitchButton darkModelButton, @NonNull AppCompatImageView ivIcon,
                                   @NonNull AppCompatImageView ivRightArrow, @NonNull SwitchButton translateButton,
                                   @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvName,
                                   @NonNull AppCompatTextView tvUnreadCount) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.darkModelButton = darkModelButton;
        this.ivIcon = ivIcon;
        this.ivRightArrow = ivRightArrow;
        this.translateButton = translateButton;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvUnreadCount = tvUnreadCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Parent gives the inflater the right layout params; attaching happens separately and
        // throws from addView if asked for with a null parent.
        View root = inflater.inflate(R.layout.item_setting_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // Order matters for the error only: if bg_view and dark_model_button are found but
            // iv_icon is not, id ends at R.id.iv_icon and later lookups never run.
            id = R.id.bg_view;
            // No cast here, matching the plain View type of bgView.
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.dark_model_button;
            // darkModelButton and translateButton are both the app's SwitchButton; the cast fails
            // with a ClassCastException if the layout uses another class under either id.
            SwitchButton darkModelButton = (SwitchButton)
                    ViewBindings.findChildViewById(rootView, id);
            if (darkModelButton == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = (AppCompatImageView)
                    ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            AppCompatImageView ivRightArrow = (AppCompatImageView)
                    ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.translate_button;
            SwitchButton translateButton = (SwitchButton)
                    ViewBindings.findChildViewById(rootView, id);
            if (translateButton == null) {
                break missingId;
            }

            // The three text views all expect AppCompatTextView.
            id = R.id.tv_desc;
            AppCompatTextView tvDesc = (AppCompatTextView)
                    ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView)
                    ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_unread_count;
            AppCompatTextView tvUnreadCount = (AppCompatTextView)
                    ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadCount == null) {
                break missingId;
            }

            // Every lookup succeeded; the root must be a ConstraintLayout for this cast.
            return new ItemSettingListBinding((ConstraintLayout) rootView, bgView, darkModelButton,
                    ivIcon, ivRightArrow, translateButton, tvDesc, tvName, tvUnreadCount);
        }
        // id names the last lookup tried, which is the one that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

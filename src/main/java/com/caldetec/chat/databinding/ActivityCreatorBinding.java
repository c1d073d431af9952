/*
 * Maps the activity_creator layout onto typed fields: an EditText, YoloTextViews with ids from
 * btn_copy to words_title, and two ConstraintLayouts. bind walks the required children one by one
 * and builds the binding only when all are found. Otherwise it throws with the name of the first
 * missing id. inflate creates the tree and hands it to bind, and getRoot returns the
 * ConstraintLayout at its top.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class ActivityCreatorBinding implements ViewBinding {
    @NonNull
    public final YoloTextView btnCopy;
    @NonNull
    public final YoloTextView btnCreate;
    /**
     * This field is not looked up by id. bind passes the root view here, so contentLayout and
     * getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText etTextInput;
    @NonNull
    public final YoloTextView resultContent;
    @NonNull
    public final YoloTextView resultTitle;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final YoloTextView textSize;
    /**
     * Unlike contentLayout, this nested layout is found by the id word_content.
     */
    @NonNull
    public final ConstraintLayout wordContent;
    @NonNull
    public final YoloTextView words;
    @NonNull
    public final YoloTextView wordsSize;
    @NonNull
    public final YoloTextView wordsTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every view for null.
     */
    private ActivityCreatorBinding(@NonNull final ConstraintLayout rootView, @NonNull final YoloTextView btnCopy, @NonNull final YoloTextView btnCreate, @NonNull final ConstraintLayout contentLayout, @NonNull final EditText etTextInput, @NonNull final YoloTextView resultContent, @NonNull final YoloTextView resultTitle, @NonNull final YoloTextView textSize, @NonNull final ConstraintLayout wordContent, @NonNull final YoloTextView words, @NonNull final YoloTextView wordsSize, @NonNull final YoloTextView wordsTitle) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnCreate = btnCreate;
        this.contentLayout = contentLayout;
        this.etTextInput = etTextInput;
        this.resultContent = resultContent;
        this.resultTitle = resultTitle;
        this.textSize = textSize;
        this.wordContent = wordContent;
        this.words = words;
        this.wordsSize = wordsSize;
        this.wordsTitle = wordsTitle;
    }

    @NonNull
    public static ActivityCreatorBinding bind(@NonNull final View view) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.btn_copy;
        // Ten lookups follow in a fixed order, from btn_copy to words_title, each nested inside
        // the previous success. id is set just before each lookup, so when words_size is missing
        // the nesting stops there and the message names words_size rather than words_title.
        final YoloTextView yoloTextView = (YoloTextView) ViewBindings.findChildViewById(view, R.id.btn_copy);
        if (yoloTextView != null) {
            id = R.id.btn_create;
            final YoloTextView yoloTextView2 = (YoloTextView) ViewBindings.findChildViewById(view, R.id.btn_create);
            if (yoloTextView2 != null) {
                // The root is cast once here, after the first two lookups, and reused for both
                // rootView and contentLayout. A root of another type fails with a
                // ClassCastException before et_text_input is searched.
                final ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.et_text_input;
                final EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_text_input);
                if (editText != null) {
                    id = R.id.result_content;
                    final YoloTextView yoloTextView3 = (YoloTextView) ViewBindings.findChildViewById(view, R.id.result_content);
                    if (yoloTextView3 != null) {
                        id = R.id.result_title;
                        final YoloTextView resultTitle = (YoloTextView) ViewBindings.findChildViewById(view, R.id.result_title);
                        if (resultTitle != null) {
                            id = R.id.text_size;
                            final YoloTextView textSize = (YoloTextView) ViewBindings.findChildViewById(view, R.id.text_size);
                            if (textSize != null) {
                                id = R.id.word_content;
                                final ConstraintLayout wordContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.word_content);
                                if (wordContent != null) {
                                    id = R.id.words;
                                    final YoloTextView yoloTextView4 = (YoloTextView) ViewBindings.findChildViewById(view, R.id.words);
                                    if (yoloTextView4 != null) {
                                        id = R.id.words_size;
                                        final YoloTextView yoloTextView5 = (YoloTextView) ViewBindings.findChildViewById(view, R.id.words_size);
                                        if (yoloTextView5 != null) {
                                            id = R.id.words_title;
                                            final YoloTextView yoloTextView6 = (YoloTextView) ViewBindings.findChildViewById(view, R.id.words_title);
                                            if (yoloTextView6 != null) {
                                                // Reached only when all ten children are non-null.
                                                // constraintLayout fills both the first and the
                                                // fourth arguments.
                                                return new ActivityCreatorBinding(constraintLayout, yoloTextView, yoloTextView2, constraintLayout, editText, yoloTextView3, resultTitle, textSize, wordContent, yoloTextView4, yoloTextView5, yoloTextView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through all the nested ifs to here, where id still holds the id
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityCreatorBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCreatorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // attachToRoot is false, so the parent gives only layout params. The view is added by hand
        // when b is true, and bind runs on it either way.
        final View inflate = layoutInflater.inflate(R.layout.activity_creator, viewGroup, false);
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

/*
 * Adds no behaviour to ConstraintLayout; both constructors pass straight to the parent for code
 * and layout inflation.
 */
package com.caldetec.chat.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root of the request-image button (item_req_image_button).
 */
class CountDownConstraintLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}

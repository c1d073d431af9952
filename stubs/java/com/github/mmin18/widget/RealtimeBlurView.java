// Stand-in for com.github.mmin18.widget.RealtimeBlurView (mmin18/RealtimeBlurView), which Maven
// Central does not serve. It draws nothing; the layouts only need the class to inflate.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

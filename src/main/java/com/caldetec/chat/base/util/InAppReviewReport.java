/*
 * Logs a user's response to an in-app review prompt as the analytics event ud_in_app_review, with
 * an int parameter named action that carries one of the two action codes.
 */
package com.caldetec.chat.base.util;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class InAppReviewReport {

    public static final int ACTION_PRIMARY = 0;
    public static final int ACTION_SECONDARY = 1;

    public static void reportAction(@NonNull Context context, int action) {
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        com.caldetec.chat.base.report.AnalyticsReporter.logFirebaseEvent(context, "ud_in_app_review", bundle);
    }
}

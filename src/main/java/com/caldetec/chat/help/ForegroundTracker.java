/*
 * Reports app-wide foreground and background changes to a single listener by counting started
 * activities. register stores the listener in a static field and adds one shared lifecycle
 * callback to the Application. The count rising from 0 to 1 calls onForeground with the activity
 * that started, and falling from 1 to 0 calls onBackground.
 */
package com.caldetec.chat.help;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker {

    private static ForegroundListener listener;
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Kept on the single static callback object, so the count persists across unregister and
        // register.
        int startedCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // Only the first start fires. Moving between activities, where B starts before A stops
            // (count 1, 2, 1), raises no event.
            if (startedCount == 1) {
                if (listener != null) {
                    listener.onForeground(activity);
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0) {
                if (listener != null) {
                    listener.onBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public static void register(Application application, ForegroundListener listener) {
        ForegroundTracker.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Removes the callback but leaves the listener and count in place.
     */
    public static void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public interface ForegroundListener {

        void onForeground(Activity activity);

        void onBackground();
    }
}

/*
 * Sends a "ud_profile_info" analytics event through AnalyticsReporter with the application
 * context. The event carries two ints that callers take from the nested ProfileAction and
 * ProfileType constant holders.
 */
package com.caldetec.chat.base.report;

import android.os.Bundle;

import com.bribeza.base.app.BaseApplication;

import org.jetbrains.annotations.NotNull;

public final class DoOnlineAllocated {
    @NotNull
    public static final DoOnlineAllocated INSTANCE = new DoOnlineAllocated();

    private DoOnlineAllocated() {
    }

    /**
     * Both values are written as given, with no check that they match the nested constants, so any
     * int, including 0, reaches the event.
     */
    public final void reportProfileInfo(final int profileAction, final int profileType) {
        final Bundle bundle = new Bundle();
        bundle.putInt("profile_action", profileAction);
        bundle.putInt("profile_type", profileType);
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), "ud_profile_info", bundle);
    }

    public static final class ProfileAction {
        public static final int ACTION_0 = 0;
        public static final int ACTION_10 = 10;
        @NotNull
        public static final ProfileAction INSTANCE;

        static {
            INSTANCE = new ProfileAction();
        }

        private ProfileAction() {
        }
    }

    /**
     * Profile type values run from 1 to 6, so 0 is not one of them, unlike ProfileAction, which
     * starts at 0.
     */
    public static final class ProfileType {
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;
        public static final int TYPE_6 = 6;
        @NotNull
        public static final ProfileType INSTANCE;

        static {
            INSTANCE = new ProfileType();
        }

        private ProfileType() {
        }
    }
}

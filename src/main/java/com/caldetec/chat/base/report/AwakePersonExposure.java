/*
 * Builds an analytics bundle for a tool event and passes it to AnalyticsReporter under the event
 * name "ud_tool_info", using the application context from BaseApplication. The singleton INSTANCE
 * holds no state, so calls can come in any order. The static helper turns a bitmask of omitted
 * arguments into nulls and then delegates to the instance method. The nested ChatType and
 * ToolAction classes hold string and int values for callers to pass in.
 */
package com.caldetec.chat.base.report;

import android.os.Bundle;

import com.bribeza.base.app.BaseApplication;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AwakePersonExposure {
    @NotNull
    public static final AwakePersonExposure INSTANCE = new AwakePersonExposure();

    private AwakePersonExposure() {
    }

    /**
     * A null string argument leaves its key out of the bundle instead of storing null. tool_action
     * is always written, so a value of 0 is still sent.
     */
    public final void reportToolInfo(@Nullable final String toolType, @Nullable final String chatAssistant, final int toolAction, @Nullable final String type, @Nullable final String errorMsg) {
        final Bundle bundle = new Bundle();
        Optional.ofNullable(toolType).ifPresent(s -> bundle.putString("tool_type", s));
        Optional.ofNullable(chatAssistant).ifPresent(s -> bundle.putString("chat_assistant", s));
        bundle.putInt("tool_action", toolAction);
        Optional.ofNullable(type).ifPresent(s -> bundle.putString("type", s));
        Optional.ofNullable(errorMsg).ifPresent(s -> bundle.putString("error_msg", s));
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), "ud_tool_info", bundle);
    }

    // Each set bit in the mask replaces the matching argument with its default (null).
    public static void reportToolInfo$default(final AwakePersonExposure exposure, String toolType, String chatAssistant, final int toolAction, String type, String errorMsg, final int mask, final Object unused) {
        // Bit 0x4 would stand for toolAction, but an int has no null default, so that bit is never
        // checked and the given int passes through. For example, mask 0x9 nulls only toolType and
        // type.
        if ((mask & 0x1) != 0x0) {
            toolType = null;
        }
        if ((mask & 0x2) != 0x0) {
            chatAssistant = null;
        }
        if ((mask & 0x8) != 0x0) {
            type = null;
        }
        if ((mask & 0x10) != 0x0) {
            errorMsg = null;
        }
        exposure.reportToolInfo(toolType, chatAssistant, toolAction, type, errorMsg);
    }

    public static final class ChatType {
        @NotNull
        public static final ChatType INSTANCE;
        @NotNull
        public static final String TEXT = "text";
        @NotNull
        public static final String VOICE = "voice";

        static {
            INSTANCE = new ChatType();
        }

        private ChatType() {
        }
    }

    /**
     * Values for the toolAction argument of reportToolInfo. They are not contiguous: 0, 10, 20
     * through 25, and 30.
     */
    public static final class ToolAction {
        public static final int ACTION_0 = 0;
        public static final int ACTION_10 = 10;
        public static final int ACTION_20 = 20;
        public static final int ACTION_21 = 21;
        public static final int ACTION_22 = 22;
        public static final int ACTION_23 = 23;
        public static final int ACTION_24 = 24;
        public static final int ACTION_25 = 25;
        public static final int ACTION_30 = 30;
        @NotNull
        public static final ToolAction INSTANCE;

        static {
            INSTANCE = new ToolAction();
        }

        private ToolAction() {
        }
    }
}

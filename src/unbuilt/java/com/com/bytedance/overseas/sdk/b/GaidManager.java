/*
 * Keeps a gaid string in a lazily created singleton. saveGaid passes only non-empty values under
 * the key "gaid" to c_2.a(m.a()). getGaid returns an empty string unless m.h().p("gaid") is true,
 * and otherwise prefers the in-memory value, falling back to the stored one.
 */
package com.com.bytedance.overseas.sdk.b;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.c_2;
import com.bytedance.sdk.openadsdk.core.m;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GaidManager {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile GaidManager sInstance;
    private String mGaid = "";
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private GaidManager() {
    }

    public static GaidManager getInstance() {
        if (sInstance == null) {
            synchronized (GaidManager.class) {
                if (sInstance == null) {
                    sInstance = new GaidManager();
                }
            }
        }
        return sInstance;
    }

    public static void saveGaid(String gaid) {
        if (!TextUtils.isEmpty(gaid)) {
            c_2.a(m.a()).a("gaid", gaid);
        }
    }

    public void setGaid(String gaid) {
        this.mGaid = gaid;
    }

    public String getGaid() {
        if (m.h().p("gaid")) {
            if (!TextUtils.isEmpty(this.mGaid)) {
                return this.mGaid;
            }
            // An empty stored value is cached as well, so the next call reads from storage again
            // because mGaid is still empty.
            this.mGaid = c_2.a(m.a()).b("gaid", "");
            return this.mGaid;
        }
        return "";
    }
}

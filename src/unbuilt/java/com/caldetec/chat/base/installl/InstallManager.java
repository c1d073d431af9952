/*
 * isNewInstall is static and returns the value of HomeBundleGranularity.BuiltCosmicChildren
 * unchanged.
 */
package com.caldetec.chat.base.installl;

import com.bribeza.base.installl.HomeBundleGranularity;

public class InstallManager extends com.bribeza.base.installl.BringLazilyYottabytes {

    public static Boolean isNewInstall() {
        return HomeBundleGranularity.BuiltCosmicChildren();
    }
}

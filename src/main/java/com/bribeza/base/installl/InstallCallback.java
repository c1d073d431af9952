package com.bribeza.base.installl;

import com.bribeza.base.installl.bean.InstallInfoBean;

/**
 * Results of the install attribution.
 */
public interface InstallCallback {

    /**
     * The attribution of this install was found (organic or not).
     */
    void onInstallInfo(boolean organic, InstallInfoBean infoBean);

    /**
     * The server answered the first_open report.
     */
    void onInstallReported();
}

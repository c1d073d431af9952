/*
 * Stand-in for Mintegral's SDK object (com.mbridge.msdk.system.MBridgeSDKImpl, the Mintegral ad
 * SDK), which is not served on Maven Central: it keeps the do-not-track status the app sets.
 */
package com.mbridge.msdk.system;

public class MBridgeSDKImpl {

    private boolean doNotTrack;

    public void setDoNotTrackStatus(boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }
}

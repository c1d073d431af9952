/*
 * Stand-in for Mintegral's MBridgeSDKFactory (com.mbridge.msdk, the Mintegral ad SDK), which is not
 * served on Maven Central: the member the app calls. No ad network is reached.
 */
package com.mbridge.msdk.out;

import com.mbridge.msdk.system.MBridgeSDKImpl;

public class MBridgeSDKFactory {

    private static MBridgeSDKImpl sdk;

    public static synchronized MBridgeSDKImpl getMBridgeSDK() {
        if (sdk == null) {
            sdk = new MBridgeSDKImpl();
        }
        return sdk;
    }
}

// Stand-in for StartApp's SDK entry point (the SDK is not served). Serves no ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }
}

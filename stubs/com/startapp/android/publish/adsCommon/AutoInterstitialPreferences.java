// Stand-in for StartApp's AutoInterstitialPreferences (the SDK is not served). Serves no ads.
package com.startapp.android.publish.adsCommon;

public class AutoInterstitialPreferences {
    public AutoInterstitialPreferences setActivitiesBetweenAds(int activities) {
        return this;
    }
}

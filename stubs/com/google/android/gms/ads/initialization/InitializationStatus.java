// Stand-in for AdMob's com.google.android.gms.ads.initialization.InitializationStatus. Serves no ads.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

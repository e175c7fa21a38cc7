// Stand-in for Google Mobile Ads' AdListener (ad services are not rebuilt): banner load events.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}

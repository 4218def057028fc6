// Stand-in for the Google Mobile Ads SDK (no ad service here): the listener hooks MainActivity uses.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLeftApplication() {}
}

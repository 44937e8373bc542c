// Stand-in for AdMob's ad listener: callbacks that do nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Lacks AdMob's other callbacks, such as onAdOpened and onAdClosed.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

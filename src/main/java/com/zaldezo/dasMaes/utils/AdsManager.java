package com.zaldezo.dasMaes.utils;

import android.app.Activity;

/**
 * Stand-in for the interstitial ad service, which is not rebuilt here: there is never an ad to
 * show, so showNext hands on to the listener at once.
 */
public class AdsManager {

    public interface AdCloseListener {
        void AdClosed();
    }

    public static void showNext(Activity activity, AdCloseListener listener) {
        listener.AdClosed();
    }
}

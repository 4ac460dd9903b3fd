/*
 * Stand-in for the StartApp ad SDK's interstitial, which this project does not ship. No ad service
 * is rebuilt: showAd shows nothing and, as a failed load does, reports adNotDisplayed later on the
 * main looper, so the screens' flows go on after the ad.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public void showAd(final AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.adNotDisplayed(StartAppAd.this);
            }
        });
    }

    /**
     * Does nothing here, whereas the SDK's onBackPressed shows an exit ad.
     */
    public void onBackPressed() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}

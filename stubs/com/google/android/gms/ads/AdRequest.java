// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members this app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** An ad request. There is no ad server here, so every load fails, later, on the main thread. */
public final class AdRequest {
    /** Error code reported for a load: no ad server could be reached. */
    static final int NETWORK_ERROR = 2;
    /** How long a load takes to fail, in milliseconds. */
    static final long FAIL_DELAY_MS = 1000;

    private AdRequest() {
    }

    /** Reports the failed load to the listener that is set when the result arrives. */
    static void failLater(final AdListenerHolder holder) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AdListener listener = holder.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(NETWORK_ERROR);
                }
            }
        }, FAIL_DELAY_MS);
    }

    /** Gives the listener that is current when a load result is delivered. */
    interface AdListenerHolder {
        AdListener listener();
    }

    public static final class Builder {
        /** Test devices only matter to a real ad server. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

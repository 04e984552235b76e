// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view. It stays empty: with no ad server, each load reports a failure. */
public class AdView extends FrameLayout implements AdRequest.AdListenerHolder {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public AdListener listener() {
        return adListener;
    }

    /** After this, no load result reaches the listener. */
    public void destroy() {
        adListener = null;
    }

    public void loadAd(AdRequest request) {
        AdRequest.failLater(this);
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ads library's banner, which no registry here serves. It is an empty view that
 * takes no room; no ad ever loads.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's banner stays visible and loads ads.
        setVisibility(GONE);
    }

    public void loadAd(AdRequest request) {
    }
}

// Stand-in for Google Mobile Ads' banner view, which no registry here serves: a plain View that
// the layout holds and that keeps the request it was asked to load. No ad is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /** The request that loadAd was last given, or null before the first one. */
    public AdRequest getLoadedRequest() {
        return request;
    }
}

// Stand-in for Google Mobile Ads, which no registry here serves: the ads service is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to start: this stand-in serves no ads. */
    public static void initialize(Context context, String applicationId) {
    }
}

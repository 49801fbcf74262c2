// Stand-in for the Google Mobile Ads SDK's banner view (the SDK is not served): it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /** The last request handed to a(); no ad is ever loaded for it. */
    public x1.e_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: the stand-in keeps the request and shows nothing. */
    public void a(x1.e_2 request) {
        this.request = request;
    }
}

// Stand-in for the StartApp SDK (an ad service, not rebuilt here): see README.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

public class Mrec extends View {
    public Mrec(Context context) {
        super(context);
    }
}

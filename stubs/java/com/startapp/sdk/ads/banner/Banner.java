// Stand-in for the StartApp SDK (an ad service, not rebuilt here): see README.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}

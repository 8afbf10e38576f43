// Stand-in for the Audience Network SDK (ad service): the view a native ad's media would play in.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
    }
}

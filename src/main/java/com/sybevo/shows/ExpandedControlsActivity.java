/*
 * Expanded Cast controller that ExoPlayer opens, with request 200, once the receiver reports
 * status after a load.
 */
package com.sybevo.shows;

import android.os.Bundle;
import android.os.PersistableBundle;

public class ExpandedControlsActivity extends com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity {
    @Override
    public void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        super.onCreate(bundle, persistableBundle);
    }

}

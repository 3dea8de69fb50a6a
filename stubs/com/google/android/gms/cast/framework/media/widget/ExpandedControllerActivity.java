// Stand-in for the Cast framework's ExpandedControllerActivity, the full-screen cast controls.
// With no Cast device here it is a plain, empty AppCompatActivity.
package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

public class ExpandedControllerActivity extends AppCompatActivity {
}

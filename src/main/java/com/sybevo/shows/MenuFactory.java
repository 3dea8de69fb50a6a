/*
 * Builds a PowerMenu of eight unselected text items in a fixed order, tied to the given lifecycle
 * owner, with the caller's item-click and dismiss listeners attached.
 */
package com.sybevo.shows;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.skydoves.powermenu.OnDismissedListener;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

/**
 * Builds the hamburger menu. The item order is the one MainActivityNew's click switch expects.
 */
class MenuFactory {
    static PowerMenu create(Context context, LifecycleOwner owner,
                            OnMenuItemClickListener<PowerMenuItem> listener, OnDismissedListener dismissed) {
        // The click listener is told which item was picked by its position, so inserting, removing
        // or reordering items here changes what each position means to the handler.
        return new PowerMenu.Builder(context)
                .addItem(new PowerMenuItem("Readme", false))
                .addItem(new PowerMenuItem("Share", false))
                .addItem(new PowerMenuItem("Live TV", false))
                .addItem(new PowerMenuItem("Donate", false))
                .addItem(new PowerMenuItem("Check for update", false))
                .addItem(new PowerMenuItem("Request", false))
                .addItem(new PowerMenuItem("Feedback", false))
                .addItem(new PowerMenuItem("Downloader", false))
                .setLifecycleOwner(owner)
                .setOnMenuItemClickListener(listener)
                .setOnDismissListener(dismissed)
                .build();
    }
}

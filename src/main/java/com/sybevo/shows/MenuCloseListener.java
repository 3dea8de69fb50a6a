package com.sybevo.shows;

import com.skydoves.powermenu.OnDismissedListener;

/**
 * The hamburger menu's dismiss listener: nothing to do when the menu closes.
 */
class MenuCloseListener implements OnDismissedListener {
    public static final MenuCloseListener instance = new MenuCloseListener();

    @Override
    public void onDismissed() {
    }
}

/*
 * Click callback holding a promotion string fixed at construction; every click passes that same
 * string and the view to MainActivityNew.openPromotion.
 */
package com.sybevo.shows;

import android.view.View;

class PromotionClickListener implements View.OnClickListener {
    private final MainActivityNew activity;
    private final String promotion;

    PromotionClickListener(MainActivityNew activity, String promotion) {
        this.activity = activity;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View view) {
        activity.openPromotion(promotion, view);
    }
}

/*
 * Skip button handler: smooth-scrolls the welcome pager to index 3, the last of the four pages
 * WelcomePagerAdapter provides.
 */
package com.soltaren.networksignal;

import android.view.View;

class GoToLastPageListener implements View.OnClickListener {

    final WelcomeActivity activity;

    GoToLastPageListener(WelcomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(final View v) {
        activity.pager.setCurrentItem(3, true);
    }
}

/*
 * Next button handler: smooth-scrolls the welcome pager to the index that
 * WelcomeActivity.currentPageOffset(1) computes.
 */
package com.soltaren.networksignal;

import android.view.View;

class GoToNextPageListener implements View.OnClickListener {

    final WelcomeActivity activity;

    GoToNextPageListener(final WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.pager.setCurrentItem(activity.currentPageOffset(1), true);
    }

}

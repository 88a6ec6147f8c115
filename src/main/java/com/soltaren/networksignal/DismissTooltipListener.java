/*
 * Dismisses the tooltip overlay: AppPrefs records that tooltips were accepted, then tooltipLayout
 * is set GONE so it no longer takes layout space.
 */
package com.soltaren.networksignal;

import android.view.View;

import com.soltaren.networksignal.util.AppPrefs;

class DismissTooltipListener implements View.OnClickListener {

    final MainActivity activity;

    DismissTooltipListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AppPrefs.setTooltipsAccepted(activity);
        activity.tooltipLayout.setVisibility(View.GONE);
    }
}

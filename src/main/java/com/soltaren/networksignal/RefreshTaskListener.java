package com.soltaren.networksignal;

import b.a.d.d;

/**
 * Redraws the axis labels when called.
 */
class RefreshTaskListener implements d
{
    final MainActivity activity;

    RefreshTaskListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a()
    {
        activity.addAxisLabels();
    }
}

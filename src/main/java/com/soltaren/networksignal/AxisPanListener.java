/*
 * Implements the interface d so that every call to a() re-adds the axis labels through
 * MainActivity.addAxisLabels().
 */
package com.soltaren.networksignal;

import b.a.d.d;

class AxisPanListener implements d
{
    final MainActivity activity;

    AxisPanListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a()
    {
        activity.addAxisLabels();
    }
}

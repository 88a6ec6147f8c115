/*
 * Implements g so that both callbacks, a with an f argument and a without one, ignore their input
 * and call MainActivity.addAxisLabels().
 */
package com.soltaren.networksignal;

class AxisZoomListener implements b.a.d.g
{
	final MainActivity activity;

	AxisZoomListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
    public void a(b.a.d.f event)
	{
		activity.addAxisLabels();
	}

	@Override
    public void a()
	{
		activity.addAxisLabels();
	}

}

package com.soltaren.networksignal;

/**
 * Both callbacks redraw the axis labels.
 */
class RefreshListener implements b.a.d.g
{
	final MainActivity activity;

	RefreshListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
    public void a(b.a.d.f dataSet)
	{
		activity.addAxisLabels();
	}

	@Override
    public void a()
	{
		activity.addAxisLabels();
	}

}

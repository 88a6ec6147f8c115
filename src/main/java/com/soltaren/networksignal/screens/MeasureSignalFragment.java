/*
 * Fragment that adds nothing to TitledFragment except the measure signal title.
 */
package com.soltaren.networksignal.screens;

import com.soltaren.networksignal.R;

public class MeasureSignalFragment extends TitledFragment
{
	@Override
	public int getTitleRes() 
	{
		return R.string.title_measuresignal;
	}
}

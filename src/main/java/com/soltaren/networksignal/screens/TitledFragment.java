/*
 * Base fragment that sets the activity title from getTitleRes both after the activity is created
 * and on every resume. It sends the Up (home) item to the parent activity through NavUtils.
 * updateTitle does nothing while getActivity() returns null, so calls made while detached are
 * harmless.
 */
package com.soltaren.networksignal.screens;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

public abstract class TitledFragment extends Fragment 
{
	public abstract int getTitleRes();
    
    protected void updateTitle()
    {
        if(getActivity() != null)
        {
            getActivity().setTitle(getTitleRes());
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        updateTitle();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(getActivity());
                return true;
                
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        updateTitle();
    }
}

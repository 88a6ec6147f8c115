package com.soltaren.networksignal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Third welcome page; it only inflates its layout and never reads the activity it holds.
 */
public class ThirdPageFragment extends Fragment {

    final WelcomeActivity activity;

    public ThirdPageFragment(final WelcomeActivity activity) {
        this.activity = activity;
    }

    // For the system, which makes the page anew when the welcome screen is restored.
    public ThirdPageFragment() {
        this(null);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstance) {
        // Passing false leaves attaching the view to the pager.
        return inflater.inflate(R.layout.fragment_c, container, false);
    }


}

/*
 * Last page of the welcome pager: it inflates fragment_d, wires the subtitle text as a link that
 * opens EulaActivity, and waits for that activity's result. An OK result, sent by
 * EulaAcceptListener, replaces the welcome flow with MainActivity; any other result leaves the
 * pager as it is.
 */
package com.soltaren.networksignal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class EulaPageFragment extends Fragment {

    final WelcomeActivity activity;

    public EulaPageFragment(final WelcomeActivity activity) {
        this.activity = activity;
    }

    // For the system, which makes the page anew when the welcome screen is restored.
    public EulaPageFragment() {
        this(null);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstance) {
        return inflater.inflate(R.layout.fragment_d, container, false);
    }
    
    @Override
    public void onActivityCreated(final Bundle savedInstance) {
        super.onActivityCreated(savedInstance);

        // Looked up through the host activity rather than this fragment's view, so the text must
        // be in the activity's hierarchy by the time onActivityCreated runs.
        final TextView linkEulaTextView = (TextView)getActivity().findViewById(R.id.txtSubtitle2);
        linkEulaTextView.setOnClickListener(new EulaLinkListener(this));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    final Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // The host is finished after the start so that going back from MainActivity
                    // does not return to the welcome pages.
                    getActivity().finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

}

/*
 * Opens EulaActivity for a result when the link text is tapped.
 */
package com.soltaren.networksignal;

import android.content.Intent;
import android.view.View;

class EulaLinkListener implements View.OnClickListener
{
    final EulaPageFragment fragment;

    EulaLinkListener(final EulaPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(fragment.getActivity(), EulaActivity.class);
        // Request code 1 through the fragment routes the answer to
        // EulaPageFragment.onActivityResult.
        fragment.startActivityForResult(intent, 1);
    }
}

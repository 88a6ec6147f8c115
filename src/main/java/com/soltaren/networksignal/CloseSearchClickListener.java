/*
 * Leaves search by hiding the keyboard and going back. It first clears the static query, so the
 * next list load is unfiltered.
 */
package com.soltaren.networksignal;

import android.view.View;

class CloseSearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    CloseSearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        SearchActivity.lastQuery = "";
        activity.onBackPressed();
    }
}

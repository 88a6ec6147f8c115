/*
 * Empties the search box and the remembered query, then shows the voice button in place of the
 * clear button, matching the empty-text state.
 */
package com.soltaren.networksignal;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearSearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
        // lastQuery is static, so clearing it stops LoadSearchListTask from filtering again when
        // the list reloads.
        SearchActivity.lastQuery = "";
        activity.clearButton.setVisibility(View.GONE);
        activity.voiceButton.setVisibility(View.VISIBLE);
    }
}

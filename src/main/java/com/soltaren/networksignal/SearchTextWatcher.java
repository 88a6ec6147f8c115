/*
 * Filters the search list as the user types and stores the text in the static lastQuery so a
 * reload can apply it again. afterTextChanged also switches buttons: empty text shows the voice
 * button, any text shows the clear button.
 */
package com.soltaren.networksignal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s != null) {
            try {
                // listAdapter is created only after the list loads; the catch keeps typing before
                // then from crashing.
                activity.listAdapter.getFilter().filter(s.toString());
                SearchActivity.lastQuery = s.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (activity.searchInput.getText().toString().equals("")) {
            activity.clearButton.setVisibility(View.GONE);
            activity.voiceButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.voiceButton.setVisibility(View.GONE);
        }
        // The filter runs again with the same text as in onTextChanged, and lastQuery is set
        // again.
        if (s != null) {
            try {
                activity.listAdapter.getFilter().filter(s.toString());
                SearchActivity.lastQuery = s.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

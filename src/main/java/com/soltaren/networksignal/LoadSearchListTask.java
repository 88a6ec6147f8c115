/*
 * Loads every recording from SearchActivity's database in the background, then binds them to the
 * search list. loadRecordings fills activity.allRecordings. showRecordings runs from
 * onPostExecute: it builds the adapter, sets the item click listener and applies the static
 * lastQuery again.
 */
package com.soltaren.networksignal;

import android.os.AsyncTask;

import com.soltaren.networksignal.adapter.ListRecordingAdapter;

import java.util.ArrayList;

class LoadSearchListTask extends AsyncTask {
    final SearchActivity activity;

    LoadSearchListTask(SearchActivity activity) {
        this.activity = activity;
    }

    protected Void loadRecordings(Void... params) {
        try {
            // Starts as an empty list, so the adapter still gets a non-null list if
            // getAllRecordings throws.
            activity.allRecordings = new ArrayList<>();
            activity.allRecordings = activity.database.getAllRecordings();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
    }

    protected void showRecordings(Void result) {

        activity.listView.setOnItemClickListener(new SearchItemClickListener(this));

        activity.listAdapter = new ListRecordingAdapter(activity, R.layout.custom_list_recording, activity.allRecordings);
        activity.listAdapter.setNotifyOnChange(true);
        activity.listView.setAdapter(activity.listAdapter);
        activity.listView.setTextFilterEnabled(true);

        // An empty query applies no filter, so the full list shows.
        if (!"".equals(SearchActivity.lastQuery)) {
            activity.listAdapter.getFilter().filter(SearchActivity.lastQuery);
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadRecordings((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showRecordings((Void) result);
    }
}

package com.soltaren.networksignal;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final MainActivity activity;

    ToggleClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSaveDialog();
    }

}

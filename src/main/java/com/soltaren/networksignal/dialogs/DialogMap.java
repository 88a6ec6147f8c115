/*
 * Shows a cell position on a map in an activity that has no title and a transparent background.
 * The "location" string extra picks the case. For GSM, the LAC and CID go to a CellLocationTask,
 * which finds the coordinates in the background and writes them back into this activity's location
 * field and map. For CDMA, the coordinates come in the extra and the marker is placed at once. The
 * activity finishes on Back and whenever it stops.
 */
package com.soltaren.networksignal.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.soltaren.networksignal.R;

public class DialogMap extends FragmentActivity {

    GoogleMap map;

    /**
     * Set from the extra before the lookup task starts. The task parses them as int and shows them
     * in the marker snippet.
     */
    String cid;
    String lac;
    private CellLocationTask locationTask;
    LatLng location;
    private String latitudeText;
    private String longitudeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_map);

        Intent intent = getIntent();
        String parameter = intent.getStringExtra("location");
        // The extra is colon-separated: "GSM:1234:5678" gives lac 1234 and cid 5678. The CDMA form
        // carries latitude, longitude and station id in fields 1 to 3.
        String[] parameters = parameter.split(":");
        SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        map = fm.getMap();
        map.b(true);

        map.getUiSettings().a(true);
        map.getUiSettings().b(true);
        map.getUiSettings().c(true);
        map.getUiSettings().d(true);
        map.a(true);

        if (parameters[0].equals("GSM")) {
            lac = parameters[1];
            cid = parameters[2];
            locationTask = new CellLocationTask(this);
            // An empty argument array is passed because the task reads lac and cid from this
            // activity. The thread-pool executor lets the task run alongside other AsyncTasks
            // instead of waiting in the default serial queue.
            locationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

        } else if (parameters[0].equals("CDMA")) {
            latitudeText = parameters[1];
            longitudeText = parameters[2];
            // The coordinates are parsed as float before LatLng widens them to double, so they
            // keep only float precision.
            location = new LatLng(Float.valueOf(latitudeText), Float.valueOf(longitudeText));
            map.addMarker(new MarkerOptions().position(location).title("Position").snippet("Station ID : " + parameters[3]));
            map.animateCamera(CameraUpdateFactory.zoomIn(), 1000, null);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the lookup from drawing onto a destroyed activity's map, and its
        // progress dialog is closed with the activity. It is null whenever the type was not GSM.
        if (locationTask != null) {
            locationTask.cancel(true);
            locationTask.progressDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is reported as handled, so keys other than Back get no default handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();

        }
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onStart() {

        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // The activity finishes whenever it stops, so it does not stay in the back stack once
        // hidden.
        finish();
    }
}

/*
 * Looks up where a GSM cell is and shows it on the owning DialogMap without blocking the UI
 * thread. onPreExecute shows a progress dialog. doInBackground reads the owner's cid and lac and
 * stores the lookup result in owner.location. onPostExecute then marks that position on the
 * owner's map and closes the dialog.
 */
package com.soltaren.networksignal.dialogs;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.soltaren.networksignal.R;
import com.soltaren.networksignal.util.ServiceUtils;

class CellLocationTask extends AsyncTask {
    ProgressDialog progressDialog;
    String result = "";
    final DialogMap owner;

    CellLocationTask(DialogMap owner) {
        super();
        this.owner = owner;
    }

    /**
     * Returns "Success" only when both ids parse as int and the lookup gives a non-null position.
     * A parse or lookup exception gives "No".
     */
    protected String queryCellLocation(String... params) {
        result = "No";

        try {
            owner.location = ServiceUtils.fetchLatLng(Integer.parseInt(owner.cid),
                    Integer.parseInt(owner.lac), owner);

            if (owner.location != null) {
                result = "Success";

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result = "No";
        }

        return result;
    }

    /**
     * Clears the map in both cases, and on success centres it on the position at zoom level 15.
     * The progress dialog closes whether or not a marker was placed.
     */
    protected void showResult(String result) {
        owner.map.clear();

        if (this.result.equalsIgnoreCase("Success")) {
            owner.map.addMarker(new MarkerOptions().position(owner.location).title("Position")
                    .snippet("LAC : " + owner.lac + " / CID : " + owner.cid));
            owner.map.animateCamera(CameraUpdateFactory.zoomIn(), 1000, null);

            owner.map.moveCamera(CameraUpdateFactory.newLatLngZoom(owner.location, 15));
        }

        progressDialog.dismiss();
    }

    protected Object doInBackground(Object[] params) {
        return queryCellLocation((String[]) params);
    }

    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    protected void onPreExecute() {
        progressDialog = new ProgressDialog(owner);
        progressDialog.setMessage(owner.getString(R.string.Loading));
        progressDialog.show();
    }
}

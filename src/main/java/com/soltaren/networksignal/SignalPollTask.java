/*
 * Runs the live measurement for the main activity. onPreExecute clears the activity's legend,
 * samples and cell colours, sets up the chart and resets the x window. pollSignal then reads the
 * activity's latest signal strength once a second on a worker thread until the task is cancelled.
 * Each reading is published as a pair of step and level strings. On the UI thread, updateProgress
 * appends a semicolon-separated row, plots the point, slides the x range and refreshes the
 * activity's panels. The step and asu fields are written on the worker and read on the UI thread.
 */
package com.soltaren.networksignal;

import android.os.AsyncTask;

import com.soltaren.networksignal.util.ServiceUtils;

import java.util.Calendar;

// Samples the signal strength every second and adds it to the chart
class SignalPollTask extends AsyncTask<Void, String, Void> {

    /**
     * The x axis shows a 20-step window that slides by one once step reaches xMax. For example,
     * step 20 gives 1..21 and step 21 gives 2..22.
     */
    int xMin = 0;
    int xMax = 20;
    int step;
    int asu;
    final MainActivity activity;

    SignalPollTask(final MainActivity activity) {
        this.activity = activity;
    }

    protected Void pollSignal(Void... voids) {

        step = 1;
        do {

            try {

                if (step == xMax) {
                    xMin++;
                    xMax++;
                }

                // Get the current level
                String[] updateValues = new String[2];
                updateValues[0] = Integer.toString(step);

                if (activity.gsmMode) {
                    asu = activity.lastSignalStrength.getGsmSignalStrength();
                } else if (activity.cdmaMode) {
                    // The CDMA dBm value is converted as (dBm + 113) / 2 with integer division;
                    // for example, -73 dBm gives 20.
                    asu = (activity.lastSignalStrength.getCdmaDbm() + 113) / 2;
                }

                // In Android's GSM signal strength, 99 means the level is unknown, and it is
                // plotted as 0.
                if (asu == 99) {
                    updateValues[1] = "0";
                } else {
                    updateValues[1] = Integer.toString(asu);
                }

                publishProgress(updateValues);

                // cancel(true) interrupts this sleep. The exception is caught, step is not
                // incremented, and the loop condition then sees the cancel and ends.
                Thread.sleep(1000);
                step++;

            } catch (Exception e) {
                e.printStackTrace();
            }

        } while (!isCancelled());

        return null;

    }

    protected void handleResult(Void result) {
        // Nothing to do here
    }

    protected void updateProgress(String... progress) {

        // Write the cell position
        if (activity.gsmMode) {

            // GSM row: time in ms; level; LAC; CID.
            activity.sampleRows.add(Calendar.getInstance().getTimeInMillis() + ";" + progress[1]
                    + ";" + activity.gsmLac + ";" + activity.gsmCid);

        } else if (activity.cdmaMode) {

            // CDMA row: time in ms; level; SID; NID; BID; base station latitude; base station
            // longitude.
            activity.sampleRows.add(Calendar.getInstance().getTimeInMillis() + ";" + progress[1]
                    + ";" + activity.systemId + ";" + activity.networkId + ";" + activity.baseStationId
                    + ";" + activity.baseStationLatitude + ";" + activity.baseStationLongitude);

        }

        // Add value for signal series
        activity.markerSeries.a(Integer.parseInt(progress[0]), Integer.parseInt(progress[1]));

        // Fix the y-axis limits
        activity.upperSeries.a(Integer.parseInt(progress[0]) + 100, 30.0);
        activity.lowerSeries.a(Integer.parseInt(progress[0]) + 100, 10.0);

        // And the x-axis
        activity.plotView.a((double) xMin);
        activity.plotView.b((double) xMax);

        activity.applyLevelStyle(asu);
        activity.markServingCell();
        activity.addAxisLabels();

        // notify the chart about the data change
        if (activity.chartView != null) {
            activity.chartView.d();
        }

        // step is the worker's counter, read at the moment this update runs.
        activity.timeSecView.setText(ServiceUtils.formatDuration(step));
        activity.updateInfoPanel();

    }

    protected void handleCancel(Void result) {
        super.onCancelled(result);
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return pollSignal(params);
    }

    @Override
    protected void onCancelled(Void result) {
        handleCancel(result);
    }

    @Override
    protected void onPostExecute(Void result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {

        xMin = 0;
        xMax = 20;

        // Reset the legend
        activity.legendItems.clear();

        // Drop the samples
        activity.sampleRows.clear();

        // Forget the colours of the cells seen so far
        activity.resetCellColors();

        // Set up the chart area
        activity.setupChart();

        // Mark the serving cell
        activity.markServingCell();

        super.onPreExecute();

    }

    @Override
    protected void onProgressUpdate(String... progress) {
        updateProgress(progress);
    }

}

/*
 * Loads a saved recording into RecordActivity and builds its signal chart. onPreExecute shows a
 * progress dialog, creates the chart style and data set, and registers the upper and lower series.
 * loadRecording fetches the record by the "id_signal" intent extra, then walks the spreadsheet
 * rows to fill the series and give each cell id a color. onLoadFinished then sets up the action
 * bar, legend, chart view and listeners on the UI thread. rowCount is shared between these steps:
 * afterwards it is one past the last data row.
 */
package com.soltaren.networksignal;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.soltaren.networksignal.util.ChartFactory;
import com.soltaren.networksignal.util.ServiceUtils;
import com.soltaren.networksignal.adapter.LocationLegendAdapter;

import java.io.File;
import java.io.IOException;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

class LoadRecordingTask extends AsyncTask {
    final RecordActivity activity;
    private final ProgressDialog progressDialog;
    /**
     * Spreadsheet row index; it starts at 1 to skip the header row and keeps its final value for
     * onLoadFinished.
     */
    int rowCount = 1;

    LoadRecordingTask(RecordActivity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }


    protected Boolean loadRecording(String... params) {
        activity.recordDatabase.open();
        try {

            // The id arrives as a string extra and is parsed to an int. A missing or non-numeric
            // extra lands in the catch and leaves recording unchanged.
            activity.recordId = activity.getIntent().getStringExtra("id_signal");
            activity.recording = activity.recordDatabase.getRecording(Integer.parseInt(activity.recordId));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed before the spreadsheet is read, whether or not the lookup threw.
            activity.recordDatabase.close();
        }

        String reportPath = activity.recording.getExcelPath();
        // Each load restarts the palette from its first color.
        activity.colorIndex = 0;
        File reportFile = new File(reportPath);
        try {
            Sheet sheet = Workbook.getWorkbook(reportFile).getSheet(0);
            rowCount = 1;
            // Row 0 holds the headers written by ExportExcelTask, so data rows run from 1 to
            // getRows() - 1.
            while (rowCount < sheet.getRows()) {

                Cell signalCell = sheet.getCell(1, rowCount);
                Cell timeCell = sheet.getCell(0, rowCount);

                Cell idCell = null;
                // Overwritten on every row, so after the loop it holds the time of the last row.
                activity.timestamp = Long.parseLong(timeCell.getContents());
                // Columns match the export. GSM has LAC in 2 and CID in 3. CDMA has SID in 2, NID
                // in 3, BID in 4, latitude in 5 and longitude in 6.
                if (activity.recording.getNetworkType().equals("GSM")) {
                    idCell = sheet.getCell(3, rowCount);
                    Cell lacCell = sheet.getCell(2, rowCount);
                    activity.gsmCid = Integer.parseInt(idCell.getContents());
                    activity.gsmLac = Integer.parseInt(lacCell.getContents());
                } else if (activity.recording.getNetworkType().equals("CDMA")) {
                    idCell = sheet.getCell(4, rowCount);
                    Cell sidCell = sheet.getCell(2, rowCount);
                    Cell nidCell = sheet.getCell(3, rowCount);
                    Cell latCell = sheet.getCell(5, rowCount);
                    Cell lngCell = sheet.getCell(6, rowCount);
                    activity.baseStationId = Integer.parseInt(idCell.getContents());
                    activity.systemId = Integer.parseInt(sidCell.getContents());
                    activity.networkId = Integer.parseInt(nidCell.getContents());
                    activity.baseStationLatitude = Integer.parseInt(latCell.getContents());
                    activity.baseStationLongitude = Integer.parseInt(lngCell.getContents());
                }
                // The id used for coloring is the CID for GSM and the BID for CDMA.
                int cid = Integer.parseInt(idCell.getContents());

                // a new cell gets the next color of the palette, a known one keeps its color
                if (activity.lastCid != cid) {
                    activity.lastCid = cid;
                    // The index cycles through 0 to 21; after 22 new cells have used indices 0 to
                    // 21, the 23rd gets colorPalette[0] again.
                    if (activity.colorIndex == 22)
                        activity.colorIndex = 0;
                    // A marker is added only when the id differs from the previous row's. A cell
                    // seen earlier gets a new marker in its stored color rather than a new color.
                    if (activity.colorByCid.get(cid) == null) {
                        activity.colorByCid.put(cid, activity.colorPalette[activity.colorIndex]);
                        activity.addMarker(activity.colorPalette[activity.colorIndex], true);
                        ++activity.colorIndex;
                    } else {
                        activity.addMarker(activity.colorByCid.get(cid), true);
                    }
                }
                // x is the row number and y is the ASU value from column 1. The upper and lower
                // series get the constants 30 and 10 at the same x.
                activity.markerSeries.a(rowCount, Double.parseDouble(signalCell.getContents()));
                activity.upperSeries.a(rowCount, 30.0);
                activity.lowerSeries.a(rowCount, 10.0);
                ++rowCount;
            }

        } catch (BiffException | IOException e) {
            e.printStackTrace();
        }
        // Always false; onLoadFinished does not read the value.
        return false;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadRecording((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoadFinished((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage(activity.getResources().getString(R.string.ImportingfromExcel));
        progressDialog.show();
        activity.plotView = ChartFactory.createChartStyle(activity);
        activity.chartDataSet = new b.a.b.d();
        // Added in onPreExecute, so these two markers come before every per-cell marker added in
        // loadRecording.
        activity.addMarker("#027D54", false);
        activity.addMarker("#7D0202", false);
        // These series are registered here and filled row by row in loadRecording.
        activity.chartDataSet.a(activity.upperSeries);
        activity.chartDataSet.a(activity.lowerSeries);
        super.onPreExecute();
    }

    protected void onLoadFinished(Boolean result) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        // The action bar is a view, so it is set here on the UI thread.
        String[] dateAndTime = ServiceUtils.getDateParts(activity.recording.getDate());
        activity.getSupportActionBar().setTitle(activity.recording.getName());
        // The subtitle joins the operator with date parts 0 to 2 from ServiceUtils.getDateParts.
        activity.getSupportActionBar().setSubtitle(activity.recording.getOperator() + " (" + dateAndTime[0] + " " + dateAndTime[1] + " " + dateAndTime[2] + ")");
        activity.shareRecording();
        // rowCount - 1 is the number of data rows; rows 1 to 120 leave rowCount at 121 and pass
        // 120.
        activity.timeSecView.setText(ServiceUtils.formatDuration(rowCount - 1));
        activity.legendList.setAdapter(new LocationLegendAdapter(activity, activity.markers));
        // This listener and the chart listeners below hold this task to reach the activity and its
        // recording.
        activity.legendList.setOnItemClickListener(new MapItemClickListener(this));

        activity.chartView = b.a.a_2.a(activity, activity.chartDataSet, activity.plotView, "hh:mm:ss");
        activity.chartView.a(new RecordZoomListener(this), true, true);
        activity.chartView.a(new RecordPanListener(this));

        activity.chartContainer.addView(activity.chartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A screenshot is saved only when the record has no image path yet, meaning the path is an
        // empty string.
        if (activity.recording.getImagePath().equals(""))
            activity.saveScreenshot();

        activity.chartContainer.setVisibility(View.VISIBLE);
        // Called once the chart view is in the container; RecordPanListener calls it again after
        // each pan.
        activity.addAxisLabels();
    }
}

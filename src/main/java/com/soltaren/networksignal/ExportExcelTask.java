/*
 * Writes MainActivity's tracked samples to an .xls spreadsheet on external storage in a background
 * task. onPreExecute shows a progress dialog, and doInBackground runs exportToExcel. That method
 * writes a header row plus one numeric row per ';'-separated sample, stores the file path in
 * activity.excelPath and saves the record. onPostExecute dismisses the dialog and swaps the
 * buttons back. Write errors reach the UI thread through publishProgress. The columns depend on
 * gsmMode and cdmaMode: time and ASU, then LAC/CID or SID/NID/BID/latitude/longitude.
 */
package com.soltaren.networksignal;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.soltaren.networksignal.util.AppTheme;

import java.io.File;
import java.io.IOException;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

class ExportExcelTask extends AsyncTask {
    final MainActivity activity;
    /**
     * Report folder, set at the start of exportToExcel and reused to build activity.excelPath.
     */
    String reportPath;

    ExportExcelTask(MainActivity activity) {
        this.activity = activity;
    }

    protected Boolean exportToExcel(String... params) {
        reportPath = Environment.getExternalStorageDirectory().toString() + "/NetworkSignal/Reports";
        File directory = new File(reportPath, "");
        // Free space of the external storage that holds the report folder.
        long available = Environment.getExternalStorageDirectory().getFreeSpace() / (1024 * 1024);
        Boolean saved = false;

        // available holds whole megabytes because of the integer division, so this branch runs
        // only below 1 MB free; for example, 900 KB gives 0.
        if (available < 0.1) {
            System.out.println("Please check" + available);
        } else {
            if (!directory.exists()) {
                directory.mkdirs();
            }
            try {
                // The file name comes from the record name, so exporting twice with the same name
                // targets the same path.
                File reportFile = new File(directory, activity.recordName + ".xls");
                // createNewFile returns false without error when the file already exists;
                // createWorkbook then writes the workbook to that path.
                reportFile.createNewFile();
                WritableWorkbook writableWorkbook = Workbook.createWorkbook(reportFile);
                // Index 0 is the sheet LoadRecordingTask reads back.
                WritableSheet writableSheet = writableWorkbook.createSheet("Recording", 0);
                Label timeEle = new Label(0, 0, "TIME");
                writableSheet.addCell(timeEle);

                Label asuEle = new Label(1, 0, "ASU");
                writableSheet.addCell(asuEle);

                // Cells are addressed as (column, row), with row 0 holding the headers. If both
                // flags are set, gsmMode wins.
                if (activity.gsmMode) {
                    Label lacEle = new Label(2, 0, "LAC");
                    writableSheet.addCell(lacEle);
                    Label cidEle = new Label(3, 0, "CID");
                    writableSheet.addCell(cidEle);
                } else if (activity.cdmaMode) {
                    Label sidEle = new Label(2, 0, "SID");
                    writableSheet.addCell(sidEle);
                    Label nidEle = new Label(3, 0, "NID");
                    writableSheet.addCell(nidEle);
                    Label bidEle = new Label(4, 0, "BID");
                    writableSheet.addCell(bidEle);
                    Label latEle = new Label(5, 0, "LATITUDE");
                    writableSheet.addCell(latEle);
                    Label lngEle = new Label(6, 0, "LONGITUDE");
                    writableSheet.addCell(lngEle);
                }
                // each tracked entry is one ';'-separated row of values
                for (int i = 0; i < activity.sampleRows.size(); i++) {
                    String[] Info = activity.sampleRows.get(i).split(";");
                    // Data rows start at i + 1 because row 0 holds the headers. Columns 0 to 3 are
                    // written in every mode, so "5;20;4101;12345" fills TIME 5, ASU 20, LAC 4101
                    // and CID 12345.
                    Number frow = new Number(0, i + 1, Double.parseDouble(Info[0]));
                    writableSheet.addCell(frow);
                    Number drow = new Number(1, i + 1, Double.parseDouble(Info[1]));
                    writableSheet.addCell(drow);
                    Number drow2 = new Number(2, i + 1, Double.parseDouble(Info[2]));
                    writableSheet.addCell(drow2);
                    Number drow3 = new Number(3, i + 1, Double.parseDouble(Info[3]));
                    writableSheet.addCell(drow3);
                    // CDMA rows carry seven fields; columns 4 to 6 line up with the BID, LATITUDE
                    // and LONGITUDE headers.
                    if (activity.cdmaMode) {
                        Number frow2 = new Number(4, i + 1, Double.parseDouble(Info[4]));
                        writableSheet.addCell(frow2);
                        Number drow4 = new Number(5, i + 1, Double.parseDouble(Info[5]));
                        writableSheet.addCell(drow4);
                        Number drow5 = new Number(6, i + 1, Double.parseDouble(Info[6]));
                        writableSheet.addCell(drow5);
                    }
                }
                // write puts the cells into the file and must come before close.
                writableWorkbook.write();
                writableWorkbook.close();
                // Set before saveRecord runs, so excelPath already holds this spreadsheet's path
                // when the record is saved.
                activity.excelPath = reportPath + "/" + activity.recordName + ".xls";
                activity.saveRecord();
                saved = true;
            } catch (IOException | WriteException e) {
                e.printStackTrace();
                // This runs on a background thread, so the error is shown in onProgressUpdate.
                publishProgress(activity.getResources().getString(R.string.Error) + " ! " + e.getMessage());
            }
        }
        // True only when the report was written; onExportFinished says "Saved" only then.
        return saved;
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // values[0] is the single error string published from exportToExcel.
        Toast.makeText(activity, (String) values[0], Toast.LENGTH_SHORT).show();
        activity.hideKeyboard();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The Boolean from exportToExcel is what onPostExecute receives.
        return exportToExcel((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onExportFinished((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        // A new dialog is made for each export and kept on the activity so onExportFinished can
        // dismiss it.
        activity.exportDialog = new ProgressDialog(activity);
        activity.exportDialog.setMessage(activity.getResources().getString(R.string.ExportingtoExcel));
        activity.exportDialog.show();
    }

    /**
     * Runs on the UI thread after the export and shows the "Saved" toast when the export succeeded.
     */
    protected void onExportFinished(Boolean result) {

        // dismiss is only called on a dialog that is still showing.
        if (activity.exportDialog.isShowing())
            activity.exportDialog.dismiss();

        // The steps from here to the keyboard run whether or not the export worked: the export
        // button slides back in and the save button is hidden.
        activity.resetCellColors();
        activity.exportExcelButton.setVisibility(View.VISIBLE);
        activity.exportExcelButton.startAnimation(AppTheme.createSlideInAnimation());
        activity.saveButton.setVisibility(View.GONE);
        activity.saveButton.clearAnimation();
        activity.hideKeyboard();
        if (result)
            Toast.makeText(activity, activity.getResources().getString(R.string.Saved) +
                    " !", Toast.LENGTH_SHORT).show();

    }
}

package com.soltaren.networksignal;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.soltaren.networksignal.ActivityHelpers.AppTheme;

import java.io.File;
import java.io.IOException;

/**
 * Background task that writes the tracked readings to an .xls sheet under external storage and
 * then saves the record through the activity.
 */
class ExportExcelTask extends AsyncTask {
    final MainActivity activity;
    String reportPath;

    ExportExcelTask(MainActivity activity) {
        this.activity = activity;
    }

    protected Boolean exportToExcel(String... sUrl) {
        reportPath = Environment.getExternalStorageDirectory().toString() + "/NetworkSignal/Reports";
        File directory = new File(reportPath, "");
        long available = new File(activity.getApplicationContext().getFilesDir().
                getAbsoluteFile().toString()).getFreeSpace() / (1024 * 1024);

        // Free space is in whole megabytes, so this branch is taken only when less than 1 MB
        // remains; in that case no file is written.
        if (available < 0.1) {
            System.out.println("Please check" + available);
        } else {
            if (!directory.exists()) {
                directory.mkdirs();
            }
            try {
                // The file name comes from the phone label, so exporting twice with the same label
                // targets the same path.
                File reportFile = new File(directory, activity.phoneLabel + ".xls");
                reportFile.createNewFile();
                a.e.q writableWorkbook = a.v.b(reportFile);
                a.e.p writableSheet = writableWorkbook.a("Recording", 0);
                // Row 0 holds the headers; data rows start at row 1, so entry i goes to row i + 1.
                a.e.e timeEle = new a.e.e(0, 0, "TIME");
                writableSheet.a(timeEle);

                a.e.e asuEle = new a.e.e(1, 0, "ASU");
                writableSheet.a(asuEle);

                // GSM gets four columns and CDMA gets seven; with neither mode set, only TIME and
                // ASU get headers.
                if (activity.gsmMode) {
                    a.e.e lacEle = new a.e.e(2, 0, "LAC");
                    writableSheet.a(lacEle);
                    a.e.e cidEle = new a.e.e(3, 0, "CID");
                    writableSheet.a(cidEle);
                } else if (activity.cdmaMode) {
                    a.e.e sidEle = new a.e.e(2, 0, "SID");
                    writableSheet.a(sidEle);
                    a.e.e nidEle = new a.e.e(3, 0, "NID");
                    writableSheet.a(nidEle);
                    a.e.e bidEle = new a.e.e(4, 0, "BID");
                    writableSheet.a(bidEle);
                    a.e.e latEle = new a.e.e(5, 0, "LATITUDE");
                    writableSheet.a(latEle);
                    a.e.e lngEle = new a.e.e(6, 0, "LONGITUDE");
                    writableSheet.a(lngEle);
                }
                // each tracked entry is one ';'-separated row of values
                for (int i = 0; i < activity.trackedCells.size(); i++) {
                    // Each entry needs at least four numeric fields (seven in CDMA mode); a
                    // shorter entry or a non-numeric field throws outside the caught exceptions.
                    String[] Info = activity.trackedCells.get(i).split(";");
                    a.e.f frow = new a.e.f(0, i + 1, Double.parseDouble(Info[0]));
                    writableSheet.a(frow);
                    a.e.f drow = new a.e.f(1, i + 1, Double.parseDouble(Info[1]));
                    writableSheet.a(drow);
                    a.e.f drow2 = new a.e.f(2, i + 1, Double.parseDouble(Info[2]));
                    writableSheet.a(drow2);
                    // Columns 2 and 3 are always written, even when no mode wrote headers for
                    // them.
                    a.e.f drow3 = new a.e.f(3, i + 1, Double.parseDouble(Info[3]));
                    writableSheet.a(drow3);
                    if (activity.cdmaMode) {
                        a.e.f frow2 = new a.e.f(4, i + 1, Double.parseDouble(Info[4]));
                        writableSheet.a(frow2);
                        a.e.f drow4 = new a.e.f(5, i + 1, Double.parseDouble(Info[5]));
                        writableSheet.a(drow4);
                        a.e.f drow5 = new a.e.f(6, i + 1, Double.parseDouble(Info[6]));
                        writableSheet.a(drow5);
                    }
                }
                // The workbook is written before it is closed; the path is stored on the activity
                // only after both succeed.
                writableWorkbook.c();
                writableWorkbook.b();
                activity.operatorCode = reportPath + "/" + activity.phoneLabel + ".xls";
                activity.saveRecord();
            } catch (IOException | a.e.r e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.Error) + " ! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                activity.hideKeyboard();
            }
        }
        // Always returns false, so the result carries no success flag; onExportFinished does not
        // read it.
        return false;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return exportToExcel((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onExportFinished((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        activity.measureDialog = new ProgressDialog(activity);
        activity.measureDialog.setMessage(activity.getResources().getString(R.string.ExportingtoExcel));
        activity.measureDialog.show();
    }

    /**
     * Runs on the UI thread after the export and shows the "Saved" toast whether or not the export
     * failed.
     */
    protected void onExportFinished(Boolean result) {

        if (activity.measureDialog.isShowing())
            activity.measureDialog.dismiss();

        activity.resetPages();
        activity.exportExcelButton.setVisibility(View.VISIBLE);
        activity.exportExcelButton.startAnimation(AppTheme.getAnimation());
        activity.saveButton.setVisibility(View.GONE);
        activity.saveButton.clearAnimation();
        activity.hideKeyboard();
        Toast.makeText(activity, activity.getResources().getString(R.string.Saved) +
                " !", Toast.LENGTH_SHORT).show();

    }
}

/*
 * Shows one saved signal recording. onCreate finds the views, reads the legend colours, gives each
 * button a listener built with this activity, then starts a background load that fills the
 * package-visible chart and cell fields. The recording, the share provider and the record database
 * are shared by the menu, share, screenshot and rename methods. The share intent is only set once
 * both the menu's provider and the recording exist. saveScreenshot writes the chart image to
 * external storage, stores its path and refreshes the share intent. addMarker styles one plotted
 * series and can record the current cell as a marker.
 */
package com.soltaren.networksignal;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import b.a.b.c;

import com.soltaren.networksignal.util.AppTheme;
import com.soltaren.networksignal.util.ServiceUtils;
import com.soltaren.networksignal.adapter.CellMarker;
import com.soltaren.networksignal.data.FrequencyDatabase;
import com.soltaren.networksignal.data.RecordDatabase;
import com.soltaren.networksignal.data.Recording;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private LoadRecordingTask loadTask;

    private View content;

    c upperSeries = new c("");
    c lowerSeries = new c("");
    SparseArray<String> colorByCid;
    /**
     * CellMarker objects appended by addMarker, in the same order their series are added to
     * chartDataSet.
     */
    ArrayList markers = null;
    c markerSeries;
    b.a.b.d chartDataSet;

    TextView timeSecView;
    long timestamp;
    int networkId, baseStationId, systemId;
    int gsmCid, gsmLac;
    int baseStationLatitude, baseStationLongitude;
    /**
     * Legend colours read once from the frequency database in onCreate.
     */
    String[] colorPalette;
    int colorIndex = 0;
    int lastCid = -10;
    b.a.b_2 chartView;
    String filePath;
    String recordId;
    b.a.c.d plotView;

    LinearLayout chartContainer;
    ListView legendList;

    Recording recording;
    RecordDatabase recordDatabase;

    private ImageButton zoomInButton, zoomOutButton, editNameButton, printScreenButton;
    private ShareActionProvider shareActionProvider;

    /**
     * Calls finish without super, so both the Up item and the Back key end the activity the same
     * way.
     */
    @Override
    public void onBackPressed() {

        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record);

        // A failure here is only printed, and the remaining setup steps are skipped, which leaves
        // later fields null.
        try {

            chartContainer = (LinearLayout) findViewById(R.id.chart);
            timeSecView = (TextView) findViewById(R.id.timeSec);
            timeSecView.setTypeface(AppTheme.getDigitalTypeface(this));
            legendList = (ListView) findViewById(R.id.listCidLegend);

            content = findViewById(R.id.content);
            toolbar = (Toolbar) findViewById(R.id.toolbar);

            colorByCid = new SparseArray();
            markers = new ArrayList();

            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            recordDatabase = new RecordDatabase(this);

            // This database is open only long enough to read the legend colours.
            FrequencyDatabase frequencyDatabase = new FrequencyDatabase(this);
            frequencyDatabase.open();
            colorPalette = frequencyDatabase.getLegendColors();
            frequencyDatabase.close();

            content.setOnTouchListener(new LegendTouchListener(this));
            legendList.setOnTouchListener(new ScrollTouchListener(this));

            zoomInButton = (ImageButton) findViewById(R.id.btnZoomIn);
            zoomInButton.setOnClickListener(new RecordZoomInClickListener(this));

            zoomOutButton = (ImageButton) findViewById(R.id.btnZoomOut);
            zoomOutButton.setOnClickListener(new RecordZoomOutClickListener(this));

            editNameButton = (ImageButton) findViewById(R.id.btnEditName);
            editNameButton.setOnClickListener(new EditNameClickListener(this));

            printScreenButton = (ImageButton) findViewById(R.id.btnPrintscreen);
            printScreenButton.setOnClickListener(new ScreenshotClickListener(this));

            loadTask = new LoadRecordingTask(this);
            // The thread-pool executor runs the load in parallel, so it does not queue behind
            // other AsyncTasks on the serial default executor.
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {

        try {
            if (loadTask != null) {
                // cancel(true) also interrupts the load thread if it is still running.
                loadTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        recordDatabase.close();

        super.onDestroy();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_record, menu);

        MenuItem shareItem = menu.findItem(R.id.menu_item_share);

        // May be null when the menu item has no provider; updateShareIntent checks for that.
        shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);

        // The menu may be built before the recording has loaded; the load shares it once it is set.
        if (recording != null)
            shareRecording();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        boolean result = true;

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The user clicked the "Up" button.
                onBackPressed();

                break;

            case R.id.action_about: {
                // Nothing to show before the recording has loaded.
                if (recording == null)
                    break;

                Intent i = new Intent(this, AboutRecordActivity.class);

                // The id is sent as a string, built by concatenating it onto an empty string.
                i.putExtra("idRecord", "" + this.recording.getId());
                i.putExtra("btnOpen", false);

                startActivity(i);
                overridePendingTransition(R.anim.slide_left_to_right, R.anim.slide_right_to_left);

                break;
            }

            case R.id.action_export_excel: {

                // The Excel path comes from the loaded recording.
                File excelFile = new File(recording.getExcelPath());

                Intent excelIntent = new Intent(Intent.ACTION_VIEW);
                // The file URI is typed as an Excel sheet, so only apps that accept that type are
                // offered; if none is installed, a toast is shown.
                excelIntent.setDataAndType(Uri.fromFile(excelFile), "application/vnd.ms-excel");

                try {
                    startActivity(excelIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this,
                            R.string.NoApplicationAvailabletoViewExcel,
                            Toast.LENGTH_SHORT).show();
                }

                break;
            }

            default:
                result = super.onOptionsItemSelected(menuItem);
                break;
        }

        return result;
    }

    /**
     * Builds a multi-file send intent that carries the stored image and Excel paths, with the
     * recording name as the subject.
     */
    final void shareRecording() {

        // Share the screenshot together with the Excel report
        ArrayList<Uri> files = new ArrayList<>();
        files.add(Uri.parse("file://" + recording.getImagePath()));
        files.add(Uri.parse("file://" + recording.getExcelPath()));

        Intent shareImageIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        shareImageIntent.putExtra(Intent.EXTRA_SUBJECT, recording.getName());
        shareImageIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        shareImageIntent.setType("text/plain");

        updateShareIntent(shareImageIntent);

    }

    /**
     * Silently drops the intent until onCreateOptionsMenu has found the share provider.
     */
    private void updateShareIntent(Intent shareIntent) {
        if (shareActionProvider != null) {
            shareActionProvider.setShareIntent(shareIntent);
        }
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

    /**
     * The OK button gets an OpenFileClickListener with the file path and the which code;
     * saveScreenshot passes 0.
     */
    private void showOpenDialog(String imageTitle, final String path, final int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.Open);
        builder.setIcon(R.drawable.ic_action_collection_dark);
        builder.setMessage(getResources().getString(R.string.openScreenshot) + "\n\n" + imageTitle);

        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.ok), new OpenFileClickListener(this, which, path));
        builder.setNegativeButton(getResources().getString(R.string.Cancel), new CancelDialogListener(this));

        builder.show();

    }

    final void saveScreenshot() {

        try {

            Bitmap screenshotBitmap;
            String dataPath = null;

            FileOutputStream fos = null;

            // Create the chart image
            screenshotBitmap = chartView.e();
            // Opened before the file work; the finally block closes it whether or not the write
            // succeeds.
            recordDatabase.open();
            String screenshotPath = Environment.getExternalStorageDirectory().toString() + "/NetworkSignal/Images/";
            File screenshotDir = new File(screenshotPath, "");
            if (!screenshotDir.exists()) {
                screenshotDir.mkdirs();
            }

            // The name comes from the recording, e.g. "Trip" gives
            // .../NetworkSignal/Images/Trip.png. createNewFile returns false if the file already
            // exists, and the stream below truncates it, so an older image with the same name is
            // overwritten.
            File screenshotFile = new File(screenshotDir, recording.getName() + ".png");
            screenshotFile.createNewFile();

            fos = new FileOutputStream(screenshotFile);
            dataPath = screenshotPath + recording.getName() + ".png";

            // PNG is lossless, so the quality value of 100 has no effect on the output.
            screenshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            // Save the screen dump path to the database
            recording.setImagePath(dataPath);
            // The path is saved only after the stream is closed, so the stored path never points
            // at a half-written file.
            recordDatabase.updateRecording(recording);

            Toast.makeText(this, getResources().getString(R.string.Saved)
                    + " ( " + recording.getName() + ".png  )", Toast.LENGTH_SHORT).show();

            // Refreshed after setImagePath so the shared intent carries the new image path.
            shareRecording();

            showOpenDialog(recording.getName() + ".png", dataPath, 0);

        } catch (Exception e) {
            // On any failure, the toast, share refresh and open dialog are all skipped.
            e.printStackTrace();
        } finally {
            recordDatabase.close();
        }

    }

    final void showRenameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.Rename);
        builder.setIcon(R.drawable.ic_mode_edit_grey600_24dp);

        builder.setCancelable(true);

        final EditText renameInput = new EditText(this);
        // Pre-filled with the current name; the RenameClickListener receives this input view.
        renameInput.setText(recording.getName());

        builder.setView(renameInput);

        builder.setPositiveButton(getResources().getString(R.string.ok), new RenameClickListener(this, renameInput));
        builder.setNegativeButton(getResources().getString(R.string.Cancel), new NoOpDialogListener(this));

        builder.show();

    }

    /**
     * Moves the report into the Reports folder under the recording's current name, so the new name
     * must be set before this is called. For example, "Trip" gives
     * .../NetworkSignal/Reports/Trip.xls.
     */
    final void renameReport() {

        String excelPath = Environment.getExternalStorageDirectory().toString() + "/NetworkSignal/Reports";
        File excelFile = new File(recording.getExcelPath());
        // The stored path is kept when the move failed.
        if (!excelFile.renameTo(new File(excelPath, recording.getName() + ".xls")))
            return;

        String dataPath = excelPath + "/" + recording.getName() + ".xls";

        // Save the new report path to the database
        recording.setExcelPath(dataPath);

        // Only the file-path column for this recording id is written, not the whole recording.
        recordDatabase.updateFilePath(recording.getId(), recording.getExcelPath());

    }

    final void addAxisLabels() {

        double from = plotView.O();
        double to = plotView.P();
        plotView.S();

        List<Double> dates = b.a.e.b_2.a(from, to, 5);
        // Each returned value is used as the label's position, and also, truncated to long, as the
        // input to formatDuration. For example, 12.7 is placed at 12.7 and labelled with
        // formatDuration(12).
        for (Double d : dates) {
            plotView.a(d.doubleValue(), ServiceUtils.formatDuration(d.longValue()));
        }

    }

    public void addMarker(String color, boolean showMarkers) {

        b.a.c.f seriesOptions = new b.a.c.f();
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and that
        // propagates to the caller.
        seriesOptions.a(Color.parseColor(color));
        seriesOptions.a(true);
        seriesOptions.c(true);
        seriesOptions.a(1f);

        seriesOptions.d(showMarkers);

        seriesOptions.e(showMarkers);
        // A size of 10 sp, converted to pixels for the current screen.
        seriesOptions.b(AppTheme.spToPx(this, 10));

        seriesOptions.c(20f);
        seriesOptions.a(Paint.Align.CENTER);
        seriesOptions.b(false);

        // Apply the asu formatter
        AsuNumberFormat formatter = new AsuNumberFormat(this);
        seriesOptions.a(formatter);

        // Mark area around the marker
        if (showMarkers) {

            // Marker style for area
            b.a.c.g markerStyle = new b.a.c.g(b.a.c.h.BOUNDS_ALL);
            // The color is "#RRGGBB" (7 characters) or "#FFRRGGBB"; both forms become "#25RRGGBB",
            // a mostly transparent fill in the same color.
            if (color.length() == 7) {
                markerStyle.a(Color.parseColor(color.replace("#", "#25")));
            } else {
                markerStyle.a(Color.parseColor(color.replace("#FF", "#25")));
            }

            // Apply options
            seriesOptions.a(b.a.a.e.SQUARE);
            seriesOptions.a(5f);
            seriesOptions.a(markerStyle);

            // Save the data object
            CellMarker currentMarker = new CellMarker();
            currentMarker.setBackgroundColor(Color.WHITE);
            currentMarker.setColor(Color.parseColor(color));
            currentMarker.setTime(this.timestamp);

            // Add the current cell tag (gsm or cdma)
            if (recording.getNetworkType().equals("GSM")) {
                currentMarker.setCid(this.gsmCid);
                currentMarker.setLac(this.gsmLac);
            } else if (recording.getNetworkType().equals("CDMA")) {
                currentMarker.setSid(this.systemId);
                currentMarker.setNid(this.networkId);
                currentMarker.setBid(this.baseStationId);
                currentMarker.setLatitude(this.baseStationLatitude);
                currentMarker.setLongitude(this.baseStationLongitude);
            }

            // The series is named by the marker's text. markerSeries always refers to the last
            // marker added, so later points go to that series.
            markerSeries = new c(currentMarker.toString());
            chartDataSet.a(markerSeries);
            markers.add(currentMarker);

        }

        // Set the series options
        plotView.a(seriesOptions);

    }

}

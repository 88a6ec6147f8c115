/*
 * Background service that samples the phone's signal strength and serving-cell identity about once
 * a second. It saves each batch as an .xls spreadsheet on external storage and adds a record for
 * the file to a record database. Two PhoneStateTracker listeners push signal strength and cell
 * location into this service's fields. A SignalSampler thread reads them, appends one
 * semicolon-separated string per sample to samples, and calls writeReport once samplesTaken
 * reaches reportInterval. onCreate sets up the listeners, databases and interval before it starts
 * that thread, and onDestroy stops the thread before writing whatever samples remain.
 */
package com.soltaren.networksignal.services;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.data.FrequencyDatabase;
import com.soltaren.networksignal.data.RecordDatabase;
import com.soltaren.networksignal.util.ServiceUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class MeasureBGService extends Service {

    private RecordDatabase historyStore;
    private FrequencyDatabase settings;
    /**
     * Refreshed in each writeReport, so the file name and the record's timestamp come from the
     * same instant.
     */
    private Calendar calendar = Calendar.getInstance();

    TelephonyManager telephony;
    private PhoneStateTracker signalTracker;
    private PhoneStateTracker cellTracker;
    SignalStrength signalStrength;
    private Thread samplerThread;
    private Runnable samplerTask;

    /**
     * Shared with the sampler thread; onDestroy clears it and waits for the sampler to end.
     */
    volatile boolean running = true;
    /**
     * Counts samples since the last report. The sampler increments it and writeReport resets it.
     */
    int samplesTaken = 0;

    private String networkType = "GSM";
    /**
     * Samples per report, which is also roughly seconds per report, since the sampler sleeps one
     * second per sample. It stays 1 until onCreate reads the stored setting, and because it is
     * static it is shared by all instances.
     */
    static int reportInterval = 1;

    /**
     * Raw-typed list of strings: "time;asu;lac;cid" for GSM or
     * "time;asu;sid;nid;bid;latitude;longitude" for CDMA. writeReport splits each on ';' and
     * writes one numeric cell per field.
     */
    ArrayList samples;

    private String reportPath = "";
    private String remarks = "";

    /**
     * Current cell identity. onCreate fills it first, and cellTracker updates it on location
     * changes.
     */
    GsmCellLocation gsmLocation = null;
    CdmaCellLocation cdmaLocation = null;
    int cid = 0;
    int lac = 0;
    int systemId;

    int baseLatitude;
    int baseLongitude;
    int baseStationId;
    int networkId;

    /**
     * Set in onCreate from the phone type. If the phone is neither GSM nor CDMA, both stay false:
     * the sampler then adds no samples, and reports hold only the TIME and ASU headers.
     */
    boolean isGsm = false;
    boolean isCdma = false;

    public MeasureBGService() {

    }

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * START_STICKY asks the system to re-create the service if it kills it. The intent and flags
     * are not read.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {

        return START_STICKY;
    }

    public void onCreate() {
        try {
            telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            signalTracker = new PhoneStateTracker(this);
            cellTracker = new PhoneStateTracker(this);

            telephony.listen(signalTracker, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            telephony.listen(cellTracker, PhoneStateListener.LISTEN_CELL_LOCATION);

            // The first cell identity is read here so the first samples have values before any
            // location callback. A CID of -1 means unknown and leaves lac and cid at 0.
            if (telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {

                gsmLocation = (GsmCellLocation) telephony.getCellLocation();

                if (gsmLocation != null) {
                    if (gsmLocation.getCid() != -1) {
                        lac = gsmLocation.getLac();
                        cid = gsmLocation.getCid();
                    }
                }
                isGsm = true;
                networkType = "GSM";
            } else if (telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                cdmaLocation = (CdmaCellLocation) telephony.getCellLocation();
                if (cdmaLocation != null) {
                    baseLatitude = cdmaLocation.getBaseStationLatitude();
                    baseLongitude = cdmaLocation.getBaseStationLongitude();
                    baseStationId = cdmaLocation.getBaseStationId();
                    networkId = cdmaLocation.getNetworkId();
                    systemId = cdmaLocation.getSystemId();

                }

                isCdma = true;
                networkType = "CDMA";
            }
            // The list and the record database must exist before the sampler starts, since it
            // appends to the list and writeReport adds a record.
            samples = new ArrayList();
            historyStore = new RecordDatabase(this);
            settings = new FrequencyDatabase(this);
            historyStore.open();
            settings.open();
            // stored value is in minutes, one sample is taken per second
            reportInterval = Integer.parseInt(settings.getFrequency()) * 60;
            settings.close();
            // The sampler starts 350 ms after the listeners are registered. While signalStrength
            // is still null, its read throws and is caught inside the sampler loop, so nothing is
            // recorded yet.
            Thread.sleep(350);
            samplerTask = new SignalSampler(this);
            samplerThread = new Thread(samplerTask);
            samplerThread.start();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public void onDestroy() {
        try {
            // The flag is cleared and the sampler waited for before the final report, so only this
            // thread writes the samples still held.
            running = false;
            // The interrupt ends the sampler's one-second sleep early. The loop catches it, then
            // sees running as false, so join returns promptly.
            samplerThread.interrupt();
            samplerThread.join();
            writeReport();
            // The listeners are removed only after the final report, by passing LISTEN_NONE with
            // the same objects that were registered.
            telephony.listen(signalTracker, PhoneStateListener.LISTEN_NONE);
            telephony.listen(cellTracker, PhoneStateListener.LISTEN_NONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs even when join or the report throws. The settings database was already closed
            // in onCreate.
            historyStore.close();
        }
        super.onDestroy();
    }

    /**
     * Writes all buffered samples to "BG_<day>-<month>-<year>_<hour>-<minute>-<second>.xls" under
     * NetworkSignal/Reports and records the file in historyStore. samplesTaken is reset first, so
     * the sampler starts a new interval even when writing fails.
     */
    final void writeReport() {
        samplesTaken = 0;
        calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1: March, stored as 2, is written as month 3.
        String reportName = "BG_"
                + ServiceUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "-"
                + ServiceUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1) + "-"
                + ServiceUtils.padTwoDigits(calendar.get(Calendar.YEAR)) + "_"
                + ServiceUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + "-"
                + ServiceUtils.padTwoDigits(calendar.get(Calendar.MINUTE)) + "-"
                + ServiceUtils.padTwoDigits(calendar.get(Calendar.SECOND));

        final String filesPath = Environment.getExternalStorageDirectory()
                .toString() + "/NetworkSignal/Reports";
        File reportDir = new File(filesPath, "");

        File storageDir = Environment.getExternalStorageDirectory();
        long freeSpace = storageDir.getFreeSpace();

        // Integer division by 1048576 (bytes per MiB), so below 1 MiB this is 0 and the test below
        // is true. Free space is checked on the external storage that holds the report folder.
        long megAvailable = freeSpace / 1048576;

        if (megAvailable < 0.1) {
            System.out.println("Please check" + megAvailable);
        } else {
            if (!reportDir.exists()) {
                reportDir.mkdirs();
            }

            try {

                File file = new File(reportDir, reportName + ".xls");
                file.createNewFile();

                WritableWorkbook workbook;
                workbook = Workbook.createWorkbook(file);
                // One sheet named Recording. Row 0 holds the headers and sample q goes to row q+1;
                // GSM uses columns 0 to 3 and CDMA uses columns 0 to 6.
                WritableSheet sheet = workbook.createSheet("Recording", 0);

                sheet.addCell(new Label(0, 0, "TIME"));
                sheet.addCell(new Label(1, 0, "ASU"));
                if (isGsm) {
                    sheet.addCell(new Label(2, 0, "LAC"));
                    sheet.addCell(new Label(3, 0, "CID"));
                } else if (isCdma) {
                    sheet.addCell(new Label(2, 0, "SID"));
                    sheet.addCell(new Label(3, 0, "NID"));
                    sheet.addCell(new Label(4, 0, "BID"));
                    sheet.addCell(new Label(5, 0, "LATITUDE"));
                    sheet.addCell(new Label(6, 0, "LONGITUDE"));
                }
                for (int q = 0; q < samples.size(); q++) {
                    String[] data = ((String) samples.get(q)).split(";");
                    // Every field is parsed as a double, so the millisecond timestamp lands in
                    // column 0 as a plain number, not a date.
                    sheet.addCell(new Number(0, (q + 1), Double
                            .parseDouble(data[0])));
                    sheet.addCell(new Number(1, (q + 1), Double
                            .parseDouble(data[1])));
                    sheet.addCell(new Number(2, (q + 1), Double
                            .parseDouble(data[2])));
                    sheet.addCell(new Number(3, (q + 1), Double
                            .parseDouble(data[3])));

                    if (isCdma) {
                        sheet.addCell(new Number(4, (q + 1), Double
                                .parseDouble(data[4])));
                        sheet.addCell(new Number(5, (q + 1), Double
                                .parseDouble(data[5])));
                        sheet.addCell(new Number(6, (q + 1), Double
                                .parseDouble(data[6])));
                    }
                }

                // write must come before close to put the cells into the file. reportPath is set
                // only after both succeed.
                workbook.write();
                workbook.close();
                reportPath = filesPath + "/" + reportName + ".xls";
                try {
                    // A failure to add the record is printed and does not stop the buffer from
                    // being cleared.
                    historyStore.addRecord(reportName, getOperatorName(),
                            networkType, calendar.getTimeInMillis(),
                            reportPath, remarks);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The buffer is cleared once its report is written. After a write error, or when
                // space is too low, it is kept for the next report, and it keeps growing.
                samples.clear();
            } catch (IOException | WriteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Falls back to the Unknown string when the operator name is null or empty.
     */
    public String getOperatorName(){
        String name = getResources().getString(R.string.Unknown);
        if(telephony.getNetworkOperatorName()!=null&&!telephony.getNetworkOperatorName().equals(""))
            name = telephony.getNetworkOperatorName();

        return name;
    }
}

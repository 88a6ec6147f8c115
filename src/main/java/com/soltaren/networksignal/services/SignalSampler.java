/*
 * Loop run on MeasureBGService's sampler thread. While running is set, it records one sample about
 * every second until samplesTaken reaches reportInterval. It then writes a report on this thread,
 * which resets the count so sampling begins again.
 */
package com.soltaren.networksignal.services;

import java.util.Calendar;

class SignalSampler implements Runnable {

    final MeasureBGService service;

    SignalSampler(MeasureBGService service) {

        super();
        this.service = service;
    }

    public void run() {

        while (service.running)
            try {
                // continue skips the report call, so writeReport runs only on an iteration where
                // the interval has been reached.
                if (service.samplesTaken < MeasureBGService.reportInterval) {
                    String signal = "0";

                    if (service.isGsm) {

                        // GSM gives the ASU value, from 0 to 31, or 99 when unknown.
                        signal = service.signalStrength
                                .getGsmSignalStrength() + "";
                    } else if (service.isCdma) {

                        // CDMA dBm becomes an ASU-like value by inverting dBm = 2 × ASU − 113 with
                        // integer division. For example, −93 dBm gives (−93 + 113) / 2 = 10.
                        signal = ((service.signalStrength
                                .getCdmaDbm() + 113) / 2) + "";
                    }
                    // 99 means unknown for GSM and is recorded as 0.
                    if (signal.equals("99"))
                        signal = "0";

                    if (service.isGsm) {

                        service.samples.add(Calendar.getInstance()
                                .getTimeInMillis()
                                + ";"
                                + signal
                                + ";"
                                + service.lac
                                + ";" + service.cid);

                    } else if (service.isCdma) {
                        service.samples.add(Calendar.getInstance()
                                .getTimeInMillis()
                                + ";"
                                + signal
                                + ";"
                                + service.systemId
                                + ";"
                                + service.networkId
                                + ";"
                                + service.baseStationId
                                + ";"
                                + service.baseLatitude
                                + ";" + service.baseLongitude);
                    }

                    service.samplesTaken++;
                    // An interrupt from onDestroy lands in the catch below, after which the loop
                    // checks running again.
                    Thread.sleep(1000);
                    continue;
                }
                service.writeReport();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }
}

/*
 * Copies telephony callbacks into a MeasureBGService's fields, where the sampler thread reads
 * them. The service registers two instances, one for signal strengths and one for cell location,
 * and each receives only the events it was registered for. Each location callback checks the phone
 * type again before casting.
 */
package com.soltaren.networksignal.services;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

class PhoneStateTracker extends PhoneStateListener {

    final MeasureBGService service;

    PhoneStateTracker(MeasureBGService service) {
        super();
        this.service = service;
    }

    public void onCellLocationChanged(CellLocation location) {
        super.onCellLocationChanged(location);

        if (service.telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            if (location != null) {
                service.gsmLocation = (GsmCellLocation) location;
                // Updates only when both ids are known (not -1), so the last valid cell is kept
                // while the phone reports none.
                if (service.gsmLocation.getCid() != -1
                        && service.gsmLocation.getLac() != -1) {
                    service.lac = service.gsmLocation.getLac();
                    service.cid = service.gsmLocation.getCid();
                }
            }
        } else if (service.telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {

            // Unlike the GSM branch, cdmaLocation is replaced even by null. The numeric fields
            // then keep their last values.
            service.cdmaLocation = (CdmaCellLocation) location;
            if (service.cdmaLocation != null) {
                service.baseLatitude = service.cdmaLocation
                        .getBaseStationLatitude();
                service.baseLongitude = service.cdmaLocation
                        .getBaseStationLongitude();
                service.baseStationId = service.cdmaLocation
                        .getBaseStationId();
                service.networkId = service.cdmaLocation.getNetworkId();
                service.systemId = service.cdmaLocation.getSystemId();
            }

        }
    }

    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // Only the reference is stored; the sampler derives the signal value from it at each
        // sample.
        service.signalStrength = signalStrength;

    }

}

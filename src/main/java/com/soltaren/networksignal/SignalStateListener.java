/*
 * Receives telephony callbacks and copies the current cell identity and signal strength into
 * MainActivity fields. Cell location updates fill either the GSM LAC and CID or the CDMA base
 * station, network and system ids and coordinates, chosen by phone type. Data connection changes
 * go to setConnectionState. Signal strength changes update the navigation text and progress bar
 * and store the last SignalStrength.
 */
package com.soltaren.networksignal;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.List;

class SignalStateListener extends PhoneStateListener {
    final MainActivity activity;

    SignalStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfo) {
        super.onCellInfoChanged(cellInfo);
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        super.onCellLocationChanged(location);
        if (activity.telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            if (location != null) {
                activity.gsmLocation = (GsmCellLocation) location;
                // Both values are updated only when LAC and CID are known; -1 means unknown, so
                // the earlier pair is kept.
                if (activity.gsmLocation.getCid() != -1 && activity.gsmLocation.getLac() != -1) {
                    activity.gsmLac = activity.gsmLocation.getLac();
                    activity.gsmCid = activity.gsmLocation.getCid();
                }
            }
        } else if (activity.telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
            // Casting null is allowed, so a null location passes the cast and is skipped by the
            // check below.
            activity.cdmaLocation = (CdmaCellLocation) location;
            if (activity.cdmaLocation != null) {
                activity.baseStationLatitude = activity.cdmaLocation.getBaseStationLatitude();
                activity.baseStationLongitude = activity.cdmaLocation.getBaseStationLongitude();
                activity.baseStationId = activity.cdmaLocation.getBaseStationId();
                activity.networkId = activity.cdmaLocation.getNetworkId();
                activity.systemId = activity.cdmaLocation.getSystemId();
            }
        }
    }

    @Override
    public void onDataActivity(int direction) {
        super.onDataActivity(direction);
    }

    @Override
    public void onDataConnectionStateChanged(int state) {
        // Both overloads forward the state, so the activity sees it whichever one the platform
        // calls.
        activity.setConnectionState(state);
        super.onDataConnectionStateChanged(state);
    }

    @Override
    public void onDataConnectionStateChanged(int state, int networkType) {
        activity.setConnectionState(state);
        super.onDataConnectionStateChanged(state, networkType);
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        int asu;

        if (signalStrength.isGsm()) {
            // GSM reports ASU directly, from 0 to 31, with 99 for unknown.
            asu = signalStrength.getGsmSignalStrength();
        } else {
            // CDMA reports dBm, turned into ASU by inverting dBm = 2 * ASU - 113; -89 dBm gives
            // (-89 + 113) / 2 = 12.
            asu = (signalStrength.getCdmaDbm()+113)/2;
        }

        // 99 marks an unknown strength, shown as the floor of -113 dBm and 0 ASU.
        if (asu == 99) {
            activity.navTextSwitcher.setText("-113 dBm ( 0 ASU )");
            activity.navProgressBar.setProgress(0);
        } else {
            // For example, ASU 12 displays "-89 dBm ( 12 ASU )" and sets progress 12.
            activity.navTextSwitcher.setText(asu * 2 - 113 + " dBm ( " + asu + " ASU )");
            activity.navProgressBar.setProgress(asu);
        }
        activity.lastSignalStrength = signalStrength;
        super.onSignalStrengthsChanged(signalStrength);
    }
}

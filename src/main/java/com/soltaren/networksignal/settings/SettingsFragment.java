/*
 * Builds the general settings screen from an XML resource and registers itself as the click and
 * change listener on preferences looked up by key. On creation the two background switches are set
 * from whether their services are running. Value changes store the measure frequency in the
 * frequency database or start and stop the two background services. Clicks open the legends
 * activity, a clear-cache confirmation wired to ClearCacheClickListener, or a licence dialog
 * fragment.
 */
package com.soltaren.networksignal.settings;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.util.Log;

import com.soltaren.networksignal.R;
import com.soltaren.networksignal.util.ServiceUtils;
import com.soltaren.networksignal.data.FrequencyDatabase;
import com.soltaren.networksignal.dialogs.LicenceDialogFragment;
import com.soltaren.networksignal.services.MeasureBGService;
import com.soltaren.networksignal.services.NotificationBGService;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener,Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

	private Preference chartLegendsPref;
	private Preference frequencyPref;
	private SwitchPreference measureSwitch;
	private SwitchPreference notifSwitch;
	private Preference licencesPref;
	/**
	 * Package-private so ClearCacheClickListener can change its summary and disable it after a
	 * successful clear.
	 */
	Preference clearCachePref;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings_general);
		chartLegendsPref = findPreference("prefChartLegends");
		chartLegendsPref.setOnPreferenceClickListener(this);
		chartLegendsPref.setOnPreferenceChangeListener(this);
		frequencyPref = findPreference("preffrequencymeasure");
		frequencyPref.setOnPreferenceClickListener(this);
		frequencyPref.setOnPreferenceChangeListener(this);
		licencesPref = findPreference("prefLicences");
		licencesPref.setOnPreferenceClickListener(this);

		clearCachePref = findPreference("prefclearcache");
		clearCachePref.setOnPreferenceClickListener(this);
		measureSwitch = (SwitchPreference) findPreference("switchMeasurebg");
		measureSwitch.setOnPreferenceChangeListener(this);
		notifSwitch = (SwitchPreference) findPreference("switchNotifbg");
		notifSwitch.setOnPreferenceChangeListener(this);
		// check state
		if (ServiceUtils.isMeasureServiceRunning(getActivity())) {
			measureSwitch.setChecked(true);
		}
		else {
			measureSwitch.setChecked(false);
		}
		if (ServiceUtils.isNotificationServiceRunning(getActivity())) {
			notifSwitch.setChecked(true);
		}
		else {
			notifSwitch.setChecked(false);
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

	}

	/**
	 * Returning true lets the preference keep the new value. Any other key, including
	 * prefChartLegends, which also has this listener, returns false and the change is rejected.
	 */
	@Override
	public boolean onPreferenceChange(Preference pref, Object newValue) {
		if (pref.getKey().equals("preffrequencymeasure")) {
			Log.i("onPreferenceChange", "newValue : " + newValue);
			FrequencyDatabase fdb = new FrequencyDatabase(getActivity());
			fdb.open();
			// newValue is cast to String, so this preference must deliver a String; any other type
			// throws ClassCastException.
			fdb.setMeasureFrequency((String) newValue);
			fdb.close();
			return true;
		} else if (pref.getKey().equals("switchMeasurebg")) {
			// The value is compared through toString, so a Boolean true from the switch matches
			// "true" and starts the service; any other value stops it.
			if (newValue.toString().equals("true")) {
				getActivity().startService(new Intent(getActivity(), MeasureBGService.class));
			}
			else {
				getActivity().stopService(new Intent(getActivity(), MeasureBGService.class));
			}
			return true;
		} else if (pref.getKey().equals("switchNotifbg")) {
			if (newValue.toString().equals("true")) {
				getActivity().startService(new Intent(getActivity(), NotificationBGService.class));
			}
			else {
				getActivity().stopService(new Intent(getActivity(), NotificationBGService.class));
			}
			return true;
		}
		return false;
	}

	/**
	 * Returning true marks the click as handled by this method; unmatched keys fall through to
	 * false.
	 */
	@Override
	public boolean onPreferenceClick(Preference pref) {
		if (pref.getKey().equals("prefChartLegends")) {
			startActivity(new Intent(getActivity(), SettingsLegendsActivity.class));
			return true;
		} else if (pref.getKey().equals("preffrequencymeasure")) {
			// The frequency value itself is handled in onPreferenceChange, so the click needs no
			// extra action here.
			return true;

		} else if (pref.getKey().equals("prefclearcache")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setCancelable(true);
			builder.setTitle(R.string.pref_clear_cache);
			builder.setMessage(R.string.docwillbecleared);

			// Cancel does nothing, while OK runs the clear through ClearCacheClickListener, which
			// updates clearCachePref on this fragment.
			builder.setNegativeButton(R.string.Cancel, new CancelClickListener(this));
			builder.setPositiveButton(R.string.ok, new ClearCacheClickListener(this));
			builder.show();
			return true;
		} else if (pref.getKey().equals("prefLicences")) {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			// Any fragment already tagged "dialog" is removed in the same transaction, so showing
			// the licences again replaces the earlier dialog instead of stacking a second one.
			Fragment prev = getFragmentManager().findFragmentByTag("dialog");
			if (prev != null) {
				ft.remove(prev);
			}
			// Adding the transaction to the back stack lets Back pop it; DialogFragment.show with
			// a transaction commits it.
			ft.addToBackStack(null);

			// Create and show the dialog.
			LicenceDialogFragment.newInstance(R.string.pref_licences).show(ft, "dialog");
			return true;
		}
		return false;
	}
}

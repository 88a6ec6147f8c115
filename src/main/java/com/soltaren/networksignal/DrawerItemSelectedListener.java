/*
 * Routes taps in MainActivity's navigation drawer: the drawer closes, the first three menu entries
 * swap the main fragment and mark their own entry checked, and the settings and help entries open
 * separate activities. The indices passed to selectFragment match the menu positions 0 to 2.
 */
package com.soltaren.networksignal;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.widget.Toast;

import com.soltaren.networksignal.settings.SettingsActivity;

class DrawerItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {

    final MainActivity activity;

    DrawerItemSelectedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Flips the tapped item's check state first; for the three fragment entries the switch
        // below then sets the checked state again by menu position.
        if (item.isChecked()) item.setChecked(false);
        else item.setChecked(true);

        activity.drawerLayout.closeDrawers();

        switch (item.getItemId()) {
            case R.id.measureSignal:
                activity.navigationView.getMenu().getItem(0).setChecked(true);
                activity.selectFragment(0);
                break;
            case R.id.listRecords:
                activity.navigationView.getMenu().getItem(1).setChecked(true);
                activity.selectFragment(1);
                break;
            case R.id.infodevice:
                activity.navigationView.getMenu().getItem(2).setChecked(true);
                activity.selectFragment(2);
                break;
            case R.id.settings:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            case R.id.helpFeedback:
                activity.startActivity(new Intent(activity, HelpActivity.class));
                break;
            default:
                Toast.makeText(activity.getApplicationContext(),"Somethings Wrong", Toast.LENGTH_SHORT).show();
                break;
        }
        // Returning true tells NavigationView the selection was handled, so the tapped item is
        // shown as selected.
        return true;
    }

}

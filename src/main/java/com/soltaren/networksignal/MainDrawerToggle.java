/*
 * Drawer toggle that sets the toolbar title to the app name while the drawer is open and to the
 * string at drawerTitleRes once it closes.
 */
package com.soltaren.networksignal;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {

    final MainActivity activity;

    /**
     * mainActivity supplies the title state, while activity is what the support base class
     * receives along with the drawer and toolbar.
     */
    MainDrawerToggle(final MainActivity mainActivity, final Activity activity, final DrawerLayout drawerLayout, final Toolbar toolbar, final int drawerOpen, final int drawerClosed) {
        super(activity, drawerLayout, toolbar, drawerOpen, drawerClosed);
        this.activity = mainActivity;
    }

    @Override
    public void onDrawerClosed(final View drawerView) {
        activity.getSupportActionBar().setTitle(activity.getString(activity.drawerTitleRes));
        // invalidateOptionsMenu rebuilds the options menu, and syncState matches the toolbar
        // indicator to the new drawer state.
        activity.invalidateOptionsMenu();
        syncState();
    }

    @Override
    public void onDrawerOpened(final View drawerView) {
        activity.getSupportActionBar().setTitle(activity.getString(R.string.app_name));
        activity.invalidateOptionsMenu();
        syncState();
    }

}

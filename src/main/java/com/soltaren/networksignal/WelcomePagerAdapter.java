/*
 * Supplies the four welcome pages in order, three info pages then EulaPageFragment, each built
 * with the host WelcomeActivity.
 */
package com.soltaren.networksignal;

import android.support.v4.app.Fragment;
import android.view.View;

class WelcomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final WelcomeActivity activity;

    public WelcomePagerAdapter(final WelcomeActivity activity, final android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(final int position) {

        // A position outside 0 to 3 leaves fragment null; getCount keeps the pager within that
        // range.
        Fragment fragment = null;
        if (position == 0) {
            fragment = new FirstPageFragment(activity);
        }
        if (position == 1) {
            fragment = new SecondPageFragment(activity);
        }
        if (position == 2) {
            fragment = new ThirdPageFragment(activity);
        }
        if (position == 3) {
            fragment = new EulaPageFragment(activity);
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Side effect while matching: each page's view gets its reverse index as tag, 3 for the
        // first page down to 0 for the EULA page; the match itself is decided by the base class.
        if (object instanceof FirstPageFragment) {
            view.setTag(3);
        }
        if (object instanceof SecondPageFragment) {
            view.setTag(2);
        }
        if (object instanceof ThirdPageFragment) {
            view.setTag(1);
        }
        if (object instanceof EulaPageFragment) {
            view.setTag(0);
        }
        return super.isViewFromObject(view, object);
    }

    @Override
    public int getCount() {
        return 4;
    }

}

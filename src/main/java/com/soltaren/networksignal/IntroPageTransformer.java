/*
 * Animates the intro pages of a ViewPager as a cross-fade. Each page is shifted back by its own
 * offset so it stays in place, and it fades with its distance from the centre. Its image and texts
 * slide at different rates.
 */
package com.soltaren.networksignal;

import android.support.v4.view.ViewPager;
import android.view.View;

class IntroPageTransformer implements ViewPager.PageTransformer {
    final WelcomeActivity activity;

    IntroPageTransformer(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        // position runs from -1 to 1 across a swipe, and translating by -position * width cancels
        // the pager's own scroll.
        view.setTranslationX(-position * (pageWidth));

        if (position <= -1.0f || position >= 1.0f) {
            view.setAlpha(0.0f);
        } else if (position == 0.0f) {
            view.setAlpha(1.0f);
        } else {
            // For example, position 0.25 gives alpha 0.75.
            float alpha = 1.0f - Math.abs(position);
            view.setAlpha(alpha);
        }

        // pageWidth / 2 is integer division, so a width of 1081 gives 540 * position.
        view.findViewById(R.id.imgIntro).setTranslationX(pageWidth / 2 * position);
        view.findViewById(R.id.txtIntro).setTranslationX(pageWidth * position);
        view.findViewById(R.id.txtSubtitle).setTranslationX(pageWidth * position);
    }
}

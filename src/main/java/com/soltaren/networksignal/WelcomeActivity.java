/*
 * Full-screen introduction pager. onCreate attaches the pager adapter, the page transformer and
 * the circle indicator. It then gives this activity to the listeners for page changes and for the
 * skip, next and OK buttons. currentPageOffset and openMainActivity are package-visible, so those
 * listeners can reach them.
 */
package com.soltaren.networksignal;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import com.soltaren.networksignal.viewpageindicator.CirclePageIndicator;

public class WelcomeActivity extends FragmentActivity {


    private CirclePageIndicator pageIndicator;
    Button skipButton;
    ArgbEvaluator argbEvaluator;
    ViewPager pager;
    ImageButton nextButton, okButton;

    /**
     * Gives a page index relative to the current one, e.g. page 2 with an offset of 1 gives 3;
     * there is no bounds check here.
     */
    final int currentPageOffset(final int num) {
        return pager.getCurrentItem() + num;
    }

    final void openMainActivity() {

        Intent i = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TOP, followed by finish, so this intro screen is not left in the
        // back stack behind the main screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Describes the color scheme to be used in this activity
        final Integer[] colors = new Integer[]{
                getResources().getColor(R.color.text_green)
                , getResources().getColor(R.color.card_background_color3)
                , getResources().getColor(R.color.card_background_color6)
                , getResources().getColor(R.color.text_green)
        };

        nextButton = (ImageButton) findViewById(R.id.btnNext);
        skipButton = (Button) findViewById(R.id.btnSkip);
        okButton = (ImageButton) findViewById(R.id.btnOk);

        pager = (ViewPager) this.findViewById(R.id.pager);

        pager.setAdapter(new WelcomePagerAdapter(this
                , getSupportFragmentManager()));
        pager.setBackgroundColor(Color.BLACK);
        pager.setPageTransformer(true
                , new IntroPageTransformer(this));

        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pageIndicator.setViewPager(pager);
        pageIndicator.setSnap(true);

        final float density = getResources().getDisplayMetrics().density;
        // Scaled by the display density, so the radius is 4 dp on every screen; the padding below
        // is in raw pixels.
        pageIndicator.setRadius(4 * density);
        pageIndicator.setPageColor(0x88DAD6D6);
        pageIndicator.setPadding(11, 11, 11, 11);
        pageIndicator.setFillColor(Color.WHITE);

        // Gets all four page colours; the first and last are both text_green.
        pageIndicator.setOnPageChangeListener(new WelcomePagerListener(this
                , colors));

        skipButton.setOnClickListener(new GoToLastPageListener(this));
        okButton.setOnClickListener(new WelcomeFinishListener(this));
        nextButton.setOnClickListener(new GoToNextPageListener(this));

    }

}

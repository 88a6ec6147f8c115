package com.soltaren.networksignal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.soltaren.networksignal.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	/** Opens the agreement from the last page's link, answers it with the given button and hands the result back. */
	private static void answerEula(WelcomeActivity welcome, int button) {
		welcome.findViewById(R.id.txtSubtitle2).performClick();
		// The request is taken from the welcome screen so the result can be handed back to it
		// below.
		ShadowActivity.IntentForResult request = shadowOf(welcome).getNextStartedActivityForResult();
		assertEquals(EulaActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		// The agreement is built from the request's own intent, as the system would start it.
		EulaActivity eula = Robolectric.buildActivity(EulaActivity.class, request.intent).setup().get();
		eula.findViewById(button).performClick();
		assertTrue(eula.isFinishing());
		// Robolectric carries no result between two separately built activities, so the
		// agreement's result code is passed in by hand.
		shadowOf(welcome).receiveResult(request.intent, shadowOf(eula).getResultCode(), null);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void firstStartShowsPagerAndAgreementThenSecondStartGoesToMain() {
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Without an accepted agreement, the main screen hands over to the welcome screen and
		// closes itself.
		Intent next = shadowOf(first).getNextStartedActivity();
		assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(first.isFinishing());

		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, next).setup();
		WelcomeActivity welcome = controller.get();
		assertEquals(0, welcome.pager.getCurrentItem());
		assertEquals(View.GONE, welcome.okButton.getVisibility());
		welcome.nextButton.performClick();
		assertEquals(1, welcome.pager.getCurrentItem());
		// Skip jumps to the last page, index 3, where only the finish button leads on.
		welcome.skipButton.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(3, welcome.pager.getCurrentItem());
		assertEquals(View.VISIBLE, welcome.okButton.getVisibility());
		assertEquals(View.INVISIBLE, welcome.skipButton.getVisibility());
		assertEquals(View.GONE, welcome.nextButton.getVisibility());

		// Declined: nothing is stored and the welcome screen stays.
		answerEula(welcome, R.id.btnDecline);
		assertFalse(AppPrefs.isTosAccepted(welcome));
		assertFalse(welcome.isFinishing());
		assertNull(shadowOf(welcome).getNextStartedActivity());

		// Turned: the pages are made anew, and the agreement page still leads on.
		welcome = controller.recreate().get();
		// Accepted: stored, and the main screen opens in place of the welcome screen.
		answerEula(welcome, R.id.btnAccept);
		assertTrue(AppPrefs.isTosAccepted(welcome));
		assertTrue(welcome.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

		// The finish button also accepts and opens the main screen.
		PreferenceManager.getDefaultSharedPreferences(welcome).edit().clear().commit();
		// The same launch intent as the first start.
		WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
		again.skipButton.performClick();
		again.okButton.performClick();
		assertTrue(AppPrefs.isTosAccepted(again));
		assertTrue(again.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

		// Second start: straight to the main screen.
		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(shadowOf(second).getNextStartedActivity());
		assertFalse(second.isFinishing());
	}
}

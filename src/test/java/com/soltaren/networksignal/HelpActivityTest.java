/*
 * Opens help from MainActivity's drawer and checks that the WebView loaded the help asset
 * containing the Device info heading. It then tests the toolbar's print action and the feedback
 * button. Printing is caught by swapping PrintManager's internal service for a proxy. Feedback is
 * tried first with no mail app, then with one registered in the package manager shadow.
 */
package com.soltaren.networksignal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.print.PrintManager;
import android.support.v7.widget.Toolbar;

import com.soltaren.networksignal.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Scanner;

/** Help and feedback, from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void helpShowsPagePrintsItAndMailsFeedback() throws Exception {
		AppPrefs.setTosAccepted(app);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.navigationView.getMenu().performIdentifierAction(R.id.helpFeedback, 0);
		// The drawer only starts the intent, so the test builds HelpActivity from that intent
		// itself.
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ShadowLooper.idleMainLooper();
		String url = shadowOf(help.webView).getLastLoadedUrl();
		assertEquals("file:///android_asset/help.html", url);
		// The URL minus its asset prefix is the asset path, so the test reads the same file the
		// WebView was given.
		try (InputStream page = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
			assertTrue(new Scanner(page).useDelimiter("\\A").next().contains("<h3>Device info</h3>"));
		}

		// The system's print service stands in as a recorder of the job the app hands it.
		PrintManager printManager = (PrintManager) help.getSystemService(Context.PRINT_SERVICE);
		Class<?> service = Class.forName("android.print.IPrintManager");
		String[] job = new String[1];
		// Under Robolectric the manager's context is not the activity it came from, as on a device.
		Field field = PrintManager.class.getDeclaredField("mContext");
		// Both fields are private in PrintManager, so they are set through reflection.
		field.setAccessible(true);
		field.set(printManager, help);
		field = PrintManager.class.getDeclaredField("mService");
		field.setAccessible(true);
		// The proxy answers every IPrintManager call with null and keeps the first argument of
		// print, which the assert expects to be the job name: the help title.
		field.set(printManager, Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service }, (proxy, method, args) -> {
			if (method.getName().equals("print"))
				job[0] = (String) args[0];
			return null;
		}));
		((Toolbar) help.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_print, 0);
		assertEquals(help.getString(R.string.title_help), job[0]);

		// No mail app: a message says so.
		help.findViewById(R.id.btnFeedback).performClick();
		// With no activity for ACTION_SEND, the button shows a toast instead of starting anything.
		assertEquals(help.getString(R.string.Noemailgmailclientinstalled), ShadowToast.getTextOfLatestToast());
		ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
		// Registers a mail compose activity with an ACTION_SEND filter for text/plain, so the
		// second tap finds a handler.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(gmail);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(gmail, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
		help.findViewById(R.id.btnFeedback).performClick();
		// The mail goes out inside a chooser; the SEND intent sits in EXTRA_INTENT with a single
		// recipient.
		Intent chooser = shadowOf(help).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "feedback@apps.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}
}

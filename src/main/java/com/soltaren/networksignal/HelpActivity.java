/*
 * Shows the help page bundled in assets in a WebView, prints it from the options menu through a
 * PrintAdapterWrapper built on this activity, and sends feedback through a button listener.
 */
package com.soltaren.networksignal;

import android.content.Context;
import android.os.Bundle;
import android.print.PrintManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

/**
 * Help and feedback: the help page shipped in assets, printable from the menu, and a feedback
 * button.
 */
public class HelpActivity extends AppCompatActivity
{
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

		webView = (WebView) findViewById(R.id.webView);
		webView.loadUrl("file:///android_asset/help.html");
		findViewById(R.id.btnFeedback).setOnClickListener(new FeedbackEmailListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_help, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Any other menu item goes to the superclass, and returning true marks the print item as
		// handled.
		if (item.getItemId() == R.id.action_print) {
			PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
			// The help title names the print job, and null attributes leave the print settings to
			// the system defaults.
			printManager.print(getString(R.string.title_help), new PrintAdapterWrapper(this), null);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}

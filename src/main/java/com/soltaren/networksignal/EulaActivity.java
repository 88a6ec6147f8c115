package com.soltaren.networksignal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The licence agreement, opened for a result from the last welcome page.
 */
public class EulaActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eula);
		// Each button gets its own listener, built on this activity after the layout is set.
		findViewById(R.id.btnAccept).setOnClickListener(new EulaAcceptListener(this));
		findViewById(R.id.btnDecline).setOnClickListener(new EulaDeclineListener(this));
	}
}

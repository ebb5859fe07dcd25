/*
 * Builds the settings screen from its layout, writes the app version into the label through a
 * formatted string resource, and sends the web site link to whatever app handles ACTION_VIEW when
 * the button is clicked.
 */
package com.weldarel.ocarinaoftime.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldarel.ocarinaoftime.App;
import com.weldarel.ocarinaoftime.R;

/**
 * Shows the app's version and opens its web site.
 */
public class SettingsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the lookups below, or findViewById has no views to return.
		setContentView(R.layout.activity_settings);

		TextView version = (TextView) findViewById(R.id.tv_Version);
		version.setText(getString(R.string.settings_version, App.getAppVersion()));

		findViewById(R.id.btn_WebSite).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.getLinkWebSite())));
			}
		});
	}
}

/*
 * Shows a screen titled with the application's top title whose only content is one text view
 * holding the master name.
 */
package com.dailypedia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class DailyActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication myApplication = MyApplication.getInstance();
		setTitle(myApplication.getTop_title());
		TextView masterName = new TextView(this);
		masterName.setText(myApplication.getMastername());
		setContentView(masterName);
	}
}

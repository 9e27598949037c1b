/*
 * Shows a splash screen that copies the app's fixed settings (database name, ad unit ids, texts,
 * image ids, billing key) into the shared application object, then decides whether to load a
 * full-screen ad before opening DailyActivity. Every step runs as a message on one Handler: 0
 * stores the settings and posts 1, and 1 checks the stored launch counter and the subscription
 * flag. Messages 2 and 3 open DailyActivity and finish this screen. The button posts 2 five
 * seconds ahead as a fallback, while closing a shown ad posts 3, and cancelProgressBar removes any
 * pending 2.
 */
package com.galnelor.body.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.dailypedia.DailyActivity;
import com.dailypedia.MyApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {
	/**
	 * Set true once the next screen is being opened or this activity is destroyed; elsewhere it is
	 * only passed to displayToast.
	 */
	private boolean isNextActvityCalled;

	private ProgressDialog mProgressDialog = null;
	private InterstitialAd interstitial;
	private final String adUnitId = "YOUR_BANNER_AD_UNIT_ID";
	private final String adUnitFscreen = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private MyApplication myApplication;
	private boolean IsSubscriptionDone;

	private String base64EncodedPublicKey= "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	private String inApp_productId= "make_ad_free_healthy";
	private final String MasterName= "Tip For Healthy Body & Mind";
	private String dataBaseName= "healthybodydaily";
	private String top_title= "Healthy Life";
	private final String about_master= "Set your alarm & wake up with Healthy Body & Mind daily!.";
	private String rate_googlePLay_msg= "Rate Healthy Body & Mind Daily now on Google Play Store.";
	private String share_msg= "Share Healthy Body & Mind Daily with you friends and family!";
	/**
	 * Message 0 joins these drawable ids into one string, each followed by a comma, so six ids
	 * give six comma-ended entries.
	 */
	private int []masterImageAray= new int[]{R.drawable.daily1, R.drawable.daily2, R.drawable.daily3, R.drawable.daily4,
			R.drawable.daily5, R.drawable.daily6};
	
	private int app_icon= R.drawable.launch_icon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		myApplication = MyApplication.getInstance();
		// Read once here; when true it stops the full-screen ad from loading or showing on any
		// path below.
		IsSubscriptionDone = myApplication.getSharedPreferences().getBoolean("IsSubscriptionDone", false);
		// Defers the setup to the handler so it runs after onCreate returns.
		mHandler.sendEmptyMessageDelayed(0, 100);
	}
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		displayToast("onUserLeaveHint");
		cancelProgressBar();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				try {
					StringBuffer imageName= new StringBuffer();
					for (int i = 0; i < masterImageAray.length; ++i) {
						imageName.append(masterImageAray[i]+",");
					}
					myApplication.setDataBaseName_db(dataBaseName);
					myApplication.setAdUnitId(adUnitId);
					myApplication.setInterstitalAdsId(adUnitFscreen);
					myApplication.setMastername(MasterName);
					myApplication.setAbout_master(about_master);
					myApplication.setApp_icon(app_icon);
					myApplication.setTop_title(top_title);
					myApplication.setMasterImgNames(imageName.toString());
					myApplication.setRateGooglePlay_msg(rate_googlePLay_msg);
					myApplication.setShare_msg(share_msg);
					myApplication.setArrow_left_image(R.drawable.arrow_left);
					myApplication.setArrow_right_image(R.drawable.arrow_right);
					myApplication.setIn_app_billPublicKey(base64EncodedPublicKey);
					myApplication.setIn_app_productsId(inApp_productId);
				} catch (Exception e) {
					Log.e("", "exception :" + e);
					e.printStackTrace();
				}
				mHandler.sendEmptyMessageDelayed(1, 0);
				break;
			case 1:
				// The counter defaults to 1, so on a first launch nothing loads and 2 is stored;
				// from then on the value stays 2, so each later unsubscribed launch loads the ad.
				int isShowFSAd = myApplication.getSharedPreferences().getInt(
						"isShowFulScreenAd", 1);
				if (!IsSubscriptionDone && isShowFSAd > 1) {
					disFullScreenAd();
				} else {
					if (isShowFSAd < 2) {
						SharedPreferences.Editor editor = myApplication.getEditor();
						editor.putInt("isShowFulScreenAd", ++isShowFSAd);
						myApplication.getEditor().commit();
					}
				}
				break;

			case 2:
				cancelProgressBar();
				displayToast("Load Next Screen: " + isNextActvityCalled);
				isNextActvityCalled = true;
				Intent intent = new Intent(Splash.this, DailyActivity.class);
				// CLEAR_TOP removes activities above an existing DailyActivity, and finish removes
				// the splash so back does not return here.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				break;
			case 3:
				Intent intent1 = new Intent(Splash.this, DailyActivity.class);
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent1);
				finish();
				break;
			}
		}
	};

	public void onViewQuote(View view) {
		// Fallback that opens the next screen after five seconds unless cancelProgressBar removes
		// this message first.
		mHandler.sendEmptyMessageDelayed(2, 5000);
		progressBar();
		// Shows the ad right away if it loaded before the tap; otherwise onAdLoaded shows it while
		// the dialog is still up.
		if (interstitial != null && interstitial.isLoaded()
				&& !IsSubscriptionDone) {
			interstitial.show();
		}
	}
	private void progressBar() {
		try {
			mProgressDialog = ProgressDialog.show(this, "",
					"", true);
			// Not cancelable, so the user waits for the ad or the five-second fallback.
			mProgressDialog.setCancelable(false);
			mProgressDialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			Log.e("", "exception :" + e);
			e.printStackTrace();
		}
	}
	private void cancelProgressBar() {
		try {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
			// Dropping message 2 here means that, after an ad opens, only message 3 from
			// onAdClosed leads to the next screen.
			mHandler.removeMessages(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Left empty so back presses cannot leave the splash.
	 */
	@Override
	public void onBackPressed() {
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelProgressBar();
		// Clears every pending message so no step runs against a destroyed activity.
		mHandler.removeCallbacksAndMessages(null);
		isNextActvityCalled = true;
	}
	private void disFullScreenAd() {
		try {
			interstitial = new InterstitialAd(Splash.this);
			interstitial.setAdUnitId(adUnitFscreen);
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					displayToast("onAdLoaded");
					// A non-null dialog means the button was already tapped; if the ad loads
					// before that, it waits for onViewQuote instead.
					if (!IsSubscriptionDone && mProgressDialog != null) {
						cancelProgressBar();
						interstitial.show();
					}
				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					isNextActvityCalled = true;
					// Opens the next screen one second after the ad closes.
					mHandler.sendEmptyMessageDelayed(3, 1000);
					displayToast("onAdClosed " + isNextActvityCalled);
				}

				@Override
				public void onAdLeftApplication() {
					displayToast("onAdLeftApplication");
					super.onAdLeftApplication();
				}

				@Override
				public void onAdOpened() {
					displayToast("onAdOpened");
					// Hides the button so it cannot be tapped again while the ad is up.
					Button button = findViewById(R.id.viewQuoteBtn);
					button.setVisibility(View.INVISIBLE);
					cancelProgressBar();
					super.onAdOpened();
				}
			});
		} catch (Exception e) {
			Log.e("", "exception :" + e);
			e.printStackTrace();
		}
	}
	private void displayToast(String text) {
	}
}

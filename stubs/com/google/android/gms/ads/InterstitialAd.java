// Stand-in for Google Mobile Ads, which can't be had here: no ad is fetched or drawn. loadAd marks
// the ad loaded on a later turn of the main looper and tells the listener; show() reports the ad
// opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}
	public void setAdUnitId(String adUnitId) {
	}
	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}
	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				adListener.onAdLoaded();
			}
		});
	}
	public boolean isLoaded() {
		return loaded;
	}
	public void show() {
		adListener.onAdOpened();
		adListener.onAdClosed();
	}
}

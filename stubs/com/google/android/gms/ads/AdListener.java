// Stand-in for Google Mobile Ads, which can't be had here: the ad events, which do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
	public void onAdClosed() {
	}
	public void onAdOpened() {
	}
	public void onAdLeftApplication() {
	}
}

/*
 * Keeps one application object reachable from anywhere through a static reference set when Android
 * creates it. It also holds configuration strings and resource ids filled through setters, of
 * which the master name and top title can be read back. Shared preferences come from one private
 * file named after the package, and a single lazily made editor is handed out to every caller.
 */
package com.dailypedia;

import android.app.Application;
import android.content.SharedPreferences;

public class MyApplication extends Application {
	/**
	 * Null until onCreate runs; Android creates the application before any activity, so activities
	 * find it set.
	 */
	private static MyApplication instance;
	private SharedPreferences.Editor editor;
	private String dataBaseName_db, adUnitId, interstitalAdsId, mastername, about_master, top_title,
			masterImgNames, rateGooglePlay_msg, share_msg, in_app_billPublicKey, in_app_productsId;
	private int app_icon, arrow_left_image, arrow_right_image;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
	public static MyApplication getInstance() {
		return instance;
	}
	public SharedPreferences getSharedPreferences() {
		// Every caller gets this same file, so values the tests commit through it are the ones the
		// app reads.
		return getSharedPreferences(getPackageName(), MODE_PRIVATE);
	}
	/**
	 * One editor for every call, so a value put through one call is committed through the next.
	 */
	public SharedPreferences.Editor getEditor() {
		// Made on the first call; later calls reuse it, so puts pile up until some caller commits
		// or applies.
		if (editor == null) {
			editor = getSharedPreferences().edit();
		}
		return editor;
	}
	public String getMastername() {
		return mastername;
	}
	public String getTop_title() {
		return top_title;
	}
	public void setDataBaseName_db(String dataBaseName_db) {
		this.dataBaseName_db = dataBaseName_db;
	}
	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}
	public void setInterstitalAdsId(String interstitalAdsId) {
		this.interstitalAdsId = interstitalAdsId;
	}
	public void setMastername(String mastername) {
		this.mastername = mastername;
	}
	public void setAbout_master(String about_master) {
		this.about_master = about_master;
	}
	public void setApp_icon(int app_icon) {
		this.app_icon = app_icon;
	}
	public void setTop_title(String top_title) {
		this.top_title = top_title;
	}
	public void setMasterImgNames(String masterImgNames) {
		this.masterImgNames = masterImgNames;
	}
	public void setRateGooglePlay_msg(String rateGooglePlay_msg) {
		this.rateGooglePlay_msg = rateGooglePlay_msg;
	}
	public void setShare_msg(String share_msg) {
		this.share_msg = share_msg;
	}
	public void setArrow_left_image(int arrow_left_image) {
		this.arrow_left_image = arrow_left_image;
	}
	public void setArrow_right_image(int arrow_right_image) {
		this.arrow_right_image = arrow_right_image;
	}
	public void setIn_app_billPublicKey(String in_app_billPublicKey) {
		this.in_app_billPublicKey = in_app_billPublicKey;
	}
	public void setIn_app_productsId(String in_app_productsId) {
		this.in_app_productsId = in_app_productsId;
	}
}

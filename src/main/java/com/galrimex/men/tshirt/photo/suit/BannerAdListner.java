package com.galrimex.men.tshirt.photo.suit;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/** Banner listener: tells the handler with message 121 that the banner has loaded. */
public class BannerAdListner extends AdListener {
	private Context mContext;
	private Handler mHandler;

	public BannerAdListner(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
	}

	@Override
	public void onAdLoaded() {
		// Only a completed load sends 121, so a failed load never signals the handler.
		mHandler.sendEmptyMessage(121);
	}
}

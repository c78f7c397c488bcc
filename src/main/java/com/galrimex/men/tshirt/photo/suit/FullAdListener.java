/*
 * Ad listener with empty callbacks, so anonymous subclasses override only the events they need,
 * such as showing an interstitial once it has loaded.
 */
package com.galrimex.men.tshirt.photo.suit;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class FullAdListener extends AdListener {
	private Context mContext;

	public FullAdListener(Context context) {
		mContext = context;
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onAdLeftApplication() {
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdOpened() {
	}
}

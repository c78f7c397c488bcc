// Stand-in for the Google Mobile Ads interstitial: loadAd answers as a filled request, show draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String id) {}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null) listener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Does nothing, whereas the real one displays the ad.
	 */
	public void show() {}
}

/*
 * Shows a grid of the frame drawables from Splash.myDrawableArray and lets the user pick one. When
 * a network is connected, it places a smart banner in the ad bar. A handler passed to the banner's
 * listener makes the bar visible on message code 121. Tapping a cell stores its index in
 * Constant.position, updates Splash.imageBodyView at once, and closes this screen. Entry and back
 * transitions use mirrored slide animations.
 */
package com.galrimex.men.tshirt.photo.suit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GrideViewBind extends Activity {
	GridView view;
	InterstitialAd interstitialAd;
	AdView adView; //banner ad
	FrameLayout adBar;
	Handler main;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemview);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

		view = (GridView) findViewById(R.id.gridview);
		
		// The banner is built only when isNetwork reports a connection; otherwise the ad bar is
		// left as the layout defines it.
		if (isNetwork()) {
            adBar=(FrameLayout)findViewById(R.id.addbar);
			LoadBannerAd(adBar);
		}

		// The adapter gets the application context and the shared drawable array, so grid position
		// pos maps directly to myDrawableArray[pos].
		view.setAdapter(new ImageAdapter(this.getApplicationContext(),Splash.myDrawableArray));
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				Intent in = new Intent(getApplicationContext(), Splash.class);
				// The pick is passed on through the static Constant.position and by setting
				// Splash's static image view directly. The save screen later reads the same index
				// to decode the matching drawable.
				Constant.position = pos;
				Splash.imageBodyView.setImageResource(Splash.myDrawableArray[Constant.position]);
				in.putExtra("id", Constant.position);
				finish();

			}
		});
	}

	/**
	 * Returns true only when there is an active network that is both available and connected; a
	 * null active network gives false.
	 */
	public boolean isNetwork() {
		ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn.getActiveNetworkInfo() != null) {
			if ((conn.getActiveNetworkInfo().isAvailable()) && 
			   (conn.getActiveNetworkInfo().isConnected())) {
					return true;
			  } else {
				 return false;
			  }
		}
		return false;
	}

	private void LoadBannerAd(FrameLayout view) {
		
		//handler for visible view
		main = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				if(msg.what==121){
					GrideViewBind.this.adBar.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});
		
		adView =new AdView(this); //create object of AdView
		adView.setAdUnitId(getResources().getString(R.string.banner_id));
		// SMART_BANNER sizes the ad to the screen width; wrap-content params centred horizontally
		// place it inside the given frame before the request is sent.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new BannerAdListner(this, main));
		
		FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, 
				FrameLayout.LayoutParams.WRAP_CONTENT, 
				Gravity.CENTER_HORIZONTAL);
		
		view.addView(adView, params);
		adView.loadAd(new AdRequest.Builder().build());
        System.out.println("admob called");
      }
	
	private void LoadFullScreenAd() {
		
		if(ClickCounter.totalClick == ClickCounter.totalNumberOfClick) {
			ClickCounter.totalClick = 0;
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.full_id));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			
			interstitialAd.setAdListener(new FullAdListener(this){
				
				@Override
				public void onAdLoaded() {
					 super.onAdLoaded();
					 if (interstitialAd.isLoaded()) {
						 interstitialAd.show();
					 }
				}
				
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}
			});
		}
	}
	/**
	 * Going back plays the reverse slide, mirroring the entry animation set in onCreate.
	 */
	@Override
	public void onBackPressed() {	
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}
}

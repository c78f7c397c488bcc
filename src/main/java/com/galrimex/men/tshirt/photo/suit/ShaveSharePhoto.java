/*
 * Composes the final picture and saves or shares it. onCreate decodes the frame drawable chosen by
 * Constant.position and sets it as the frame layout's foreground, so it draws over the children.
 * It then adds Constant.myImage beneath it as a touch image view scaled to the screen. Save and
 * share both capture the frame's drawing cache and write it through SaveImage; share also needs a
 * connection and sends the written file through a chooser. Both buttons bump
 * ClickCounter.totalClick, which LoadFullScreenAd compares with totalNumberOfClick to decide when
 * to show an interstitial.
 */
package com.galrimex.men.tshirt.photo.suit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ShaveSharePhoto extends Activity {

	ImageView save, share;
	FrameLayout frame;
	Bitmap bit;
	Drawable drawable;
	Bitmap imageBitmap;
	TouchImageView image1;
	Bitmap socialImage;
	SaveImage saveImage;
	AdView adView; 
    Handler main;
    InterstitialAd interstitialAd;
    ImageView photoImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.savesharephoto);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		frame = (FrameLayout) findViewById(R.id.frameImage);
		save = (ImageView) findViewById(R.id.btnsave);
		share = (ImageView) findViewById(R.id.btnshare);

        // The index must be valid for Splash.myDrawableArray, so Constant.position is either the
        // grid's last pick or its default of 0.
        bit=BitmapFactory.decodeResource(getResources(), Splash.myDrawableArray[Constant.position]);
        drawable=new BitmapDrawable(getResources(),bit);
        
    	// A foreground draws above all children, so the frame art overlays the user's photo added
    	// next, and both appear in the captured cache.
    	frame.setForeground(drawable);
	
        addViewInFrame(Constant.myImage);

		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The counter goes up before LoadFullScreenAd checks it, so the press that makes
				// it equal to totalNumberOfClick triggers the ad request.
				ClickCounter.totalClick++;
				LoadFullScreenAd();

				saveImage = new SaveImage();
				// The capture runs synchronously in the click handler, right after the ad request
				// has only been started.
				socialImage = takeScreenShotTemp();
				saveImage.Save(getApplicationContext(), socialImage);

				Toast.makeText(getApplicationContext(),"Image saved successful", Toast.LENGTH_LONG).show();
			}
		});

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				// Sharing is refused with a toast unless an active network is available and
				// connected, the same checks that isNetwork performs.
				if (conn.getActiveNetworkInfo() != null
						&& (conn.getActiveNetworkInfo().isAvailable()) && 
					   (conn.getActiveNetworkInfo().isConnected())) {
					
					ClickCounter.totalClick++;
					LoadFullScreenAd();
						saveImage = new SaveImage();
						socialImage = takeScreenShotTemp();
                        saveImage.Save(getApplicationContext(), socialImage);
						   
						   Intent sharingIntent =new Intent();
						   sharingIntent.setAction(Intent.ACTION_SEND);
						   sharingIntent.setType("image/*");
						   // The stream URI is a fixed external storage folder plus
						   // SaveImage.NameOfFile, read after Save has returned.
						   sharingIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse("file:///sdcard/My T-Shirt Photos/"+SaveImage.NameOfFile));
						   startActivity(Intent.createChooser(sharingIntent,"Share via"));
					} 
				else {
					Toast.makeText(getApplicationContext(),"Internet Connection Not Available.", Toast.LENGTH_SHORT).show();
						 } }
		 });
	}


	public boolean isNetwork() {
		ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn.getActiveNetworkInfo() != null) {
			if ((conn.getActiveNetworkInfo().isAvailable())
					&& (conn.getActiveNetworkInfo().isConnected())) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
	
	private void LoadFullScreenAd() {
		
		// This is an equality test: with totalNumberOfClick of 3, presses one and two do nothing,
		// and the third resets the counter to 0 and requests an ad.
		if(ClickCounter.totalClick == ClickCounter.totalNumberOfClick) {
			
			ClickCounter.totalClick = 0;
			interstitialAd=new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.full_id));
			AdRequest adRequest=new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			
			//  Set an AdListener on the InterstitialAd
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
	 * The bitmap is stretched to the display's full pixel size without keeping its aspect ratio,
	 * so a 600x800 photo on a 1080x1920 screen becomes 1080x1920. The view is then pinned at the
	 * top-left with matching size.
	 */
	public void addViewInFrame(Bitmap viewBit) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {

          DisplayMetrics metrics = new DisplayMetrics();
          this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
          int toPxWidth = metrics.widthPixels;
          int toPxHeight = metrics.heightPixels;
          imageBitmap = Bitmap.createScaledBitmap(viewBit, toPxWidth,toPxHeight, true);
          image1 =new TouchImageView(getApplicationContext());
          // MATRIX scale type draws the image through the view's image matrix instead of fitting
          // it to the bounds.
          image1.setScaleType(ImageView.ScaleType.MATRIX);

          image1.setImageBitmap(imageBitmap);
          FrameLayout.LayoutParams layParams = new FrameLayout.LayoutParams(toPxWidth, toPxHeight);
             layParams.leftMargin = 0;
             layParams.topMargin =0;

          frame.addView(image1, layParams);
      } 
      else {
    	  DisplayMetrics metrics = new DisplayMetrics();
          this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
          int toPxWidth = metrics.widthPixels;
          int toPxHeight = metrics.heightPixels;
          imageBitmap = Bitmap.createScaledBitmap(viewBit, toPxWidth,toPxHeight, true);
          image1 =new TouchImageView(getApplicationContext());
          image1.setScaleType(ImageView.ScaleType.MATRIX);
          image1.setImageBitmap(imageBitmap);
          FrameLayout.LayoutParams layParams = new FrameLayout.LayoutParams(toPxWidth, toPxHeight);
             layParams.leftMargin = 0;
             layParams.topMargin =0;
          frame.addView(image1, layParams);
          

      }
 }

	/**
	 * Returns the frame's drawing cache, which holds the foreground overlay and the positioned
	 * photo as currently shown; caching stays enabled after the first call.
	 */
	public Bitmap takeScreenShotTemp() {
		
		frame.setDrawingCacheEnabled(true);
		frame.buildDrawingCache();
		return frame.getDrawingCache();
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

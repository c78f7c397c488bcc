/*
 * Robolectric tests drive the photo path end to end. A one-colour PNG is picked from Splash, and
 * the resulting intent builds ShaveSharePhoto. Its save, share and touch behaviour is then checked
 * against written files, started intents and the image matrix. Constant.position and
 * ClickCounter.totalClick are static, so reset() zeroes them before each test to stop one test's
 * suit choice or clicks leaking into the next.
 */
package com.galrimex.men.tshirt.photo.suit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShaveSharePhotoTest {
	/**
	 * A solid colour makes any pixel of the photo easy to recognise in a saved image.
	 */
	private static final int PHOTO = Color.YELLOW;

	@Before
	public void reset() {
		Constant.position = 0;
		ClickCounter.totalClick = 0;
	}

	/** Picks a photo the test makes on Splash, as a user would; returns what Splash starts next. */
	private Intent pick(int result) throws Exception {
		Splash splash = SplashTest.launch();
		splash.findViewById(R.id.btnPhoto).performClick();
		Intent ask = shadowOf(splash).getNextStartedActivity();
		assertEquals("image/*", ask.getType());
		Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		photo.eraseColor(PHOTO);
		// The picked file is a real PNG on disk, so Splash opens and decodes it through its
		// content resolver as it would a user's photo.
		File file = File.createTempFile("photo", ".png");
		FileOutputStream out = new FileOutputStream(file);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(splash).receiveResult(ask, result, new Intent().setData(Uri.fromFile(file)));
		// Null when Splash started nothing, as after a cancelled pick.
		return shadowOf(splash).getNextStartedActivity();
	}

	private ShaveSharePhoto open() throws Exception {
		Intent next = pick(Activity.RESULT_OK);
		return Robolectric.buildActivity(ShaveSharePhoto.class, next).setup().get();
	}

	private Bitmap savedFile() {
		File dir = new File(Environment.getExternalStorageDirectory(), "My T-Shirt Photos");
		// Reads back the file SaveImage wrote last, since it records only that one name.
		return BitmapFactory.decodeFile(new File(dir, SaveImage.NameOfFile).getPath());
	}

	@Test
	public void pickedPhotoOpensPhotoScreenAndCancelOpensNothing() throws Exception {
		assertEquals(ShaveSharePhoto.class.getName(), pick(Activity.RESULT_OK).getComponent().getClassName());
		assertNull(pick(Activity.RESULT_CANCELED));
	}

	@Test
	public void saveWritesPhotoUnderSuit() throws Exception {
		ShaveSharePhoto activity = open();
		activity.findViewById(R.id.btnsave).performClick();
		Bitmap saved = savedFile();
		// The saved picture is the whole frame, so its size must match the frame view's laid-out
		// size.
		assertEquals(activity.frame.getWidth(), saved.getWidth());
		assertEquals(activity.frame.getHeight(), saved.getHeight());
		// The bottom centre must hold the expected non-photo colour and the top edge the photo's
		// colour, so the photo lies beneath the suit in the saved image.
		assertEquals(0xff1a237e, saved.getPixel(saved.getWidth() / 2, saved.getHeight() - 2));
		assertEquals(PHOTO, saved.getPixel(saved.getWidth() / 2, 2));
		assertEquals("Image saved successful", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOnlineSavesAndOffersTheFile() throws Exception {
		ShaveSharePhoto activity = open();
		activity.findViewById(R.id.btnshare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared stream must point at the file just written into the external-storage folder.
		assertEquals("/sdcard/My T-Shirt Photos/" + SaveImage.NameOfFile, stream.getPath());
		assertNotNull(savedFile());
	}

	@Test
	public void shareOfflineOnlyWarns() throws Exception {
		ShaveSharePhoto activity = open();
		// A null active network makes the activity treat the device as offline.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		activity.findViewById(R.id.btnshare).performClick();
		assertEquals("Internet Connection Not Available.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// An offline share neither starts anything nor counts toward the interstitial.
		assertEquals(0, ClickCounter.totalClick);
	}

	@Test
	public void interstitialOnEveryNthClick() throws Exception {
		ShaveSharePhoto activity = open();
		View save = activity.findViewById(R.id.btnsave);
		// With totalNumberOfClick at 3, clicks one and two only count. The third creates the
		// interstitial and resets the counter to 0.
		for (int i = 1; i < ClickCounter.totalNumberOfClick; i++) {
			save.performClick();
		}
		assertNull(activity.interstitialAd);
		save.performClick();
		assertNotNull(activity.interstitialAd);
		assertEquals(0, ClickCounter.totalClick);
		// The ad load reports back through a callback posted to the main looper, so the looper
		// must run before isLoaded turns true.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.interstitialAd.isLoaded());
	}

	@Test
	public void dragMovesThePhoto() throws Exception {
		TouchImageView image = open().image1;
		long t = SystemClock.uptimeMillis();
		// A down at (10,10) then a move to (30,50) should translate the matrix by 20 on x and 40
		// on y.
		image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 30, 50, 0));
		float[] v = new float[9];
		image.getImageMatrix().getValues(v);
		assertEquals(20, v[Matrix.MTRANS_X], 0.01);
		assertEquals(40, v[Matrix.MTRANS_Y], 0.01);
	}
}

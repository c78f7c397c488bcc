/*
 * Robolectric tests cover the launcher screen and the suit grid. The app's launch intent must open
 * Splash, and the chosen suit index decides the picture shown. A grid tap changes that picture and
 * closes the grid, and the banner bar appears only when a network is present. launch() and
 * shownSuitColour() are shared with ShaveSharePhotoTest.
 */
package com.galrimex.men.tshirt.photo.suit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Before
	public void reset() {
		Constant.position = 0;
	}

	static Splash launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolving the launcher through the package manager checks that the manifest points at
		// Splash, not just that Splash can be built.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> main = Class.forName(launch.getComponent().getClassName());
		return (Splash) Robolectric.buildActivity(main.asSubclass(Activity.class), launch).setup().get();
	}

	static int shownSuitColour() {
		// Samples one fixed pixel of the shown bitmap, so each suit drawable can be told apart by
		// its colour there.
		return ((BitmapDrawable) Splash.imageBodyView.getDrawable()).getBitmap().getPixel(45, 150);
	}

	private GrideViewBind openGrid() throws Exception {
		Splash splash = launch();
		splash.findViewById(R.id.btnSuit).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		GrideViewBind grid = Robolectric.buildActivity(GrideViewBind.class, next).setup().get();
		// Idling the main looper lets the posted ad-load callback run before the grid is checked.
		shadowOf(Looper.getMainLooper()).idle();
		return grid;
	}

	@Test
	public void startsOnSplashShowingTheChosenSuit() throws Exception {
		Constant.position = 2;
		launch();
		assertEquals(0xff1b5e20, shownSuitColour());
	}

	@Test
	public void tapOnSuitSelectsItAndReturns() throws Exception {
		GrideViewBind grid = openGrid();
		GridView view = grid.findViewById(R.id.gridview);
		assertEquals(3, view.getCount());
		// Tapping the second cell should make index 1 current, redraw Splash's suit and finish the
		// grid.
		view.performItemClick(view.getChildAt(1), 1, 1);
		assertEquals(1, Constant.position);
		assertEquals(0xffb71c1c, shownSuitColour());
		assertTrue(grid.isFinishing());
	}

	@Test
	public void bannerBarShowsOnlineOnceLoaded() throws Exception {
		assertEquals(View.VISIBLE, openGrid().findViewById(R.id.addbar).getVisibility());
	}

	@Test
	public void noBannerOffline() throws Exception {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// With no active network, the grid must create no banner and leave its bar gone.
		shadowOf(cm).setActiveNetworkInfo(null);
		GrideViewBind grid = openGrid();
		assertNull(grid.adView);
		assertEquals(View.GONE, grid.findViewById(R.id.addbar).getVisibility());
	}
}

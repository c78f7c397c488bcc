package com.galrimex.men.tshirt.photo.suit;

/**
 * Save and share clicks counted toward the interstitial, asked for on every totalNumberOfClick-th
 * click.
 */
public class ClickCounter {

	/**
	 * Shared by all screens, and reset to 0 once the interstitial is requested.
	 */
	public static int totalClick = 0;
	public static int totalNumberOfClick = 3;
}

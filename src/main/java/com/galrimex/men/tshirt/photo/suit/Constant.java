/*
 * Holds the selected frame index and the user photo that are shared across activities.
 */
package com.galrimex.men.tshirt.photo.suit;

import android.graphics.Bitmap;

public class Constant {

	public static int position = 0;
	public static Bitmap myImage = null;
}

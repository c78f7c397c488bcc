package com.galrimex.men.tshirt.photo.suit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes each saved picture as a new PNG file in "My T-Shirt Photos" of the external storage. */
public class SaveImage {

	public static String NameOfFile;

	public void Save(Context context, Bitmap bitmap) {
		File dir = new File(Environment.getExternalStorageDirectory(), "My T-Shirt Photos");
		// The result is ignored; if the folder is missing, createTempFile throws and nothing is
		// saved.
		dir.mkdirs();
		try {
			// createTempFile adds a unique part to the name, so a save never overwrites an earlier
			// file.
			File file = File.createTempFile("Photo_", ".png", dir);
			// Static, so sharing can find the file that was just written.
			NameOfFile = file.getName();
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

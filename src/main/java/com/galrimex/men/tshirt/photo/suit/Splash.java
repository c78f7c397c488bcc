/*
 * Home screen that shows the currently chosen suit and offers two paths. The suit button opens
 * GrideViewBind. The photo button asks the system for any image, decodes it into the shared
 * Constant.myImage and then opens ShaveSharePhoto. The suit shown is looked up in myDrawableArray
 * by Constant.position, so that index must stay within the array's three entries.
 */
package com.galrimex.men.tshirt.photo.suit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class Splash extends Activity {
	private static final int PICK_IMAGE = 1;

	public static int[] myDrawableArray = { R.drawable.suit1, R.drawable.suit2, R.drawable.suit3 };
	/**
	 * Held statically so the suit shown here can be read or changed after other screens have run.
	 */
	public static ImageView imageBodyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		imageBodyView = (ImageView) findViewById(R.id.imageBody);
		imageBodyView.setImageResource(myDrawableArray[Constant.position]);

		findViewById(R.id.btnSuit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Splash.this, GrideViewBind.class));
			}
		});

		findViewById(R.id.btnPhoto).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
				pick.setType("image/*");
				startActivityForResult(pick, PICK_IMAGE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Another request code, a cancelled pick, or a result without a content URI leaves this
		// screen as it is.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			// decodeStream returns null for data it cannot decode as an image, which the check
			// below catches.
			Constant.myImage = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			return;
		}
		// ShaveSharePhoto scales Constant.myImage, so it starts only on a decoded picture.
		if (Constant.myImage != null) {
			startActivity(new Intent(this, ShaveSharePhoto.class));
		}
	}
}

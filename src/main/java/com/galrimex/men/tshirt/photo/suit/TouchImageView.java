package com.galrimex.men.tshirt.photo.suit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.widget.ImageView;

/** Moves its image with a one-finger drag and zooms it with a two-finger pinch, through the image matrix. */
public class TouchImageView extends ImageView {
	private Matrix matrix = new Matrix();
	private PointF last = new PointF();
	private float lastDistance;

	public TouchImageView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Index of the pointer whose position becomes the next drag origin.
		int keep = 0;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDistance = distance(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays goes on dragging from where it is.
			keep = event.getActionIndex() == 0 ? 1 : 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float distance = distance(event);
				// Skipped while lastDistance is 0, so a zero start distance never divides.
				if (lastDistance > 0) {
					// For example, fingers going from 100 to 150 px apart scale by 1.5 about their
					// midpoint.
					float scale = distance / lastDistance;
					matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
							(event.getY(0) + event.getY(1)) / 2);
				}
				lastDistance = distance;
			} else {
				matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
			}
			setImageMatrix(matrix);
			break;
		}
		// Recorded on every event, DOWN included, so each single-finger move is relative to the
		// last position.
		last.set(event.getX(keep), event.getY(keep));
		return true;
	}

	private float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}

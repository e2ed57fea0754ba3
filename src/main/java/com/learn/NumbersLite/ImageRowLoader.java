package com.learn.NumbersLite;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Lays out count copies of one picture. Five or fewer share a full-height row; more are split over
 * two half-height rows.
 */
public class ImageRowLoader extends AsyncTask<Integer, Void, View> {

	LinearLayout rootLayout;
	LinearLayout topRow;
	LinearLayout bottomRow;
	ImageView tempImage;
	int rowHeight = 0;
	int itemWidth = 0;
	int remainingCount = 0;
	int paddedCount = 0;
	boolean hasTwoRows = false;
	final TrainActivity activity;

	public ImageRowLoader(TrainActivity trainActivity, Context context) {
		activity = trainActivity;
		// Overwrites the activity's context field with the given context.
		activity.context = context;

	}

	protected View buildRows(Integer... params) {
		remainingCount = params[0];
		// Example: 7 pads to 8, each item is width / 4, and the rows get 4 and 3. For 6, each is
		// width / 3 and the rows get 3 and 3.
		if (params[0] > 5) {
			activity.childLayoutParams.height = activity.viewHeight / 2;
			topRow.setLayoutParams(activity.childLayoutParams);
			bottomRow.setLayoutParams(activity.childLayoutParams);			
			hasTwoRows = true;
			
			if (params[0] % 2 == 0) {
				itemWidth = activity.viewWidth / (params[0] / 2);
				paddedCount = params[0];
			} else {
				paddedCount = params[0] + 1;
				itemWidth = activity.viewWidth / ((params[0] + 1) / 2);
			}
			rowHeight = activity.viewHeight / 2;
		} else if (params[0] <= 5) {
			topRow.setBackgroundColor(Color.RED);
			topRow.setLayoutParams(activity.childLayoutParams);
			itemWidth = activity.viewWidth / params[0];
			rowHeight = activity.viewHeight;
		}

		if (hasTwoRows) {

			// topRow takes half the padded count, and remainingCount keeps what is left for
			// bottomRow.
			for (int j = 0; j < (paddedCount / 2); j++) {
				tempImage = new ImageView(activity.context);
				tempImage.setImageResource(activity.imageIds[params[0] - 1]);
				tempImage.setAdjustViewBounds(true);
				topRow.addView(tempImage, itemWidth, rowHeight);
				remainingCount--;
			}
		}

		// With five or fewer, remainingCount is still the full count, so every copy goes to
		// bottomRow and topRow stays empty.
		for (int i = 0; i < remainingCount; i++) {
			tempImage = new ImageView(activity.context);
			tempImage.setImageResource(activity.imageIds[params[0] - 1]);
			tempImage.setAdjustViewBounds(true);
			bottomRow.addView(tempImage, itemWidth, rowHeight);
		}

		if (rootLayout != null) {
			rootLayout.addView(topRow);
			rootLayout.addView(bottomRow);
		}

		// Always null; onPostExecute uses the rootLayout field instead.
		return null;
	}

	@Override
	protected View doInBackground(Integer... params) {
		return buildRows(params);
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		// The row views are created here, before buildRows fills them.
		rootLayout = new LinearLayout(activity.context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		topRow = new LinearLayout(activity.context);
		topRow.setOrientation(LinearLayout.HORIZONTAL);
		bottomRow = new LinearLayout(activity.context);
		bottomRow.setOrientation(LinearLayout.HORIZONTAL);
	}

	@Override
	protected void onPostExecute(View result) {
		super.onPostExecute(result);
		// Attached first, then grown in from the tapped item's position.
		activity.dynamicLayout.addView(rootLayout);

		activity.animateItemIn(rootLayout);

	}
}

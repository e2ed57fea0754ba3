package com.learn.NumbersLite;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

/**
 * Clears a recycled row's images so their bitmaps are not held while the row waits for reuse.
 */
class ChartRecycler implements AbsListView.RecyclerListener {

	final ChartActivity activity;

	ChartRecycler(ChartActivity a) {
		activity = a;
	}

	@Override
	public void onMovedToScrapHeap(View view) {
		// Every row layout must contain imgOne; the other three images are optional and
		// null-checked.
		ImageView firstImage = (ImageView) view.findViewById(R.id.imgOne);
		firstImage.setImageBitmap(null);
		ImageView secondImage = (ImageView) view.findViewById(R.id.imgTwo);
		if (secondImage != null)
			secondImage.setImageBitmap(null);
		ImageView thirdImage = (ImageView) view.findViewById(R.id.imgThree);
		if (thirdImage != null)
			thirdImage.setImageBitmap(null);
		ImageView fourthImage = (ImageView) view.findViewById(R.id.imgFour);
		if (fourthImage != null)
			fourthImage.setImageBitmap(null);

	}

}

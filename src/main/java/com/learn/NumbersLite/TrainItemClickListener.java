package com.learn.NumbersLite;

import android.view.View;
import android.widget.AdapterView;

class TrainItemClickListener implements AdapterView.OnItemClickListener {

	final TrainActivity activity;
	
	TrainItemClickListener(TrainActivity activity){
		this.activity = activity;
	}
		
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 never animates, because the listeners read imageIds[position - 1].
		if (position != 0) {
			 activity.animateItem(position, view);
		}
		// Recorded on every tap; animateItemIn reads it later as the rows' starting height.
		view.getLocationOnScreen(activity.location);
		activity.itemTop = activity.location[1];
	}
}

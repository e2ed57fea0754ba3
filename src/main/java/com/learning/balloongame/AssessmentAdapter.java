/*
 * Builds result rows entirely in code, one icon and one 24sp label each, with a view holder kept
 * in the row's tag. A position indexes a virtual list of correctList followed by wrongList, and
 * getItem and getView split it at the same boundary.
 */
package com.learning.balloongame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.learn.NumbersLite.R;

/**
 * Lists the round's results: the right answers of Assessment.correctList first, then the missed
 * ones of Assessment.wrongList, each with an icon telling which it is. The lists are read when
 * the list is drawn, because Assessment fills them after setting this adapter.
 */
class AssessmentAdapter extends BaseAdapter {

	final Assessment activity;

	AssessmentAdapter(Assessment assessment) {
		activity = assessment;
	}

	@Override
	public int getCount() {
		// setAdapter asks before the first onCreate has set the lists; the list asks again when it
		// is measured.
		if (Assessment.correctList == null || Assessment.wrongList == null) {
			return 0;
		}
		// Three right and two wrong answers give five rows.
		return Assessment.correctList.size() + Assessment.wrongList.size();
	}

	@Override
	public Object getItem(int position) {
		int right = Assessment.correctList.size();
		// With three right answers, position 4 maps to wrongList.get(1); both lists must be
		// non-null here, which holds whenever getCount returned more than zero.
		return position < right ? Assessment.correctList.get(position)
				: Assessment.wrongList.get(position - right);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			LinearLayout row = new LinearLayout(activity);
			holder = new ItemViewHolder();
			holder.icon = new ImageView(activity);
			holder.label = new TextView(activity);
			holder.label.setTextSize(24);
			row.addView(holder.icon);
			row.addView(holder.label);
			row.setTag(holder);
			convertView = row;
		} else {
			// Recycled rows keep their holder in the tag, so only the icon and the text are reset
			// below.
			holder = (ItemViewHolder) convertView.getTag();
		}
		holder.icon.setImageResource(position < Assessment.correctList.size()
				? R.drawable.assess_right : R.drawable.assess_wrong);
		// String.valueOf prints any element type, and a null element as "null".
		holder.label.setText(String.valueOf(getItem(position)));
		return convertView;
	}
}

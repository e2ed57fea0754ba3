/*
 * Supplies 21 gallery items. Each item is an inflated gallery_item whose top and bottom images
 * come from two parallel twenty-entry tables, and item 0 shows an engine under a blank top. A
 * GalleryHolder kept in the view's tag lets a recycled view skip its lookups.
 */
package com.learn.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.learn.NumbersLite.R;

/**
 * 
 * Adapter class for Gallery of figures: an engine followed by 20 figures.
 *
 */
public class GalleryAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Top pictures: entry i belongs to item i+1, and bogIds must keep the same length and order.
     */
    private static final int[] tileIds = {
            R.drawable.tone, R.drawable.ttwo, R.drawable.tthree,
            R.drawable.tfour, R.drawable.tfive, R.drawable.tsix, R.drawable.tseven,
            R.drawable.teight, R.drawable.tnine, R.drawable.tten, R.drawable.televen,
            R.drawable.ttwelve, R.drawable.tthirteen, R.drawable.tfourt,
            R.drawable.tfifteen, R.drawable.tsixteen, R.drawable.tsevent,
            R.drawable.teightee, R.drawable.tninet, R.drawable.ttwenty };

    private static final int[] bogIds = {
            R.drawable.bog_one, R.drawable.bog_two, R.drawable.bog_three,
            R.drawable.bog_four, R.drawable.bog_five, R.drawable.bog_six,
            R.drawable.bog_seven, R.drawable.bog_eight, R.drawable.bog_nine,
            R.drawable.bog_ten, R.drawable.bog_eleven, R.drawable.bog_twelve,
            R.drawable.bog_thirteen, R.drawable.bog_fourteen, R.drawable.bog_fifteen,
            R.drawable.bog_sixteen, R.drawable.bog_seventeen, R.drawable.bog_eighteen,
            R.drawable.bog_nineteen, R.drawable.bog_twenty };

    
    /**
     * One leading engine item plus the twenty entries of each table; any larger value would make
     * getView index past both arrays.
     */
    private final int count = 21;

    public GalleryAdapter(Context context) {
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The item is its own position, boxed as an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryHolder holder;
        if (convertView == null) {
            holder = new GalleryHolder();
            convertView = inflater.inflate(R.layout.gallery_item,
                    null);
            holder.topImage = (ImageView) convertView
                    .findViewById(R.id.trnTopImg);
            holder.bottomImage = (ImageView) convertView
                    .findViewById(R.id.trnBotImg);
            convertView.setTag(holder);

        }else{
            holder = (GalleryHolder)convertView.getTag();
        }
        
        // Both images are set on every bind, so a recycled view never keeps the pictures of its
        // earlier position. Example: position 5 reads index 4 of each table.
        holder.topImage.setAdjustViewBounds(true);
        holder.bottomImage.setAdjustViewBounds(true);
        if(position ==0){
            holder.bottomImage.setImageResource(R.drawable.engine);
            holder.topImage.setImageResource(R.drawable.blank);
        }else{
            holder.bottomImage.setImageResource(bogIds[position-1]);
            holder.topImage.setImageResource(tileIds[position-1]);
        
        }
        return convertView;
    }
}

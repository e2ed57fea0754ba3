/*
 * Feeds a list of six rows that together show twenty picture cells, taken from either a figure set
 * or a numeral set of drawables chosen at construction. getView inflates chart_row only when no
 * recycled view is given, and keeps the four cell views in a ChartRowHolder stored as the row's
 * tag. Rows 0 to 3 are filled with four equal cells from the main table. Rows 4 and 5 are filled
 * with two wider cells from the extra table. Each cell's tag carries its number as text.
 */
package com.learn.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.learn.NumbersLite.R;
import com.learn.utils.NumberResources;

/**
 * Adapter class to implement chart look and feel, slightly different from
 * NumberPagerAdapter.
 * 
 * 
 * 
 */
public class ChartAdapter extends BaseAdapter implements NumberResources {

    /**
     * Obtained once from the context's system service; getView uses it to inflate each new row.
     */
    private final LayoutInflater inflater;
    /**
     * Indexed [row][cell] like numberLabels, so the drawable at [3][2] pairs with the label "15".
     */
    private static final int[][] figureIds = {
            {
                    R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four
            }, {
                    R.drawable.five, R.drawable.six, R.drawable.seven, R.drawable.eight
            },
            {
                    R.drawable.nine, R.drawable.ten, R.drawable.eleven,
                    R.drawable.twelve
            },

            {
                    R.drawable.thirteen, R.drawable.fourteen,
                    R.drawable.fifteen, R.drawable.sixteen
            } };
    /**
     * Pictures for the two short rows, two per row: getView reads [0] for position 4 and [1] for
     * position 5.
     */
    private static final int[][] figureExtraIds = {
            {
                    R.drawable.seventeen, R.drawable.eighteen
            },
            {
                    R.drawable.nineteen, R.drawable.twenty } };
    // identifier for views representing numbers.
    private static final int[][] numberIds = {
            {
                    R.drawable.num1, R.drawable.num2, R.drawable.num3,
                    R.drawable.num4
            },
            {
                    R.drawable.num5, R.drawable.num6, R.drawable.num7,
                    R.drawable.num8
            },
            {
                    R.drawable.num9, R.drawable.num10, R.drawable.num11,
                    R.drawable.num12
            },
            {
                    R.drawable.num13, R.drawable.num14, R.drawable.num15,
                    R.drawable.num16
            } };
    // identifier for views representing numbers
    private static final int[][] numberExtraIds = {
            {
                    R.drawable.num17, R.drawable.num18
            },
            {
                    R.drawable.num19, R.drawable.num20 } };

    /**
     * Covers rows 0 to 3 only; rows 4 and 5 write their tags directly in getView.
     */
    private static final String[][] numberLabels = {
            {
                    "1", "2", "3", "4"
            },
            {
                    "5", "6", "7", "8"
            },
            {
                    "9", "10", "11", "12"
            },
            {
                    "13", "14", "15", "16"
            } };
    
    /**
     * Width 0 with a weight makes a row share its width by weight: the two cells of rows 4 and 5
     * get weight 2 each, and the cells of the other rows get weight 1 each. Each params object is
     * a single instance shared by every cell it is set on.
     */
    private static final LinearLayout.LayoutParams wideParams =  new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,2);
    private static final LinearLayout.LayoutParams narrowParams =  new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1);

    /**
     * Set only by the constructor, and only when type is "fig" or "num" in any letter case;
     * getView indexes both without a null check, so one of these two types is required.
     */
    private int imageIds[][];
    private int extraImageIds[][]; 

    public ChartAdapter(Context context,String type) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (type.equalsIgnoreCase("fig")) {
            imageIds = figureIds;
            extraImageIds = figureExtraIds;
        } else if (type.equalsIgnoreCase("num")) {
            imageIds = numberIds;
            extraImageIds = numberExtraIds;
        }
    }

    @Override
    public int getCount() {
        // Four full rows plus two short rows, matching the four rows of imageIds and the two rows
        // of extraImageIds.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChartRowHolder rowHolder;
        // A recycled row already carries its holder in its tag, so the four findViewById lookups
        // run once per inflated row.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.chart_row, null);
            rowHolder = new ChartRowHolder();
            rowHolder.imageOne = (ImageView) convertView
                    .findViewById(R.id.imgOne);
            rowHolder.imageTwo = (ImageView) convertView
                    .findViewById(R.id.imgTwo);
            rowHolder.imageThree = (ImageView) convertView
                    .findViewById(R.id.imgThree);
            rowHolder.imageFour = (ImageView) convertView
                    .findViewById(R.id.imgFour);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (ChartRowHolder) convertView.getTag();
        }

        // Example: position 2 with type "fig" shows cells nine to twelve, tagged "9" to "12".
        // Narrow params are set again on every bind because a recycled view may last have been a
        // wide row 4 or 5.
        if((position != 4) && (position != 5)){
            rowHolder.imageOne.setLayoutParams(narrowParams);
            rowHolder.imageTwo.setLayoutParams(narrowParams);
            rowHolder.imageThree.setLayoutParams(narrowParams);
            rowHolder.imageFour.setLayoutParams(narrowParams);
            rowHolder.imageOne.setBackgroundResource(imageIds[position][0]);
            rowHolder.imageTwo.setBackgroundResource(imageIds[position][1]);
            rowHolder.imageThree.setBackgroundResource(imageIds[position][2]);
            rowHolder.imageFour.setBackgroundResource(imageIds[position][3]);
            
            rowHolder.imageOne.setTag(numberLabels[position][0]);
            rowHolder.imageTwo.setTag(numberLabels[position][1]);
            rowHolder.imageThree.setTag(numberLabels[position][2]);
            rowHolder.imageFour.setTag(numberLabels[position][3]);
        }else{
            // Rows 4 and 5 use only the first two cells. Their tags are fixed strings here, not
            // values from numberLabels. Cells three and four are emptied, as a recycled row may
            // still hold a picture and tag from rows 0 to 3.
            rowHolder.imageOne.setLayoutParams(wideParams);
            rowHolder.imageTwo.setLayoutParams(wideParams);
            rowHolder.imageThree.setBackgroundResource(0);
            rowHolder.imageThree.setTag(null);
            rowHolder.imageFour.setBackgroundResource(0);
            rowHolder.imageFour.setTag(null);
            if (position == 4) {
                rowHolder.imageOne.setBackgroundResource(extraImageIds[0][0]);
                rowHolder.imageOne.setTag("17");
                rowHolder.imageTwo.setBackgroundResource(extraImageIds[0][1]);
                rowHolder.imageTwo.setTag("18");
            }
            if (position == 5) {
                rowHolder.imageOne.setBackgroundResource(extraImageIds[1][0]);
                rowHolder.imageOne.setTag("19");
                rowHolder.imageTwo.setBackgroundResource(extraImageIds[1][1]);
                rowHolder.imageTwo.setTag("20");
            }
        }
        return convertView;
    }
}

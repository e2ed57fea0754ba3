/*
 * Constant tables of drawable and raw resource ids and number words, indexed 0 to 19. Interface
 * fields are implicitly public static final, so an implementing class such as SoundPlayer reads
 * them unqualified.
 */
package com.learn.utils;

import com.learn.NumbersLite.R;

public interface NumberResources {

    /**
     * Entries 10 to 19 repeat entries 0 to 9 in the same order, so index i and i+10 give the same
     * image.
     */
    int[] numberImages = new int[]{R.drawable.n10, R.drawable.two11,
            R.drawable.three11, R.drawable.four11, R.drawable.five12,
            R.drawable.six10, R.drawable.seven11, R.drawable.eight12,
            R.drawable.nine11, R.drawable.zeron11, R.drawable.n10, R.drawable.two11,
            R.drawable.three11, R.drawable.four11, R.drawable.five12,
            R.drawable.six10, R.drawable.seven11, R.drawable.eight12,
            R.drawable.nine11, R.drawable.zeron11};

    /**
     * One object image per index, the same length as the word and sound tables.
     */
    int[] objectImages = new int[]{R.drawable.monkey,
            R.drawable.object2, R.drawable.object3, R.drawable.object4,
            R.drawable.object5, R.drawable.object6, R.drawable.object7,
            R.drawable.object8, R.drawable.object9, R.drawable.object10,
            R.drawable.object11, R.drawable.object12, R.drawable.object13,
            R.drawable.object14, R.drawable.object15, R.drawable.object16,
            R.drawable.object17, R.drawable.object18, R.drawable.object19,
            R.drawable.object20};

    /**
     * Holds the first two entries of numberImages.
     */
    int[] numberImagePair = new int[]{R.drawable.n10, R.drawable.two11};

    /**
     * Index i holds the word for i+1: index 0 is ONE, index 19 is TWENTY.
     */
    String[] numberWords = new String[]{"ONE", "TWO", "THREE", "FOUR",
            "FIVE", "SIX", "SEVEN", "EIGHT", "NINE", "TEN", "ELEVEN",
            "TWELVE", "THIRTEEN", "FOURTEEN", "FIFTEEN", "SIXTEEN",
            "SEVENTEEN", "EIGHTEEN", "NINETEEN", "TWENTY"};

    /**
     * Twenty raw sound ids, index 0 to 19 like the other tables.
     */
    int[] numberSounds = new int[]{R.raw.snd1, R.raw.snd2, R.raw.snd3,
            R.raw.snd4, R.raw.snd5, R.raw.snd6, R.raw.snd7,
            R.raw.snd8, R.raw.snd9, R.raw.snd10, R.raw.snd11,
            R.raw.snd12, R.raw.snd13, R.raw.snd14, R.raw.snd15,
            R.raw.snd16, R.raw.snd17, R.raw.snd18, R.raw.snd19,R.raw.snd20};
}

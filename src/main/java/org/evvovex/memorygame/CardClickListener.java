/*
 * Handles taps on card buttons. A tap is accepted only when the card is still in play and no flip
 * is running. The card's grid position is read from the view id, and the tap starts the first half
 * of a flip that FlipRevealListener completes. The first tap stores firstCard. A second tap on a
 * different card stores secondCard, counts a try and schedules MismatchDelayTask one second later
 * to compare the pair. The isBusy flag and the shared lock keep taps and comparisons from
 * overlapping.
 */
package org.evvovex.memorygame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;

import com.learn.NumbersLite.R;

import java.util.Timer;
import java.util.TimerTask;

// View.OnClickListener
class CardClickListener implements View.OnClickListener
{
    final ModMemoryGameActivity activity;
    CardClickListener(ModMemoryGameActivity a)
    {
        this.activity = a;
    }

    private void flipCard(View view, Button button, int x, int y)
    {
        int imageResId = activity.cardImages.get(activity.board[x][y]);
        final Drawable drawable = activity.getResources().getDrawable(imageResId);
        final Bitmap tempBmp = activity.overlayBitmap(activity.innerBitmap,
                ModMemoryGameActivity.toBitmap(drawable));
        // This single shared field holds the face of the card being flipped; FlipRevealListener
        // reads it when the first half of the turn ends.
        activity.currentDrawable = new BitmapDrawable(tempBmp);

        // The first half turns the card from flat to edge-on (0 to 90 degrees) about the pivot
        // saved in onClick. setFillAfter keeps it edge-on until the face is swapped in.
        final Rotate3dAnimation a = new Rotate3dAnimation(0, 90, activity.offsetX, activity.offsetY);

        a.setDuration(250);
        a.setFillAfter(true);
        a.setInterpolator(new AccelerateInterpolator());
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        view.startAnimation(a);
        a.setAnimationListener(new FlipRevealListener(this, button, view));

        // Tapping the same card again records nothing.
        if (activity.firstCard == null)
            activity.firstCard = new Card(button, x, y);
        else
        if ((activity.firstCard.x == x) && (activity.firstCard.y == y))
            return;
        else {
            activity.secondCard = new Card(button, x, y);
            activity.flipCount++;
            TimerTask task = new MismatchDelayTask(this);
            // Timer(false) runs the task on a new non-daemon thread, not the UI thread, after 1000
            // ms.
            new Timer(false).schedule(task, 1000);
        }
    }


    @Override
    public void onClick(View v) {
        String tag = v.getTag().toString();
        // Cards still in play carry the tag "ON", and GameHandler sets matched cards to "OFF".
        if (ModMemoryGameActivity.isBusy || !tag.equals("ON")) return;

        synchronized (ModMemoryGameActivity.lock)
        {
            // While two cards are face up, further taps are ignored until the pending comparison
            // clears them.
            if (activity.firstCard != null && activity.secondCard != null) return;
            ModMemoryGameActivity.isBusy = true;
            int id = v.getId();
            // The id encodes x*100+y, so 203 is column 2, row 3. This needs fewer than 100
            // rows.
            int x = id / 100;
            int y = id % 100;

            // save pivot (center x, y) for 3D rotation of the buttons
            activity.offsetX = v.getWidth()  / 2.0f;
            activity.offsetY = v.getHeight() / 2.0f;

            // play click sound
            activity.soundPlayer.playSound(R.raw.click);
            Button button = (Button) v;

            // flip card
            flipCard(v, button, x, y);
        }

    }
}

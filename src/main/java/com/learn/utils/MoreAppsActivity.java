/*
 * Shows a layout of links to other store listings and opens the one tapped. Each view's tag
 * carries a position number, which launchStore parses and passes to openStore. openStore maps the
 * number to a pair of market: and https URIs, then uses the market URI when the store package is
 * installed and the web URI otherwise. openStore is static and needs only a Context, not this
 * activity.
 */
package com.learn.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.learn.NumbersLite.R;

public class MoreAppsActivity extends Activity {

    public static void openStore(Context context, int position) {

        String uri = null;
        String webUri = null;
        // Positions 3 to 6 each pick one app listing; any other value, including 0 to 2 and
        // negatives, falls to default and opens the developer search page. For example, position 4
        // sets both URIs to the listing for com.learning.kidsabclite.
        switch (position) {
            default:
                webUri = "https://play.google.com/store/apps/developer?id=sampledev";
                uri = "market://search?q=pub:sampledev";
                break;
            case 3:
                uri = "market://details?id=sampledev.kids.words.games";
                webUri = "https://play.google.com/store/apps/details?id=sampledev.kids.words.games";
                break;
            case 4:
                uri = "market://details?id=com.learning.kidsabclite";
                webUri = "https://play.google.com/store/apps/details?id=com.learning.kidsabclite";
                break;
            case 5:
                uri = "market://details?id=com.kids.writeabc.lite";
                webUri = "https://play.google.com/store/apps/details?id=com.kids.writeabc.lite";
                break;
            case 6:
                uri = "market://details?id=com.spanish.kidsabclite";
                webUri = "https://play.google.com/store/apps/details?id=com.spanish.kidsabclite";
                break;
        }
        if (isMarketInstalled(context)) {

            Uri gameUri = Uri.parse(uri);
            Intent mIntent = new Intent(Intent.ACTION_VIEW, gameUri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

            try {
                context.startActivity(mIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Couldn't Launch Market", Toast.LENGTH_LONG).show();
            }
        } else {
            // Without the store package, the web URL goes to whatever handles https links; an
            // ActivityNotFoundException here is not caught.
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setData(Uri.parse(webUri));
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            context.startActivity(mIntent);
        }
    }

    private static boolean isMarketInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        boolean isInstalled = true;
        try {
            packageManager.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    /**
     * The tapped view's tag must hold an integer in text form: a missing tag throws
     * NullPointerException and a tag such as "x" throws NumberFormatException.
     */
    public void launchStore(View view) {

        openStore(this, Integer.parseInt(view.getTag().toString()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
    }
}

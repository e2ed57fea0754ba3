/*
 * Opens this game's store listing or the developer's store page. It prefers the installed store
 * app through a market: URI and falls back to an https web URL when the store package is absent.
 * Both public methods first copy the constructor's context into hostContext, because
 * isMarketInstalled reads hostContext and would fail if called before either of them.
 */
package com.learn.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

public class MarketLauncher {

    private final Context appContext;
    private Context hostContext;
    private Intent marketIntent;

    private Uri marketUri;

    /**
     * Reports true unless looking up the store package throws NameNotFoundException.
     */
    private boolean isMarketInstalled() {
        PackageManager packageManager = hostContext.getPackageManager();
        boolean isInstalled = true;
        try {
            packageManager.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    public MarketLauncher(Context context) {
        this.appContext = context;
    }

    public void openGameListing() {
        hostContext = appContext;

        // Only this market: branch catches ActivityNotFoundException and shows a toast; in the web
        // branch that exception goes up to the caller.
        if (isMarketInstalled()) {
            marketUri = Uri.parse("market://details?id=com.learn.Numbers");
            marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            try {
                hostContext.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(hostContext, "Couldn't Launch Market", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.learn.Numbers"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            hostContext.startActivity(intent);
        }
    }

    public void openDeveloperPage() {

        hostContext = appContext;

        if (isMarketInstalled()) {
            marketUri = Uri.parse("market://search?q=pub:sampledev");
            marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            // NO_HISTORY keeps the store screen off the back stack, and CLEAR_WHEN_TASK_RESET
            // drops it when the task is reset from the launcher.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

            try {
                hostContext.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(hostContext, "Couldn't Launch Market", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=sampledev"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            hostContext.startActivity(intent);

        }
    }

}

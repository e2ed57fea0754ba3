/*
 * Dialog-styled screen showing the popup_train layout. trainLaunch takes the single View parameter
 * that a layout onClick attribute calls with; it starts TrainActivity and finishes this screen, so
 * back from training returns past the popup.
 */
package com.learn.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.learn.NumbersLite.R;
import com.learn.NumbersLite.TrainActivity;

/**
 * Small dialog-styled screen opened by the pager's train button; its one button opens the
 * training screen. Back closes it.
 */
public class PopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_train);
    }

    public void trainLaunch(View v) {
        startActivity(new Intent(this, TrainActivity.class));
        finish();
    }
}

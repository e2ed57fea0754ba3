package com.learn.NumbersLite;

import android.app.Application;

import com.c.a.a_2;
import com.c.a.b;

/**
 * onCreate runs once per process, before any activity starts.
 */
public class KidsApplication extends Application
{
    private b tracker;

    @Override
    public void onCreate() {
        super.onCreate();

        /*obtain the tracker instance once at application start*/
        tracker = a_2.a(this);

    }
}

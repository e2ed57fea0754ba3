// Stand-in for the usage-report service: a(Context) hands out one tracker that sends nothing.
package com.c.a;

import android.content.Context;

public final class a_2 {

    private static b tracker;

    private a_2() {
    }

    public static synchronized b a(Context context) {
        if (tracker == null) {
            tracker = new b();
        }
        return tracker;
    }
}

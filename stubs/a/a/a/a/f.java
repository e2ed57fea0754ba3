// Stand-in for the crash-report service the splash screen starts: it reports nothing.
package a.a.a.a;

import android.content.Context;

public final class f {

    private f() {
    }

    public static void a(Context context, com.a.a.a_2 kit) {
    }
}

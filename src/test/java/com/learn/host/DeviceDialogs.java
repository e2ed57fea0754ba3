/*
 * Shadows Activity.showDialog(int, Bundle) so that, under Robolectric, the call reaches the
 * framework's own method and the bundle reaches onCreateDialog(id, bundle).
 */
package com.learn.host;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

/**
 * Robolectric's showDialog(id, bundle) calls onCreateDialog(id) only; a device passes the bundle
 * on to onCreateDialog(id, bundle), as this shadow does. robolectric.properties applies it.
 */
@Implements(Activity.class)
public class DeviceDialogs extends ShadowActivity {

    @RealObject
    Activity real;

    @Implementation
    protected boolean showDialog(int id, Bundle args) {
        // The @Direct reflector call runs the real Activity method on the real object and skips
        // ShadowActivity's override. A plain call would land back in this shadow.
        return Reflector.reflector(Real.class, real).showDialog(id, args);
    }

    @ForType(Activity.class)
    interface Real {
        @Direct
        boolean showDialog(int id, Bundle args);
    }
}

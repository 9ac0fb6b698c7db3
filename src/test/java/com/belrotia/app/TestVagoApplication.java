/*
 * The order matters: permissions are granted on the shadow, the two static singletons are emptied,
 * the real start runs, and only then is the user signed out.
 */
package com.belrotia.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.belrotia.features.map.LocationHelper;
import com.parse.ParseUser;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs VagoApplication through this subclass (its "Test" + name rule): the real start, then what
 * the previous test left in static state of the same JVM is cleared, so each test starts signed out with a
 * fresh event bus and location state, as a newly started app does. The install-time permissions of the
 * manifest are granted first, as a device grants them.
 */
public class TestVagoApplication extends VagoApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.VIBRATE, Manifest.permission.WAKE_LOCK);
        // Clearing EventBus's static default before super.onCreate means anything the real start
        // registers lands on a new bus, since getDefault builds one when the field is null.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(LocationHelper.class, "INSTANCE", null);
        super.onCreate();
        // Signing out last means that, whatever the real start restores, every test begins with no
        // current user.
        ParseUser.logOut();
    }
}

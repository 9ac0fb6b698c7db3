package com.belrotia.app;

import com.belrotia.features.map.LocationHelper;
import com.parse.ParseUser;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runs VagoApplication through this subclass (its "Test" + name rule): the real start, then what
 * the previous test left in static state of the same JVM is cleared, so each test starts signed out with a
 * fresh event bus and location state, as a newly started app does.
 */
public class TestVagoApplication extends VagoApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(LocationHelper.class, "INSTANCE", null);
        super.onCreate();
        ParseUser.logOut();
    }
}

/*
 * A static front over the app's default SharedPreferences. initialize must run first: it stores
 * the preferences client and one editor that every write reuses. Getters read through the client
 * with a fallback value. put and remove stage a change on the shared editor and then call apply.
 * All accessors are synchronized on the class, so reads and writes from different threads take
 * turns. The Key annotation limits the allowed key strings, but only in source-level checks.
 */
package com.belrotia.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Preferences {

    /**
     * Names under which values are stored in the preferences file.
     */
    public static final String TUTORIAL_SHOWN = "tutorial_shown";
    public static final String IS_POST_NOTIFICATION_ENABLED = "is_post_notification_enabled";
    public static final String CITY_ID = "city_id";
    public static final String CITY_NAME = "city_name";
    public static final String HAS_SECTOR = "has_sector";
    public static final String WIDGET_VEHICLE_ID = "widget_vehicle_id";
    public static final String WIDGET_VEHICLE_TEXT = "widget_vehicle_text";
    public static final String WIDGET_ACTIVE = "widget_active";
    public static final String SMS_TOKEN = "sms_token";

    /**
     * Both are null until initialize runs. Any accessor called before that throws
     * NullPointerException.
     */
    private static SharedPreferences client;
    private static SharedPreferences.Editor editor;

    private Preferences() {
        throw new UnsupportedOperationException("This is a static class!");
    }

    /**
     * The editor is created only once, so every later put and remove goes through this same
     * editor.
     */
    public static void initialize(@NonNull Context context) {
        client = PreferenceManager
                .getDefaultSharedPreferences(context);

        editor = client.edit();
    }

    /**
     * Does not touch or need the static fields. It uses the application context and can be called
     * before initialize.
     */
    public static SharedPreferences getDefaultSharedPreferences(@NonNull Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public synchronized static boolean contains(@Key String key) {
        return client.contains(key);
    }

    public synchronized static Map<String, ?> getAll() {
        return client.getAll();
    }

    /**
     * An empty string stands for a missing key.
     */
    public synchronized static String getString(@Key String key) {
        return getString(key, "");
    }

    public synchronized static String getString(@Key String key, String defaultValue) {
        return client.getString(key, defaultValue);
    }

    /**
     * A missing key yields a new, empty HashSet on each call.
     */
    public synchronized static Set<String> getStringSet(@Key String key) {
        return getStringSet(key, new HashSet<String>());
    }

    public synchronized static Set<String> getStringSet(@Key String key, Set<String> defaultValue) {
        return client.getStringSet(key, defaultValue);
    }

    /**
     * Integer.MIN_VALUE marks a missing key. It cannot be told apart from a stored value that
     * equals it.
     */
    public synchronized static int getInt(@Key String key) {
        return getInt(key, Integer.MIN_VALUE);
    }

    public synchronized static int getInt(@Key String key, int defaultValue) {
        return client.getInt(key, defaultValue);
    }

    /**
     * Long.MIN_VALUE marks a missing key, as with getInt.
     */
    public synchronized static long getLong(@Key String key) {
        return getLong(key, Long.MIN_VALUE);
    }

    public synchronized static long getLong(@Key String key, long defaultValue) {
        return client.getLong(key, defaultValue);
    }

    /**
     * Float.MIN_VALUE is the smallest positive float, so a missing key returns a tiny positive
     * number, not a negative one.
     */
    public synchronized static float getFloat(@Key String key) {
        return getFloat(key, Float.MIN_VALUE);
    }

    public synchronized static float getFloat(@Key String key, float defaultValue) {
        return client.getFloat(key, defaultValue);
    }

    public synchronized static boolean getBoolean(@Key String key) {
        return getBoolean(key, false);
    }

    public synchronized static boolean getBoolean(@Key String key, boolean defaultValue) {
        return client.getBoolean(key, defaultValue);
    }

    /**
     * The returns is based on instance type of the given default value;
     * unsupported types return the default unchanged.
     */
    @SuppressWarnings("unchecked")
    public synchronized static <T> T getValue(@Key String key, final T t) {
        // A null default matches none of the checks, so null is returned. For example,
        // getValue(CITY_ID, 0) boxes the Integer 0, goes to getInt and returns an Integer.
        if (t instanceof Boolean) {
            return (T) Boolean.valueOf(client.getBoolean(key, (Boolean) t));
        }
        if (t instanceof Float) {
            return (T) Float.valueOf(client.getFloat(key, (Float) t));
        }
        if (t instanceof Integer) {
            return (T) Integer.valueOf(client.getInt(key, (Integer) t));
        }
        if (t instanceof Long) {
            return (T) Long.valueOf(client.getLong(key, (Long) t));
        }
        if (t instanceof String) {
            return (T) client.getString(key, (String) t);
        }

        return t;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public synchronized static <T> void put(@Key String key, T t) {
        // Unsupported types, and null, match no branch and store nothing, but apply below still
        // runs.
        if (t instanceof Boolean) {
            editor.putBoolean(key, (Boolean) t);
        } else if (t instanceof Float) {
            editor.putFloat(key, (Float) t);
        } else if (t instanceof Integer) {
            editor.putInt(key, (Integer) t);
        } else if (t instanceof Long) {
            editor.putLong(key, (Long) t);
        } else if (t instanceof String) {
            editor.putString(key, (String) t);
        } else if (t instanceof Set) {
            try {
                // If the cast fails, the stack trace is printed and the set is not stored.
                editor.putStringSet(key, (Set<String>) t);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting success.
        editor.apply();
    }

    public synchronized static void remove(@Key String key) {
        // Staged on the shared editor, like put, and applied at once.
        editor.remove(key);
        editor.apply();
    }

    public synchronized static void registerOnSharedPreferenceChangeListener(@NonNull SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Unregistering later needs this same listener instance.
        client.registerOnSharedPreferenceChangeListener(listener);
    }

    public synchronized static void unregisterOnSharedPreferenceChangeListener(@NonNull SharedPreferences.OnSharedPreferenceChangeListener listener) {
        client.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * With SOURCE retention this check lives only in lint and the IDE. At runtime any string is
     * accepted as a key.
     */
    @StringDef({
            TUTORIAL_SHOWN,
            IS_POST_NOTIFICATION_ENABLED,
            CITY_ID,
            CITY_NAME,
            HAS_SECTOR,
            WIDGET_VEHICLE_ID,
            WIDGET_VEHICLE_TEXT,
            WIDGET_ACTIVE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Key {
    }

}

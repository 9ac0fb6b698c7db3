/*
 * Lazily creates and caches one value-button object and one broadcast PendingIntent per view id,
 * for the six ids in BUTTON_IDS. Each id maps to its own action string, and its intent carries the
 * id under EXTRA_BUTTON_ID. Both caches are static, and every public method is synchronized, so
 * concurrent callers share one instance per id.
 */
package com.belrotia.features.parking;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.SparseArray;

import com.belrotia.R;
import com.belrotia.extensions.ContextExtensionsKt;

public final class ButtonFactory {

    /**
     * Each button needs its own action. All PendingIntents use request code 0, and Android tells
     * them apart by the intent's action, not by its extras.
     */
    public static final String ACTION_SELECT_VALUE_1 = "com.belrotia.intent.SELECT_VALUE_1";
    public static final String ACTION_SELECT_VALUE_2 = "com.belrotia.intent.SELECT_VALUE_2";
    public static final String ACTION_SELECT_VALUE_3 = "com.belrotia.intent.SELECT_VALUE_3";
    public static final String ACTION_SELECT_VALUE_4 = "com.belrotia.intent.SELECT_VALUE_4";
    public static final String ACTION_SELECT_VALUE_5 = "com.belrotia.intent.SELECT_VALUE_5";
    public static final String ACTION_SELECT_VALUE_6 = "com.belrotia.intent.SELECT_VALUE_6";
    public static final String EXTRA_BUTTON_ID = "button_id";

    /**
     * The order here defines positions 0 to 5 for getValueButtonAt.
     */
    public static final int[] BUTTON_IDS = {
            R.id.value1,
            R.id.value2,
            R.id.value3,
            R.id.value4,
            R.id.value5,
            R.id.value6,
    };

    /**
     * Both caches are filled on demand and kept for the life of the process.
     */
    private static final SparseArray<RemoteViewValueButton> buttons = new SparseArray<>();
    private static final SparseArray<PendingIntent> pendingIntents = new SparseArray<>();

    private ButtonFactory() { }

    /**
     * position must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static synchronized RemoteViewValueButton getValueButtonAt(int position) {
        return getValueButton(BUTTON_IDS[position]);
    }

    /**
     * The first call for an id creates the button; later calls return the same instance.
     */
    public static synchronized RemoteViewValueButton getValueButton(int id) {
        RemoteViewValueButton button = buttons.get(id);

        if (button == null) {
            button = new RemoteViewValueButton(id);
            buttons.put(id, button);
        }

        return button;
    }

    /**
     * Once cached, the PendingIntent is reused, including the Context passed on the first call.
     */
    public static synchronized PendingIntent getButtonPendingIntent(Context context, int id) {
        PendingIntent pendingIntent = pendingIntents.get(id);

        if (pendingIntent == null) {
            String action = getAction(id);
            pendingIntent = createPendingIntent(context, action, id);
            pendingIntents.put(id, pendingIntent);
        }

        return pendingIntent;
    }

    /**
     * On Android 12 (S) and newer the intent is created mutable; on older versions,
     * FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
     */
    public static synchronized PendingIntent createPendingIntent(Context context, String action, int extraButtonId) {
        return PendingIntent.getBroadcast(context, 0,
                ContextExtensionsKt.explicitIntent(context, action).putExtra(EXTRA_BUTTON_ID, extraButtonId),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                        PendingIntent.FLAG_MUTABLE :
                        PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * An id outside the six known buttons yields an empty action string.
     */
    private static String getAction(int id) {
        switch (id) {
            case R.id.value1:
                return ACTION_SELECT_VALUE_1;
            case R.id.value2:
                return ACTION_SELECT_VALUE_2;
            case R.id.value3:
                return ACTION_SELECT_VALUE_3;
            case R.id.value4:
                return ACTION_SELECT_VALUE_4;
            case R.id.value5:
                return ACTION_SELECT_VALUE_5;
            case R.id.value6:
                return ACTION_SELECT_VALUE_6;
            default:
                return "";
        }
    }
}

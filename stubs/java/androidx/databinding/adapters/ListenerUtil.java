// Stand-in for the androidx data-binding adapters (databinding-adapters, not served on Maven Central).
package androidx.databinding.adapters;

import android.view.View;

/**
 * Keeps the listener a binding adapter set on a view, so the next call can remove it.
 */
public class ListenerUtil {
    /**
     * Stores listener on view under the keyed tag listenerResourceId and returns the listener
     * stored there before, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T oldValue = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return oldValue;
    }
}

/*
 * Groups stateless static helpers that each forward their arguments unchanged to one Android
 * framework or AndroidX call and return its result, alongside one type check and two nullable
 * casts. The object holds no state, so the methods can be called independently and in any order.
 * Each is @JvmStatic, so Java callers reach it as a plain static method without going through the
 * instance.
 */
package androidx.activity

import android.app.NotificationChannel
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.media.browse.MediaBrowser
import android.util.AttributeSet
import android.view.WindowManager
import android.widget.ThemedSpinnerAdapter
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout

object ComponentDialogExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun getDropDownViewTheme(themedSpinnerAdapter: ThemedSpinnerAdapter): Resources.Theme? {
        return themedSpinnerAdapter.getDropDownViewTheme()
    }

    @JvmStatic
    fun getOnBackInvokedDispatcher(componentDialog: ComponentDialog): OnBackInvokedDispatcher {
        return componentDialog.getOnBackInvokedDispatcher()
    }

    @JvmStatic
    fun newJobWorkItem(intent: Intent?): JobWorkItem {
        return JobWorkItem(intent)
    }

    @JvmStatic
    fun newNotificationChannel(id: String?, name: CharSequence?, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun refreshAutoCompleteResults(searchAutoComplete: SearchView.SearchAutoComplete) {
        searchAutoComplete.refreshAutoCompleteResults()
    }

    @JvmStatic
    fun setColorMode(configuration: Configuration, value: Int) {
        // Writes the field directly on the given Configuration, so the caller's object changes in
        // place and nothing is returned.
        configuration.colorMode = value
    }

    @JvmStatic
    fun setDropDownViewTheme(themedSpinnerAdapter: ThemedSpinnerAdapter, theme: Resources.Theme?) {
        themedSpinnerAdapter.setDropDownViewTheme(theme)
    }

    @JvmStatic
    fun isThemedSpinnerAdapter(obj: Any?): Boolean {
        // Returns false for null, because a null reference is never an instance of any type.
        return obj is ThemedSpinnerAdapter
    }

    @JvmStatic
    fun setInputMethodMode(searchAutoComplete: SearchView.SearchAutoComplete, value: Int) {
        searchAutoComplete.setInputMethodMode(value)
    }

    @JvmStatic
    fun asThemedSpinnerAdapter(obj: Any?): ThemedSpinnerAdapter? {
        // A null argument yields null, but a non-null object that is not a ThemedSpinnerAdapter
        // throws ClassCastException instead of returning null; checking with
        // isThemedSpinnerAdapter first avoids the throw.
        return obj as ThemedSpinnerAdapter?
    }

    @JvmStatic
    fun asItemCallback(obj: Any?): MediaBrowser.ItemCallback? {
        // Same cast rule as above: null passes through, and any other value that is not an
        // ItemCallback throws ClassCastException.
        return obj as MediaBrowser.ItemCallback?
    }

    @JvmStatic
    fun setLayoutInDisplayCutoutMode(
        layoutParams: WindowManager.LayoutParams,
        value: Int
    ) {
        // Mutates the passed LayoutParams in place rather than returning a copy.
        layoutParams.layoutInDisplayCutoutMode = value
    }

    @JvmStatic
    fun saveAttributeDataForStyleable(
        coordinatorLayout: CoordinatorLayout,
        context: Context,
        attrs: IntArray,
        attributeSet: AttributeSet?,
        typedArray: TypedArray,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // All six arguments go through in the same order they were received.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, defStyleAttr, defStyleRes)
    }
}

/*
 * Static forwarding helpers: each method either builds one platform object from its arguments or
 * calls one method on the given view, service or layout and returns that call's result. The class
 * keeps no state and its methods never call one another, so they work in any order, and an
 * exception from the wrapped constructor or method reaches the caller unchanged.
 */
package androidx.tracing;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewStructure;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;

import dalvik.system.DelegateLastClassLoader;

import java.nio.file.FileSystemException;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Passes uri and the flags value i unchanged to the JobInfo.TriggerContentUri constructor,
     * which describes a content URI for a scheduled job to watch.
     */
    public static /* bridge */ /* synthetic */ JobInfo.TriggerContentUri m(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static /* bridge */ /* synthetic */ WindowInsets m(BaseTransientBottomBar.SnackbarBaseLayout snackbarBaseLayout) {
        return snackbarBaseLayout.getRootWindowInsets();
    }

    public static /* bridge */ /* synthetic */ AutofillId m(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    /**
     * str is the loader's class path; a DelegateLastClassLoader searches it before asking the
     * parent classLoader.
     */
    public static /* bridge */ /* synthetic */ DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static /* bridge */ /* synthetic */ FileSystemException m(String str) {
        return new FileSystemException(str);
    }

    /**
     * Returns at once with no effect, as do m$1 and m$2.
     */
    public static /* bridge */ /* synthetic */ void m() {
    }

    public static /* bridge */ /* synthetic */ void m$1() {
    }

    public static /* bridge */ /* synthetic */ void m(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    /**
     * i is the notification id and i2 the foreground service type given to startForeground.
     */
    public static /* bridge */ /* synthetic */ void m(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        systemForegroundService.startForeground(i, notification, i2);
    }

    public static /* bridge */ /* synthetic */ void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    /**
     * Fills viewStructure for autofill, whereas m$1 below fills the virtual structure.
     */
    public static /* bridge */ /* synthetic */ void m(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i);
    }

    public static /* bridge */ /* synthetic */ void m$1(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i);
    }

    public static /* bridge */ /* synthetic */ void m$2() {
    }
}

/*
 * Starts the app as a device would and checks that the launcher screen reaches the login form. The
 * test first asserts that Robolectric built the manifest's Application class. It then resolves the
 * launcher activity from the package manager's launch intent and builds it through its full start.
 * Once the CPF hint appears, it reads the view tree's texts and saves a PNG of the screen, then
 * prints both.
 */
package com.belrotia;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.belrotia.app.VagoApplication;
import com.belrotia.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: the Application class from the manifest, then the launcher activity through its launcher
 * intent. Prints the texts on the screen and writes a picture of it (scripts/start.sh runs this).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void theLauncherShowsTheLoginScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof VagoApplication);
        // getLaunchIntentForPackage returns null when no activity is declared for the launcher, so
        // a manifest without one fails on the next line with a NullPointerException.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is handed to the controller so the activity sees the same action and
        // categories as a real launch; setup() runs it through create, start and resume.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        String cpf = application.getString(R.string.login_hint_cpf);
        // The CPF hint marks that the login form is inflated; the form may be filled in only after
        // posted work runs, so the texts are read after this wait.
        Screen.idleUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains(cpf));

        String texts = Screen.texts(activity.getWindow().getDecorView());
        File picture = Screen.png(activity, "start");
        System.out.println("Screen of " + launcher.getSimpleName() + ":\n" + texts);
        System.out.println("Picture of the screen: " + picture);
    }
}

/*
 * Drives the main screen's menu and the account menu in Robolectric tests. tap builds a fresh
 * MainActivity and clicks a menu item. account and row follow a tap into the next screen, and
 * started builds that screen from an intent the app recorded. Each step idles the main looper
 * through Screen.idleUntil, so results posted there are handled before the next action. started
 * only finds intents that earlier taps produced, so calls must follow the flow of the app.
 */
package com.belrotia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belrotia.R;
import com.belrotia.features.main.MainActivity;
import com.belrotia.presentation.account.AccountActivity;
import com.belrotia.shared.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The menu of the main screen and the account menu, tapped as a person would (the user must be logged in). */
public final class MainMenu {
    private MainMenu() {
    }

    /** Opens the main screen (tutorial already seen), opens its menu and taps the item with that label. */
    public static MainActivity tap(String item) {
        // Set before the activity is built, so the screen starts as for a user who saw the
        // tutorial.
        Preferences.put(Preferences.TUTORIAL_SHOWN, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The panel closes when the user's vehicles arrive, so a tap made before then is made again.
        Screen.idleUntil(() -> {
            if (Screen.withText(main.getWindow().getDecorView(), item) != null) {
                return true;
            }
            // The click is repeated each pass until the label appears in the view tree.
            main.findViewById(R.id.menuButton).performClick();
            return false;
        });
        Screen.withText(main.getWindow().getDecorView(), item).performClick();
        // With an always-true condition, this idles the looper exactly once, running work the
        // click posted.
        Screen.idleUntil(() -> true);
        return main;
    }

    /** The account menu, opened from the main screen's menu. */
    public static AccountActivity account() {
        // The label comes from the app's string resources, so it matches whatever the menu shows.
        tap(RuntimeEnvironment.getApplication().getString(R.string.menu_label_account));
        return started(AccountActivity.class);
    }

    /** Taps the account menu's row with that label and opens the screen it starts. */
    public static <T extends Activity> T row(AccountActivity account, String label, Class<T> screen) {
        tapRow(account, label);
        return started(screen);
    }

    /** Taps the account menu's row with that label, scrolling the list to the end when the row is below it. */
    public static void tapRow(AccountActivity account, String label) {
        ListView rows = account.findViewById(R.id.lstv_account);
        if (Screen.withText(rows, label) == null) {
            // Jumping to the last row makes the list lay out the lower rows that were not yet
            // built.
            rows.setSelection(rows.getCount() - 1);
            Screen.idleUntil(() -> Screen.withText(rows, label) != null);
        }
        ((View) Screen.withText(rows, label).getParent()).performClick();
    }

    /** Builds the screen of that class the app last asked to start; other requests (such as for permissions) are passed over. */
    public static <T extends Activity> T started(Class<T> screen) {
        Intent intent;
        do {
            // Each call consumes one recorded intent. Intents with no component or for another
            // class are skipped and dropped. When none remain, the assertion fails.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError(screen.getSimpleName() + " was not started");
            }
        } while (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName()));
        // Built from the captured intent, so the screen receives the extras the app put in it.
        // setup drives it to resumed.
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        Screen.idleUntil(() -> true);
        return started;
    }
}

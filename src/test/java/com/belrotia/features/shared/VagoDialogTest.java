/*
 * Checks VagoDialog used as a question. The test covers its texts, its loading indicator,
 * replacing its content, answering through the listener, and a dialog built with false that stays
 * open after a button is pressed. The main looper is idled after each change so posted view work
 * is applied before the assertions run. progress walks the decor view to find the dialog's
 * ProgressBar.
 */
package com.belrotia.features.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrotia.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VagoDialogTest {

    @Test
    public void aQuestionShowsItsTextsAndLoadingAndAnswersThroughItsListener() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // This one-element array receives the button code passed to the listener from inside the
        // lambda.
        int[] answer = {0};
        VagoDialog dialog = VagoDialog.showQuestion(screen, "Encerrar?", "O tempo restante será devolvido.",
                "Sim", "Não", (d, which) -> answer[0] = which);
        shadowOf(Looper.getMainLooper()).idle();
        View window = dialog.getWindow().getDecorView();
        // Texts come out as title, message, negative button and then positive button.
        assertEquals("Encerrar?\nO tempo restante será devolvido.\nNão\nSim\n", Screen.texts(window));

        // The bar is found once, so both visibility checks look at the same view.
        ProgressBar loading = progress(window);
        dialog.showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, loading.getVisibility());
        dialog.dismissLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loading.getVisibility());

        TextView content = new TextView(screen);
        content.setText("Conteúdo");
        dialog.setContentView(content);
        // setContentView drops the message text while the title and buttons stay in the window.
        assertFalse(Screen.texts(window).contains("O tempo restante"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText("Ok");
        shadowOf(Looper.getMainLooper()).idle();
        // This pins the expected label of the negative button after the content was replaced.
        assertEquals("Encerrar?\nConteúdo\nOk\nCancelar\n", Screen.texts(window));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, answer[0]);
        // A click on the positive button of a showQuestion dialog both reports the answer and
        // closes the dialog.
        assertFalse(dialog.isShowing());

        // The false argument keeps this dialog open after a button press, as the check at the end
        // shows.
        VagoDialog kept = new VagoDialog(screen, false);
        kept.setOnClickListener((d, which) -> answer[0] = which);
        kept.show();
        View no = kept.getHorizontalButton(DialogInterface.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idle();
        no.performClick();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, answer[0]);
        assertTrue(kept.isShowing());
    }

    /**
     * Searches depth first in child order and returns the first ProgressBar found, or null if
     * there is none.
     */
    private static ProgressBar progress(View view) {
        if (view instanceof ProgressBar) {
            return (ProgressBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ProgressBar found = progress(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

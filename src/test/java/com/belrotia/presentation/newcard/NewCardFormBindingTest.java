package com.belrotia.presentation.newcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belrotia.R;
import com.belrotia.databinding.ActivityNewCardBinding;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import br.com.quabenix.support.validation.Validator;

/** The card form's layout: bound both ways to its view model, masked, and checked by the validator with its rules. */
@RunWith(RobolectricTestRunner.class)
public class NewCardFormBindingTest {

    @Test
    public void theFormShowsAndTakesTheModelsValuesMasksTheCpfAndTheValidatorChecksItsRules() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityNewCardBinding form = DataBindingUtil.inflate(screen.getLayoutInflater(), R.layout.activity_new_card, null, false);
        screen.setContentView(form.getRoot());
        NewCardViewModel card = new NewCardViewModel();
        form.setCard(card);
        card.setCardNumber("4111 1111 1111 1111");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4111 1111 1111 1111", form.edtNewCardCardNumber.getText().toString());

        form.edtNewCardCpf.setText("52998224725");
        form.edtNewCardExpiration.setText("1299");
        form.radiobtnNewCardDebit.setChecked(true);
        assertEquals("529.982.247-25", form.edtNewCardCpf.getText().toString());
        assertEquals("529.982.247-25", card.getCpf());
        assertEquals("12/99", card.getCardExpiration());
        assertTrue(card.isDebitChecked());

        Validator validator = new Validator(form);
        assertFalse(validator.validate());
        assertEquals(screen.getString(R.string.creditcard_error_invalid_name), error(form.edtNewCardName));
        assertNull(error(form.edtNewCardSecureCode));
        validator.enableFormValidationMode();
        form.edtNewCardName.setText("Ana");
        form.edtNewCardCpf.setText("52998224724");
        assertFalse(validator.validate());
        assertTrue(error(form.edtNewCardName) != null && error(form.edtNewCardSecureCode) != null && error(form.edtNewCardCpf) != null);

        validator.disableValidation(form.edtNewCardSecureCode);
        form.edtNewCardName.setText("Ana Teste");
        form.edtNewCardCpf.setText("52998224725");
        assertTrue(validator.validate());
        assertNull(error(form.edtNewCardName));
    }

    private static String error(TextView field) {
        CharSequence error = ((TextInputLayout) field.getParent().getParent()).getError();
        return error == null ? null : error.toString();
    }
}

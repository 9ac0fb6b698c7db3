/*
 * Shows a non-cancelable dialog that asks for a name for the given vacancy and saves it as a
 * favorite on the current user. Saving first validates the bound form and adds the favorite to the
 * user object. It then writes the user through the repository on an I/O thread. Back on the main
 * thread it closes the dialog and tells the optional listener.
 */
package com.belrotia.features.vacancy.favorites;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.quabenix.support.validation.Validator;

import com.belrotia.R;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.databinding.DialogAddToFavoritesBinding;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddToFavoritesDialog extends VagoDialog {

    private final Vacancy vacancy;
    private final OnVacancyFavoritedListener listener;

    private Validator validator;
    private DialogAddToFavoritesBinding binding;

    private final UserRepository userRepository = new UserDataSource();

    public AddToFavoritesDialog(@NonNull Context context, @NonNull Vacancy vacancy, @Nullable OnVacancyFavoritedListener listener) {
        super(context);
        setCancelable(false);
        this.vacancy = vacancy;
        this.listener = listener;
    }

    @Override protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAddToFavoritesBinding.inflate(inflater, null, false);
        // The validator is built from the binding, so it must be created after inflation and
        // before onClickPositive runs.
        validator = new Validator(binding);

        // Only the positive button remains, relabelled as save; closing goes through the close
        // button.
        getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
        getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.all_button_save);

        enableCloseButton(v -> dismiss());
        setTitle(vacancy.getName());
        return binding.getRoot();
    }

    @Override public void onClickPositive() {
        // Invalid input keeps the dialog open and saves nothing.
        if (!validator.validate()) return;

        showLoading();
        final User user = userRepository.getCurrentUser();
        // The favorite is added to the user object returned here before saving, and nothing below
        // undoes that when the save fails.
        user.addVacancyFavorite(vacancy, binding.name.getText().toString());

        userRepository.save(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    dismissLoading();
                    showMessage(R.string.favorites_message_saved);
                    dismiss();
                    // The listener is notified only after a successful save, and it may be null.
                    if (listener != null) listener.onVacancyFavorited(vacancy);
                }, throwable -> {
                    dismissLoading();
                    ParseErrorHelper.handleError(throwable, this);
                });
    }

    public interface OnVacancyFavoritedListener {
        void onVacancyFavorited(Vacancy vacancy);
    }
}

/*
 * Lists the current user's favorite vacancies in a dialog and lets the user open or remove each
 * one. When the dialog is built, the favorites are read from the user's JSON object into an
 * adapter of key and name pairs, and that adapter decides whether the content is a list or an
 * empty view. Removing asks for confirmation, deletes the favorite from the user and saves the
 * user on an I/O thread, then updates the list and the listener on the main thread. Tapping an
 * item closes the dialog and hands a vacancy rebuilt from its key to the optional click listener.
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
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.support.core.listeners.OnClickListener;
import com.quabenix.support.recyclerview.adapters.AutoRecyclerAdapter;
import com.quabenix.support.recyclerview.adapters.OnCreateViewHolder;
import com.quabenix.support.recyclerview.adapters.ViewHolder;
import com.belrotia.R;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.databinding.ItemFavoriteBinding;
import com.belrotia.databinding.ViewEmptyFavoritesBinding;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import org.json.JSONObject;

public class ListFavoritesDialog extends VagoDialog implements OnCreateViewHolder<Pair<String, String>, ListFavoritesDialog.FavoriteViewHolder> {

    private final UserRepository userRepository = new UserDataSource();
    /**
     * Holds pending save subscriptions so onStop can drop them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final OnItemRemovedListener onItemRemovedListener;
    private final com.quabenix.support.core.listeners.OnClickListener<Vacancy> onClickItem;
    private final AutoRecyclerAdapter<Pair<String, String>, FavoriteViewHolder> favoritesAdapter;

    public ListFavoritesDialog(@NonNull Context context, @NonNull OnItemRemovedListener onItemRemovedListener, @Nullable com.quabenix.support.core.listeners.OnClickListener<Vacancy> onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
        this.onItemRemovedListener = onItemRemovedListener;
        this.favoritesAdapter = new AutoRecyclerAdapter<>(this);
        this.favoritesAdapter.setHasStableIds(true);

        // Filled in the constructor, before onCreateView, so the empty check there sees the stored
        // favorites.
        populateAdapter();
    }

    @Override @NonNull protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
        getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.favorites_button_add_another);

        enableCloseButton(v -> dismiss());
        removeLateralPadding();
        setTitle(R.string.favorites_title);

        // With no favorites, a static empty view replaces the list; for example, after the last
        // item is removed the dialog rebuilds its content through this method and lands here.
        if (favoritesAdapter.isEmpty()) {
            return ViewEmptyFavoritesBinding.inflate(inflater, container, false).getRoot();
        }

        // TODO Use DataBinding
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(favoritesAdapter);
        recyclerView.setHasFixedSize(true);
        return recyclerView;
    }

    @Override protected void onStop() {
        // Clearing disposes pending saves so their success or error callbacks do not run on a
        // stopped dialog, and the container can still take new ones afterwards.
        compositeDisposable.clear();
        super.onStop();
    }

    @Override public FavoriteViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        ItemFavoriteBinding binding = ItemFavoriteBinding.inflate(inflater, parent, false);
        return new FavoriteViewHolder(binding);
    }

    private void populateAdapter() {
        final User user = userRepository.getCurrentUser();
        final JSONObject favorites = user.getVacancyFavorites();
        // Each key becomes the pair's first value and its string value the second, which the row
        // shows as the name; for example, a JSON object with keys a and b yields two pairs in the
        // iterator's order.
        final Iterator<String> favoritesKeys = favorites.keys();

        while (favoritesKeys.hasNext()) {
            final String key = favoritesKeys.next();
            final String value = favorites.optString(key);
            favoritesAdapter.add(Pair.create(key, value));
        }
    }

    private void removeFavoriteVacancy(final Pair<String, String> favorite) {
        showLoading();
        final User user = userRepository.getCurrentUser();

        // The key alone is turned into a vacancy to identify which favorite to drop from the user
        // object.
        user.removeVacancyFavorite(Vacancy.create(favorite.first));

        final Disposable disposable = userRepository.save(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    dismissLoading();
                    showMessage(R.string.favorites_message_removed_success);
                    // The row is removed only after the save succeeds; on failure the list still
                    // shows it.
                    favoritesAdapter.remove(favorite);
                    if (favoritesAdapter.isEmpty()) {
                        // When the list becomes empty the content view is rebuilt, so the empty
                        // view replaces the list.
                        setContentView(onCreateView(getLayoutInflater(), null, null));
                    }
                    if (onItemRemovedListener != null) onItemRemovedListener.onItemRemoved(Vacancy.create(favorite.first));
                }, throwable -> {
                    dismissLoading();
                    ParseErrorHelper.handleError(throwable, this);
                });
        compositeDisposable.add(disposable);
    }

    public class FavoriteViewHolder extends ViewHolder<Pair<String, String>> {

        private final ItemFavoriteBinding itemBinding;

        public FavoriteViewHolder(ItemFavoriteBinding binding) {
            super(binding.getRoot());
            this.itemBinding = binding;

            // Both handlers read the bound pair through getObject at click time, so they act on
            // the row's current favorite.
            this.itemView.setOnClickListener(this::onClickItem);
            binding.remove.setOnClickListener(this::onClickRemoveItem);
        }

        @Override protected void onBind(Pair<String, String> favorite) {
            // TODO Set to a viewModel here
            itemBinding.name.setText(favorite.second);
        }

        private void onClickItem(View view) {
            // The dialog closes on every tap, even when no click listener was given.
            dismiss();

            if (onClickItem == null) return;

            final Vacancy vacancy = Vacancy.create(getObject().first);
            onClickItem.onClick(vacancy);
        }

        private void onClickRemoveItem(View view) {
            showQuestion(getContext(), getText(R.string.favorites_message_remove_title),
                    getText(R.string.favorites_message_remove),
                    getText(R.string.all_button_yes),
                    getText(R.string.all_button_no),
                    (di, which) -> {
                // Only the confirming button triggers the removal; any other choice leaves the
                // favorite unchanged.
                if (which == DialogInterface.BUTTON_POSITIVE)
                    removeFavoriteVacancy(getObject());
            });
        }
    }

    public interface OnItemRemovedListener {
        void onItemRemoved(Vacancy vacancy);
    }
}

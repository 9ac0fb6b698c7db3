/*
 * Hosts the statement screen: a RecyclerView of month groups with a centered empty-state message,
 * both built in code. onCreate creates the adapter and presenter, makes the presenter the
 * adapter's load-more listener and makes the fragment the expand/collapse listener. Once the view
 * exists, the presenter is added as a lifecycle observer and attached. Loaded pages come back
 * through addMonthGroups, which feeds the adapter and then switches between the list and the empty
 * message. Expanding or collapsing a group makes the list redraw its item decorations so spacing
 * follows the changed rows.
 */
package com.belrotia.features.credit.consult_extract;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.belrotia.R;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.extensions.ViewExtensionsKt;
import com.belrotia.presentation.util.BaseFragment;

import java.util.List;

public class ExtractConsultFragment extends BaseFragment implements ExtractConsultView, GroupExpandCollapseListener {

    /**
     * Kept in a field so the same instance is posted on each collapse.
     */
    private final Runnable invalidateItemDecorationsRunnable =
            () -> this.creditHistory.invalidateItemDecorations();

    private ExtractConsultPresenter presenter;
    private ExtractAdapter extractAdapter;
    private Handler invalidateItemDecorationsHandler;
    private RecyclerView creditHistory;
    private TextView emptyTransactionTextView;

    public static ExtractConsultFragment newInstance() {
        return new ExtractConsultFragment();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extractAdapter = new ExtractAdapter();

        presenter = new ExtractConsultPresenter(new UserDataSource());
        extractAdapter.setOnDemandListener(presenter);

        // Created in onCreate on the main thread, so the delayed decoration redraws run on the UI
        // thread.
        invalidateItemDecorationsHandler = new Handler();

        extractAdapter.setOnGroupExpandCollapseListener(this);
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // One inset for all four sides of the list, rounded to whole pixels.
        int spacing = Math.round(getResources().getDimension(R.dimen.padding_all_small));

        FrameLayout frameLayout = new FrameLayout(requireContext());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        emptyTransactionTextView = new TextView(requireContext());
        emptyTransactionTextView.setText(R.string.notifications_label_no_transactions);
        emptyTransactionTextView.setGravity(Gravity.CENTER);
        emptyTransactionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Hidden until updateEmptyState finds nothing to show.
        emptyTransactionTextView.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 84dp converted to pixels for the screen density moves the message down from the top.
        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84, getResources().getDisplayMetrics());
        emptyTransactionTextView.setLayoutParams(layoutParams);

        creditHistory = new RecyclerView(requireContext());
        creditHistory.setPadding(spacing, spacing, spacing, spacing);

        frameLayout.addView(creditHistory);
        // Added after the list, so the FrameLayout draws the message above it.
        frameLayout.addView(emptyTransactionTextView);

        return frameLayout;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addLifecycleObserver(presenter);

        creditHistory.setAdapter(extractAdapter);
        creditHistory.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));

        ViewExtensionsKt.setPaddingRecyclerViewBottom(creditHistory, null,
                requireActivity().findViewById(R.id.navigation_menu));

        // Attached last, after adapter and layout manager are set, so results delivered to
        // addMonthGroups find the list ready.
        presenter.attachView(this);
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the presenter is asked for the next page; isVisible
        // filters out calls made while the fragment is not shown.
        if (isVisible()) {
            presenter.onViewIsVisible();
        }
    }

    @Override public void addMonthGroups(List<MonthGroup> groups) {
        extractAdapter.addMonthGroups(groups);
        // Emptiness is judged on the adapter's total item count, not on this page alone, so an
        // empty later page keeps earlier months on screen.
        updateEmptyState(groups);
    }

    @Override public void onGroupExpanded(ExpandableGroup group) {
        // On expand, decorations are redrawn at once.
        creditHistory.invalidateItemDecorations();
    }

    @Override
    public void onGroupCollapsed(ExpandableGroup group) {
        // Decorations are invalidated after a short delay
        invalidateItemDecorationsHandler.postDelayed(invalidateItemDecorationsRunnable, 300);
    }

    private void updateEmptyState(List<MonthGroup> groups) {
        // A null page, or an adapter with no rows at all, counts as empty.
        boolean isEmpty = groups == null || extractAdapter.getItemCount() <= 0;
        creditHistory.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyTransactionTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}

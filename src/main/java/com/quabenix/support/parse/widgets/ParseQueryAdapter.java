/*
 * RecyclerView adapter that fills its filterable list from a ParseQuery in pages. It asks a
 * ParseQueryFactory for a fresh query per page, with skip pageSize*page and limit pageSize+1. It
 * registers itself as the parent's on-demand listener, so onLoadMore from the list loads the next
 * page before forwarding to any outside listener. Query callbacks place each page at its offset
 * and track currentPage, hasNextPage and loadingNextPage, and OnQueryLoadListeners hear of start
 * and finish. load clears and restarts; fetch keeps the items until page 0 arrives and replaces
 * the list with it.
 */
package com.quabenix.support.parse.widgets;

import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.support.recyclerview.adapters.FilterableRecyclerAdapter;
import com.quabenix.support.recyclerview.adapters.ListRecyclerAdapter;
import com.quabenix.support.recyclerview.adapters.OnDemandListener;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public abstract class ParseQueryAdapter<T extends ParseObject, VH extends RecyclerView.ViewHolder> extends FilterableRecyclerAdapter<T, VH> implements OnDemandListener {

    private static final int DEFAULT_PAGE_SIZE = 25;

    private ParseQuery<T> currentQuery;

    private ParseQueryFactory<T> parseQueryFactory;

    /**
     * -1 means no page is loaded yet, so currentPage + 1 yields page 0 on the first non-reset
     * load.
     */
    private int currentPage = -1;

    private boolean hasNextPage = true;
    private boolean loadingNextPage = false;
    private OnDemandListener onDemandListener;

    private int pageSize = DEFAULT_PAGE_SIZE;
    /**
     * Set when the factory changes, so the next loadNextPage restarts from page 0; cleared once a
     * query is started.
     */
    private boolean forceLoad = false;

    private final ListRecyclerAdapter.PlusObservable<OnQueryLoadListener<T>> onQueryLoadListeners = new ListRecyclerAdapter.PlusObservable<>();

    public ParseQueryAdapter() {
        this(null);
    }

    public ParseQueryAdapter(ParseQueryFactory<T> parseQueryFactory) {
        this.parseQueryFactory = parseQueryFactory;
        super.setOnDemandListener(this);
    }

    @Override
    public long getItemId(int position) {

        // Loaded items are keyed by their objectId hash; positions past the list fall back to the
        // parent's id.
        if(size() > position) {
            T item = get(position);
            return item.getObjectId().hashCode();
        }

        return super.getItemId(position);
    }

    @Override
    public void clear() {
        super.clear();
        clearPageResults();
    }

    @Override
    public void clearObjects() {
        super.clearObjects();
        clearPageResults();
    }

    /**
     * The parent's own on-demand slot already holds this adapter (set in the constructor); an
     * outside listener is kept here and called after the next page is requested.
     */
    @Override
    public void setOnDemandListener(OnDemandListener onDemandListener) {
        this.onDemandListener = onDemandListener;
    }

    @Override
    public void onLoadMore() {
        loadNextPage();

        if (onDemandListener != null) {
            onDemandListener.onLoadMore();
        }

    }

    public ParseQueryFactory<T> getParseQueryFactory() {
        return parseQueryFactory;
    }

    public void setParseQueryFactory(ParseQueryFactory<T> parseQueryFactory) {
        // Compared by reference: setting the same factory again leaves forceLoad false, so
        // loadNextPage keeps paging instead of restarting.
        forceLoad = parseQueryFactory != this.parseQueryFactory;
        this.parseQueryFactory = parseQueryFactory;
    }

    public void load() {
        clear();
        loadNextPage(true, false);
    }

    public void fetch() {
        clearPageResults();
        loadNextPage(true, true);
    }

    private void clearPageResults() {
        // Resetting to -1 and true lets the next load start at page 0 even after the last page was
        // reached; any running query is cancelled.
        currentPage = -1;
        hasNextPage = true;

        if (currentQuery != null) {
            currentQuery.cancel();
        }
    }

    public void load(ParseQueryFactory<T> parseQueryFactory) {
        setParseQueryFactory(parseQueryFactory);
        load();
    }

    public void loadNextPage() {
        loadNextPage(forceLoad, false);
    }

    public void registerOnQueryLoadListener(OnQueryLoadListener<T> onQueryLoadListener) {
        onQueryLoadListeners.registerObserver(onQueryLoadListener);
    }

    public void unregisterOnQueryLoadListener(OnQueryLoadListener<T> onQueryLoadListener) {
        onQueryLoadListeners.unregisterObserver(onQueryLoadListener);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean hasNextPage() {
        return hasNextPage;
    }

    public boolean isLoadingsNextPage() {
        return loadingNextPage;
    }

    public ParseQuery<T> getParseQuery() {
        return currentQuery;
    }

    public void setParseQuery(ParseQuery<T> parseQuery){}

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        // Zero or negative sizes fall back to the default of 25.
        if (pageSize < 1) {
            this.pageSize = DEFAULT_PAGE_SIZE;
        } else {
            this.pageSize = pageSize;
        }
    }

    /**
     * reset starts at page 0; replace makes onPage swap in the whole list instead of clearing
     * first and inserting. With hasNextPage false nothing loads, even on reset, which is why load
     * and fetch reset page state first.
     */
    private void loadNextPage(boolean reset, final boolean replace) {

        if (parseQueryFactory == null) {
            throw  new IllegalStateException("Must provide a ParseQueryFactory before loading objects.");
        }

        if (!hasNextPage) {
            return;
        }

        // With pageSize 25, page 2 queries skip 50, limit 26.
        final int page = reset ? 0 : currentPage + 1;
        final ParseQuery<T> parseQuery = createQuery(page);

        // On error the list is left untouched, but currentQuery and loadingNextPage are still
        // reset and listeners get onLoaded with the error.
        parseQuery.findInBackground((objects, e) -> {
            if (e == null) {
                if (reset && !replace) {
                    clear();
                }

                onPage(parseQuery, page, objects, replace);
            }

            currentQuery = null;
            loadingNextPage = false;
            dispatchOnLoaded(objects, e);
        });

        // This state is set after findInBackground has been started; the callback clears
        // currentQuery and loadingNextPage when it runs.
        forceLoad = false;

        currentQuery = parseQuery;
        loadingNextPage = true;
        dispatchOnLoading();
    }

    private void onPage(ParseQuery<T> query, int page, List<T> result, boolean replace) {

        // An empty page leaves currentPage and hasNextPage unchanged; with replace the list is
        // emptied.
        if (result == null || result.isEmpty()) {
            if (replace) {
                setList(new ArrayList<>());
            }

            return;
        }

        int size = result.size();
        currentPage = page;

        // createQuery sets the limit to pageSize+1, so the probing branch is the normal one; if
        // onFilterQuery sets it to -1 or exactly pageSize, there is no extra row to test and
        // paging stops after this page.
        int limit = query.getLimit();

        //checking next page
        if (limit != -1 && limit != pageSize) {
            // pageSize 25: 26 rows means another page exists and the 26th is dropped; 20 rows
            // means this is the last page.
            hasNextPage = size >= pageSize + 1;

            if (size > pageSize) {
                result.remove(pageSize); //removing last object because it is the right handed position, so its belong to next page
                size = result.size();
            }
        } else {
            hasNextPage = false;
        }

        int listSize = size();
        boolean notify = true;

        //verify if exist objects for that inserted page to remove it.
        if (listSize > pageSize * page) {
            // For example, pageSize 25 and page 1 over a 60-item list removes indexes 25 to 49
            // before the new rows go there.
            int startIndex = pageSize * page;
            int endIndex = Math.min(listSize, (pageSize * (page + 1)));

            subList(startIndex, endIndex).clear();
            notify = false;
        }

        if (replace) {
            setList(result);
        } else {

            addAll(pageSize * page, result);

            int positionStart = pageSize * page;
            if (notify) {
                notifyItemRangeInserted(positionStart, size);
            } else {
                // When an old slice was removed above, the rows are reported as changed rather
                // than inserted, since no removal was notified.
                notifyItemRangeChanged(positionStart, size);
            }

        }

    }

    private ParseQuery<T> createQuery(int page) {
        ParseQuery<T> parseQuery = parseQueryFactory.create();
        parseQuery.setSkip(pageSize * page);
        parseQuery.setLimit(pageSize + 1);
        // Runs after skip and limit are set, so subclasses can add constraints or override paging.
        onFilterQuery(parseQuery);
        return parseQuery;
    }

    protected void onFilterQuery(ParseQuery<T> parseQuery) {}

    private void dispatchOnLoading() {
        for (OnQueryLoadListener<T> onQueryLoadListener : onQueryLoadListeners.getObservers()) {
            onQueryLoadListener.onLoading();
        }
    }

    private void dispatchOnLoaded(List<T> objects, ParseException e) {
        for (OnQueryLoadListener<T> onQueryLoadListener : onQueryLoadListeners.getObservers()) {
            onQueryLoadListener.onLoaded(objects, e);
        }
    }

    /**
     * onLoading fires when a page query starts; onLoaded fires on every completion, with a
     * non-null exception on failure, and receives the same list onPage may have trimmed to
     * pageSize.
     */
    public interface OnQueryLoadListener<T extends ParseObject> {

        void onLoading();

        void onLoaded(List<T> objects, ParseException e);

    }

}

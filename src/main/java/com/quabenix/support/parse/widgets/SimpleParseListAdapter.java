/*
 * BaseAdapter that runs one ParseQuery and shows, for each resulting object, the string value of a
 * chosen column in a single TextView row. load starts the query in the background. The internal
 * callback replaces the held list with the results and refreshes the view. It then passes the raw
 * results and error to an optional outside FindCallback. The add and remove methods change the
 * list directly and refresh each time; a later load discards those changes.
 */
package com.quabenix.support.parse.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quabenix.support.parse.ResponseHelper;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class SimpleParseListAdapter<T extends ParseObject> extends BaseAdapter {

    int layoutId;
    private final List<T> objects;
    private ParseQuery<T> query;
    private String column;
    private FindCallback<T> findCallback;

    private final FindCallback<T> findCallbackInternal = new FindCallback<T>() {
        @Override
        public void done(List<T> objects, ParseException e) {

            // The list is cleared before the outcome is checked, so a failed or empty query leaves
            // the adapter empty instead of showing stale rows.
            SimpleParseListAdapter.this.objects.clear();

            // Rows are copied only when ResponseHelper reports success and the result list is
            // non-empty.
            if (ResponseHelper.getErrorMessageId(e) == ResponseHelper.SUCCESS && objects != null && !objects.isEmpty()) {
                SimpleParseListAdapter.this.objects.addAll(objects);
            }

            notifyDataSetChanged();

            if (findCallback != null) {
                // The outside callback receives the query's own list and error, not the adapter's
                // copy.
                findCallback.done(objects, e);
            }
        }
    };

    public SimpleParseListAdapter(Class<T> clazz, String column) {
        // Queries every object of the class and defaults to the platform's simple spinner dropdown
        // row layout.
        this(ParseQuery.getQuery(clazz), column, android.R.layout.simple_spinner_dropdown_item);
    }

    public SimpleParseListAdapter(ParseQuery<T> query, String column) {
        this(query, column, android.R.layout.simple_spinner_dropdown_item);
    }

    public SimpleParseListAdapter(ParseQuery<T> query, String column, int layoutId) {
        this.column = column;
        this.objects = new ArrayList<>();
        this.layoutId = layoutId;
        this.query = query;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public T getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // An empty list returns 0; otherwise the id is the objectId hash, or the position for an
        // object without an objectId.
        if (objects.size() > 0) {
            T object = objects.get(position);
             return object.getObjectId() != null ? object.getObjectId().hashCode() : position;
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A row is inflated only when no recycled view is given; its holder is stored as the
        // view's tag and read back on reuse.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind(objects.get(position));

        return convertView;
    }

    public void add(int position, T object) {
        objects.add(position, object);
        notifyDataSetChanged();
    }

    public void add(T object) {
        objects.add(object);
        notifyDataSetChanged();
    }

    public void remove(T object) {
        objects.remove(object);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        objects.remove(position);
        notifyDataSetChanged();
    }

    public void load() {
        query.findInBackground(findCallbackInternal);
    }

    public void setQuery(ParseQuery<T> query) {
        this.query = query;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public FindCallback<T> getFindCallback() {
        return findCallback;
    }

    public void setFindCallback(FindCallback<T> findCallback) {
        this.findCallback = findCallback;
    }

    private class ViewHolder {

        private final TextView textView;

        public ViewHolder(View view) {
            view.setTag(this);

            // The row layout must be a TextView itself or contain one with id text1; otherwise
            // construction fails.
            if (view instanceof TextView) {
                textView = (TextView) view;
            } else {

                textView = (TextView) view.findViewById(android.R.id.text1);

                if (textView == null) {
                    throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView");
                }
            }

        }

        public void bind(T item) {
            // Reads the current column at bind time, so setColumn affects only rows drawn
            // afterwards.
            textView.setText(item.getString(column));
        }

    }

}

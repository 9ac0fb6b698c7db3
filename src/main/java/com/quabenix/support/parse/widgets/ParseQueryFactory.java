/*
 * Called per page load; ParseQueryAdapter then sets skip and limit on each result.
 */
package com.quabenix.support.parse.widgets;

import com.parse.ParseObject;
import com.parse.ParseQuery;

public interface ParseQueryFactory<T extends ParseObject> {

    ParseQuery<T> create();

}

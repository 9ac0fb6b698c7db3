/*
 * Maps a layout resource to the binding class that wraps an inflated copy of it, for the one
 * layout this module binds, dialog_select_parse_object. getDataBinder first turns the layout id
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag, and
 * builds a DialogSelectParseObjectBindingImpl only for the matching tag. getLayoutId and
 * convertBrIdToString do the reverse lookups from a tag string or a BR id. collectDependencies
 * returns the mappers of other modules so that their layouts resolve too.
 */
package com.quabenix.support;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabenix.support.databinding.DialogSelectParseObjectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGSELECTPARSEOBJECT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabenix.support.R.layout.dialog_select_parse_object, LAYOUT_DIALOGSELECTPARSEOBJECT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key and local ids start at 1, so a layout from
    // another module falls through to null and is left to the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSELECTPARSEOBJECT: {
          // The tag must match exactly, including the _0 suffix. A root tagged for another layout
          // throws instead of being bound to the wrong class.
          if ("layout/dialog_select_parse_object_0".equals(tag)) {
            return new DialogSelectParseObjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_parse_object is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new br.com.quabenix.shared.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/dialog_select_parse_object_0", com.quabenix.support.R.layout.dialog_select_parse_object);
    }
  }
}

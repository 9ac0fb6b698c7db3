/*
 * Construction adds the app's own DataBinderMapperImpl to the merged mapper, which then answers
 * binding lookups through it.
 */
package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil uses. The app mapper brings in the library mappers
 * through its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belrotia.DataBinderMapperImpl());
  }
}

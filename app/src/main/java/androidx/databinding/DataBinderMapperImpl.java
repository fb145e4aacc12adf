package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the mappers of the modules that have binding
 * layouts, here the app's only.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.eltaria.massage.DataBinderMapperImpl());
  }
}

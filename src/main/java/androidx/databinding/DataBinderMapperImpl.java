package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name (normally generated): it merges the app's
 * mapper and, through its dependencies, the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.syrinor.app.DataBinderMapperImpl());
    }
}

package androidx.databinding;

/**
 * Stand-in for the class the data binding compiler generates for the app: DataBindingUtil loads
 * it by this name and it merges the app's mapper (with the base adapters' mapper it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenmeza.mango.DataBinderMapperImpl());
    }
}

// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler writes
// per app: it merges the app module's mapper (com.pelvavex.redcamp.DataBinderMapperImpl, with its
// dependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelvavex.redcamp.DataBinderMapperImpl());
    }
}

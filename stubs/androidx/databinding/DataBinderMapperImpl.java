// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler writes
// per app: it merges the app module's mapper (com.pelvavex.redcamp.DataBinderMapperImpl, with its
// dependencies). The app's mapper is named, not referenced, so the runtime builds while it is
// still left out; it is loaded on the first lookup.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.pelvavex.redcamp.DataBinderMapperImpl");
    }
}

// Stand-in for androidx.databinding.MergedDataBinderMapper of databinding-runtime (not served
// here): asks each registered mapper, and the mappers each one depends on, in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private final List<String> mFeatureMappers = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** Registers a module's mapper by class name; it is loaded when first looked for. */
    protected void addMapper(String mapperClassName) {
        mFeatureMappers.add(mapperClassName);
    }

    private boolean loadFeatures() {
        boolean found = false;
        for (String name : new ArrayList<>(mFeatureMappers)) {
            try {
                Class<?> cls = Class.forName(name);
                if (DataBinderMapper.class.isAssignableFrom(cls)) {
                    addMapper((DataBinderMapper) cls.getDeclaredConstructor().newInstance());
                    mFeatureMappers.remove(name);
                    found = true;
                }
            } catch (ClassNotFoundException e) {
                // this module's mapper is not in the app
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + name, e);
            }
        }
        return found;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : new ArrayList<>(mMappers)) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return loadFeatures() ? getDataBinder(bindingComponent, view, layoutId) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : new ArrayList<>(mMappers)) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return loadFeatures() ? getDataBinder(bindingComponent, views, layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : new ArrayList<>(mMappers)) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return loadFeatures() ? getLayoutId(tag) : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : new ArrayList<>(mMappers)) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return loadFeatures() ? convertBrIdToString(id) : null;
    }
}

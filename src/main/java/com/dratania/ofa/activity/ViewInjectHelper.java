/*
 * Binds views to the fields of an Activity or Fragment by reflection and wires their click,
 * long-click, item-click and item-long-click events to methods on that same object. startInject
 * walks the handler's declared fields. Each field's view id comes from its ViewInject annotation,
 * or else from a name the InjectMapping derives and looks up in the app's R$id class. inJectById
 * finds the view, checks its type and stores it in the field, then setEventListener picks method
 * names and attaches listeners. Those listeners call the static invoke methods, which look up and
 * call the handler method each time an event fires.
 */
package com.dratania.ofa.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.dratania.ofa.ui.countly.Countable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewInjectHelper {
    /**
     * Shared by every instance and loaded only once, from the package of the first context seen.
     * If loading fails it stays null, and then getIdValueByName returns null for every name, so
     * name-based lookup finds no views.
     */
    public static Class<?> idClass;
    /**
     * Set only by the activity constructors; when it is null, every path falls back to the
     * fragment and its root view.
     */
    public Activity mActivity;
    public Context mContext;
    public Fragment mFragment;
    /**
     * The view tree searched for ids when there is no activity, so it must already be inflated
     * before startInject runs.
     */
    public View mRootView;
    /**
     * Supplies the id name derived from a field and the default callback method names used when
     * the annotation gives none.
     */
    public InjectMapping mMapping;

    public ViewInjectHelper(Activity activity) {
        this(activity, new EqualInjectMapping());
    }

    public ViewInjectHelper(Activity activity, InjectMapping mapping) {
        if (activity == null) {
            throw new IllegalArgumentException("The activity can not be null");
        }
        // The activity doubles as the context, which here is used only to read the package name
        // for the R$id lookup.
        this.mContext = mActivity = activity;
        this.mMapping = mapping;
        getIdClass();
    }

    public ViewInjectHelper(Context context, Fragment fragment, View rootView){
        this(context, fragment, rootView, new EqualInjectMapping());
    }

    public ViewInjectHelper(Context context, Fragment fragment, View rootView, InjectMapping mapping) {
        if (fragment == null) {
            throw new IllegalArgumentException("The fragment can not be null");
        }
        // Only the fragment is null-checked; a null context fails inside getIdClass when it reads
        // the package name, and a null rootView fails at the first findViewById.
        mContext = context;
        mFragment = fragment;
        mRootView = rootView;
        this.mMapping = mapping;
        getIdClass();
    }

    private View findViewById(int id) {
        // When both are set, the activity wins; the fragment branch relies on mRootView being
        // non-null.
        return mActivity != null ? mActivity.findViewById(id) : mRootView.findViewById(id);
    }

    private Object getHandler() {
        // The object whose fields receive views and whose methods receive events, that is, the
        // activity if present, else the fragment.
        return mActivity == null ? mFragment : mActivity;
    }

    private Class getHandlerClass() {
        return getHandler().getClass();
    }

    /**
     * 获取当前应用程序的R.id.class
     */
    private void getIdClass() {
        if (idClass != null) {
            return;
        }
        try {
            // Builds the binary name of the nested id class of the generated R, e.g. package
            // "com.example.app" gives "com.example.app.R$id", whose public static int fields map
            // names to ids.
            idClass = Class.forName(mContext.getPackageName() + ".R$id");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据R.id的字段名称获取值
     */
    private Integer getIdValueByName(String name) {
        Field field = null;
        Integer id = null;
        try {
            // Any failure, such as an unknown name, a null name or a null idClass, is swallowed
            // and yields null, which startInject treats as "no such view".
            field = idClass.getField(name); // 根据字段名获取字段
            id = (Integer) field.get(null); // 字段的值
        } catch (Exception e) {
        }
        return id;
    }


    private Object getValue(Field field) {
        try {
            // Reads the field back from the same object setValue wrote to; exceptions are printed
            // and give null, so no listener is attached.
            return field.get(mActivity != null ? mActivity : mFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void inJectById(Field field, int id, String idName) {
        View view = findViewById(id);
        // A missing view leaves the field untouched and attaches no listeners, with no error.
        if (view != null) {
            // 判断字段的类型和视图的类型是否匹配
            if (field.getType() == View.class
                    || field.getType().isAssignableFrom(view.getClass())) {
                // Type rule, e.g. a TextView field accepts a Button view because Button extends
                // TextView, while a Button field with a TextView view throws ViewInjectException.
                setValue(field, view);
                // idName is null when the id came from the annotation, so the mapping gets no id
                // name to derive method names from in that case.
                setEventListener(field, view, idName);
            } else {
                throw new ViewInjectException("字段" + field.getName() + "的类型"
                        + field.getType().getName() + " 与布局文件配置的视图类型"
                        + view.getClass().getName() + "不一致");
            }
        }
    }

    /**
     * @param methodName 方法名称
     * @param values     可变参数
     */
    public static Object invokeClickMethod(String viewName, Object mHandler, String methodName,
                                    Object... values) {
        // values is passed straight through as the argument array, here the single clicked View; a
        // count or type mismatch raises IllegalArgumentException, which is printed and gives null.
        Method method = null;
        try {
            // getDeclaredMethod only finds methods declared on the handler's own class, not ones
            // inherited from a superclass; private methods are made accessible.
            method = mHandler.getClass().getDeclaredMethod(methodName, View.class);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(mHandler, values);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // the handler's own failure, as a listener's throw would be
            throw new ViewInjectException("控件" + viewName + "的回调方法 " + methodName + "出错", e.getCause());
        }
        // Reaching here with a null method means the lookup threw NoSuchMethodException; failures
        // of the arguments after the method was found are printed and give null.
        if (method == null) {
            throw new ViewInjectException("使用注解方式为控件" + viewName + "配置的click回调方法 " + methodName + "未找到");
        }
        return null;
    }

    public static Object invokeItemClickMethod(String viewName, Object mHandler, String methodName, Object... values) {
        // With no handler, the event is ignored and no lookup is tried.
        if (mHandler == null) {
            return null;
        }
        Method method = null;
        try {
            // The parameter types must match exactly, with primitive int and long; the boxed
            // position and id from the listener are unboxed by invoke.
            method = mHandler.getClass().getDeclaredMethod(methodName,
                    AdapterView.class, View.class, int.class, long.class);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(mHandler, values);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // the handler's own failure, as a listener's throw would be
            throw new ViewInjectException("控件" + viewName + "的回调方法 " + methodName + "出错", e.getCause());
        }
        if (method == null) {
            throw new ViewInjectException("使用注解方式为控件" + viewName + "配置的itemClick回调方法 " + methodName + "未找到");
        }

        return null;
    }

    public static boolean invokeItemLongClickMethod(String viewName, Object mHandler, String methodName, Object... values) {
        Method method = null;
        try {
            method = mHandler.getClass().getDeclaredMethod(methodName,
                    AdapterView.class, View.class, int.class, long.class);
            if (method != null) {
                method.setAccessible(true);
                Object resutl = method.invoke(mHandler, values);
                // The result goes through toString and Boolean.valueOf, so only a value whose text
                // is "true", ignoring case, gives true; a void method returns null and gives
                // false. The boolean tells Android whether the long click was consumed.
                return resutl == null ? false : Boolean.valueOf(resutl.toString());
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // the handler's own failure, as a listener's throw would be
            throw new ViewInjectException("控件" + viewName + "的回调方法 " + methodName + "出错", e.getCause());
        }
        if (method == null) {
            throw new ViewInjectException("使用注解方式为控件" + viewName + "配置的itemLongClick回调方法 " + methodName + "未找到");
        }
        return false;
    }

    public static boolean invokeLongClickMethod(String viewName, Object mHandler, String methodName, Object... values) {
        // A missing handler reports the long click as not consumed.
        if (mHandler == null) {
            return false;
        }
        Method method = null;
        try {
            method = mHandler.getClass().getDeclaredMethod(methodName, View.class);
            if (method != null) {
                method.setAccessible(true);
                Object resutl = method.invoke(mHandler, values);
                return resutl == null ? false : Boolean.valueOf(resutl.toString());
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // the handler's own failure, as a listener's throw would be
            throw new ViewInjectException("控件" + viewName + "的回调方法 " + methodName + "出错", e.getCause());
        }
        if (method == null) {
            throw new ViewInjectException("使用注解方式为控件" + viewName + "配置的longClick回调方法 " + methodName + "未找到");
        }
        return false;
    }

    /**
     * getDeclaredMethod throws rather than returning null, so any lookup failure, including a null
     * name, gives false; only methods declared on the handler's own class count.
     */
    private boolean isExistMethod(String methodName, Class<?>... parameterTypes) {
        try {
            Method method = getHandlerClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private void setEventListener(Field field, View view, String idName) {
        // 获取ViewInject注解内容
        ViewInject injectAnnotation = field.getAnnotation(ViewInject.class);
        String clickMethod = null;
        String longClickMethod = null;
        String itemClickMethod = null;
        String itemLongClickMethod = null;
        // A non-empty annotation name is used as is, without an existence check, so a missing
        // method only surfaces as ViewInjectException when the event fires. A mapping-derived name
        // is kept only if a method with the matching signature exists.
        if (injectAnnotation == null || TextUtils.isEmpty(injectAnnotation.click())) {
            clickMethod = mMapping.getClickMethodName(field, idName);
            if (!isExistMethod(clickMethod, View.class)) {
                clickMethod = null;
            }
        } else {
            clickMethod = injectAnnotation.click();
        }
        if (injectAnnotation == null || TextUtils.isEmpty(injectAnnotation.longClick())) {
            longClickMethod = mMapping.getLongClickMethodName(field, idName);
            if (!isExistMethod(longClickMethod, View.class)) {
                longClickMethod = null;
            }
        } else {
            longClickMethod = injectAnnotation.longClick();
        }

        if (injectAnnotation == null || TextUtils.isEmpty(injectAnnotation.itemClick())) {
            itemClickMethod = mMapping.getItemClickMethodName(field, idName);
            if (!isExistMethod(itemClickMethod, AdapterView.class, View.class,
                    int.class, long.class)) {
                itemClickMethod = null;
            }
        } else {
            itemClickMethod = injectAnnotation.itemClick();
        }

        if (injectAnnotation == null || TextUtils.isEmpty(injectAnnotation.itemLongClick())) {
            // The derived name comes from the same mapping call as the long-click name, so it
            // survives only if the handler declares a method of that name with the four-parameter
            // item signature.
            itemLongClickMethod = mMapping.getLongClickMethodName(field, idName);
            if (!isExistMethod(itemLongClickMethod, AdapterView.class, View.class,
                    int.class, long.class)) {
                itemLongClickMethod = null;
            }
        } else {
            itemLongClickMethod = injectAnnotation.itemLongClick();
        }

        // The four listeners are attached independently, so one view can get several of them; an
        // empty or null name means that event is not wired.
        if (!TextUtils.isEmpty(clickMethod)) {
            setViewClickListener(field, clickMethod);
        }

        if (!TextUtils.isEmpty(longClickMethod)) {
            setViewLongClickListener(field, longClickMethod);
        }
        if (!TextUtils.isEmpty(itemClickMethod)) {
            setViewItemClickListener(field, itemClickMethod);
        }
        if (!TextUtils.isEmpty(itemLongClickMethod)) {
            setViewItemLongClickListener(field, itemLongClickMethod);
        }
    }

    /**
     * On failure the exception is printed and the field keeps its old value, so the later getValue
     * may find nothing to attach to.
     */
    private void setValue(Field field, View view) {
        try {
            if (mActivity != null) {
                field.set(mActivity, view);
            } else {
                field.set(mFragment, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setViewClickListener(final Field field, final String clickMethod) {
        final String viewName = field.getName();
        // Uses the value stored in the field rather than the found view, so a failed setValue
        // means no listener.
        Object value = getValue(field);
        if (value != null && value instanceof View) {
            // Countable views get a key of handler class simple name, underscore, field name, e.g.
            // "MainActivity_loginButton".
            if (value instanceof Countable) {
                ((Countable) value).setCountkey(getHandlerClass().getSimpleName() + "_" + field.getName());
            }
            ((View) value).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The handler is resolved at click time, not when the listener is created.
                    invokeClickMethod(viewName, getHandler(), clickMethod, v);
                }
            });
        }
    }

    private void setViewItemClickListener(Field field, final String clickMethod) {
        final String viewName = field.getName();
        Object value = getValue(field);
        // Item listeners go only on AbsListView subclasses such as ListView or GridView; any other
        // view is skipped silently.
        if (value != null && value instanceof AbsListView) {
            ((AbsListView) value).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    invokeItemClickMethod(viewName, getHandler(),
                            clickMethod, parent, view, position, id);
                }
            });
        }
    }

    private void setViewItemLongClickListener(Field field, String clickMethod) {
        final String viewName = field.getName();
        Object value = getValue(field);
        if (value != null && value instanceof AbsListView) {
            ((AbsListView) value)
                    .setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> parent, View view,
                                                       int position, long id) {
                            // The boolean from the handler is returned so that Android knows
                            // whether the item long click was consumed.
                            return invokeItemLongClickMethod(viewName, getHandler(), clickMethod,
                                    parent, view, position, id);
                        }
                    });
        }
    }

    private void setViewLongClickListener(Field field, final String clickMethod) {
        final String viewName = field.getName();
        Object value = getValue(field);
        if (value != null && value instanceof View) {
            if (value instanceof Countable) {
                ((Countable) value).setCountkey(getHandlerClass().getSimpleName() + "_" + field.getName());
            }
            ((View) value).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return invokeLongClickMethod(viewName, getHandler(), clickMethod, v);
                }
            });
        }
    }

    public void startInject() {
        // Call this only after the activity's content view is set or the fragment's root view is
        // inflated, because views are found through them. Only fields declared on the handler's
        // own class are scanned, not those of superclasses.
        try {
            // 遍历该类所有字段，根据每一个字段的注解配置逐一设置
            Field[] fields = getHandlerClass().getDeclaredFields();
            for (Field f : fields) {
                f.setAccessible(true);
                // 获取ViewInject注解内容
                ViewInject injectAnnotation = f.getAnnotation(ViewInject.class);

                // -2147483647 表示注解中未配置id
                if (injectAnnotation != null && injectAnnotation.id() != -2147483647) {
                    inJectById(f, injectAnnotation.id(), null);
                } else {
                    // Without a usable annotation id, the mapping turns the field into an id name;
                    // if R$id has no such field, this field is skipped.
                    String idName = mMapping.getIdNameByField(f);
                    Integer id = getIdValueByName(idName);
                    if (id != null) {
                        inJectById(f, id, idName);
                    }
                }
            }
        } catch (ViewInjectException e) {
            // Type mismatches and other injection errors propagate to the caller, while any other
            // exception is printed and ends the loop early, leaving the remaining fields unbound.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

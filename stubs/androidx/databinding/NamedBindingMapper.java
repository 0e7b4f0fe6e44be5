/*
 * Stand-in for the data-binding compiler's generated mapper while the app's own one
 * (com.cydafen.pdfscan.DataBinderMapperImpl) does not build yet: it answers as the generated mapper
 * does, a root tagged "layout/<name>_0" getting a new <Name>BindingImpl(component, root) of the
 * module's databinding package, found by its name.
 */
package androidx.databinding;

import android.view.View;

import java.util.Locale;

class NamedBindingMapper extends DataBinderMapper {

    private static final String[] PACKAGES = {"com.cydafen.pdfscan", "com.cydafen.camera", "com.cydafen.commonlib",
            "com.cydafen.framework", "com.cydafen.mlkit"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) return null;
        String name = ((String) tag).substring("layout/".length()).replaceFirst("_\\d+$", "");
        StringBuilder type = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) type.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
        }
        for (String pkg : PACKAGES) {
            try {
                return (ViewDataBinding) Class.forName(pkg + ".databinding." + type + "BindingImpl")
                        .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
            } catch (ClassNotFoundException e) {
                // another module's layout
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot bind " + tag, e);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) return 0;
        try {
            return Class.forName("com.health666.converter.R$layout")
                    .getField(tag.substring("layout/".length()).replaceFirst("_\\d+$", "")).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}

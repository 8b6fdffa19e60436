/*
 * Stand-in for the EasySnackBar library: a bar built from a custom content view, laid over the
 * bottom (or top) of the screen's content; callers pass -2 as duration (shown until dismiss()).
 * show() and dismiss() may be called repeatedly. Robolectric, this app's host, never loads
 * com.sun.* classes into its Android sandbox, so this class names no Android type (views are
 * passed as Object) and hands the work on, by reflection through the caller's class loader, to
 * easysnackbar.SnackBarLayer.
 */
package com.sun.easysnackbar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EasySnackBar {
    public static final int DISMISS_EVENT_MANUAL = 3;
    private static final String LAYER = "easysnackbar.SnackBarLayer";

    /** Told when the bar appears and goes. */
    public static abstract class Callback {
        public void onShown(EasySnackBar sb) {
        }

        public void onDismissed(EasySnackBar transientBottomBar, int event) {
        }
    }

    private final Object layer;
    private Callback callback;

    private EasySnackBar(Object layer) {
        this.layer = layer;
    }

    /** Inflates the layout (a View) to serve as a bar's content; the caller looks up its views. */
    @SuppressWarnings("unchecked")
    public static <V> V convertToContentView(Object view, int layoutRes) {
        return (V) call(view, null, "convertToContentView", view, layoutRes);
    }

    public static EasySnackBar make(Object view, Object contentView, int duration, boolean top) {
        return new EasySnackBar(call(view, null, "make", view, contentView, top));
    }

    public EasySnackBar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        if ((Boolean) call(layer, layer, "show") && callback != null) {
            callback.onShown(this);
        }
    }

    public void dismiss() {
        if ((Boolean) call(layer, layer, "dismiss") && callback != null) {
            callback.onDismissed(this, DISMISS_EVENT_MANUAL);
        }
    }

    /** Calls SnackBarLayer's method of that name, loaded by the class loader of loaderOf. */
    private static Object call(Object loaderOf, Object target, String name, Object... args) {
        try {
            Class<?> type = Class.forName(LAYER, true, loaderOf.getClass().getClassLoader());
            for (Method method : type.getMethods()) {
                if (method.getName().equals(name)) {
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Keeps one static helper class, replaceable by setHelper, and buildHelper makes a fresh instance
 * of it reflectively on each call.
 */
package com.pelrorio.core.net.helper;

public class HelperFactory {
    private static Class<? extends ILoaderHelper> helperClass = DefaultLoaderHelper.class;

    public static void setHelper(Class<? extends ILoaderHelper> loaderHelperClass) {
        helperClass = loaderHelperClass;
    }

    @SuppressWarnings("unchecked")
    public static <D> ILoaderHelper<D> buildHelper() {
        ILoaderHelper<D> helper = null;
        try {
            // Helper stays null if newInstance throws either caught exception.
            helper = (ILoaderHelper<D>) helperClass.newInstance();
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
        return helper;
    }
}

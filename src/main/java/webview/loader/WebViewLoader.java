/*
 * Loads the WebView provider's support-library glue by reflection and exposes it through two
 * static nested holders. createProviderFactoryHandler finds the installed WebView implementation's
 * class loader, loads SupportLibReflectionUtil from it, and calls that class's static factory
 * method to get an InvocationHandler. ProviderHolder wraps the handler in a boundary proxy inside
 * a WebViewProviderAdapter. ConverterHolder wraps that provider's converter in an ErrorResumer.
 * Class initialization runs the reflection on first access to ProviderHolder.features, and at most
 * once.
 */
package webview.loader;

import app.util.ErrorResumer;
import app.util.WebViewProviderAdapter;
import boundary.BoundaryProxies;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public final class WebViewLoader {

    public static final class ProviderHolder {
        // Falls back to the unsupported features when the WebView glue class cannot be found.
        public static final WebViewFeatures features = createFeatures();

        private static WebViewFeatures createFeatures() {
            InvocationHandler handler;
            try {
                handler = (createProviderFactoryHandler());
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (ClassNotFoundException e) {
                // Only a missing glue class falls back to UnsupportedWebViewFeatures. The other
                // reflective failures become RuntimeExceptions, which surface as
                // ExceptionInInitializerError while the holder initializes. Any later access to
                // the holder then throws NoClassDefFoundError.
                return new UnsupportedWebViewFeatures();
            }
            // The proxy sends each boundary-interface call to the reflected handler.
            WebViewProviderFactoryBoundaryInterface provider =
                    BoundaryProxies.createProxy(
                            WebViewProviderFactoryBoundaryInterface.class, handler);
            final WebViewFeatures createdFeatures = new WebViewProviderAdapter();
            ((WebViewProviderAdapter) createdFeatures).provider = provider;

            return createdFeatures;
        }
    }

    public static final class ConverterHolder {
        /**
         * Reading ProviderHolder.features here forces ProviderHolder to initialize first, so the
         * converter is only ever taken from a fully created features object.
         */
        public static final ErrorResumer
                converter = new ErrorResumer(ProviderHolder.features.getWebkitToCompatConverter());
    }

    public static InvocationHandler createProviderFactoryHandler() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        ClassLoader loader;
        // From API 28 the platform returns the WebView class loader directly. Older versions reach
        // it through the non-public static WebView.getFactory, using the class loader of the
        // factory object it returns.
        if (Build.VERSION.SDK_INT >= 28) {
            loader = WebView.getWebViewClassLoader();
        } else {
            try {
                Method getFactoryMethod = WebView.class.getDeclaredMethod("getFactory");
                getFactoryMethod.setAccessible(true);
                // invoke is given no receiver because getFactory is static, and setAccessible is
                // needed because it is not public. Failures here become RuntimeExceptions, so they
                // never reach the ClassNotFoundException fallback.
                loader = getFactoryMethod.invoke(
                        (Object) null
                ).getClass().getClassLoader();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }

        }
        // Passing false loads the class without running its static initializers. The no-argument
        // static method is called with no receiver. A ClassNotFoundException thrown here is the
        // case that createFeatures turns into the unsupported fallback.
        return (InvocationHandler) Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader
        ).getDeclaredMethod(
                "createWebViewProviderFactory"
        ).invoke(
                null
        );
    }

}

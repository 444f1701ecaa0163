/*
 * Stores an int id, a Serializable value and a kind code. Invoke passes the id and value to
 * BrazeImageUtils.d for kind 0 and to ViewUtils.a for any other kind.
 */
package app.invokers;

import kotlin.jvm.functions.Function0;

import com.braze.enums.inappmessage.Orientation;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.support.ViewUtils;

import java.io.Serializable;
import java.net.URL;

public final class ImageOrientationInvoker implements Function0 {

    public final int kind;

    public final int id;

    /**
     * The value is cast only when invoke runs. It must be a URL for kind 0 and an Orientation
     * otherwise, or a ClassCastException follows.
     */
    public final Serializable value;

    public ImageOrientationInvoker(int id, Serializable value, int kind) {
        this.kind = kind;
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return BrazeImageUtils.d(id, (URL) value);
            }
            default: {
                return ViewUtils.a(id, (Orientation) value);
            }
        }
    }
}

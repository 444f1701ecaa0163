package app.events.ui;

// Callback that accepts a float value and does nothing with it.
public final class FloatIgnoringCallback implements ra.l_2 {
    public FloatIgnoringCallback() {
    }

    @Override
    public final Object invoke(Object value) {
        ((Float) value).floatValue();
        return ca.C_2.a;
    }
}

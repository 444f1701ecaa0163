package app.events.ui;

// Callback that accepts a float value and does nothing with it.
public final class FloatIgnoringCallback implements kotlin.jvm.functions.Function1 {
    public FloatIgnoringCallback() {
    }

    @Override
    public final Object invoke(Object value) {
        ((Float) value).floatValue();
        return kotlin.Unit.INSTANCE;
    }
}

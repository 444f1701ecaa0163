/*
 * Holds shared single instances of do-nothing helpers: an Action whose run has no effect, a
 * Consumer that ignores its argument, and an empty marker object. Each is a static constant, so
 * one instance is reused everywhere. It also defines a Function that returns its input.
 */
package functional.empty;

import functional.Action;
import functional.Consumer;
import functional.Function;

public final class EmptyFunctions {
    public static final EmptyAction EMPTY_ACTION = new EmptyAction();
    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer();
    public static final EmptyMarker EMPTY_MARKER = new EmptyMarker();

    public static final class EmptyMarker {
    }

    public static final class EmptyAction implements Action {
        @Override
        public final void run() {
        }

        @Override
        public final String toString() {
            return "EmptyAction";
        }
    }

    public static final class EmptyConsumer implements Consumer<Object> {
        @Override
        public final void accept(Object t) {
        }

        @Override
        public final String toString() {
            return "EmptyConsumer";
        }
    }

    /**
     * The cast goes through Object.class, so it accepts any input, including null. The type U is
     * not checked here; a wrong type fails only where the caller uses the result.
     */
    public static final class CastFunction<T, U> implements Function<T, U> {
        @Override
        public final U apply(T t) {
            //noinspection unchecked
            return ((Class<U>) Object.class).cast(t);
        }
    }
}

/*
 * Base for components that may be initialized only once. It counts in the shared MutableState how
 * many were created and how many finished initializing. checkInitialized guards later use of a
 * component.
 */
package app.measurement;

import app.util.ExceptionCollector;

public abstract class BaseInitializer extends ExceptionCollector {
    public boolean initialized;

    /**
     * Each new instance raises activeCount, whether or not it is ever initialized.
     */
    public BaseInitializer(MutableState mutableState) {
        super(mutableState);
        ((MutableState)this.target).activeCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            // A hook returning true leaves the component unmarked here
            if (!this.onInitialize()) {
                ((MutableState)this.target).initializedCount.incrementAndGet();
                this.initialized = true;
                return;
            }
            return;
        }
        // A second call on a component that is already marked fails here.
        throw new IllegalStateException("Can't initialize twice");
    }

    public abstract boolean onInitialize();
}

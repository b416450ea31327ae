package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the single FlagValues instance shared by every Flag. set replaces it atomically, and get
 * returns null until set has run.
 */
public final class FlagProvider {
    public static final AtomicReference<FlagValues> delegate;
    public static final AtomicBoolean initialized;

    public static void set(FlagValues flagValues) {
        delegate.set(flagValues);
    }

    public static FlagValues get() {
        return delegate.get();
    }

    static {
        delegate = new AtomicReference<>();
        initialized = new AtomicBoolean();
    }
}

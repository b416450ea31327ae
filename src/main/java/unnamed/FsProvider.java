/*
 * Provides a new FsInstance on every get, passing it through Preconditions.checkNotNull like the
 * other providers.
 */
package unnamed;

public final class FsProvider implements ValueProvider {
    public static FsInstance provideFs() {
        FsInstance instance = new FsInstance();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public final Object get() {
        return provideFs();
    }
}

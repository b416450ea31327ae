/*
 * Supplies the dependency held in a static field of SingletonModule, failing with a message rather
 * than returning null.
 */
package unnamed;

public final class SingletonProvider implements Factory {
    @Override
    public final Object get() {
        // The field is read on every call.
        Dependency dependency = SingletonModule.dependency;
        Preconditions.checkNotNull(
                dependency,
                "Cannot return null from a non-@Nullable @Provides method");
        return dependency;
    }

    public static SingletonProvider create() {
        return SingletonProviderHolder.instance();
    }
}

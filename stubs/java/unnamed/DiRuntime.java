// Stand-ins for the dependency-injection runtime (providers, lazies, set and map builders, null checks) that the ad SDK's wiring calls.
package unnamed;

interface ProviderWrapper<T> { T get(); }
interface Factory<T> extends ProviderWrapper<T> {}
interface ValueProvider<T> extends ProviderWrapper<T> {}
interface Provider<T> extends ProviderWrapper<T> {}
interface Lazy<T> {}
interface LazyValue<T> {}

final class Preconditions {
    static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
    static <T> T checkNonNull(T value, String message) { return checkNotNull(value, message); }
}

final class Checks { static <T> T requireNonNull(T value) { return Preconditions.checkNotNull(value, null); } }
/**
 * lazy ignores the provider and gives null in this stub, unlike the injection runtime's
 * DoubleCheck.lazy, which returns a Lazy that calls the provider once and caches its value.
 */
final class DoubleCheck { static <T> Lazy<T> lazy(ProviderWrapper<T> provider) { return null; } }
final class SingletonProviders {
    static <T> ProviderWrapper<T> provider(ProviderWrapper<T> provider) { return null; }
    static <T> LazyValue<T> lazy(ProviderWrapper<T> provider) { return null; }
}
final class InstanceProviders {
    static <T> ProviderWrapper<T> create(T instance) { return null; }
    static <T> ProviderWrapper<T> createNullable(T instance) { return null; }
}
final class SetProviders { static SetProviderBuilder builder(int providers, int collectionProviders) { return new SetProviderBuilder(); } }
final class SetProviderBuilder {
    void addProvider(ProviderWrapper provider) {}
    void addCollectionProvider(ProviderWrapper provider) {}
    ProviderWrapper build() { return null; }
}
final class MapProviders { static MapBuilder builder(int size) { return new MapBuilder(); } }
final class MapBuilder {
    void put(Object key, ProviderWrapper provider) {}
    ProviderWrapper build() { return null; }
}

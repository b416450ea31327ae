/*
 * Supplies the AdProvider held by an AdModule: get delegates to the static provideAdProvider,
 * which reads the module's provider and rejects null through Preconditions.checkNotNull.
 */
package unnamed;

public final class AdProviderFactory implements ValueProvider {
    public final AdModule module;

    public AdProviderFactory(AdModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return provideAdProvider(this.module);
    }

    public static AdProvider provideAdProvider(AdModule module) {
        AdProvider adProvider = module.getAdProvider();
        Preconditions.checkNotNull(adProvider, "Cannot return null from a non-@Nullable @Provides method");
        return adProvider;
    }
}

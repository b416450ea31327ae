/*
 * Builds an AppComponent from eighteen provider-wrapped dependencies. The constructor, or the
 * static create method, stores one ProviderWrapper for each dependency. Each get call then pulls
 * instances from thirteen of them at once and wraps the other five in DoubleCheck.lazy, so those
 * five are obtained only when the component first asks for them. The results are passed by
 * position to the AppComponent constructor, so the argument order here must match that
 * constructor's parameter order.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponentFactory implements Factory {
    /**
     * Each provider field is public and final and is set once in the constructor. get reads the
     * fields on every call, so the factory itself keeps no dependency instances between calls.
     */
    public final ProviderWrapper<ModelState> modelProvider;

    public final ProviderWrapper<Executor> executorProvider;

    public final ProviderWrapper<DataCache> cacheProvider;

    public final ProviderWrapper<AppSettings> settingsProvider;

    public final ProviderWrapper<FileManager> storageProvider;

    public final ProviderWrapper<HttpClient> networkProvider;

    public final ProviderWrapper<AppEventHandler> dispatcherProvider;

    /**
     * The session, auth, sync, analytics and logger providers are never called directly in get.
     * They only feed DoubleCheck.lazy.
     */
    public final ProviderWrapper<SessionManager> sessionProvider;

    public final ProviderWrapper<UserAuthenticator> authProvider;

    public final ProviderWrapper<SyncWorker> syncProvider;

    public final ProviderWrapper<TrackingService> analyticsProvider;

    public final ProviderWrapper<LogWriter> loggerProvider;

    public final ProviderWrapper<AppConfig> configProvider;

    public final ProviderWrapper<TimeProvider> clockProvider;

    public final ProviderWrapper<UserPreferences> preferencesProvider;

    public final ProviderWrapper<Context> contextProvider;

    public final ProviderWrapper<SystemBridge> resourceProvider;

    public final ProviderWrapper<MainThreadHandler> handlerProvider;

    /**
     * The providers arrive in the same order as the fields and the AppComponent arguments. No
     * argument is checked for null, so a null wrapper only fails later, when get dereferences it.
     */
    public AppComponentFactory(ProviderWrapper<ModelState> modelProvider,
            ProviderWrapper<Executor> executorProvider,
            ProviderWrapper<DataCache> cacheProvider,
            ProviderWrapper<AppSettings> settingsProvider,
            ProviderWrapper<FileManager> storageProvider,
            ProviderWrapper<HttpClient> networkProvider,
            ProviderWrapper<AppEventHandler> dispatcherProvider,
            ProviderWrapper<SessionManager> sessionProvider,
            ProviderWrapper<UserAuthenticator> authProvider,
            ProviderWrapper<SyncWorker> syncProvider,
            ProviderWrapper<TrackingService> analyticsProvider,
            ProviderWrapper<LogWriter> loggerProvider,
            ProviderWrapper<AppConfig> configProvider,
            ProviderWrapper<TimeProvider> clockProvider,
            ProviderWrapper<UserPreferences> preferencesProvider,
            ProviderWrapper<Context> contextProvider,
            ProviderWrapper<SystemBridge> resourceProvider,
            ProviderWrapper<MainThreadHandler> handlerProvider) {
        this.modelProvider = modelProvider;
        this.executorProvider = executorProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.syncProvider = syncProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
        this.resourceProvider = resourceProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        // These eager get calls run in this order, so any side effect or exception in a provider
        // happens here, before the component is built.
        ModelState modelInstance = modelProvider.get();
        Executor executorInstance = executorProvider.get();
        DataCache cacheInstance = cacheProvider.get();
        AppSettings settingsInstance = settingsProvider.get();
        FileManager storageInstance = storageProvider.get();
        HttpClient networkInstance = networkProvider.get();
        AppEventHandler dispatcherInstance = dispatcherProvider.get();
        // DoubleCheck.lazy gives a Lazy that calls the wrapped provider at most once, on its first
        // get, and then caches the result. The dependency is therefore created only if and when
        // the component first uses it.
        Lazy sessionInstance = DoubleCheck.lazy(sessionProvider);
        Lazy authInstance = DoubleCheck.lazy(authProvider);
        Lazy syncInstance = DoubleCheck.lazy(syncProvider);
        Lazy analyticsInstance = DoubleCheck.lazy(analyticsProvider);
        Lazy loggerInstance = DoubleCheck.lazy(loggerProvider);
        AppConfig configInstance = configProvider.get();
        TimeProvider clockInstance = clockProvider.get();
        UserPreferences preferencesInstance = preferencesProvider.get();
        Context contextInstance = contextProvider.get();
        SystemBridge resourceInstance = resourceProvider.get();
        MainThreadHandler handlerInstance = handlerProvider.get();
        // The five Lazy values share one raw type, so swapping any two of them in this list would
        // still compile but would wire the wrong dependency into the component.
        return new AppComponent(
                modelInstance, executorInstance, cacheInstance, settingsInstance, storageInstance,
                networkInstance, dispatcherInstance, sessionInstance, authInstance, syncInstance,
                analyticsInstance, loggerInstance, configInstance, clockInstance,
                preferencesInstance, contextInstance, resourceInstance, handlerInstance);
    }

    /**
     * Static entry point that does the same as the constructor. It returns a fresh factory on
     * every call and adds no checks.
     */
    public static AppComponentFactory create(ProviderWrapper<ModelState> modelProvider,
            ProviderWrapper<Executor> executorProvider,
            ProviderWrapper<DataCache> cacheProvider,
            ProviderWrapper<AppSettings> settingsProvider,
            ProviderWrapper<FileManager> storageProvider,
            ProviderWrapper<HttpClient> networkProvider,
            ProviderWrapper<AppEventHandler> dispatcherProvider,
            ProviderWrapper<SessionManager> sessionProvider,
            ProviderWrapper<UserAuthenticator> authProvider,
            ProviderWrapper<SyncWorker> syncProvider,
            ProviderWrapper<TrackingService> analyticsProvider,
            ProviderWrapper<LogWriter> loggerProvider,
            ProviderWrapper<AppConfig> configProvider,
            ProviderWrapper<TimeProvider> clockProvider,
            ProviderWrapper<UserPreferences> preferencesProvider,
            ProviderWrapper<Context> contextProvider,
            ProviderWrapper<SystemBridge> resourceProvider,
            ProviderWrapper<MainThreadHandler> handlerProvider) {
        return new AppComponentFactory(modelProvider, executorProvider, cacheProvider, settingsProvider, storageProvider, networkProvider, dispatcherProvider, sessionProvider, authProvider, syncProvider, analyticsProvider, loggerProvider, configProvider, clockProvider, preferencesProvider, contextProvider, resourceProvider, handlerProvider);
    }
}

/*
 * Builds a graph of ProviderWrapper objects for an interstitial ad stack and keeps it. The graph
 * covers client and session data, event logging, activity and overlay listeners, a pipeline with
 * per-stage timers, 28 request signal sources, preload and RTB services, and six keyed renderers.
 * The constructor wires every provider from the RootComponent's providers, eight stored modules
 * and three modules used only during construction, assigning each provider before any factory that
 * receives it. Listener providers are either merged by set builders into emitters or handed out
 * through static getters that take the component as an argument. adLoader() builds a loader by
 * calling get() and provide() directly, which produces a parallel copy of the request environment
 * and its signal sources rather than reading requestEnvironmentProvider. newRequestComponent()
 * creates request components bound to this instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.ads.reward.AdMetadataListener;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Overrides BaseAdComponent's loadEmitter, adLoader and newRequestComponent. componentProvider
 * exposes this same instance, typed as BaseAdComponent, to five renderer factories.
 */
public final class AppComponentImpl extends BaseAdComponent {
    /**
     * rootComponent and the eight module fields are final and are kept so that adLoader() and the
     * helper methods can call factory provide methods after construction. clientEventModule,
     * rtbModule and customRendererModule are read only inside the constructor, and no field keeps
     * them.
     */
    public final RootComponent rootComponent;
    public final AdRendererModule adRendererModule;
    public final AdOverlayModule adOverlayModule;
    public final RequestContextModule requestContextModule;
    public final ClientModule clientModule;
    public final NetworkModule networkModule;
    public final ExecutorModule executorModule;
    public final LifecycleModule lifecycleModule;
    public final SignalModule signalModule;
    /**
     * The first constructor assigns each provider field below exactly once, in dependency order.
     * Java passes a field's current value at the call, so a factory handed a field that is not
     * assigned yet receives null. Moving an assignment below its first consumer therefore breaks
     * the wiring.
     */
    public ProviderWrapper<String> packageNameProvider;
    public ProviderWrapper<ClientInfo> clientInfoProvider;
    public ProviderWrapper<Context> contextProvider;
    public ProviderWrapper<ClientClock> clientClockProvider;
    public ProviderWrapper<ClientSession> clientSessionProvider;
    public ProviderWrapper<ListenerEntry<AdLoadListener>> clientLoadListenerProvider;
    public ProviderWrapper<String> contextNameProvider;
    public ProviderWrapper<String> sessionIdProvider;
    /**
     * Feeds the shared event logger listener, the stage timer registry and renderInfoProvider. It
     * is built from the root context and version info, the client context name and
     * sessionIdProvider.
     */
    public ProviderWrapper<EventLogger> eventLoggerProvider;
    public ProviderWrapper<ExecutorModule> executorModuleProvider;
    /**
     * Single source for six logger-side listeners: load, impression, click, exit, state and
     * visibility. Each of them pairs it with its own BackgroundExecutorFactory.create() result.
     */
    public ProviderWrapper<EventLoggerListener> eventLoggerListenerProvider;
    public ProviderWrapper<ListenerEntry<AdLoadListener>> loggerLoadListenerProvider;
    public ProviderWrapper<ActivityTracker> activityTrackerProvider;
    public ProviderWrapper<ActivityListener> activityListenerProvider;
    public ProviderWrapper<ListenerEntry<AdLoadListener>> activityLoadListenerProvider;
    /**
     * Built from the root overlay and renderer config providers. The shared overlay controller is
     * then passed to eight overlay listener factories (load, pipeline, open, close, exit, state,
     * visibility and app event) and to the overlay impression listener inside adLoader().
     */
    public ProviderWrapper<OverlayController> overlayControllerProvider;
    public ProviderWrapper<Set<ListenerEntry<AdLoadListener>>> overlayLoadListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AdLoadListener>>> moduleLoadListenersProvider;
    public ProviderWrapper<StageTimer> signalsTimerProvider;
    public ProviderWrapper<StageTimer> rendererTimerProvider;
    public ProviderWrapper<Map<PipelineStage, StageTimer>> stageTimersProvider;
    public ProviderWrapper<StageTimerRegistry> stageTimerRegistryProvider;
    public ProviderWrapper<Set<ListenerEntry<PipelineListener>>> loggerPipelineListenersProvider;
    public ProviderWrapper activityStagesProvider;
    public ProviderWrapper<ActivityPipelineListener> activityPipelineListenerProvider;
    public ProviderWrapper<ListenerEntry<PipelineListener>> activityPipelineEntryProvider;
    public ProviderWrapper<Set<ListenerEntry<PipelineListener>>> overlayPipelineListenersProvider;
    /**
     * The same store reaches three consumers: pipeline events through
     * preloadStoreListenerProvider, adRequestProvider, and the AdPreloader built in adLoader().
     * This store is what links pipeline activity to preloading.
     */
    public ProviderWrapper<PreloadStore> preloadStoreProvider;
    public ProviderWrapper<PreloadStoreListener> preloadStoreListenerProvider;
    public ProviderWrapper<ListenerEntry<PipelineListener>> preloadPipelineEntryProvider;
    public ProviderWrapper<Set<ListenerEntry<PipelineListener>>> pipelineListenersProvider;
    public ProviderWrapper pipelineListenerHubProvider;
    public ProviderWrapper<Pipeline> pipelineProvider;
    public ProviderWrapper<Context> applicationContextProvider;
    public ProviderWrapper<ApplicationInfo> applicationInfoProvider;
    public ProviderWrapper<PackageInfo> packageInfoProvider;
    public ProviderWrapper<PendingResult<String>> pendingSignalStringProvider;
    public ProviderWrapper<ClientSettings> adSettingsProvider;
    public ProviderWrapper<RequestClock> clockProvider;
    public ProviderWrapper<DeviceInfo> deviceInfoProvider;
    public ProviderWrapper<DeviceInfoHolder> deviceInfoHolderProvider;
    public ProviderWrapper<String> deviceIdentifierProvider;
    public ProviderWrapper<DeviceSignalSource> deviceSignalSourceProvider;
    public ProviderWrapper<AdRequestInfoSource> adRequestInfoProvider;
    public ProviderWrapper<ClockSignalSource> clockSignalSourceProvider;
    public ProviderWrapper<Set<String>> versionStringsProvider;
    public ProviderWrapper<VersionSetSignalSource> versionSetSignalSourceProvider;
    public ProviderWrapper<ContextSignalSource> contextSignalSourceProvider;
    public ProviderWrapper versionListSignalSourceProvider;
    public ProviderWrapper<Bundle> bundleProvider;
    public ProviderWrapper<BundleLoader> bundleLoaderProvider;
    public ProviderWrapper<PrefsSignalSource> prefsProvider;
    public ProviderWrapper<PackageInfoSignalSource> packageInfoSignalSourceProvider;
    public ProviderWrapper<TokenSignalSource> tokenProvider;
    public ProviderWrapper<IdSignalSource> idProvider;
    public ProviderWrapper<SdkInfoSignalSource> sdkInfoProvider;
    public ProviderWrapper<DeviceContextSignalSource> deviceContextSignalSourceProvider;
    public ProviderWrapper<PendingResult<String>> adStringsProvider;
    public ProviderWrapper<AdStringsSignalSource> adStringsSignalSourceProvider;
    public ProviderWrapper<StorageSignalSource> storageSignalSourceProvider;
    public ProviderWrapper<RuntimeSignalSource> runtimeSignalSourceProvider;
    public ProviderWrapper<AdCounterSignalSource> adCounterProvider;
    public ProviderWrapper<NetworkInfoSignalSource> networkInfoProvider;
    public ProviderWrapper<FileSignalSource> fileProvider;
    public ProviderWrapper<RequestParamsSignalSource> requestParamsSignalSourceProvider;
    public ProviderWrapper<CacheFetcher> cacheFetcherProvider;
    /**
     * One ad cache from the root cache config is shared by two consumers:
     * cacheSignalSourceProvider for signal collection, and cachedRendererProvider for the RTB
     * interstitial renderer.
     */
    public ProviderWrapper<AdCache> adCacheProvider;
    public ProviderWrapper<CacheSignalSource> cacheSignalSourceProvider;
    public ProviderWrapper<ScheduledSignalSource> scheduledSignalSourceProvider;
    public ProviderWrapper<SinkSignalSource> sinkProvider;
    public ProviderWrapper<LifecycleModule> lifecycleModuleProvider;
    public ProviderWrapper<LifecycleHolder> lifecycleHolderProvider;
    public ProviderWrapper<LoggerSignalSource> loggerProvider;
    /**
     * Holds the 28 request signal providers collected in the constructor. adLoader() rebuilds the
     * same 28 sources in the same order without reading this set.
     */
    public ProviderWrapper<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
    public ProviderWrapper<TaskRunner<Bundle>> taskRunnerProvider;
    public ProviderWrapper<RequestEnvironment> requestEnvironmentProvider;
    public ProviderWrapper<PreloadConfig> preloadConfigProvider;
    public ProviderWrapper<PreloadSettings> preloadSettingsProvider;
    public ProviderWrapper<AdRequester> adRequestProvider;
    public ProviderWrapper<PreloadListener> preloadListenerProvider;
    public ProviderWrapper<ListenerEntry<AdLoadListener>> preloadLoadListenerProvider;
    public ProviderWrapper<Set<ListenerEntry<AdLoadListener>>> loadListenersProvider;
    public ProviderWrapper<AdLoadEmitter> loadEmitterProvider;
    public ProviderWrapper<ListenerEntry<AdImpressionListener>> loggerImpressionListenerProvider;
    public ProviderWrapper<NativeTracker> nativeProvider;
    public ProviderWrapper<ListenerEntry<AdImpressionListener>> rtbImpressionListenerProvider;
    public ProviderWrapper<ListenerEntry<AdImpressionListener>> activityImpressionListenerProvider;
    public ProviderWrapper impressionReporterProvider;
    public ProviderWrapper<ListenerEntry<AdImpressionListener>> reporterImpressionListenerProvider;
    public ProviderWrapper<SignalUploader> signalUploaderProvider;
    public ProviderWrapper<ContentUrlOptOutHandler> optOutProvider;
    public ProviderWrapper<AdStateModel> modelProvider;
    public ProviderWrapper<AdId> adIdProvider;
    public ProviderWrapper<RtbManager> rtbProvider;
    /**
     * Wraps this component with InstanceProviders.create, unlike the executor and lifecycle
     * modules, which use createNullable.
     */
    public ProviderWrapper<BaseAdComponent> componentProvider;
    public ProviderWrapper<RtbAdapterRenderer> rtbAdapterRendererProvider;
    public ProviderWrapper<CachedRenderer> cachedRendererProvider;
    public ProviderWrapper<AdRenderer<InterstitialAd>> rtbInterstitialRendererProvider;
    public ProviderWrapper<ThirdPartyAdapterSource> thirdPartyRendererProvider;
    public ProviderWrapper<AdapterRenderer<InterstitialAd, AdapterWrapper, AdapterListener>> thirdPartyAdapterRendererProvider;
    public ProviderWrapper<RenderSettings> renderSettingsProvider;
    public ProviderWrapper<RenderInfo> renderInfoProvider;
    public ProviderWrapper<FirstPartyRenderer> firstPartyRendererProvider;
    public ProviderWrapper<CustomRendererConfig> customRendererConfigProvider;
    public ProviderWrapper<CustomRenderSource> customRenderSourceProvider;
    public ProviderWrapper<CustomRenderer<InterstitialAd>> customRendererHolderProvider;
    public ProviderWrapper<CustomTabsRenderer> customTabsRendererProvider;
    public ProviderWrapper<RequestContextModule.AdFormat> adFormatProvider;
    public ProviderWrapper<CustomRendererModule> customRendererModuleProvider;
    public ProviderWrapper<SignalModule> signalModuleProvider;
    public ProviderWrapper<RecursiveRenderer> recursiveRendererProvider;
    /**
     * The six named renderer providers end up here. RendererMapFactory wraps them into the map
     * that adLoader() passes to the RenderCoordinator.
     */
    public ProviderWrapper<Map<String, AdRenderer<InterstitialAd>>> renderersProvider;
    public ProviderWrapper<RendererMap<InterstitialAd>> rendererMapProvider;
    public ProviderWrapper<ListenerEntry<AdClickListener>> loggerClickListenerProvider;
    public ProviderWrapper<Set<ListenerEntry<AdClickListener>>> clickListenersProvider;
    public ProviderWrapper<AdClickEmitter> clickEmitterProvider;
    public ProviderWrapper<Set<ListenerEntry<AdOpenListener>>> overlayOpenListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AdOpenListener>>> moduleOpenListenersProvider;
    public ProviderWrapper<ListenerEntry<AdCloseListener>> deviceCloseListenerProvider;
    public ProviderWrapper<Set<ListenerEntry<AdCloseListener>>> overlayCloseListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AdCloseListener>>> moduleCloseListenersProvider;
    public ProviderWrapper<CloseTracker> closeTrackerProvider;
    public ProviderWrapper<ListenerEntry<AdCloseListener>> trackerCloseListenerProvider;
    public ProviderWrapper<ListenerEntry<AdExitListener>> deviceExitListenerProvider;
    public ProviderWrapper<ListenerEntry<AdExitListener>> loggerExitListenerProvider;
    public ProviderWrapper<Set<ListenerEntry<AdExitListener>>> overlayExitListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AdExitListener>>> moduleExitListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AdLifecycleListener>>> moduleLifecycleListenersProvider;
    public ProviderWrapper<ListenerEntry<AdStateListener>> deviceStateListenerProvider;
    public ProviderWrapper<ListenerEntry<AdStateListener>> loggerStateListenerProvider;
    public ProviderWrapper<Set<ListenerEntry<AdStateListener>>> overlayStateListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AdStateListener>>> moduleStateListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AdTrackingListener>>> moduleTrackingListenersProvider;
    public ProviderWrapper<ListenerEntry<AdVisibilityListener>> deviceVisibilityListenerProvider;
    public ProviderWrapper<ListenerEntry<AdVisibilityListener>> loggerVisibilityListenerProvider;
    public ProviderWrapper<ListenerEntry<AdVisibilityListener>> activityVisibilityListenerProvider;
    public ProviderWrapper<Set<ListenerEntry<AdVisibilityListener>>> overlayVisibilityListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AdVisibilityListener>>> moduleVisibilityListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AdVisibilityListener>>> moduleSecondaryVisibilityListenersProvider;
    public ProviderWrapper<ListenerEntry<AdVisibilityListener>> preloadVisibilityListenerProvider;
    public ProviderWrapper<Set<ListenerEntry<AppEventListener>>> overlayAppEventListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AppEventListener>>> moduleAppEventListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AppEventListener>>> appEventListenersProvider;
    public ProviderWrapper<AppEventEmitter> appEventEmitterProvider;
    public ProviderWrapper<Set<ListenerEntry<zzp>>> adOverlayListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<VideoController.VideoLifecycleCallbacks>>> videoLifecycleListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AdMetadataListener>>> moduleMetadataListenersProvider;
    public ProviderWrapper<Set<ListenerEntry<AdMetadataListener>>> metadataListenersProvider;
    public ProviderWrapper<AdMetadataEmitter> metadataEmitterProvider;
    public ProviderWrapper<Set<ListenerEntry<AdEventObserver>>> moduleEventObserversProvider;
    public ProviderWrapper<Set<ListenerEntry<AdInteractionListener>>> moduleInteractionListenersProvider;

    /**
     * This constructor calls no get() on any provider; it only combines factories. The loggers,
     * pipelines and renderers behind these providers are therefore first requested later, through
     * accessors or adLoader().
     */
    public AppComponentImpl(RootComponent rootComponent, AdRendererModule adRendererModule, ClientEventModule clientEventModule,
            RtbModule rtbModule, AdOverlayModule adOverlayModule, SignalModule signalModule,
            RequestContextModule requestContextModule, ClientModule clientModule, CustomRendererModule customRendererModule,
            NetworkModule networkModule, ExecutorModule executorModule, LifecycleModule lifecycleModule) {
        super();
        this.rootComponent = rootComponent;
        this.adRendererModule = adRendererModule;
        this.adOverlayModule = adOverlayModule;
        this.requestContextModule = requestContextModule;
        this.clientModule = clientModule;
        this.networkModule = networkModule;
        this.executorModule = executorModule;
        this.lifecycleModule = lifecycleModule;
        this.signalModule = signalModule;
        packageNameProvider = PackageNameFactory.create(requestContextModule);
        clientInfoProvider = SingletonProviders.provider(ClientInfoFactory.create(clientModule,
                RootComponent.getAdClientProvider(rootComponent), packageNameProvider));
        contextProvider = ClientContextFactory.create(clientModule, clientInfoProvider);
        clientClockProvider = ClientClockFactory.create(clientModule, clientInfoProvider);
        clientSessionProvider = SingletonProviders.provider(ClientSessionFactory.create(contextProvider, clientClockProvider));
        // The only use of clientEventModule. The resulting load listener is one of the four single
        // entries in loadListenersProvider.
        clientLoadListenerProvider = ClientLoadListenerFactory.create(clientEventModule, clientSessionProvider);
        contextNameProvider = ContextNameFactory.create(contextProvider);
        // One session id source is shared by the event logger, LoggerSignalSource,
        // requestEnvironmentProvider and the request environment built in adLoader().
        sessionIdProvider = SingletonProviders.provider(SessionIdFactory.create());
        eventLoggerProvider = SingletonProviders.provider(EventLoggerFactory.create(RootComponent.getContextProvider(rootComponent),
                contextNameProvider, RootComponent.getVersionInfoProvider(rootComponent), EventLoggerSettingsFactory.create(),
                sessionIdProvider));
        // The executor module is wrapped here so that factories such as the event logger listener
        // and the id signal source can take it as a provider. adLoader() passes the raw
        // executorModule instead.
        executorModuleProvider = InstanceProviders.createNullable(executorModule);
        eventLoggerListenerProvider = SingletonProviders.provider(EventLoggerListenerFactory.create(eventLoggerProvider, executorModuleProvider));
        // Each listener factory here takes its own BackgroundExecutorFactory.create() result. The
        // result is cast to the raw ProviderWrapper type so it fits the factory's parameter;
        // generics are erased, so the cast is not checked at this point.
        loggerLoadListenerProvider = SingletonProviders.provider(LoggerLoadListenerFactory.create(eventLoggerListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        // The tracker and, on the next line, the listener both read the root activity tracking
        // provider. The listener also takes the tracker, so the tracker must be assigned first.
        activityTrackerProvider = SingletonProviders.provider(ActivityTrackerFactory.create(RootComponent.getActivityTrackingProvider(rootComponent)));
        activityListenerProvider = SingletonProviders.provider(ActivityListenerFactory.create(activityTrackerProvider,
                RootComponent.getActivityTrackingProvider(rootComponent)));
        activityLoadListenerProvider = SingletonProviders.provider(ActivityLoadListenerFactory.create(activityListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        overlayControllerProvider = SingletonProviders.provider(OverlayControllerFactory.create(RootComponent.getOverlayConfigProvider(rootComponent),
                RootComponent.getRendererConfigProvider(rootComponent)));
        overlayLoadListenersProvider = OverlayLoadListenersFactory.create(adOverlayModule, overlayControllerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create());
        // signalModule supplies a set of load listeners here. It does the same later for open,
        // close, exit, lifecycle, state, tracking, visibility, app event, metadata, observer and
        // interaction listeners.
        moduleLoadListenersProvider = ModuleLoadListenersFactory.create(signalModule);
        signalsTimerProvider = SingletonProviders.provider(SignalsTimerFactory.create());
        rendererTimerProvider = SingletonProviders.provider(RendererTimerFactory.create());
        MapBuilder stageTimers = MapProviders.builder(2);
        stageTimers.put(PipelineStage.SIGNALS, signalsTimerProvider);
        stageTimers.put(PipelineStage.RENDERER, rendererTimerProvider);
        stageTimersProvider = stageTimers.build();
        stageTimerRegistryProvider = StageTimerRegistryFactory.create(eventLoggerProvider, stageTimersProvider);
        loggerPipelineListenersProvider = SingletonProviders.provider(LoggerPipelineListenersFactory.create(
                (ProviderWrapper) BackgroundExecutorFactory.create(), stageTimerRegistryProvider));
        SetProviderBuilder activityStages = SetProviders.builder(1, 0);
        activityStages.addProvider(ActivityStageFactory.create());
        activityStagesProvider = activityStages.build();
        activityPipelineListenerProvider = SingletonProviders.provider(ActivityPipelineListenerFactory.create(activityTrackerProvider,
                activityStagesProvider, RootComponent.getTimeSourceProvider(rootComponent)));
        activityPipelineEntryProvider = SingletonProviders.provider(ActivityPipelineEntryFactory.create(activityPipelineListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        overlayPipelineListenersProvider = OverlayPipelineListenersFactory.create(adOverlayModule, overlayControllerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create());
        preloadStoreProvider = SingletonProviders.provider(PreloadStoreFactory.create());
        preloadStoreListenerProvider = PreloadStoreListenerFactory.create(preloadStoreProvider);
        preloadPipelineEntryProvider = SingletonProviders.provider(PreloadPipelineEntryFactory.create(preloadStoreListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        // Pipeline listeners come from two sets (logger timers, overlay) and two single entries
        // (activity, preload store). Adding a contributor means changing the matching count.
        SetProviderBuilder pipelineListeners = SetProviders.builder(2, 2);
        pipelineListeners.addCollectionProvider(loggerPipelineListenersProvider);
        pipelineListeners.addProvider(activityPipelineEntryProvider);
        pipelineListeners.addCollectionProvider(overlayPipelineListenersProvider);
        pipelineListeners.addProvider(preloadPipelineEntryProvider);
        pipelineListenersProvider = pipelineListeners.build();
        // The hub wraps the merged listener set. The pipeline on the next line is built from the
        // hub, a background executor and the root scheduled executor.
        pipelineListenerHubProvider = PipelineListenerHubFactory.create(pipelineListenersProvider);
        pipelineProvider = SingletonProviders.provider(PipelineFactory.create(BackgroundExecutorFactory.create(),
                RootComponent.getScheduledExecutorProvider(rootComponent), pipelineListenerHubProvider));
        // The application context derives from requestContextModule and the client
        // contextProvider. Application info and package info are built on top of it.
        applicationContextProvider = SingletonProviders.provider(ApplicationContextFactory.create(requestContextModule, contextProvider));
        applicationInfoProvider = ApplicationInfoFactory.create(applicationContextProvider);
        packageInfoProvider = SingletonProviders.provider(PackageInfoFactory.create(applicationContextProvider, applicationInfoProvider));
        pendingSignalStringProvider = SingletonProviders.provider(PendingSignalStringFactory.create(pipelineProvider, applicationContextProvider));
        adSettingsProvider = ClientSettingsFactory.create(clientModule, clientInfoProvider);
        clockProvider = ClockFactory.create(requestContextModule);
        deviceInfoProvider = SingletonProviders.provider(DeviceInfoFactory.create(RootComponent.getTimeSourceProvider(rootComponent),
                clientClockProvider, clockProvider));
        deviceInfoHolderProvider = SingletonProviders.provider(DeviceInfoHolderFactory.create(RootComponent.getTimeSourceProvider(rootComponent),
                deviceInfoProvider));
        deviceIdentifierProvider = DeviceIdentifierFactory.create(requestContextModule, deviceInfoHolderProvider);
        // This first signal source combines the device identifier, the root SDK version, the
        // device info holder, the client session and the request clock.
        deviceSignalSourceProvider = DeviceSignalSourceFactory.create(deviceIdentifierProvider, RootComponent.getSdkVersionProvider(rootComponent),
                deviceInfoHolderProvider, clientSessionProvider, clockProvider);
        adRequestInfoProvider = AdRequestInfoSourceFactory.create(RootComponent.getSettingsSignalSourceProvider(rootComponent), clockProvider,
                contextProvider, RootComponent.getDevicePropertiesProvider(rootComponent));
        clockSignalSourceProvider = ClockSignalSourceFactory.create(clockProvider);
        // The version-string set has a single entry. It feeds both the version-set signal source,
        // which also takes the root light executor and the client context, and the version-list
        // signal source.
        SetProviderBuilder versionStrings = SetProviders.builder(1, 0);
        versionStrings.addProvider(VersionStringFactory.create());
        versionStringsProvider = versionStrings.build();
        versionSetSignalSourceProvider = VersionSetSignalSourceFactory.create(RootComponent.getLightExecutorProvider(rootComponent),
                contextProvider, versionStringsProvider);
        contextSignalSourceProvider = ContextSignalSourceFactory.create(applicationContextProvider, BackgroundExecutorFactory.create());
        versionListSignalSourceProvider = VersionListSignalSourceFactory.create(versionStringsProvider);
        bundleProvider = BundleFactory.create(requestContextModule);
        bundleLoaderProvider = BundleLoaderFactory.create(BackgroundExecutorFactory.create(), bundleProvider);
        prefsProvider = PrefsSignalSourceFactory.create(contextProvider, BackgroundExecutorFactory.create());
        packageInfoSignalSourceProvider = PackageInfoSignalSourceFactory.create(applicationInfoProvider, packageInfoProvider);
        tokenProvider = TokenSignalSourceFactory.create(RootComponent.getContextProvider(rootComponent), packageNameProvider);
        idProvider = IdSignalSourceFactory.create(executorModuleProvider);
        sdkInfoProvider = SdkInfoSignalSourceFactory.create(BackgroundExecutorFactory.create(), clockProvider);
        deviceContextSignalSourceProvider = DeviceContextSignalSourceFactory.create(BackgroundExecutorFactory.create(), contextProvider);
        adStringsProvider = SingletonProviders.provider(AdStringsFactory.create(RootComponent.getRequestStringsProvider(rootComponent),
                contextProvider, BackgroundExecutorFactory.create()));
        adStringsSignalSourceProvider = AdStringsSignalSourceFactory.create(adStringsProvider, (ProviderWrapper) BackgroundExecutorFactory.create());
        storageSignalSourceProvider = StorageSignalSourceFactory.create(BackgroundExecutorFactory.create(), contextProvider,
                RootComponent.getVersionInfoProvider(rootComponent));
        runtimeSignalSourceProvider = RuntimeSignalSourceFactory.create(BackgroundExecutorFactory.create(), contextProvider);
        adCounterProvider = AdCounterSignalSourceFactory.create(BackgroundExecutorFactory.create());
        networkInfoProvider = NetworkInfoSignalSourceFactory.create(RootComponent.getConfigSourceProvider(rootComponent),
                BackgroundExecutorFactory.create(), contextProvider);
        fileProvider = FileSignalSourceFactory.create(BackgroundExecutorFactory.create());
        requestParamsSignalSourceProvider = RequestParamsSignalSourceFactory.create(BackgroundExecutorFactory.create(),
                RootComponent.getRequestParamsProvider(rootComponent));
        cacheFetcherProvider = CacheFetcherFactory.create((ProviderWrapper) BackgroundExecutorFactory.create(),
                RootComponent.getDevicePropertiesProvider(rootComponent));
        adCacheProvider = SingletonProviders.provider(AdCacheFactory.create(RootComponent.getAdCacheConfigProvider(rootComponent)));
        // Unlike the version sources, the cache signal source takes VersionStringFactory.create()
        // itself rather than the set. It also reads the shared adCacheProvider, the root cache
        // store and the scheduled executor.
        cacheSignalSourceProvider = CacheSignalSourceFactory.create(BackgroundExecutorFactory.create(),
                RootComponent.getScheduledExecutorProvider(rootComponent), VersionStringFactory.create(),
                RootComponent.getCacheStoreProvider(rootComponent), applicationContextProvider, clockProvider, adCacheProvider);
        scheduledSignalSourceProvider = ScheduledSignalSourceFactory.create(contextProvider,
                RootComponent.getScheduledExecutorProvider(rootComponent), (ProviderWrapper) BackgroundExecutorFactory.create());
        sinkProvider = SinkSignalSourceFactory.create(BackgroundExecutorFactory.create(), contextProvider);
        // The lifecycle module is wrapped the same way as the executor module. The holder built
        // from it is the 27th signal source.
        lifecycleModuleProvider = InstanceProviders.createNullable(lifecycleModule);
        lifecycleHolderProvider = LifecycleHolderFactory.create(lifecycleModuleProvider);
        loggerProvider = LoggerSignalSourceFactory.create(sessionIdProvider);
        // builder(28, 0) matches the 28 addProvider calls that follow. Two of them, the settings
        // source and the extra source, come straight from RootComponent rather than from fields of
        // this class.
        SetProviderBuilder signalSources = SetProviders.builder(28, 0);
        signalSources.addProvider(deviceSignalSourceProvider);
        signalSources.addProvider(adRequestInfoProvider);
        signalSources.addProvider(clockSignalSourceProvider);
        signalSources.addProvider(versionSetSignalSourceProvider);
        signalSources.addProvider(contextSignalSourceProvider);
        signalSources.addProvider(versionListSignalSourceProvider);
        signalSources.addProvider(bundleLoaderProvider);
        signalSources.addProvider(prefsProvider);
        signalSources.addProvider(packageInfoSignalSourceProvider);
        signalSources.addProvider(tokenProvider);
        signalSources.addProvider(idProvider);
        signalSources.addProvider(sdkInfoProvider);
        signalSources.addProvider(deviceContextSignalSourceProvider);
        signalSources.addProvider(adStringsSignalSourceProvider);
        signalSources.addProvider(storageSignalSourceProvider);
        signalSources.addProvider(RootComponent.getSettingsSignalSourceProvider(rootComponent));
        signalSources.addProvider(runtimeSignalSourceProvider);
        signalSources.addProvider(RootComponent.getExtraSignalSourceProvider(rootComponent));
        signalSources.addProvider(adCounterProvider);
        signalSources.addProvider(networkInfoProvider);
        signalSources.addProvider(fileProvider);
        signalSources.addProvider(requestParamsSignalSourceProvider);
        signalSources.addProvider(cacheFetcherProvider);
        signalSources.addProvider(cacheSignalSourceProvider);
        signalSources.addProvider(scheduledSignalSourceProvider);
        signalSources.addProvider(sinkProvider);
        signalSources.addProvider(lifecycleHolderProvider);
        signalSources.addProvider(loggerProvider);
        signalSourcesProvider = signalSources.build();
        // The double cast goes through the raw ProviderWrapper type to reach
        // ProviderWrapper<Executor>, which is what the task runner factory expects next to the
        // signal source set.
        taskRunnerProvider = TaskRunnerFactory.create((ProviderWrapper<Executor>) (ProviderWrapper) BackgroundExecutorFactory.create(),
                signalSourcesProvider);
        // Ten inputs, in this order: pipeline, version info, application info, context name,
        // supported formats, package info, pending signal string, settings, session id and task
        // runner. adLoader() passes the same order to the RequestEnvironment constructor.
        requestEnvironmentProvider = RequestEnvironmentFactory.create(pipelineProvider, RootComponent.getVersionInfoProvider(rootComponent),
                applicationInfoProvider, contextNameProvider, SupportedFormatsFactory.create(), packageInfoProvider,
                pendingSignalStringProvider, adSettingsProvider, sessionIdProvider, taskRunnerProvider);
        preloadConfigProvider = PreloadConfigFactory.create(contextProvider);
        preloadSettingsProvider = PreloadSettingsFactory.create(preloadConfigProvider, RootComponent.getPreloadSettingsSourceProvider(rootComponent));
        // The ad requester shares preloadStoreProvider with the pipeline listener.
        // preloadListenerProvider on the next line wraps it, and that listener feeds both the
        // preload load listener and the preload visibility listener.
        adRequestProvider = AdRequesterFactory.create(contextProvider, requestEnvironmentProvider, preloadStoreProvider, preloadSettingsProvider);
        preloadListenerProvider = SingletonProviders.provider(PreloadListenerFactory.create(adRequestProvider));
        preloadLoadListenerProvider = SingletonProviders.provider(PreloadLoadListenerFactory.create(preloadListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        // Four single load listeners (client, logger, activity, preload) and two sets (overlay,
        // signalModule) give the counts (4, 2). The loadEmitterProvider built from them is what
        // loadEmitter() returns.
        SetProviderBuilder loadListeners = SetProviders.builder(4, 2);
        loadListeners.addProvider(clientLoadListenerProvider);
        loadListeners.addProvider(loggerLoadListenerProvider);
        loadListeners.addProvider(activityLoadListenerProvider);
        loadListeners.addCollectionProvider(overlayLoadListenersProvider);
        loadListeners.addCollectionProvider(moduleLoadListenersProvider);
        loadListeners.addProvider(preloadLoadListenerProvider);
        loadListenersProvider = loadListeners.build();
        loadEmitterProvider = SingletonProviders.provider(LoadEmitterFactory.create(signalModule, loadListenersProvider));
        loggerImpressionListenerProvider = SingletonProviders.provider(LoggerImpressionListenerFactory.create(eventLoggerListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        nativeProvider = SingletonProviders.provider(NativeTrackerFactory.create(contextProvider, clockProvider,
                RootComponent.getVersionInfoProvider(rootComponent), adSettingsProvider, RootComponent.getNativeConfigProvider(rootComponent)));
        // The only use of rtbModule. It pairs with the native tracker, which reads the request
        // clock, settings, version info and root native config.
        rtbImpressionListenerProvider = SingletonProviders.provider(RtbImpressionListenerFactory.create(rtbModule, nativeProvider));
        activityImpressionListenerProvider = SingletonProviders.provider(ActivityImpressionListenerFactory.create(activityListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        impressionReporterProvider = ImpressionReporterFactory.create(contextProvider, RootComponent.getConfigSourceProvider(rootComponent));
        reporterImpressionListenerProvider = SingletonProviders.provider(ReporterImpressionListenerFactory.create(impressionReporterProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        // This provider is not wrapped with SingletonProviders.provider here. adLoader() hands it
        // to both the SignalFetcher and the SignalUploadRunner through SingletonProviders.lazy.
        signalUploaderProvider = SignalUploaderFactory.create(RootComponent.getContextProvider(rootComponent),
                RootComponent.getMainExecutorProvider(rootComponent), UploadSchedulerFactory.create(),
                RootComponent.getUploadConfigProvider(rootComponent), RootComponent.getUploadClientProvider(rootComponent),
                RootComponent.getUploadStoreProvider(rootComponent));
        // The opt-out handler is built from client settings. adLoader() registers it under the
        // contentUrlOptedOutSetting key.
        optOutProvider = SingletonProviders.provider(ContentUrlOptOutHandlerFactory.create(adSettingsProvider));
        // The ad state model, built from signalModule and the root time source, goes into
        // rtbProvider and into the RenderCoordinator in adLoader().
        modelProvider = SingletonProviders.provider(AdStateModelFactory.create(signalModule, RootComponent.getTimeSourceProvider(rootComponent)));
        adIdProvider = AdIdFactory.create(requestContextModule);
        // The RTB manager draws on the most inputs in this class: executors, RTB config, model,
        // version info, device identifier, SDK version, application context, ad id, time source
        // and request strings.
        rtbProvider = SingletonProviders.provider(RtbManagerFactory.create((ProviderWrapper) BackgroundExecutorFactory.create(),
                RootComponent.getRtbConfigProvider(rootComponent), modelProvider, RootComponent.getVersionInfoProvider(rootComponent),
                deviceIdentifierProvider, RootComponent.getSdkVersionProvider(rootComponent), applicationContextProvider, adIdProvider,
                RootComponent.getTimeSourceProvider(rootComponent), RootComponent.getRequestStringsProvider(rootComponent)));
        componentProvider = InstanceProviders.create(this);
        rtbAdapterRendererProvider = new RtbAdapterRendererFactory(applicationContextProvider, componentProvider);
        // The cached renderer reads the shared ad cache. Together with the RTB adapter renderer it
        // forms the RTB interstitial renderer, keyed RtbRendererInterstitial below.
        cachedRendererProvider = CachedRendererFactory.create(adCacheProvider);
        rtbInterstitialRendererProvider = new RtbInterstitialRendererFactory(pipelineProvider, RootComponent.getLightExecutorProvider(rootComponent),
                rtbAdapterRendererProvider, cachedRendererProvider);
        thirdPartyRendererProvider = new ThirdPartyAdapterSourceFactory(applicationContextProvider,
                RootComponent.getVersionInfoProvider(rootComponent), componentProvider, (ProviderWrapper) BackgroundExecutorFactory.create());
        thirdPartyAdapterRendererProvider = AdapterRendererFactory.create(pipelineProvider, RootComponent.getLightExecutorProvider(rootComponent),
                RootComponent.getAdapterRegistryProvider(rootComponent), thirdPartyRendererProvider);
        renderSettingsProvider = RenderSettingsFactory.create(RootComponent.getRenderSettingsSourceProvider(rootComponent));
        renderInfoProvider = SingletonProviders.provider(RenderInfoFactory.create(RenderViewFactory.create(), applicationContextProvider,
                clockProvider, RootComponent.getRequestStringsProvider(rootComponent), RootComponent.getVersionInfoProvider(rootComponent),
                RootComponent.getRenderConfigProvider(rootComponent), eventLoggerProvider, renderSettingsProvider, RenderLoggerFactory.create()));
        firstPartyRendererProvider = new FirstPartyRendererFactory(applicationContextProvider, RootComponent.getVersionInfoProvider(rootComponent),
                clockProvider, RootComponent.getMainExecutorProvider(rootComponent), componentProvider, renderInfoProvider);
        customRendererConfigProvider = CustomRendererConfigFactory.create(customRendererModule);
        customRenderSourceProvider = new CustomRenderSourceFactory(applicationContextProvider, componentProvider);
        customRendererHolderProvider = new CustomRendererFactory<>(pipelineProvider, RootComponent.getLightExecutorProvider(rootComponent),
                customRendererConfigProvider, customRenderSourceProvider);
        customTabsRendererProvider = new CustomTabsRendererFactory(applicationContextProvider, RootComponent.getMainExecutorProvider(rootComponent),
                componentProvider, RootComponent.getRequestParamsProvider(rootComponent));
        adFormatProvider = AdFormatFactory.create(requestContextModule);
        customRendererModuleProvider = CustomRendererModuleFactory.create(customRendererModule);
        signalModuleProvider = SignalModuleFactory.create(signalModule);
        recursiveRendererProvider = new RecursiveRendererFactory(RootComponent.getRendererConfigProvider(rootComponent), adFormatProvider,
                customRendererModuleProvider, signalModuleProvider);
        // Renderers are looked up by these keys
        MapBuilder renderers = MapProviders.builder(6);
        // builder(6) sizes the map for exactly these six puts. Adding a renderer means adding a
        // put, raising the count, and building its provider above this block.
        renderers.put("RtbRendererInterstitial", rtbInterstitialRendererProvider);
        renderers.put("ThirdPartyRenderer", thirdPartyAdapterRendererProvider);
        renderers.put("FirstPartyRenderer", firstPartyRendererProvider);
        renderers.put("CustomRenderer", customRendererHolderProvider);
        renderers.put("CustomTabsRenderer", customTabsRendererProvider);
        renderers.put("RecursiveRenderer", recursiveRendererProvider);
        renderersProvider = renderers.build();
        rendererMapProvider = SingletonProviders.provider(RendererMapFactory.create(renderersProvider));
        loggerClickListenerProvider = SingletonProviders.provider(LoggerClickListenerFactory.create(eventLoggerListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        // The click listener set has one single entry, the logger listener, and no collections.
        // That is why the counts are (1, 0).
        SetProviderBuilder clickListeners = SetProviders.builder(1, 0);
        clickListeners.addProvider(loggerClickListenerProvider);
        clickListenersProvider = clickListeners.build();
        clickEmitterProvider = SingletonProviders.provider(ClickEmitterFactory.create(clickListenersProvider));
        // Open, close, exit, state and the other listener providers that follow are not merged
        // into an emitter in this class. They leave it through the static getters below.
        overlayOpenListenersProvider = OverlayOpenListenersFactory.create(adOverlayModule, overlayControllerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create());
        moduleOpenListenersProvider = ModuleOpenListenersFactory.create(signalModule);
        // Close, exit, state and visibility device listeners all combine adRendererModule with
        // deviceInfoHolderProvider. The impression variant is built with provide inside
        // adLoader().
        deviceCloseListenerProvider = DeviceCloseListenerFactory.create(adRendererModule, deviceInfoHolderProvider);
        overlayCloseListenersProvider = OverlayCloseListenersFactory.create(adOverlayModule, overlayControllerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create());
        moduleCloseListenersProvider = ModuleCloseListenersFactory.create(signalModule);
        closeTrackerProvider = SingletonProviders.provider(CloseTrackerFactory.create());
        // The tracker listener is built with new and is not wrapped with
        // SingletonProviders.provider, although the close tracker it reads is.
        trackerCloseListenerProvider = new TrackerCloseListenerFactory(closeTrackerProvider);
        deviceExitListenerProvider = DeviceExitListenerFactory.create(adRendererModule, deviceInfoHolderProvider);
        loggerExitListenerProvider = SingletonProviders.provider(LoggerExitListenerFactory.create(eventLoggerListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        overlayExitListenersProvider = OverlayExitListenersFactory.create(adOverlayModule, overlayControllerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create());
        moduleExitListenersProvider = ModuleExitListenersFactory.create(signalModule);
        moduleLifecycleListenersProvider = ModuleLifecycleListenersFactory.create(signalModule);
        deviceStateListenerProvider = DeviceStateListenerFactory.create(adRendererModule, deviceInfoHolderProvider);
        loggerStateListenerProvider = SingletonProviders.provider(LoggerStateListenerFactory.create(eventLoggerListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        overlayStateListenersProvider = OverlayStateListenersFactory.create(adOverlayModule, overlayControllerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create());
        moduleStateListenersProvider = ModuleStateListenersFactory.create(signalModule);
        moduleTrackingListenersProvider = ModuleTrackingListenersFactory.create(signalModule);
        deviceVisibilityListenerProvider = SingletonProviders.provider(DeviceVisibilityListenerFactory.create(adRendererModule,
                deviceInfoHolderProvider));
        loggerVisibilityListenerProvider = SingletonProviders.provider(LoggerVisibilityListenerFactory.create(eventLoggerListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        activityVisibilityListenerProvider = SingletonProviders.provider(ActivityVisibilityListenerFactory.create(activityListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        overlayVisibilityListenersProvider = OverlayVisibilityListenersFactory.create(adOverlayModule, overlayControllerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create());
        moduleVisibilityListenersProvider = ModuleVisibilityListenersFactory.create(signalModule);
        moduleSecondaryVisibilityListenersProvider = ModuleSecondaryVisibilityListenersFactory.create(signalModule);
        preloadVisibilityListenerProvider = SingletonProviders.provider(PreloadVisibilityListenerFactory.create(preloadListenerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create()));
        overlayAppEventListenersProvider = OverlayAppEventListenersFactory.create(adOverlayModule, overlayControllerProvider,
                (ProviderWrapper) BackgroundExecutorFactory.create());
        moduleAppEventListenersProvider = ModuleAppEventListenersFactory.create(signalModule);
        // App event listeners have no single entries and two sets, overlay and signalModule, hence
        // (0, 2).
        SetProviderBuilder appEventListeners = SetProviders.builder(0, 2);
        appEventListeners.addCollectionProvider(overlayAppEventListenersProvider);
        appEventListeners.addCollectionProvider(moduleAppEventListenersProvider);
        appEventListenersProvider = appEventListeners.build();
        appEventEmitterProvider = SingletonProviders.provider(AppEventEmitterFactory.create(appEventListenersProvider));
        // Overlay and video lifecycle listener sets come from signalModule alone.
        adOverlayListenersProvider = AdOverlayListenersFactory.create(signalModule);
        videoLifecycleListenersProvider = VideoLifecycleListenersFactory.create(signalModule);
        moduleMetadataListenersProvider = ModuleMetadataListenersFactory.create(signalModule);
        // The metadata emitter sees only the signalModule set; there is one collection and no
        // single entry.
        SetProviderBuilder metadataListeners = SetProviders.builder(0, 1);
        metadataListeners.addCollectionProvider(moduleMetadataListenersProvider);
        metadataListenersProvider = metadataListeners.build();
        metadataEmitterProvider = SingletonProviders.provider(MetadataEmitterFactory.create(metadataListenersProvider));
        moduleEventObserversProvider = ModuleEventObserversFactory.create(signalModule);
        moduleInteractionListenersProvider = ModuleInteractionListenersFactory.create(signalModule);
    }

    /**
     * Static accessors such as this one hand a field to other classes by taking the component as
     * an argument. They return the raw ProviderWrapper type, so callers must cast what get()
     * yields.
     */
    public static ProviderWrapper getOverlayStateListenersProvider(AppComponentImpl component) {
        return component.overlayStateListenersProvider;
    }

    public static ProviderWrapper getLoggerStateListenerProvider(AppComponentImpl component) {
        return component.loggerStateListenerProvider;
    }

    public static ProviderWrapper getDeviceStateListenerProvider(AppComponentImpl component) {
        return component.deviceStateListenerProvider;
    }

    public static ProviderWrapper getModuleTrackingListenersProvider(AppComponentImpl component) {
        return component.moduleTrackingListenersProvider;
    }

    public static ProviderWrapper getPreloadVisibilityListenerProvider(AppComponentImpl component) {
        return component.preloadVisibilityListenerProvider;
    }

    public static ProviderWrapper getModuleSecondaryVisibilityListenersProvider(AppComponentImpl component) {
        return component.moduleSecondaryVisibilityListenersProvider;
    }

    public static ProviderWrapper getModuleVisibilityListenersProvider(AppComponentImpl component) {
        return component.moduleVisibilityListenersProvider;
    }

    public static ProviderWrapper getOverlayVisibilityListenersProvider(AppComponentImpl component) {
        return component.overlayVisibilityListenersProvider;
    }

    public static ProviderWrapper getLoggerVisibilityListenerProvider(AppComponentImpl component) {
        return component.loggerVisibilityListenerProvider;
    }

    public static ProviderWrapper getDeviceVisibilityListenerProvider(AppComponentImpl component) {
        return component.deviceVisibilityListenerProvider;
    }

    public static ProviderWrapper getAdOverlayListenersProvider(AppComponentImpl component) {
        return component.adOverlayListenersProvider;
    }

    public static ProviderWrapper getVideoLifecycleListenersProvider(AppComponentImpl component) {
        return component.videoLifecycleListenersProvider;
    }

    public static ProviderWrapper getModuleEventObserversProvider(AppComponentImpl component) {
        return component.moduleEventObserversProvider;
    }

    public static ProviderWrapper getModuleInteractionListenersProvider(AppComponentImpl component) {
        return component.moduleInteractionListenersProvider;
    }

    public static ProviderWrapper getMetadataEmitterProvider(AppComponentImpl component) {
        return component.metadataEmitterProvider;
    }

    public static ProviderWrapper getAppEventEmitterProvider(AppComponentImpl component) {
        return component.appEventEmitterProvider;
    }

    public static ProviderWrapper getApplicationContextProvider(AppComponentImpl component) {
        return component.applicationContextProvider;
    }

    public static ProviderWrapper getContextProvider(AppComponentImpl component) {
        return component.contextProvider;
    }

    public static ProviderWrapper getModuleOpenListenersProvider(AppComponentImpl component) {
        return component.moduleOpenListenersProvider;
    }

    public static ProviderWrapper getOverlayOpenListenersProvider(AppComponentImpl component) {
        return component.overlayOpenListenersProvider;
    }

    /**
     * The same RTB provider that adLoader() passes to the RenderCoordinator.
     */
    public static ProviderWrapper getRtbProvider(AppComponentImpl component) {
        return component.rtbProvider;
    }

    /**
     * The tracker shared by the activity listener and the activity pipeline listener.
     */
    public static ProviderWrapper getActivityTrackerProvider(AppComponentImpl component) {
        return component.activityTrackerProvider;
    }

    public static ProviderWrapper getModuleLifecycleListenersProvider(AppComponentImpl component) {
        return component.moduleLifecycleListenersProvider;
    }

    public static ProviderWrapper getModuleExitListenersProvider(AppComponentImpl component) {
        return component.moduleExitListenersProvider;
    }

    public static ProviderWrapper getOverlayExitListenersProvider(AppComponentImpl component) {
        return component.overlayExitListenersProvider;
    }

    public static ProviderWrapper getLoggerExitListenerProvider(AppComponentImpl component) {
        return component.loggerExitListenerProvider;
    }

    public static ProviderWrapper getDeviceExitListenerProvider(AppComponentImpl component) {
        return component.deviceExitListenerProvider;
    }

    /**
     * The request clock from requestContextModule. It is not wrapped with
     * SingletonProviders.provider, and it feeds device info, several signal sources, the native
     * tracker and the renderers.
     */
    public static ProviderWrapper getClockProvider(AppComponentImpl component) {
        return component.clockProvider;
    }

    public static ProviderWrapper getTrackerCloseListenerProvider(AppComponentImpl component) {
        return component.trackerCloseListenerProvider;
    }

    public static ProviderWrapper getModuleCloseListenersProvider(AppComponentImpl component) {
        return component.moduleCloseListenersProvider;
    }

    public static ProviderWrapper getOverlayCloseListenersProvider(AppComponentImpl component) {
        return component.overlayCloseListenersProvider;
    }

    public static ProviderWrapper getDeviceCloseListenerProvider(AppComponentImpl component) {
        return component.deviceCloseListenerProvider;
    }

    public static ProviderWrapper getModuleStateListenersProvider(AppComponentImpl component) {
        return component.moduleStateListenersProvider;
    }

    /**
     * Calls ClientContextFactory.provide with the same module and client info as contextProvider,
     * so each call computes the context again instead of reading that field.
     */
    public final Context clientContext() {
        return ClientContextFactory.provide(clientModule, clientInfoProvider.get());
    }

    /**
     * Mirrors adSettingsProvider by calling ClientSettingsFactory.provide on each call. adLoader()
     * calls it three times.
     */
    public final ClientSettings adSettings() {
        return ClientSettingsFactory.provide(clientModule, clientInfoProvider.get());
    }

    /**
     * Same inputs as applicationInfoProvider, computed directly from the current application
     * context.
     */
    public final ApplicationInfo applicationInfo() {
        return ApplicationInfoFactory.provide(applicationContextProvider.get());
    }

    @Override
    public final AdLoadEmitter loadEmitter() {
        // Returns what loadEmitterProvider yields. The emitter was built from signalModule and the
        // six load listener contributors.
        return loadEmitterProvider.get();
    }

    /**
     * Each call builds a new loader: impression listeners, preloader, reporter, message handlers,
     * render coordinator, upload runner and a fresh request environment with its own task runner
     * and 28 signal sources. Only values drawn from providers are shared with the rest of the
     * graph.
     */
    @Override
    public final AdLoader<InterstitialAd> adLoader() {
        // Sized for the six listeners added next. The device and overlay listeners are built with
        // provide on each call, while the other four come from their providers.
        FixedListBuilder impressionListeners = FixedList.builderWithCapacity(6);
        impressionListeners.add(DeviceImpressionListenerFactory.provide(adRendererModule, deviceInfoHolderProvider.get()));
        impressionListeners.add(loggerImpressionListenerProvider.get());
        impressionListeners.add(rtbImpressionListenerProvider.get());
        impressionListeners.add(activityImpressionListenerProvider.get());
        impressionListeners.add(OverlayImpressionListenerFactory.provide(adOverlayModule, overlayControllerProvider.get(),
                BackgroundExecutorFactory.provide()));
        impressionListeners.add(reporterImpressionListenerProvider.get());
        ImpressionListenerGroup impressionListenerGroup = new ImpressionListenerGroup(impressionListeners.build());
        RequestClock preloadClock = ClockFactory.provide(requestContextModule);
        // The uploader is wrapped with SingletonProviders.lazy and not fetched here, so
        // signalUploaderProvider's get() is not called directly while the loader is being built.
        SignalFetcher signalFetcher = new SignalFetcher(SecondaryExecutorFactory.provide(), BackgroundExecutorFactory.provide(),
                ContextSignalsFactory.provide(applicationContextProvider.get()), SingletonProviders.lazy(signalUploaderProvider));
        // The preloader joins the impression listener group with the same preloadStoreProvider
        // value that the ad requester and the pipeline listener use.
        AdPreloader preloader = AdPreloaderFactory.provide(impressionListenerGroup, preloadClock, signalFetcher,
                BackgroundExecutorFactory.provide(), (ScheduledExecutorService) RootComponent.getScheduledExecutorProvider(rootComponent).get(),
                preloadStoreProvider.get());
        AdReporter reporter = new AdReporter(clientContext(), SdkInfoFactory.provide(RootComponent.getContextHolder(rootComponent)),
                ClockFactory.provide(requestContextModule), BackgroundExecutorFactory.provide());
        RequestClock loaderClock = ClockFactory.provide(requestContextModule);
        Pipeline pipeline = pipelineProvider.get();
        // Five message handlers keyed by name: setCookie, setRenderInBrowser, storeSetting,
        // contentUrlOptedOutSetting and contentVerticalOptedOutSetting. Only the content URL
        // handler comes from a provider; the other four are created for this loader.
        CookieHandler cookieHandler = new CookieHandler(applicationContextProvider.get());
        RenderInBrowserHandler renderInBrowserHandler = new RenderInBrowserHandler(
                (RequestParams) RootComponent.getRequestParamsProvider(rootComponent).get());
        StoreSettingHandler storeSettingHandler = new StoreSettingHandler(adSettings());
        MessageHandler contentUrlOptOutHandler = optOutProvider.get();
        ContentVerticalOptOutHandler contentVerticalOptOutHandler = new ContentVerticalOptOutHandler(adSettings());
        FixedMap handlers = FixedMap.of("setCookie", cookieHandler, "setRenderInBrowser", renderInBrowserHandler,
                "storeSetting", storeSettingHandler, "contentUrlOptedOutSetting", contentUrlOptOutHandler,
                "contentVerticalOptedOutSetting", contentVerticalOptOutHandler);
        MessageHandlerRegistry handlerRegistry = new MessageHandlerRegistry(handlers);
        // The coordinator ties together the pipeline, state model, load emitter, RTB manager and
        // renderer map, plus a background executor and the root scheduled executor.
        RenderCoordinator renderCoordinator = RenderCoordinatorFactory.provide(pipelineProvider.get(), modelProvider.get(),
                loadEmitterProvider.get(), rtbProvider.get(), rendererMapProvider.get(), BackgroundExecutorFactory.provide(),
                (ScheduledExecutorService) RootComponent.getScheduledExecutorProvider(rootComponent).get());
        AdClickEmitter clickEmitter = clickEmitterProvider.get();
        // The runner pairs the same lazy uploader wrapper type with an UploadContext built from
        // the root context holder.
        SignalUploadRunner uploadRunner = new SignalUploadRunner(BackgroundExecutorFactory.provide(),
                new UploadContext(ContextFactory.provide(RootComponent.getContextHolder(rootComponent))),
                SingletonProviders.lazy(signalUploaderProvider));
        Pipeline environmentPipeline = pipelineProvider.get();
        SdkInfo sdkInfo = SdkInfoFactory.provide(RootComponent.getContextHolder(rootComponent));
        ApplicationInfo appInfo = applicationInfo();
        String contextName = ContextNameFactory.provide(clientContext());
        List<String> supportedFormats = SupportedFormatsFactory.provide();
        PackageInfo packageInfo = packageInfoProvider.get();
        LazyValue pendingSignalString = SingletonProviders.lazy(pendingSignalStringProvider);
        ClientSettings settings = adSettings();
        String sessionId = sessionIdProvider.get();
        BackgroundExecutor taskExecutor = BackgroundExecutorFactory.provide();
        // The next six sources are built one by one to match the first six entries of
        // signalSourcesProvider. They pass through FixedList.of ahead of the array.
        DeviceSignalSource deviceSignalSource = new DeviceSignalSource(
                DeviceIdentifierFactory.provide(requestContextModule, deviceInfoHolderProvider.get()),
                (String) RootComponent.getSdkVersionProvider(rootComponent).get(), deviceInfoHolderProvider.get(),
                clientSessionProvider.get(), ClockFactory.provide(requestContextModule));
        AdRequestInfoSource adRequestInfoSource = new AdRequestInfoSource(
                (SignalSettings) RootComponent.getSettingsSignalSourceProvider(rootComponent).get(),
                ClockFactory.provide(requestContextModule), clientContext(),
                (DeviceProperties) RootComponent.getDevicePropertiesProvider(rootComponent).get());
        ClockSignalSource clockSignalSource = new ClockSignalSource(ClockFactory.provide(requestContextModule));
        VersionSetSignalSource versionSetSignalSource = new VersionSetSignalSource(
                (BackgroundExecutor) RootComponent.getLightExecutorProvider(rootComponent).get(), clientContext(),
                FixedList.of(VersionStringFactory.provide()));
        ContextSignalSource contextSignalSource = new ContextSignalSource(applicationContextProvider.get(), BackgroundExecutorFactory.provide());
        VersionListSignalSource versionListSignalSource = VersionListSignalSourceFactory.provide(FixedList.of(VersionStringFactory.provide()));
        // Slots 0 to 21 mirror entries 7 to 28 of the constructor's signal set in the same order,
        // from the bundle loader through the logger source. For example, slot 9 is entry 16, the
        // root settings source.
        SignalSource[] signalSources = new SignalSource[22];
        signalSources[0] = new BundleLoader(BackgroundExecutorFactory.provide(), BundleFactory.provide(requestContextModule));
        signalSources[1] = PrefsSignalSourceFactory.provide(clientContext(), BackgroundExecutorFactory.provide());
        signalSources[2] = PackageInfoSignalSourceFactory.provide(applicationInfo(), packageInfoProvider.get());
        signalSources[3] = TokenSignalSourceFactory.provide(ContextFactory.provide(RootComponent.getContextHolder(rootComponent)),
                PackageNameFactory.provide(requestContextModule));
        signalSources[4] = IdSignalSourceFactory.provide(executorModule);
        signalSources[5] = new SdkInfoSignalSource(BackgroundExecutorFactory.provide(), ClockFactory.provide(requestContextModule));
        signalSources[6] = new DeviceContextSignalSource(BackgroundExecutorFactory.provide(), clientContext());
        signalSources[7] = new AdStringsSignalSource(adStringsProvider.get(), BackgroundExecutorFactory.provide());
        signalSources[8] = new StorageSignalSource(BackgroundExecutorFactory.provide(), clientContext(),
                SdkInfoFactory.provide(RootComponent.getContextHolder(rootComponent)));
        // Root-supplied sources are fetched with get() and cast to SignalSource, as are slot 11
        // and the executors cast on other lines.
        signalSources[9] = (SignalSource) RootComponent.getSettingsSignalSourceProvider(rootComponent).get();
        signalSources[10] = new RuntimeSignalSource(BackgroundExecutorFactory.provide(), clientContext());
        signalSources[11] = (SignalSource) RootComponent.getExtraSignalSourceProvider(rootComponent).get();
        signalSources[12] = new AdCounterSignalSource(BackgroundExecutorFactory.provide());
        signalSources[13] = new NetworkInfoSignalSource((ConfigSource) RootComponent.getConfigSourceProvider(rootComponent).get(),
                BackgroundExecutorFactory.provide(), clientContext());
        signalSources[14] = new FileSignalSource(BackgroundExecutorFactory.provide());
        signalSources[15] = new RequestParamsSignalSource(BackgroundExecutorFactory.provide(),
                (RequestParams) RootComponent.getRequestParamsProvider(rootComponent).get());
        signalSources[16] = CacheFetcherFactory.provide(BackgroundExecutorFactory.provide(),
                (DeviceProperties) RootComponent.getDevicePropertiesProvider(rootComponent).get());
        signalSources[17] = new CacheSignalSource(BackgroundExecutorFactory.provide(),
                (ScheduledExecutorService) RootComponent.getScheduledExecutorProvider(rootComponent).get(), VersionStringFactory.provide(),
                (CacheStore) RootComponent.getCacheStoreProvider(rootComponent).get(), applicationContextProvider.get(),
                ClockFactory.provide(requestContextModule), adCacheProvider.get());
        signalSources[18] = new ScheduledSignalSource(clientContext(),
                (ScheduledExecutorService) RootComponent.getScheduledExecutorProvider(rootComponent).get(), BackgroundExecutorFactory.provide());
        signalSources[19] = SinkSignalSourceFactory.provide(BackgroundExecutorFactory.provide(), clientContext());
        signalSources[20] = LifecycleHolderFactory.provide(lifecycleModule);
        signalSources[21] = new LoggerSignalSource(sessionIdProvider.get());
        // The six named sources plus the 22-slot array give the task runner the same 28 sources
        // that taskRunnerProvider would receive.
        TaskRunner taskRunner = TaskRunnerFactory.provide(taskExecutor, FixedList.of(deviceSignalSource, adRequestInfoSource,
                clockSignalSource, versionSetSignalSource, contextSignalSource, versionListSignalSource, signalSources));
        return AdLoaderFactory.provide(preloader, reporter, loaderClock, pipeline, handlerRegistry, renderCoordinator, clickEmitter,
                networkModule, uploadRunner, new RequestEnvironment(environmentPipeline, sdkInfo, appInfo, contextName, supportedFormats,
                        packageInfo, pendingSignalString, settings, sessionId, taskRunner),
                BackgroundExecutorFactory.provide());
    }

    @Override
    public final RequestComponent newRequestComponent(RequestConfig requestConfig, RequestOptions requestOptions) {
        // Both arguments go through Checks.requireNonNull. The RequestComponentImpl then gets this
        // component, both arguments and a null fourth argument, so each call yields a separate
        // request component built on this component.
        Checks.requireNonNull(requestConfig);
        Checks.requireNonNull(requestOptions);
        return new RequestComponentImpl(this, requestConfig, requestOptions, null);
    }

    /**
     * Returns the stored signalModule itself, not a provider.
     */
    public static SignalModule getSignalModule(AppComponentImpl component) {
        return component.signalModule;
    }

    public static ProviderWrapper getActivityVisibilityListenerProvider(AppComponentImpl component) {
        return component.activityVisibilityListenerProvider;
    }

    /**
     * Delegates to the first constructor with the same twelve module arguments.
     */
    public AppComponentImpl(RootComponent rootComponent, AdRendererModule adRendererModule, ClientEventModule clientEventModule,
            RtbModule rtbModule, AdOverlayModule adOverlayModule, SignalModule signalModule,
            RequestContextModule requestContextModule, ClientModule clientModule, CustomRendererModule customRendererModule,
            NetworkModule networkModule, ExecutorModule executorModule, LifecycleModule lifecycleModule, ComponentToken token) {
        this(rootComponent, adRendererModule, clientEventModule, rtbModule, adOverlayModule, signalModule, requestContextModule,
                clientModule, customRendererModule, networkModule, executorModule, lifecycleModule);
    }
}

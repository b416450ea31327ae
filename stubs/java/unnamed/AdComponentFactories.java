// Stand-ins for the ad SDK's generated provider factories that AppComponentImpl wires; only the create/provide calls it makes.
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
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Every create, provide and get below ignores its arguments and returns null. A generated provider
 * factory instead hands back a working provider or object, so nothing wired from these yields a
 * usable value.
 */
final class ActivityImpressionListenerFactory { static ProviderWrapper<ListenerEntry<AdImpressionListener>> create(Object... d) { return null; } }
final class ActivityListenerFactory { static ProviderWrapper<ActivityListener> create(Object... d) { return null; } }
final class ActivityLoadListenerFactory { static ProviderWrapper<ListenerEntry<AdLoadListener>> create(Object... d) { return null; } }
final class ActivityPipelineEntryFactory { static ProviderWrapper<ListenerEntry<PipelineListener>> create(Object... d) { return null; } }
final class ActivityPipelineListenerFactory { static ProviderWrapper<ActivityPipelineListener> create(Object... d) { return null; } }
final class ActivityStageFactory { static ProviderWrapper create(Object... d) { return null; } }
final class ActivityTrackerFactory { static ProviderWrapper<ActivityTracker> create(Object... d) { return null; } }
final class ActivityVisibilityListenerFactory { static ProviderWrapper<ListenerEntry<AdVisibilityListener>> create(Object... d) { return null; } }
final class AdCacheFactory { static ProviderWrapper<AdCache> create(Object... d) { return null; } }
final class AdCounterSignalSourceFactory { static ProviderWrapper<AdCounterSignalSource> create(Object... d) { return null; } }
final class AdFormatFactory { static ProviderWrapper<RequestContextModule.AdFormat> create(Object... d) { return null; } }
final class AdIdFactory { static ProviderWrapper<AdId> create(Object... d) { return null; } }
final class AdLoaderFactory { static AdLoader<InterstitialAd> provide(Object... d) { return null; } }
final class AdOverlayListenersFactory { static ProviderWrapper<Set<ListenerEntry<zzp>>> create(Object... d) { return null; } }
final class AdPreloaderFactory { static AdPreloader provide(Object... d) { return null; } }
final class AdRequestInfoSourceFactory { static ProviderWrapper<AdRequestInfoSource> create(Object... d) { return null; } }
final class AdRequesterFactory { static ProviderWrapper<AdRequester> create(Object... d) { return null; } }
final class AdStateModelFactory { static ProviderWrapper<AdStateModel> create(Object... d) { return null; } }
final class AdStringsFactory { static ProviderWrapper<PendingResult<String>> create(Object... d) { return null; } }
final class AdStringsSignalSourceFactory { static ProviderWrapper<AdStringsSignalSource> create(Object... d) { return null; } }
final class AdapterRendererFactory { static ProviderWrapper<AdapterRenderer<InterstitialAd, AdapterWrapper, AdapterListener>> create(Object... d) { return null; } }
final class AppEventEmitterFactory { static ProviderWrapper<AppEventEmitter> create(Object... d) { return null; } }
final class ApplicationContextFactory { static ProviderWrapper<Context> create(Object... d) { return null; } }
final class ApplicationInfoFactory { static ProviderWrapper<ApplicationInfo> create(Object... d) { return null; } static ApplicationInfo provide(Object... d) { return null; } }
final class BackgroundExecutorFactory { static ProviderWrapper<BackgroundExecutor> create(Object... d) { return null; } static BackgroundExecutor provide(Object... d) { return null; } }
final class BundleFactory { static ProviderWrapper<Bundle> create(Object... d) { return null; } static Bundle provide(Object... d) { return null; } }
final class BundleLoaderFactory { static ProviderWrapper<BundleLoader> create(Object... d) { return null; } }
final class CacheFetcherFactory { static ProviderWrapper<CacheFetcher> create(Object... d) { return null; } static CacheFetcher provide(Object... d) { return null; } }
final class CacheSignalSourceFactory { static ProviderWrapper<CacheSignalSource> create(Object... d) { return null; } }
final class CachedRendererFactory { static ProviderWrapper<CachedRenderer> create(Object... d) { return null; } }
final class ClickEmitterFactory { static ProviderWrapper<AdClickEmitter> create(Object... d) { return null; } }
final class ClientClockFactory { static ProviderWrapper<ClientClock> create(Object... d) { return null; } }
final class ClientContextFactory { static ProviderWrapper<Context> create(Object... d) { return null; } static Context provide(Object... d) { return null; } }
final class ClientInfoFactory { static ProviderWrapper<ClientInfo> create(Object... d) { return null; } }
final class ClientLoadListenerFactory { static ProviderWrapper<ListenerEntry<AdLoadListener>> create(Object... d) { return null; } }
final class ClientSessionFactory { static ProviderWrapper<ClientSession> create(Object... d) { return null; } }
final class ClientSettingsFactory { static ProviderWrapper<ClientSettings> create(Object... d) { return null; } static ClientSettings provide(Object... d) { return null; } }
final class ClockFactory { static ProviderWrapper<RequestClock> create(Object... d) { return null; } static RequestClock provide(Object... d) { return null; } }
final class ClockSignalSourceFactory { static ProviderWrapper<ClockSignalSource> create(Object... d) { return null; } }
final class CloseTrackerFactory { static ProviderWrapper<CloseTracker> create(Object... d) { return null; } }
final class ContentUrlOptOutHandlerFactory { static ProviderWrapper<ContentUrlOptOutHandler> create(Object... d) { return null; } }
final class ContextFactory { static Context provide(Object... d) { return null; } }
final class ContextNameFactory { static ProviderWrapper<String> create(Object... d) { return null; } static String provide(Object... d) { return null; } }
final class ContextSignalSourceFactory { static ProviderWrapper<ContextSignalSource> create(Object... d) { return null; } }
final class ContextSignalsFactory { static Object provide(Object... d) { return null; } }
final class CustomRendererConfigFactory { static ProviderWrapper<CustomRendererConfig> create(Object... d) { return null; } }
final class CustomRendererModuleFactory { static ProviderWrapper<CustomRendererModule> create(Object... d) { return null; } }
final class DeviceCloseListenerFactory { static ProviderWrapper<ListenerEntry<AdCloseListener>> create(Object... d) { return null; } }
final class DeviceContextSignalSourceFactory { static ProviderWrapper<DeviceContextSignalSource> create(Object... d) { return null; } }
final class DeviceExitListenerFactory { static ProviderWrapper<ListenerEntry<AdExitListener>> create(Object... d) { return null; } }
final class DeviceIdentifierFactory { static ProviderWrapper<String> create(Object... d) { return null; } static String provide(Object... d) { return null; } }
final class DeviceImpressionListenerFactory { static ListenerEntry<AdImpressionListener> provide(Object... d) { return null; } }
final class DeviceInfoFactory { static ProviderWrapper<DeviceInfo> create(Object... d) { return null; } }
final class DeviceInfoHolderFactory { static ProviderWrapper<DeviceInfoHolder> create(Object... d) { return null; } }
final class DeviceSignalSourceFactory { static ProviderWrapper<DeviceSignalSource> create(Object... d) { return null; } }
final class DeviceStateListenerFactory { static ProviderWrapper<ListenerEntry<AdStateListener>> create(Object... d) { return null; } }
final class DeviceVisibilityListenerFactory { static ProviderWrapper<ListenerEntry<AdVisibilityListener>> create(Object... d) { return null; } }
final class EventLoggerFactory { static ProviderWrapper<EventLogger> create(Object... d) { return null; } }
final class EventLoggerListenerFactory { static ProviderWrapper<EventLoggerListener> create(Object... d) { return null; } }
final class EventLoggerSettingsFactory { static ProviderWrapper create(Object... d) { return null; } }
final class FileSignalSourceFactory { static ProviderWrapper<FileSignalSource> create(Object... d) { return null; } }
final class IdSignalSourceFactory { static ProviderWrapper<IdSignalSource> create(Object... d) { return null; } static IdSignalSource provide(Object... d) { return null; } }
final class ImpressionReporterFactory { static ProviderWrapper create(Object... d) { return null; } }
final class LifecycleHolderFactory { static ProviderWrapper<LifecycleHolder> create(Object... d) { return null; } static LifecycleHolder provide(Object... d) { return null; } }
final class LoadEmitterFactory { static ProviderWrapper<AdLoadEmitter> create(Object... d) { return null; } }
final class LoggerClickListenerFactory { static ProviderWrapper<ListenerEntry<AdClickListener>> create(Object... d) { return null; } }
final class LoggerExitListenerFactory { static ProviderWrapper<ListenerEntry<AdExitListener>> create(Object... d) { return null; } }
final class LoggerImpressionListenerFactory { static ProviderWrapper<ListenerEntry<AdImpressionListener>> create(Object... d) { return null; } }
final class LoggerLoadListenerFactory { static ProviderWrapper<ListenerEntry<AdLoadListener>> create(Object... d) { return null; } }
final class LoggerPipelineListenersFactory { static ProviderWrapper<Set<ListenerEntry<PipelineListener>>> create(Object... d) { return null; } }
final class LoggerSignalSourceFactory { static ProviderWrapper<LoggerSignalSource> create(Object... d) { return null; } }
final class LoggerStateListenerFactory { static ProviderWrapper<ListenerEntry<AdStateListener>> create(Object... d) { return null; } }
final class LoggerVisibilityListenerFactory { static ProviderWrapper<ListenerEntry<AdVisibilityListener>> create(Object... d) { return null; } }
final class MetadataEmitterFactory { static ProviderWrapper<AdMetadataEmitter> create(Object... d) { return null; } }
final class ModuleAppEventListenersFactory { static ProviderWrapper<Set<ListenerEntry<AppEventListener>>> create(Object... d) { return null; } }
final class ModuleCloseListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdCloseListener>>> create(Object... d) { return null; } }
final class ModuleEventObserversFactory { static ProviderWrapper<Set<ListenerEntry<AdEventObserver>>> create(Object... d) { return null; } }
final class ModuleExitListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdExitListener>>> create(Object... d) { return null; } }
final class ModuleInteractionListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdInteractionListener>>> create(Object... d) { return null; } }
final class ModuleLifecycleListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdLifecycleListener>>> create(Object... d) { return null; } }
final class ModuleLoadListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdLoadListener>>> create(Object... d) { return null; } }
final class ModuleMetadataListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdMetadataListener>>> create(Object... d) { return null; } }
final class ModuleOpenListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdOpenListener>>> create(Object... d) { return null; } }
final class ModuleSecondaryVisibilityListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdVisibilityListener>>> create(Object... d) { return null; } }
final class ModuleStateListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdStateListener>>> create(Object... d) { return null; } }
final class ModuleTrackingListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdTrackingListener>>> create(Object... d) { return null; } }
final class ModuleVisibilityListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdVisibilityListener>>> create(Object... d) { return null; } }
final class NativeTrackerFactory { static ProviderWrapper<NativeTracker> create(Object... d) { return null; } }
final class NetworkInfoSignalSourceFactory { static ProviderWrapper<NetworkInfoSignalSource> create(Object... d) { return null; } }
final class OverlayAppEventListenersFactory { static ProviderWrapper<Set<ListenerEntry<AppEventListener>>> create(Object... d) { return null; } }
final class OverlayCloseListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdCloseListener>>> create(Object... d) { return null; } }
final class OverlayControllerFactory { static ProviderWrapper<OverlayController> create(Object... d) { return null; } }
final class OverlayExitListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdExitListener>>> create(Object... d) { return null; } }
final class OverlayImpressionListenerFactory { static ListenerEntry<AdImpressionListener> provide(Object... d) { return null; } }
final class OverlayLoadListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdLoadListener>>> create(Object... d) { return null; } }
final class OverlayOpenListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdOpenListener>>> create(Object... d) { return null; } }
final class OverlayPipelineListenersFactory { static ProviderWrapper<Set<ListenerEntry<PipelineListener>>> create(Object... d) { return null; } }
final class OverlayStateListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdStateListener>>> create(Object... d) { return null; } }
final class OverlayVisibilityListenersFactory { static ProviderWrapper<Set<ListenerEntry<AdVisibilityListener>>> create(Object... d) { return null; } }
final class PackageInfoFactory { static ProviderWrapper<PackageInfo> create(Object... d) { return null; } }
final class PackageInfoSignalSourceFactory { static ProviderWrapper<PackageInfoSignalSource> create(Object... d) { return null; } static PackageInfoSignalSource provide(Object... d) { return null; } }
final class PackageNameFactory { static ProviderWrapper<String> create(Object... d) { return null; } static String provide(Object... d) { return null; } }
final class PendingSignalStringFactory { static ProviderWrapper<PendingResult<String>> create(Object... d) { return null; } }
final class PipelineFactory { static ProviderWrapper<Pipeline> create(Object... d) { return null; } }
final class PipelineListenerHubFactory { static ProviderWrapper create(Object... d) { return null; } }
final class PrefsSignalSourceFactory { static ProviderWrapper<PrefsSignalSource> create(Object... d) { return null; } static PrefsSignalSource provide(Object... d) { return null; } }
final class PreloadConfigFactory { static ProviderWrapper<PreloadConfig> create(Object... d) { return null; } }
final class PreloadListenerFactory { static ProviderWrapper<PreloadListener> create(Object... d) { return null; } }
final class PreloadLoadListenerFactory { static ProviderWrapper<ListenerEntry<AdLoadListener>> create(Object... d) { return null; } }
final class PreloadPipelineEntryFactory { static ProviderWrapper<ListenerEntry<PipelineListener>> create(Object... d) { return null; } }
final class PreloadSettingsFactory { static ProviderWrapper<PreloadSettings> create(Object... d) { return null; } }
final class PreloadStoreFactory { static ProviderWrapper<PreloadStore> create(Object... d) { return null; } }
final class PreloadStoreListenerFactory { static ProviderWrapper<PreloadStoreListener> create(Object... d) { return null; } }
final class PreloadVisibilityListenerFactory { static ProviderWrapper<ListenerEntry<AdVisibilityListener>> create(Object... d) { return null; } }
final class RenderCoordinatorFactory { static RenderCoordinator provide(Object... d) { return null; } }
final class RenderInfoFactory { static ProviderWrapper<RenderInfo> create(Object... d) { return null; } }
final class RenderLoggerFactory { static ProviderWrapper create(Object... d) { return null; } }
final class RenderSettingsFactory { static ProviderWrapper<RenderSettings> create(Object... d) { return null; } }
final class RenderViewFactory { static ProviderWrapper create(Object... d) { return null; } }
final class RendererMapFactory { static ProviderWrapper<RendererMap<InterstitialAd>> create(Object... d) { return null; } }
final class RendererTimerFactory { static ProviderWrapper<StageTimer> create(Object... d) { return null; } }
final class ReporterImpressionListenerFactory { static ProviderWrapper<ListenerEntry<AdImpressionListener>> create(Object... d) { return null; } }
final class RequestEnvironmentFactory { static ProviderWrapper<RequestEnvironment> create(Object... d) { return null; } }
final class RequestParamsSignalSourceFactory { static ProviderWrapper<RequestParamsSignalSource> create(Object... d) { return null; } }
final class RtbImpressionListenerFactory { static ProviderWrapper<ListenerEntry<AdImpressionListener>> create(Object... d) { return null; } }
final class RtbManagerFactory { static ProviderWrapper<RtbManager> create(Object... d) { return null; } }
final class RuntimeSignalSourceFactory { static ProviderWrapper<RuntimeSignalSource> create(Object... d) { return null; } }
final class ScheduledSignalSourceFactory { static ProviderWrapper<ScheduledSignalSource> create(Object... d) { return null; } }
final class SdkInfoFactory { static SdkInfo provide(Object... d) { return null; } }
final class SdkInfoSignalSourceFactory { static ProviderWrapper<SdkInfoSignalSource> create(Object... d) { return null; } }
final class SecondaryExecutorFactory { static Executor provide(Object... d) { return null; } }
final class SessionIdFactory { static ProviderWrapper<String> create(Object... d) { return null; } }
final class SignalModuleFactory { static ProviderWrapper<SignalModule> create(Object... d) { return null; } }
final class SignalUploaderFactory { static ProviderWrapper<SignalUploader> create(Object... d) { return null; } }
final class SignalsTimerFactory { static ProviderWrapper<StageTimer> create(Object... d) { return null; } }
final class SinkSignalSourceFactory { static ProviderWrapper<SinkSignalSource> create(Object... d) { return null; } static SinkSignalSource provide(Object... d) { return null; } }
final class StageTimerRegistryFactory { static ProviderWrapper<StageTimerRegistry> create(Object... d) { return null; } }
final class StorageSignalSourceFactory { static ProviderWrapper<StorageSignalSource> create(Object... d) { return null; } }
final class SupportedFormatsFactory { static ProviderWrapper<List<String>> create(Object... d) { return null; } static List<String> provide(Object... d) { return null; } }
final class TaskRunnerFactory { static ProviderWrapper<TaskRunner<Bundle>> create(Object... d) { return null; } static TaskRunner<Bundle> provide(Object... d) { return null; } }
final class TokenSignalSourceFactory { static ProviderWrapper<TokenSignalSource> create(Object... d) { return null; } static TokenSignalSource provide(Object... d) { return null; } }
final class UploadSchedulerFactory { static ProviderWrapper create(Object... d) { return null; } }
final class VersionListSignalSourceFactory { static ProviderWrapper<VersionListSignalSource> create(Object... d) { return null; } static VersionListSignalSource provide(Object... d) { return null; } }
final class VersionSetSignalSourceFactory { static ProviderWrapper<VersionSetSignalSource> create(Object... d) { return null; } }
final class VersionStringFactory { static ProviderWrapper<String> create(Object... d) { return null; } static String provide(Object... d) { return null; } }
final class VideoLifecycleListenersFactory { static ProviderWrapper<Set<ListenerEntry<VideoController.VideoLifecycleCallbacks>>> create(Object... d) { return null; } }
final class CustomRenderSourceFactory implements ProviderWrapper<CustomRenderSource> { CustomRenderSourceFactory(Object... d) {} public CustomRenderSource get() { return null; } }
final class CustomTabsRendererFactory implements ProviderWrapper<CustomTabsRenderer> { CustomTabsRendererFactory(Object... d) {} public CustomTabsRenderer get() { return null; } }
final class FirstPartyRendererFactory implements ProviderWrapper<FirstPartyRenderer> { FirstPartyRendererFactory(Object... d) {} public FirstPartyRenderer get() { return null; } }
final class RecursiveRendererFactory implements ProviderWrapper<RecursiveRenderer> { RecursiveRendererFactory(Object... d) {} public RecursiveRenderer get() { return null; } }
final class RtbAdapterRendererFactory implements ProviderWrapper<RtbAdapterRenderer> { RtbAdapterRendererFactory(Object... d) {} public RtbAdapterRenderer get() { return null; } }
final class RtbInterstitialRendererFactory implements ProviderWrapper<AdRenderer<InterstitialAd>> { RtbInterstitialRendererFactory(Object... d) {} public AdRenderer<InterstitialAd> get() { return null; } }
final class ThirdPartyAdapterSourceFactory implements ProviderWrapper<ThirdPartyAdapterSource> { ThirdPartyAdapterSourceFactory(Object... d) {} public ThirdPartyAdapterSource get() { return null; } }
final class TrackerCloseListenerFactory implements ProviderWrapper<ListenerEntry<AdCloseListener>> { TrackerCloseListenerFactory(Object... d) {} public ListenerEntry<AdCloseListener> get() { return null; } }
final class CustomRendererFactory<T> implements ProviderWrapper<CustomRenderer<T>> { CustomRendererFactory(Object... d) {} public CustomRenderer<T> get() { return null; } }

// Stand-ins for the ad SDK's component, module and value types that AppComponentImpl wires; only the members it calls.
package unnamed;

import java.util.concurrent.Executor;

abstract class BaseAdComponent {
    abstract AdLoadEmitter loadEmitter();
    abstract AdLoader<InterstitialAd> adLoader();
    abstract RequestComponent newRequestComponent(RequestConfig config, RequestOptions options);
}

final class RootComponent {
    static ProviderWrapper getActivityTrackingProvider(RootComponent component) { return null; }
    static ProviderWrapper getAdCacheConfigProvider(RootComponent component) { return null; }
    static ProviderWrapper getAdClientProvider(RootComponent component) { return null; }
    static ProviderWrapper getAdapterRegistryProvider(RootComponent component) { return null; }
    static ProviderWrapper getCacheStoreProvider(RootComponent component) { return null; }
    static ProviderWrapper getConfigSourceProvider(RootComponent component) { return null; }
    static ProviderWrapper getContextProvider(RootComponent component) { return null; }
    static ProviderWrapper getDevicePropertiesProvider(RootComponent component) { return null; }
    static ProviderWrapper getExtraSignalSourceProvider(RootComponent component) { return null; }
    static ProviderWrapper getLightExecutorProvider(RootComponent component) { return null; }
    static ProviderWrapper getMainExecutorProvider(RootComponent component) { return null; }
    static ProviderWrapper getNativeConfigProvider(RootComponent component) { return null; }
    static ProviderWrapper getOverlayConfigProvider(RootComponent component) { return null; }
    static ProviderWrapper getPreloadSettingsSourceProvider(RootComponent component) { return null; }
    static ProviderWrapper getRenderConfigProvider(RootComponent component) { return null; }
    static ProviderWrapper getRenderSettingsSourceProvider(RootComponent component) { return null; }
    static ProviderWrapper getRendererConfigProvider(RootComponent component) { return null; }
    static ProviderWrapper getRequestParamsProvider(RootComponent component) { return null; }
    static ProviderWrapper getRequestStringsProvider(RootComponent component) { return null; }
    static ProviderWrapper getRtbConfigProvider(RootComponent component) { return null; }
    static ProviderWrapper getScheduledExecutorProvider(RootComponent component) { return null; }
    static ProviderWrapper getSdkVersionProvider(RootComponent component) { return null; }
    static ProviderWrapper getSettingsSignalSourceProvider(RootComponent component) { return null; }
    static ProviderWrapper getTimeSourceProvider(RootComponent component) { return null; }
    static ProviderWrapper getUploadClientProvider(RootComponent component) { return null; }
    static ProviderWrapper getUploadConfigProvider(RootComponent component) { return null; }
    static ProviderWrapper getUploadStoreProvider(RootComponent component) { return null; }
    static ProviderWrapper getVersionInfoProvider(RootComponent component) { return null; }
    static Object getContextHolder(RootComponent component) { return null; }
}

final class RequestContextModule { interface AdFormat {} }
final class AdRendererModule {}
final class ClientEventModule {}
final class RtbModule {}
final class AdOverlayModule {}
final class SignalModule {}
final class ClientModule {}
final class CustomRendererModule {}
final class NetworkModule {}
final class ExecutorModule {}
final class LifecycleModule {}
final class ComponentToken {}

interface ActivityListener {}
interface ActivityPipelineListener {}
interface ActivityTracker {}
interface AdCache {}
interface AdClickEmitter {}
interface AdClickListener {}
interface AdCloseListener {}
interface AdEventObserver {}
interface AdExitListener {}
interface AdId {}
interface AdImpressionListener {}
interface AdInteractionListener {}
interface AdLifecycleListener {}
interface AdLoadEmitter {}
interface AdLoadListener {}
interface AdMetadataEmitter {}
interface AdOpenListener {}
interface AdPreloader {}
interface AdRequester {}
interface AdStateListener {}
interface AdStateModel {}
interface AdTrackingListener {}
interface AdVisibilityListener {}
interface AdapterListener {}
interface AdapterWrapper {}
interface AppEventEmitter {}
interface CacheStore {}
interface CachedRenderer {}
interface ClientClock {}
interface ClientInfo {}
interface ClientSession {}
interface ClientSettings {}
interface CloseTracker {}
interface ConfigSource {}
interface CustomRenderSource {}
interface CustomRendererConfig {}
interface CustomTabsRenderer {}
interface DeviceInfo {}
interface DeviceInfoHolder {}
interface DeviceProperties {}
interface EventLogger {}
interface EventLoggerListener {}
interface FirstPartyRenderer {}
interface InterstitialAd {}
interface NativeTracker {}
interface OverlayController {}
interface Pipeline {}
interface PipelineListener {}
interface PreloadConfig {}
interface PreloadListener {}
interface PreloadSettings {}
interface PreloadStore {}
interface PreloadStoreListener {}
interface RecursiveRenderer {}
interface RenderCoordinator {}
interface RenderInfo {}
interface RenderSettings {}
interface RequestClock {}
interface RequestComponent {}
interface RequestConfig {}
interface RequestOptions {}
interface RequestParams {}
interface RtbAdapterRenderer {}
interface RtbManager {}
interface SdkInfo {}
interface SignalSettings {}
interface SignalUploader {}
interface StageTimer {}
interface StageTimerRegistry {}
interface ThirdPartyAdapterSource {}
interface BackgroundExecutor extends Executor {}
interface ContentUrlOptOutHandler extends MessageHandler<Object> {}
interface AdapterRenderer<A, W, L> {}
interface AdLoader<T> {}
interface AdRenderer<T> {}
interface CustomRenderer<T> {}
interface ListenerEntry<T> {}
interface PendingResult<T> {}
interface RendererMap<T> {}
interface Signal<T> {}
interface SignalSource<T> {}
interface TaskRunner<T> {}
enum PipelineStage { SIGNALS, RENDERER }

interface CacheFetcher extends SignalSource {}
interface IdSignalSource extends SignalSource {}
interface LifecycleHolder extends SignalSource {}
interface PackageInfoSignalSource extends SignalSource {}
interface PrefsSignalSource extends SignalSource {}
interface SinkSignalSource extends SignalSource {}
interface TokenSignalSource extends SignalSource {}
interface VersionListSignalSource extends SignalSource {}
final class AdCounterSignalSource implements SignalSource { AdCounterSignalSource(Object... d) {} }
final class AdRequestInfoSource implements SignalSource { AdRequestInfoSource(Object... d) {} }
final class AdStringsSignalSource implements SignalSource { AdStringsSignalSource(Object... d) {} }
final class BundleLoader implements SignalSource { BundleLoader(Object... d) {} }
final class CacheSignalSource implements SignalSource { CacheSignalSource(Object... d) {} }
final class ClockSignalSource implements SignalSource { ClockSignalSource(Object... d) {} }
final class ContextSignalSource implements SignalSource { ContextSignalSource(Object... d) {} }
final class DeviceContextSignalSource implements SignalSource { DeviceContextSignalSource(Object... d) {} }
final class DeviceSignalSource implements SignalSource { DeviceSignalSource(Object... d) {} }
final class FileSignalSource implements SignalSource { FileSignalSource(Object... d) {} }
final class LoggerSignalSource implements SignalSource { LoggerSignalSource(Object... d) {} }
final class NetworkInfoSignalSource implements SignalSource { NetworkInfoSignalSource(Object... d) {} }
final class RequestParamsSignalSource implements SignalSource { RequestParamsSignalSource(Object... d) {} }
final class RuntimeSignalSource implements SignalSource { RuntimeSignalSource(Object... d) {} }
final class ScheduledSignalSource implements SignalSource { ScheduledSignalSource(Object... d) {} }
final class SdkInfoSignalSource implements SignalSource { SdkInfoSignalSource(Object... d) {} }
final class StorageSignalSource implements SignalSource { StorageSignalSource(Object... d) {} }
final class VersionSetSignalSource implements SignalSource { VersionSetSignalSource(Object... d) {} }
final class AdReporter { AdReporter(Object... d) {} }
final class ContentVerticalOptOutHandler { ContentVerticalOptOutHandler(Object... d) {} }
final class CookieHandler { CookieHandler(Object... d) {} }
final class ImpressionListenerGroup { ImpressionListenerGroup(Object... d) {} }
final class MessageHandlerRegistry { MessageHandlerRegistry(Object... d) {} }
final class RenderInBrowserHandler { RenderInBrowserHandler(Object... d) {} }
final class RequestEnvironment { RequestEnvironment(Object... d) {} }
final class SignalFetcher { SignalFetcher(Object... d) {} }
final class SignalUploadRunner { SignalUploadRunner(Object... d) {} }
final class StoreSettingHandler { StoreSettingHandler(Object... d) {} }
final class UploadContext { UploadContext(Object... d) {} }
final class RequestComponentImpl implements RequestComponent { RequestComponentImpl(Object... d) {} }

final class FixedList { static FixedListBuilder builderWithCapacity(int n) { return new FixedListBuilder(); } static FixedList of(Object... items) { return null; } }
final class FixedListBuilder { void add(Object item) {} FixedList build() { return null; } }
final class FixedMap { static FixedMap of(Object... keysAndValues) { return null; } }

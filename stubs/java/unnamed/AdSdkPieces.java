// Stand-ins for the ad SDK types that the small pieces (SessionFactory, AdCreator, AdViewCreator, RequestExecutor, ConfigListener and the one-value providers) use; only the members they call.
package unnamed;

import android.os.RemoteException;

import java.util.Map;
import java.util.concurrent.Executor;

interface SubscriptionSource<T> { SubscriptionSet<T> getSubscriptions(); }
interface SubscriptionSet<T> {}
interface AdEventListener {}
interface Session {}
interface SessionConfig {}
interface SessionParams {}
interface Scheduler {}

interface TransactionInfo {}
interface AdResponseInfo {}
interface AdComponentHolder {}
interface CreatorListener {}

interface RemoteAction { void execute(Object target) throws RemoteException; }
interface RequestParcel {}
interface RequestService { void handle(RequestParcel request) throws RemoteException; }

interface MessageHandler<T> { void onEvent(T source, Map<String, String> data); }
final class ConfigController {
    static boolean shouldHandle(ConfigController controller, Map<String, String> data) { return false; }
    static Executor getExecutor(ConfigController controller) { return null; }
}
final class ConfigRunnable implements Runnable {
    ConfigRunnable(ConfigListener listener) {}
    public void run() {}
}

interface AdModule { AdProvider getAdProvider(); }
interface AdProvider {}
final class FsInstance {}
final class Instance {}
interface Dependency {}
final class SingletonModule { static Dependency dependency; }
final class SingletonProviderHolder {
    private static final SingletonProvider INSTANCE = new SingletonProvider();
    static SingletonProvider instance() { return INSTANCE; }
}
interface StringSource { String getValue(); }
interface BundleWriter { void apply(Object target); }

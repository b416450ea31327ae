// Stand-ins for the app-level component and the values AppComponentFactory hands it; only the members it calls.
package unnamed;

final class AppComponent { AppComponent(Object... d) {} }
interface ModelState {}
interface DataCache {}
interface AppSettings {}
interface FileManager {}
interface HttpClient {}
interface AppEventHandler {}
interface SessionManager {}
interface UserAuthenticator {}
interface SyncWorker {}
interface TrackingService {}
interface LogWriter {}
interface AppConfig {}
interface TimeProvider {}
interface UserPreferences {}
interface SystemBridge {}
interface MainThreadHandler {}

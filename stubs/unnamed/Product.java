// Stand-in for the ads SDK's products and listeners that its dependency graph builds.
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/** A product of the graph: keeps the parts it was built from. */
class Product {
    final Object[] parts;

    Product(Object... parts) {
        this.parts = parts;
    }
}

class AccountInfo extends Product { AccountInfo(Object... p) { super(p); } }
class AccountListener extends Product { AccountListener(Object... p) { super(p); } }
class AnalyticsTracker extends Product { AnalyticsTracker(Object... p) { super(p); } }
class AppClock extends Product { AppClock(Object... p) { super(p); } }
class AppConfig extends Product { AppConfig(Object... p) { super(p); } }
class AppEventLogger extends Product { AppEventLogger(Object... p) { super(p); } }
class AuthState extends Product { AuthState(Object... p) { super(p); } }
class Bounds extends Product { Bounds(Object... p) { super(p); } }
class CacheConfig extends Product { CacheConfig(Object... p) { super(p); } }
class ChatListener extends Product { ChatListener(Object... p) { super(p); } }
class ClientEvents extends Product { ClientEvents(Object... p) { super(p); } }
class ClientListener extends Product { ClientListener(Object... p) { super(p); } }
class ConfigListener extends Product { ConfigListener(Object... p) { super(p); } }
class ContactsDirectory extends Product { ContactsDirectory(Object... p) { super(p); } }
class ContextShareListener extends ShareListener { ContextShareListener(Object... p) { super(p); } }
class CoreConfig extends Product { CoreConfig(Object... p) { super(p); } }
class DataBundle extends Product { DataBundle(Object... p) { super(p); } }
class Dependencies extends Product { Dependencies(Object... p) { super(p); } }
class DeviceInfo extends Product { DeviceInfo(Object... p) { super(p); } }
class DeviceListener extends Product { DeviceListener(Object... p) { super(p); } }
class DeviceManager extends Product { DeviceManager(Object... p) { super(p); } }
class DeviceState extends Product { DeviceState(Object... p) { super(p); } }
class DownloadObserver extends Product { DownloadObserver(Object... p) { super(p); } }
class ExecutorRegistry extends Product { ExecutorRegistry(Object... p) { super(p); } }
class FallbackListener extends Product { FallbackListener(Object... p) { super(p); } }
class FallbackManager extends Product { FallbackManager(Object... p) { super(p); } }
class FeatureFlagListener extends Product { FeatureFlagListener(Object... p) { super(p); } }
class FeatureFlags extends Product { FeatureFlags(Object... p) { super(p); } }
class FileCache extends Product { FileCache(Object... p) { super(p); } }
class FileDownloader extends Product { FileDownloader(Object... p) { super(p); } }
class FileManager extends Product { FileManager(Object... p) { super(p); } }
class FileSource extends Product { FileSource(Object... p) { super(p); } }
class FileStore extends Product { FileStore(Object... p) { super(p); } }
class HttpClient extends Product { HttpClient(Object... p) { super(p); } }
class HttpClientHolder extends Product { HttpClientHolder(Object... p) { super(p); } }
class HttpRequests extends Product { HttpRequests(Object... p) { super(p); } }
class IconManager extends Product { IconManager(Object... p) { super(p); } }
class ImageLoader extends Product { ImageLoader(Object... p) { super(p); } }
class Inbox extends Product { Inbox(Object... p) { super(p); } }
class InboxListener extends Product { InboxListener(Object... p) { super(p); } }
class IoListener extends Product { IoListener(Object... p) { super(p); } }
class IoManager extends Product { IoManager(Object... p) { super(p); } }
class JobListener extends Product { JobListener(Object... p) { super(p); } }
class JobManager extends Product { JobManager(Object... p) { super(p); } }
class LayoutSpec extends Product { LayoutSpec(Object... p) { super(p); } }
class ListenerGroup extends Product { ListenerGroup(Object... p) { super(p); } }
class LocalFileStore extends Product { LocalFileStore(Object... p) { super(p); } }
class LocaleInfo extends Product { LocaleInfo(Object... p) { super(p); } }
class LocationFeed extends Product { LocationFeed(Object... p) { super(p); } }
class MainViewModel extends Product { MainViewModel(Object... p) { super(p); } }
class Measurement extends Product { Measurement(Object... p) { super(p); } }
class MediaListener extends Product { MediaListener(Object... p) { super(p); } }
class MediaLoader extends Product { MediaLoader(Object... p) { super(p); } }
class MediaSelector extends Product { MediaSelector(Object... p) { super(p); } }
class MediaSource extends Product { MediaSource(Object... p) { super(p); } }
class MessageStore extends Product { MessageStore(Object... p) { super(p); } }
class NetworkClient extends Product { NetworkClient(Object... p) { super(p); } }
class PageLoader extends Product { PageLoader(Object... p) { super(p); } }
class PaintListener extends Product { PaintListener(Object... p) { super(p); } }
class Palette extends Product { Palette(Object... p) { super(p); } }
class PathResolver extends Product { PathResolver(Object... p) { super(p); } }
class PendingRequestQueue extends Product { PendingRequestQueue(Object... p) { super(p); } }
class PictureLoader extends Product { PictureLoader(Object... p) { super(p); } }
class PresenceListener extends Product { PresenceListener(Object... p) { super(p); } }
class PresenceState extends Product { PresenceState(Object... p) { super(p); } }
class Presenter extends Product { Presenter(Object... p) { super(p); } }
class PreviewBundle extends Product { PreviewBundle(Object... p) { super(p); } }
class PushListener extends Product { PushListener(Object... p) { super(p); } }
class RequestCache extends Product { RequestCache(Object... p) { super(p); } }
class RequestClock extends Product { RequestClock(Object... p) { super(p); } }
class RequestConfig extends Product { RequestConfig(Object... p) { super(p); } }
class RequestHandler extends Product { RequestHandler(Object... p) { super(p); } }
class RequestHeaders extends Product { RequestHeaders(Object... p) { super(p); } }
class RequestHook extends Product { RequestHook(Object... p) { super(p); } }
class RequestInfo extends Product { RequestInfo(Object... p) { super(p); } }
class RequestInterceptor extends RequestHook { RequestInterceptor(Object... p) { super(p); } }
class RequestLogger extends Product { RequestLogger(Object... p) { super(p); } }
class RequestTimer extends Product { RequestTimer(Object... p) { super(p); } }
class ResourceListener extends Product { ResourceListener(Object... p) { super(p); } }
class ResourceManager extends Product { ResourceManager(Object... p) { super(p); } }
class ResponseParser extends Product { ResponseParser(Object... p) { super(p); } }
class RetryPolicy extends Product { RetryPolicy(Object... p) { super(p); } }
class RoomState extends Product { RoomState(Object... p) { super(p); } }
class Root extends Product { Root(Object... p) { super(p); } }
class Route extends Product { Route(Object... p) { super(p); } }
class RouteHandler extends Product { RouteHandler(Object... p) { super(p); } }
class RouteListener extends Product { RouteListener(Object... p) { super(p); } }
class RouteManager extends Product { RouteManager(Object... p) { super(p); } }
class ScreenComponent extends ViewComponent { ScreenComponent(Object... p) { super(p); } }
class ScreenController extends Product { ScreenController(Object... p) { super(p); } }
class Session extends Product { Session(Object... p) { super(p); } }
class SessionCache extends Product { SessionCache(Object... p) { super(p); } }
class SessionListener extends Product { SessionListener(Object... p) { super(p); } }
class ShareListener extends Product { ShareListener(Object... p) { super(p); } }
class ShareManager extends Product { ShareManager(Object... p) { super(p); } }
class SourceSet extends Product { SourceSet(Object... p) { super(p); } }
class StateListener extends Product { StateListener(Object... p) { super(p); } }
class StatusListener extends Product { StatusListener(Object... p) { super(p); } }
class Storage extends Product { Storage(Object... p) { super(p); } }
class Strings extends Product { Strings(Object... p) { super(p); } }
class SyncCoordinator extends Product { SyncCoordinator(Object... p) { super(p); } }
class SyncListener extends Product { SyncListener(Object... p) { super(p); } }
class SyncManager extends Product { SyncManager(Object... p) { super(p); } }
class TextSource extends Product { TextSource(Object... p) { super(p); } }
class Theme extends Product { Theme(Object... p) { super(p); } }
class Throttle extends Product { Throttle(Object... p) { super(p); } }
class ThumbnailListener extends Product { ThumbnailListener(Object... p) { super(p); } }
class Thumbnails extends Product { Thumbnails(Object... p) { super(p); } }
class TokenListener extends Product { TokenListener(Object... p) { super(p); } }
class TokenManager extends Product { TokenManager(Object... p) { super(p); } }
class TokenSource extends Product { TokenSource(Object... p) { super(p); } }
class TokenState extends Product { TokenState(Object... p) { super(p); } }
class TokenStore extends Product { TokenStore(Object... p) { super(p); } }
class TrackingListener extends Product { TrackingListener(Object... p) { super(p); } }
class UiState extends Product { UiState(Object... p) { super(p); } }
class UploadListener extends Product { UploadListener(Object... p) { super(p); } }
class UploadManager extends Product { UploadManager(Object... p) { super(p); } }
class UploadService extends Product { UploadService(Object... p) { super(p); } }
class UserCredentials extends Product { UserCredentials(Object... p) { super(p); } }
class UserRepository extends Product { UserRepository(Object... p) { super(p); } }
class UserSessionManager extends Product { UserSessionManager(Object... p) { super(p); } }
class UserState extends Product { UserState(Object... p) { super(p); } }
class ViewComponent extends Product { ViewComponent(Object... p) { super(p); } }

class AppSettings {}
class ClickHandler {}
class CommandQueue {}
class ConnectivityState {}
class DeviceRegistry {}
class DeviceWatcher {}
class EventHub {}
class EventJournal {}
class EventStream {}
class FeatureState {}
class FlagStore {}
class HostBridge {}
class HostBridgeConfig {}
class KeyValueStore {}
class LifecycleTracker {}
class MediaStoreAccess {}
class NetworkConfig {}
class NetworkPolicy {}
class PlatformInfo {}
class RequestQueue {}
class ResourceStore {}
class RetrySettings {}
class RuntimeInfo {}
class ScreenModel {}
class ScreenState {}
class SessionSettings {}
class ShareConfig {}
class SourceItem {}
class SourceState {}
class StorageAccess {}
class StorageState {}
class SurfaceConfig {}
class SystemServices {}
class TaskDispatcher {}
class UserSettings {}
class WindowInfo {}
class WorkScheduler {}

class ContactHandler {
    interface Listener {}
}

class TokenEvents {
    interface Callback {}
}

class ShareListeners {
    static Set<ListenerEntry<ShareListener>> create(ShareConfig config, Executor executor) {
        return Collections.singleton(new ListenerEntry<>(new ShareListener(config), executor));
    }
}

// Stand-in for the ads SDK's factories: each keeps its inputs and get() builds a new instance of its product.
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Factory keeps a function and the inputs it was built with, and each get() applies that function
 * to those same inputs. EntryFactory and SetFactory wrap the built listener in a ListenerEntry
 * bound to SharedExecutors.primary, and SetFactory hands that entry back as a one-element set.
 * RetryPolicyFactory picks its product by constructor: two inputs give a FeatureFlagListener entry
 * and three give a RetryPolicy, both through an unchecked cast to T. The view and device-id
 * factories return a field of their connector or module, read when get() runs. The JSON factories
 * ignore their inputs and return an empty JSONObject. The one-line subclasses only bind a
 * constructor reference.
 */
class Factory<T> implements InstanceProvider<T> {
    final Function<Object[], ? extends T> make;
    final Object[] inputs;

    Factory(Function<Object[], ? extends T> make, Object... inputs) {
        this.make = make;
        this.inputs = inputs;
    }

    public T get() {
        return make.apply(inputs);
    }
}

/** Builds a listener entry: a new listener on the primary executor. */
class EntryFactory<L> extends Factory<ListenerEntry<L>> {
    EntryFactory(Function<Object[], ? extends L> make, Object... inputs) {
        super(in -> new ListenerEntry<>(make.apply(in), SharedExecutors.primary), inputs);
    }
}

/** Builds a set holding one new listener entry. */
class SetFactory<L> extends Factory<Set<ListenerEntry<L>>> {
    SetFactory(Function<Object[], ? extends L> make, Object... inputs) {
        super(in -> Collections.singleton(new ListenerEntry<>(make.apply(in), SharedExecutors.primary)), inputs);
    }
}

/** Either the feature-flag listener entry (two inputs) or the retry policy (three). */
@SuppressWarnings("unchecked")
class RetryPolicyFactory<T> extends Factory<T> {
    RetryPolicyFactory(Object source, Object executor) {
        super(in -> (T) new ListenerEntry<>(new FeatureFlagListener(in), SharedExecutors.primary), source, executor);
    }

    RetryPolicyFactory(Object http, Object storage, Object defaults) {
        super(in -> (T) new RetryPolicy(in), http, storage, defaults);
    }
}

/** Its interceptor entry is read as a RequestHook entry or a RequestInterceptor entry. */
@SuppressWarnings("unchecked")
class SessionInterceptorFactory<L> extends EntryFactory<L> {
    SessionInterceptorFactory(Object... in) { super(p -> (L) new RequestInterceptor(p), in); }
}

class AppClockFactory extends Factory<AppClock> {
    static final AppClockFactory instance = new AppClockFactory();

    AppClockFactory() { super(AppClock::new); }
}

class ExecutorRegistryFactory extends Factory<ExecutorRegistry> {
    static final ExecutorRegistryFactory INSTANCE = new ExecutorRegistryFactory();

    ExecutorRegistryFactory() { super(ExecutorRegistry::new); }
}

// The graph never names these products' types.
class ContextFactory extends Factory<Product> { ContextFactory(Object... i) { super(Product::new, i); } }
class SessionStoreFactory extends Factory<Product> { SessionStoreFactory(Object... i) { super(Product::new, i); } }

// Products a module or connector holds rather than builds, and new JSON objects.
class ConnectorViewFactory extends Factory<View> { ConnectorViewFactory(Connector c) { super(in -> c.view, c); } }
class MediaHelperFactory extends Factory<View> { MediaHelperFactory(Connector c) { super(in -> c.view, c); } }
class ViewFactory extends Factory<View> { ViewFactory(ActivityModule m) { super(in -> m.view, m); } }
class DeviceIdFactory extends Factory<String> { DeviceIdFactory(NetworkModule m) { super(in -> m.deviceId, m); } }
class JsonConfigFactory extends Factory<JSONObject> { JsonConfigFactory(Object... in) { super(p -> new JSONObject(), in); } }
class JsonFactory extends Factory<JSONObject> { JsonFactory(Object... in) { super(p -> new JSONObject(), in); } }

class AccountExecutorListenerFactory extends EntryFactory<AccountListener> { AccountExecutorListenerFactory(Object... i) { super(AccountListener::new, i); } }
class AccountInfoFactory extends Factory<AccountInfo> { AccountInfoFactory(Object... i) { super(AccountInfo::new, i); } }
class AccountListenerFactory extends EntryFactory<AccountListener> { AccountListenerFactory(Object... i) { super(AccountListener::new, i); } }
class AdProviderFactory extends EntryFactory<ConfigListener> { AdProviderFactory(Object... i) { super(ConfigListener::new, i); } }
class AlertListenerFactory extends EntryFactory<ShareListener> { AlertListenerFactory(Object... i) { super(ShareListener::new, i); } }
class AlertListenersFactory extends SetFactory<ShareListener> { AlertListenersFactory(Object... i) { super(ShareListener::new, i); } }
class AnalyticsTrackerFactory extends Factory<AnalyticsTracker> { AnalyticsTrackerFactory(Object... i) { super(AnalyticsTracker::new, i); } }
class AppConfigFactory extends Factory<AppConfig> { AppConfigFactory(Object... i) { super(AppConfig::new, i); } }
class AppEventLoggerFactory extends Factory<AppEventLogger> { AppEventLoggerFactory(Object... i) { super(AppEventLogger::new, i); } }
class AuthProviderFactory extends EntryFactory<TrackingListener> { AuthProviderFactory(Object... i) { super(TrackingListener::new, i); } }
class AuthStateFactory extends Factory<AuthState> { AuthStateFactory(Object... i) { super(AuthState::new, i); } }
class BoundsFactory extends Factory<Bounds> { BoundsFactory(Object... i) { super(Bounds::new, i); } }
class CacheConfigFactory extends Factory<CacheConfig> { CacheConfigFactory(Object... i) { super(CacheConfig::new, i); } }
class ChatHistoryProviderFactory extends EntryFactory<ChatListener> { ChatHistoryProviderFactory(Object... i) { super(ChatListener::new, i); } }
class ChatProviderFactory extends EntryFactory<ChatListener> { ChatProviderFactory(Object... i) { super(ChatListener::new, i); } }
class ChatSenderFactory extends EntryFactory<ChatListener> { ChatSenderFactory(Object... i) { super(ChatListener::new, i); } }
class ChatSetProviderFactory extends SetFactory<ChatListener> { ChatSetProviderFactory(Object... i) { super(ChatListener::new, i); } }
class ClientEventsFactory extends Factory<ClientEvents> { ClientEventsFactory(Object... i) { super(ClientEvents::new, i); } }
class ContactProviderFactory extends EntryFactory<PresenceListener> { ContactProviderFactory(Object... i) { super(PresenceListener::new, i); } }
class ContactSenderFactory extends SetFactory<PresenceListener> { ContactSenderFactory(Object... i) { super(PresenceListener::new, i); } }
class ContactsDirectoryFactory extends Factory<ContactsDirectory> { ContactsDirectoryFactory(Object... i) { super(ContactsDirectory::new, i); } }
class CookieProviderFactory extends EntryFactory<InboxListener> { CookieProviderFactory(Object... i) { super(InboxListener::new, i); } }
class DeviceInfoFactory extends Factory<DeviceInfo> { DeviceInfoFactory(Object... i) { super(DeviceInfo::new, i); } }
class DeviceManagerFactory extends Factory<DeviceManager> { DeviceManagerFactory(Object... i) { super(DeviceManager::new, i); } }
class DeviceStateFactory extends Factory<DeviceState> { DeviceStateFactory(Object... i) { super(DeviceState::new, i); } }
class DialogProviderFactory extends EntryFactory<InboxListener> { DialogProviderFactory(Object... i) { super(InboxListener::new, i); } }
class DispatcherFactory extends EntryFactory<RequestInterceptor> { DispatcherFactory(Object... i) { super(RequestInterceptor::new, i); } }
class DownloadSenderFactory extends EntryFactory<DownloadObserver> { DownloadSenderFactory(Object... i) { super(DownloadObserver::new, i); } }
class FallbackListenerFactory extends EntryFactory<FallbackListener> { FallbackListenerFactory(Object... i) { super(FallbackListener::new, i); } }
class FallbackManagerFactory extends Factory<FallbackManager> { FallbackManagerFactory(Object... i) { super(FallbackManager::new, i); } }
class FallbackMediaListenerFactory extends EntryFactory<MediaListener> { FallbackMediaListenerFactory(Object... i) { super(MediaListener::new, i); } }
class FeatureFlagsFactory extends Factory<FeatureFlags> { FeatureFlagsFactory(Object... i) { super(FeatureFlags::new, i); } }
class FeedbackProviderFactory extends EntryFactory<InboxListener> { FeedbackProviderFactory(Object... i) { super(InboxListener::new, i); } }
class FileCacheFactory extends Factory<FileCache> { FileCacheFactory(Object... i) { super(FileCache::new, i); } }
class FileDownloaderFactory extends Factory<FileDownloader> { FileDownloaderFactory(Object... i) { super(FileDownloader::new, i); } }
class FileListenerFactory extends EntryFactory<FileStore> { FileListenerFactory(Object... i) { super(FileStore::new, i); } }
class FileManagerFactory extends Factory<FileManager> { FileManagerFactory(Object... i) { super(FileManager::new, i); } }
class FileSourceFactory extends Factory<FileSource> { FileSourceFactory(Object... i) { super(FileSource::new, i); } }
class FileStoreFactory extends Factory<FileStore> { FileStoreFactory(Object... i) { super(FileStore::new, i); } }
class FontListenerFactory extends EntryFactory<PaintListener> { FontListenerFactory(Object... i) { super(PaintListener::new, i); } }
class HttpClientFactory extends Factory<HttpClient> { HttpClientFactory(Object... i) { super(HttpClient::new, i); } }
class HttpClientHolderFactory extends Factory<HttpClientHolder> { HttpClientHolderFactory(Object... i) { super(HttpClientHolder::new, i); } }
class HttpRequestsFactory extends Factory<HttpRequests> { HttpRequestsFactory(Object... i) { super(HttpRequests::new, i); } }
class IconListenersFactory extends SetFactory<PaintListener> { IconListenersFactory(Object... i) { super(PaintListener::new, i); } }
class IconManagerFactory extends Factory<IconManager> { IconManagerFactory(Object... i) { super(IconManager::new, i); } }
class ImageLoaderFactory extends Factory<ImageLoader> { ImageLoaderFactory(Object... i) { super(ImageLoader::new, i); } }
class InboxFactory extends Factory<Inbox> { InboxFactory(Object... i) { super(Inbox::new, i); } }
class InterceptorSetFactory extends SetFactory<RequestHook> { InterceptorSetFactory(Object... i) { super(RequestHook::new, i); } }
class IoManagerFactory extends Factory<IoManager> { IoManagerFactory(Object... i) { super(IoManager::new, i); } }
class JobListenerFactory extends EntryFactory<JobListener> { JobListenerFactory(Object... i) { super(JobListener::new, i); } }
class JobManagerFactory extends Factory<JobManager> { JobManagerFactory(Object... i) { super(JobManager::new, i); } }
class JobProviderFactory extends EntryFactory<TrackingListener> { JobProviderFactory(Object... i) { super(TrackingListener::new, i); } }
class LayoutSpecFactory extends Factory<LayoutSpec> { LayoutSpecFactory(Object... i) { super(LayoutSpec::new, i); } }
class LocalFileStoreFactory extends Factory<LocalFileStore> { LocalFileStoreFactory(Object... i) { super(LocalFileStore::new, i); } }
class LocaleInfoFactory extends Factory<LocaleInfo> { LocaleInfoFactory(Object... i) { super(LocaleInfo::new, i); } }
class LocaleListenersFactory extends Factory<ListenerGroup> { LocaleListenersFactory(Object... i) { super(ListenerGroup::new, i); } }
class LocationFeedFactory extends Factory<LocationFeed> { LocationFeedFactory(Object... i) { super(LocationFeed::new, i); } }
class MainViewModelFactory extends Factory<MainViewModel> { MainViewModelFactory(Object... i) { super(MainViewModel::new, i); } }
class MeasurementFactory extends Factory<Measurement> { MeasurementFactory(Object... i) { super(Measurement::new, i); } }
class MediaExecutorListenerFactory extends EntryFactory<MediaListener> { MediaExecutorListenerFactory(Object... i) { super(MediaListener::new, i); } }
class MediaListenerFactory extends EntryFactory<MediaListener> { MediaListenerFactory(Object... i) { super(MediaListener::new, i); } }
class MediaLoaderFactory extends Factory<MediaLoader> { MediaLoaderFactory(Object... i) { super(MediaLoader::new, i); } }
class MediaPagingListenersFactory extends SetFactory<MediaListener> { MediaPagingListenersFactory(Object... i) { super(MediaListener::new, i); } }
class MediaRequestListenerFactory extends EntryFactory<MediaListener> { MediaRequestListenerFactory(Object... i) { super(MediaListener::new, i); } }
class MediaRouteListenerFactory extends EntryFactory<MediaListener> { MediaRouteListenerFactory(Object... i) { super(MediaListener::new, i); } }
class MediaSelectorFactory extends Factory<MediaSelector> { MediaSelectorFactory(Object... i) { super(MediaSelector::new, i); } }
class MediaSourceFactory extends Factory<MediaSource> { MediaSourceFactory(Object... i) { super(MediaSource::new, i); } }
class MessageStoreFactory extends Factory<MessageStore> { MessageStoreFactory(Object... i) { super(MessageStore::new, i); } }
class NetworkClientFactory extends Factory<NetworkClient> { NetworkClientFactory(Object... i) { super(NetworkClient::new, i); } }
class NotificationManagerFactory extends EntryFactory<FeatureFlagListener> { NotificationManagerFactory(Object... i) { super(FeatureFlagListener::new, i); } }
class NotifyListenerFactory extends EntryFactory<ShareListener> { NotifyListenerFactory(Object... i) { super(ShareListener::new, i); } }
class PageLoaderFactory extends Factory<PageLoader> { PageLoaderFactory(Object... i) { super(PageLoader::new, i); } }
class PagingInterceptorsFactory extends SetFactory<RequestInterceptor> { PagingInterceptorsFactory(Object... i) { super(RequestInterceptor::new, i); } }
class PaintListenersFactory extends SetFactory<PaintListener> { PaintListenersFactory(Object... i) { super(PaintListener::new, i); } }
class PaletteFactory extends Factory<Palette> { PaletteFactory(Object... i) { super(Palette::new, i); } }
class PathResolverFactory extends Factory<PathResolver> { PathResolverFactory(Object... i) { super(PathResolver::new, i); } }
class PaymentProviderFactory extends EntryFactory<ConfigListener> { PaymentProviderFactory(Object... i) { super(ConfigListener::new, i); } }
class PendingRequestQueueFactory extends Factory<PendingRequestQueue> { PendingRequestQueueFactory(Object... i) { super(PendingRequestQueue::new, i); } }
class PermissionCheckerFactory extends SetFactory<FeatureFlagListener> { PermissionCheckerFactory(Object... i) { super(FeatureFlagListener::new, i); } }
class PictureLoaderFactory extends Factory<PictureLoader> { PictureLoaderFactory(Object... i) { super(PictureLoader::new, i); } }
class PingProviderFactory extends EntryFactory<InboxListener> { PingProviderFactory(Object... i) { super(InboxListener::new, i); } }
class PresenceStateFactory extends Factory<PresenceState> { PresenceStateFactory(Object... i) { super(PresenceState::new, i); } }
class PresenterFactory extends Factory<Presenter> { PresenterFactory(Object... i) { super(Presenter::new, i); } }
class PushProviderFactory extends EntryFactory<PushListener> { PushProviderFactory(Object... i) { super(PushListener::new, i); } }
class ReaderListenerFactory extends EntryFactory<IoListener> { ReaderListenerFactory(Object... i) { super(IoListener::new, i); } }
class RenderFactory extends Factory<ViewComponent> { RenderFactory(Object... i) { super(ViewComponent::new, i); } }
class RequestCacheFactory extends Factory<RequestCache> { RequestCacheFactory(Object... i) { super(RequestCache::new, i); } }
class RequestClockFactory extends Factory<RequestClock> { RequestClockFactory(Object... i) { super(RequestClock::new, i); } }
class RequestConfigFactory extends Factory<RequestConfig> { RequestConfigFactory(Object... i) { super(RequestConfig::new, i); } }
class RequestHandlerFactory extends Factory<RequestHandler> { RequestHandlerFactory(Object... i) { super(RequestHandler::new, i); } }
class RequestHeadersFactory extends Factory<RequestHeaders> { RequestHeadersFactory(Object... i) { super(RequestHeaders::new, i); } }
class RequestListenerFactory extends EntryFactory<ClientListener> { RequestListenerFactory(Object... i) { super(ClientListener::new, i); } }
class RequestLoggerFactory extends Factory<RequestLogger> { RequestLoggerFactory(Object... i) { super(RequestLogger::new, i); } }
class RequestTimerFactory extends Factory<RequestTimer> { RequestTimerFactory(Object... i) { super(RequestTimer::new, i); } }
class ResourceListenerFactory extends EntryFactory<ResourceListener> { ResourceListenerFactory(Object... i) { super(ResourceListener::new, i); } }
class ResourceManagerFactory extends Factory<ResourceManager> { ResourceManagerFactory(Object... i) { super(ResourceManager::new, i); } }
class ResponseParserFactory extends Factory<ResponseParser> { ResponseParserFactory(Object... i) { super(ResponseParser::new, i); } }
class RoomStateFactory extends Factory<RoomState> { RoomStateFactory(Object... i) { super(RoomState::new, i); } }
class RootFactory extends Factory<Root> { RootFactory(Object... i) { super(Root::new, i); } }
class RouteExecutorListenerFactory extends EntryFactory<RouteListener> { RouteExecutorListenerFactory(Object... i) { super(RouteListener::new, i); } }
class RouteFactory extends Factory<Route> { RouteFactory(Object... i) { super(Route::new, i); } }
class RouteHandlerFactory extends Factory<RouteHandler> { RouteHandlerFactory(Object... i) { super(RouteHandler::new, i); } }
class RouteListenerFactory extends EntryFactory<RouteListener> { RouteListenerFactory(Object... i) { super(RouteListener::new, i); } }
class RouteManagerFactory extends Factory<RouteManager> { RouteManagerFactory(Object... i) { super(RouteManager::new, i); } }
class RouteRequestListenerFactory extends EntryFactory<RouteListener> { RouteRequestListenerFactory(Object... i) { super(RouteListener::new, i); } }
class SchedulerFactory extends EntryFactory<ClientListener> { SchedulerFactory(Object... i) { super(ClientListener::new, i); } }
class SchedulerProviderFactory extends EntryFactory<FeatureFlagListener> { SchedulerProviderFactory(Object... i) { super(FeatureFlagListener::new, i); } }
class ScreenControllerFactory extends Factory<ScreenController> { ScreenControllerFactory(Object... i) { super(ScreenController::new, i); } }
class ScreenFactory extends Factory<ScreenComponent> { ScreenFactory(Object... i) { super(ScreenComponent::new, i); } }
class ServiceTrackerFactory extends EntryFactory<RequestHook> { ServiceTrackerFactory(Object... i) { super(RequestHook::new, i); } }
class SessionCacheFactory extends Factory<SessionCache> { SessionCacheFactory(Object... i) { super(SessionCache::new, i); } }
class SessionCacheSetFactory extends SetFactory<SessionCache> { SessionCacheSetFactory(Object... i) { super(SessionCache::new, i); } }
class SessionFactory extends Factory<Session> { SessionFactory(Object... i) { super(Session::new, i); } }
class SessionListenerFactory extends Factory<SessionListener> { SessionListenerFactory(Object... i) { super(SessionListener::new, i); } }
class SessionTrackerFactory extends EntryFactory<TrackingListener> { SessionTrackerFactory(Object... i) { super(TrackingListener::new, i); } }
class ShareDispatcherFactory extends EntryFactory<ShareListener> { ShareDispatcherFactory(Object... i) { super(ShareListener::new, i); } }
class ShareManagerFactory extends Factory<ShareManager> { ShareManagerFactory(Object... i) { super(ShareManager::new, i); } }
class ShareProviderFactory extends EntryFactory<ConfigListener> { ShareProviderFactory(Object... i) { super(ConfigListener::new, i); } }
class ShareRequestListenerFactory extends EntryFactory<ShareListener> { ShareRequestListenerFactory(Object... i) { super(ShareListener::new, i); } }
class StateListenerFactory extends Factory<StateListener> { StateListenerFactory(Object... i) { super(StateListener::new, i); } }
class StatusProviderFactory extends EntryFactory<StatusListener> { StatusProviderFactory(Object... i) { super(StatusListener::new, i); } }
class StatusPublisherFactory extends SetFactory<StatusListener> { StatusPublisherFactory(Object... i) { super(StatusListener::new, i); } }
class StatusSenderFactory extends EntryFactory<StatusListener> { StatusSenderFactory(Object... i) { super(StatusListener::new, i); } }
class StorageFactory extends Factory<Storage> { StorageFactory(Object... i) { super(Storage::new, i); } }
class StringsFactory extends Factory<Strings> { StringsFactory(Object... i) { super(Strings::new, i); } }
class SyncCoordinatorFactory extends Factory<SyncCoordinator> { SyncCoordinatorFactory(Object... i) { super(SyncCoordinator::new, i); } }
class SyncListenerFactory extends EntryFactory<SyncListener> { SyncListenerFactory(Object... i) { super(SyncListener::new, i); } }
class SyncManagerFactory extends Factory<SyncManager> { SyncManagerFactory(Object... i) { super(SyncManager::new, i); } }
class SyncProviderFactory extends SetFactory<TrackingListener> { SyncProviderFactory(Object... i) { super(TrackingListener::new, i); } }
class SyncRequestListenerFactory extends EntryFactory<SyncListener> { SyncRequestListenerFactory(Object... i) { super(SyncListener::new, i); } }
class TextSourceFactory extends Factory<TextSource> { TextSourceFactory(Object... i) { super(TextSource::new, i); } }
class ThemeFactory extends Factory<Theme> { ThemeFactory(Object... i) { super(Theme::new, i); } }
class ThrottleFactory extends Factory<Throttle> { ThrottleFactory(Object... i) { super(Throttle::new, i); } }
class ThumbnailSenderFactory extends EntryFactory<ThumbnailListener> { ThumbnailSenderFactory(Object... i) { super(ThumbnailListener::new, i); } }
class ThumbnailsFactory extends Factory<Thumbnails> { ThumbnailsFactory(Object... i) { super(Thumbnails::new, i); } }
class TimerProviderFactory extends EntryFactory<TrackingListener> { TimerProviderFactory(Object... i) { super(TrackingListener::new, i); } }
class TokenListenerFactory extends EntryFactory<TokenListener> { TokenListenerFactory(Object... i) { super(TokenListener::new, i); } }
class TokenManagerFactory extends Factory<TokenManager> { TokenManagerFactory(Object... i) { super(TokenManager::new, i); } }
class TokenProviderFactory extends EntryFactory<TokenListener> { TokenProviderFactory(Object... i) { super(TokenListener::new, i); } }
class TokenSourceFactory extends Factory<TokenSource> { TokenSourceFactory(Object... i) { super(TokenSource::new, i); } }
class TokenStateFactory extends Factory<TokenState> { TokenStateFactory(Object... i) { super(TokenState::new, i); } }
class TokenStoreFactory extends Factory<TokenStore> { TokenStoreFactory(Object... i) { super(TokenStore::new, i); } }
class TrackingProviderFactory extends EntryFactory<LocaleInfo> { TrackingProviderFactory(Object... i) { super(LocaleInfo::new, i); } }
class UiStateFactory extends Factory<UiState> { UiStateFactory(Object... i) { super(UiState::new, i); } }
class UploadManagerFactory extends Factory<UploadManager> { UploadManagerFactory(Object... i) { super(UploadManager::new, i); } }
class UploadServiceFactory extends Factory<UploadService> { UploadServiceFactory(Object... i) { super(UploadService::new, i); } }
class UploadSetFactory extends SetFactory<UploadListener> { UploadSetFactory(Object... i) { super(UploadListener::new, i); } }
class UserCredentialsFactory extends Factory<UserCredentials> { UserCredentialsFactory(Object... i) { super(UserCredentials::new, i); } }
class UserRepositoryFactory extends Factory<UserRepository> { UserRepositoryFactory(Object... i) { super(UserRepository::new, i); } }
class UserSessionManagerFactory extends Factory<UserSessionManager> { UserSessionManagerFactory(Object... i) { super(UserSessionManager::new, i); } }
class UserStateFactory extends Factory<UserState> { UserStateFactory(Object... i) { super(UserState::new, i); } }
class WriterListenerFactory extends EntryFactory<IoListener> { WriterListenerFactory(Object... i) { super(IoListener::new, i); } }

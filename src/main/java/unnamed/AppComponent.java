/*
 * Wires the app's object graph for one screen scope. The constructor takes a parent component, a
 * navigator and a connector, and builds one provider per service from three sources: providers of
 * the parent, providers of its root, and fields assigned earlier in the same constructor. Listener
 * providers are grouped into SetProvider instances; each group feeds a single consumer such as the
 * logger, the feature flags or the inbox. The constructor calls get() on no provider, so objects
 * are obtained only later. That happens in dependencies(), which builds a Dependencies bundle from
 * the navigator, the connector and several providers, and in the accessors that return a
 * provider's value.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Every provider is a public final field, so other code can reach any node of the graph directly.
 * Most fields are wrapped in Memoizing.of. A few are factory objects stored as they are, such as
 * requestBuilder, sessionManager, pathResolver, retryPolicy and the connector-based listener
 * factories.
 */
public abstract class AppComponent extends BaseComponent {
    /**
     * The navigator is handed to RequestConfigFactory, PathResolverFactory and
     * LocalFileStoreFactory. dependencies() also reads its pathResolver, requestConfig and tag
     * fields and calls its fileStore() method.
     */
    public final ScreenNavigator navigator;
    public final ParentComponent parentComponent;
    /**
     * The connector is passed to most factories that build listener entries or listener sets.
     * dependencies() also reads its sessionManager and sourceState fields.
     */
    public final Connector connector;
    /**
     * lifecycleTracker and commandQueue are created by field initializers, which run before the
     * constructor body, so they are already set when the constructor passes them on.
     * lifecycleTracker goes to SessionInterceptorFactory, DialogProviderFactory and
     * ChatProviderFactory; commandQueue goes to ServiceTrackerFactory.
     */
    public final LifecycleTracker lifecycleTracker = new LifecycleTracker();
    public final CommandQueue commandQueue = new CommandQueue();



    public final ClickHandler clickHandler;
    public final TaskDispatcher dispatcher;


    /**
     * requestBuilder is stored as a bare RequestConfigFactory without Memoizing.of. It is still
     * handed to many of the factories below, from sessionStore through fileProvider.
     */
    public final InstanceProvider<RequestConfig> requestBuilder;
    public final InstanceProvider<UserCredentials> credentialsProvider;
    public final InstanceProvider<AppClock> clockProvider;
    public final InstanceProvider<ListenerEntry<FeatureFlagListener>> schedulerProvider;
    public final InstanceProvider<PathResolver> pathResolver;
    public final InstanceProvider<LocalFileStore> fileStore;
    public final InstanceProvider<Throttle> throttleProvider;
    public final InstanceProvider<View> viewProvider;
    public final InstanceProvider<NetworkClient> networkProvider;
    public final InstanceProvider<ListenerEntry<FeatureFlagListener>> retryPolicy;
    public final InstanceProvider<UserRepository> userRepository;
    public final InstanceProvider<DeviceInfo> deviceInfoProvider;
    public final InstanceProvider<ListenerEntry<TrackingListener>> authProvider;
    public final InstanceProvider<ListenerEntry<TrackingListener>> timerProvider;
    public final InstanceProvider<ListenerEntry<PushListener>> pushProvider;
    public final InstanceProvider<Set<ListenerEntry<PushListener>>> pushListeners;
    public final InstanceProvider<AnalyticsTracker> analyticsProvider;
    public final InstanceProvider<ListenerEntry<TrackingListener>> sessionTracker;
    public final InstanceProvider<ListenerEntry<TrackingListener>> jobProvider;
    public final InstanceProvider<Set<ListenerEntry<TrackingListener>>> syncProvider;
    public final InstanceProvider<Set<ListenerEntry<TrackingListener>>> trackingSet;
    public final InstanceProvider<AppEventLogger> logger;
    public final InstanceProvider<LocationFeed> locationProvider;
    public final InstanceProvider<Set<ListenerEntry<FeatureFlagListener>>> permissionChecker;

    public final InstanceProvider<MediaSelector> mediaSelector;
    public final InstanceProvider<View> mediaHelper;

    public final InstanceProvider<PictureLoader> imageLoader;



    public final InstanceProvider<ListenerEntry<FeatureFlagListener>> notificationManager;
    public final InstanceProvider<Set<ListenerEntry<FeatureFlagListener>>> notificationSet;
    public final InstanceProvider<FeatureFlags> featureFlags;
    public final InstanceProvider<ListenerEntry<ConfigListener>> shareProvider;
    public final InstanceProvider<ListenerEntry<ConfigListener>> paymentProvider;
    public final InstanceProvider<ListenerEntry<ConfigListener>> adProvider;
    public final InstanceProvider<Set<ListenerEntry<ConfigListener>>> adSet;
    public final InstanceProvider<AppConfig> configProvider;
    public final InstanceProvider<LocaleInfo> localeProvider;
    public final InstanceProvider<ListenerEntry<LocaleInfo>> trackingProvider;
    public final InstanceProvider<Set<ListenerEntry<LocaleInfo>>> eventSet;
    public final InstanceProvider<ListenerEntry<InboxListener>> dialogProvider;
    public final InstanceProvider<ListenerEntry<InboxListener>> cookieProvider;
    public final InstanceProvider<HttpRequests> httpRequestFactory;
    public final InstanceProvider<ListenerEntry<InboxListener>> pingProvider;
    public final InstanceProvider<ListenerEntry<InboxListener>> feedbackProvider;
    public final InstanceProvider<Set<ListenerEntry<InboxListener>>> inboxSet;
    public final InstanceProvider<Inbox> inboxProvider;
    public final InstanceProvider<MessageStore> messageProvider;
    public final InstanceProvider<ListenerEntry<ChatListener>> chatProvider;
    public final InstanceProvider<ListenerEntry<ChatListener>> chatHistoryProvider;
    public final InstanceProvider<Set<ListenerEntry<ChatListener>>> chatSetProvider;
    public final InstanceProvider<ListenerEntry<ChatListener>> chatSender;
    public final InstanceProvider<Set<ListenerEntry<ChatListener>>> roomSet;
    public final InstanceProvider<RoomState> roomProvider;
    public final InstanceProvider<Set<ListenerEntry<ContactHandler.Listener>>> contactsSet;
    public final InstanceProvider<ContactsDirectory> contactsProvider;
    public final InstanceProvider<ListenerEntry<PresenceListener>> contactProvider;
    public final InstanceProvider<Set<ListenerEntry<PresenceListener>>> contactSender;
    public final InstanceProvider<Set<ListenerEntry<PresenceListener>>> presenceSet;
    public final InstanceProvider<PresenceState> presenceProvider;
    public final InstanceProvider<ListenerEntry<StatusListener>> statusProvider;
    public final InstanceProvider<ListenerEntry<StatusListener>> statusSender;
    public final InstanceProvider<Set<ListenerEntry<StatusListener>>> statusPublisher;
    public final InstanceProvider<Set<ListenerEntry<StatusListener>>> presenceListenerSet;
    public final InstanceProvider<TokenSource> tokenFactory;
    public final InstanceProvider<ListenerEntry<TokenListener>> tokenProvider;
    public final InstanceProvider<Set<ListenerEntry<TokenListener>>> tokenSet;
    public final InstanceProvider<TokenStore> tokenStore;
    public final InstanceProvider<SessionCache> sessionCache;
    public final InstanceProvider<Set<ListenerEntry<SessionCache>>> sessionCacheSet;
    public final InstanceProvider<Set<ListenerEntry<SessionCache>>> sessionListenerSet;
    public final InstanceProvider<SessionListener> sessionListener;
    public final InstanceProvider<SyncCoordinator> syncCoordinator;
    public final InstanceProvider<FileDownloader> downloadProvider;
    public final InstanceProvider<ListenerEntry<DownloadObserver>> downloadSender;
    public final InstanceProvider<Set<ListenerEntry<DownloadObserver>>> downloadSet;
    public final InstanceProvider<UploadService> uploadProvider;
    public final InstanceProvider<Set<ListenerEntry<UploadListener>>> uploadSet;
    public final InstanceProvider<Set<ListenerEntry<UploadListener>>> uploadListenerSet;
    public final InstanceProvider<UploadManager> uploadManager;
    public final InstanceProvider<FileSource> fileProvider;
    public final InstanceProvider<FileCache> fileCache;
    public final InstanceProvider<ListenerEntry<ThumbnailListener>> thumbnailSender;
    public final InstanceProvider<Set<ListenerEntry<ThumbnailListener>>> thumbnailSet;
    public final InstanceProvider<Thumbnails> thumbnailProvider;
    public final InstanceProvider<MainViewModel> viewModelProvider;

    public final InstanceProvider<ScreenController> screenProvider;

    public final InstanceProvider sessionStore;
    public final InstanceProvider<ListenerEntry<RequestHook>> sessionInterceptor;
    public final InstanceProvider<AccountInfo> accountProvider;
    public final InstanceProvider<JSONObject> jsonConfig;
    public final InstanceProvider<RequestHeaders> requestHeaders;
    public final InstanceProvider<HttpClientHolder> httpClientProvider;
    public final InstanceProvider<ResponseParser> responseParser;
    public final InstanceProvider<RequestCache> cacheProvider;
    public final InstanceProvider<Set<ListenerEntry<RequestHook>>> interceptorSetProvider;
    public final InstanceProvider<UserSessionManager> sessionManager;
    public final InstanceProvider<PendingRequestQueue> requestQueue;
    public final InstanceProvider<ListenerEntry<RequestHook>> serviceTracker;
    public final InstanceProvider<Set<ListenerEntry<RequestHook>>> interceptors;
    /** The one PremiumManager of the app, made on first use from the application context. */
    public final InstanceProvider<PremiumManager> premiumManagerProvider;

    /**
     * Each factory receives only providers assigned above it, so the order of these statements
     * follows the dependencies between them. A new provider must be placed after every field it
     * takes. Locals named component, component1, appSettings, appSettings1 and so on are only
     * shorter paths to providers held by parentComponent and its root. Repeated locals such as
     * executorProvider3 and executorProvider4 read the same root field again.
     */
    public AppComponent(ParentComponent parentComponent, ScreenNavigator navigator, Connector connector) {
        this.parentComponent = parentComponent;
        this.navigator = navigator;
        this.connector = connector;
        // The lambda reads parentComponent.appContextProvider only when it is invoked, not while
        // this constructor runs. It captures the constructor parameter, which holds the same
        // reference as the parentComponent field.
        premiumManagerProvider = Memoizing.of(() -> new PremiumManager(parentComponent.appContextProvider.get()));

        // Both objects are created once per component. clickHandler is later given to
        // FileCacheFactory and dispatcher to FileSourceFactory.
        clickHandler = new ClickHandler();
        dispatcher = new TaskDispatcher();
        requestBuilder = new RequestConfigFactory(navigator);
        ParentComponent component = this.parentComponent;
        InstanceProvider<Context> contextProvider = component.appContextProvider;
        InstanceProvider<AppSettings> appSettingsProvider = component.root.appSettingsProvider;
        // sessionStore is shared. sessionInterceptor and dialogProvider are both built from it
        // together with lifecycleTracker, each through its own factory.
        sessionStore = Memoizing.of(new SessionStoreFactory(contextProvider, requestBuilder, appSettingsProvider));
        sessionInterceptor = Memoizing.of(new SessionInterceptorFactory(lifecycleTracker, sessionStore));
        InstanceProvider<SessionSettings> sessionSettingsProvider = this.parentComponent.root.sessionSettingsProvider;
        accountProvider = Memoizing.of(new AccountInfoFactory(sessionSettingsProvider));
        jsonConfig = Memoizing.of(new JsonConfigFactory(requestBuilder));
        ParentComponent component1 = this.parentComponent;
        InstanceProvider<UserSettings> settingsProvider = component1.root.userSettingsProvider;
        InstanceProvider<String> appIdProvider = component1.appIdProvider;
        // requestHeaders combines requestBuilder, the root's user settings, jsonConfig and the
        // parent's app id. httpClientProvider and responseParser are then both built on these
        // headers.
        requestHeaders = Memoizing.of(new RequestHeadersFactory(requestBuilder, settingsProvider, jsonConfig, appIdProvider));
        InstanceProvider<Context> hostContextProvider = this.parentComponent.contextProvider;
        httpClientProvider = Memoizing.of(new HttpClientHolderFactory(hostContextProvider, requestHeaders));
        // The raw InstanceProvider cast lets the shared EmptyProviders.instance fill a typed
        // factory parameter. The NullProviders.instance casts below do the same.
        final EmptyProvider emptyProvider = EmptyProviders.instance;
        responseParser = Memoizing.of(new ResponseParserFactory(
                requestHeaders,
                accountProvider,
                (InstanceProvider) emptyProvider));
        RootComponent appSettings = this.parentComponent.root;
        InstanceProvider<Executor> executorProvider = appSettings.executorProvider;
        InstanceProvider<RetrySettings> retrySettingsProvider = appSettings.retrySettingsProvider;
        // cacheProvider is reused widely: interceptorSetProvider, syncProvider, chatSetProvider,
        // uploadSet and the view model are all built from it. A change to its inputs reaches all
        // of them.
        cacheProvider = Memoizing.of(new RequestCacheFactory(
                accountProvider,
                httpClientProvider,
                executorProvider,
                responseParser,
                retrySettingsProvider));
        final NullProvider nullProvider = NullProviders.instance;
        interceptorSetProvider = Memoizing.of(new InterceptorSetFactory(
                cacheProvider,
                (InstanceProvider) nullProvider,
                jsonConfig));
        // These three are stored without Memoizing.of. They form a chain: serviceTracker reads
        // requestQueue, which reads sessionManager. sessionManager is also given to
        // HttpRequestsFactory.
        sessionManager = new UserSessionManagerFactory(connector);
        requestQueue = new PendingRequestQueueFactory(sessionManager);
        serviceTracker = new ServiceTrackerFactory(commandQueue, requestQueue);
        // The arguments 2 and 3 match what is added below: two individual providers
        // (sessionInterceptor and serviceTracker) and three collection providers (the parent's
        // first and second interceptor sets, plus interceptorSetProvider). Keep them in step when
        // adding or removing a source.
        SetProviderBuilder setBuilder = SetProvider.builder(2, 3);
        InstanceProvider<Set<ListenerEntry<RequestHook>>> firstInterceptorSet = this.parentComponent.firstInterceptorSet;
        setBuilder.collectionProviders.add(firstInterceptorSet);
        InstanceProvider<Set<ListenerEntry<RequestHook>>> secondInterceptorSet = this.parentComponent.secondInterceptorSet;
        setBuilder.collectionProviders.add(secondInterceptorSet);
        setBuilder.individualProviders.add(sessionInterceptor);
        setBuilder.collectionProviders.add(interceptorSetProvider);
        setBuilder.individualProviders.add(serviceTracker);
        // credentialsProvider is built from this merged set of request hooks. The same credentials
        // also go into sessionCache and into the CoreConfig that dependencies() builds.
        interceptors = setBuilder.build();
        credentialsProvider = Memoizing.of(new UserCredentialsFactory(interceptors));
        // clockProvider is paired with the root executorProvider in six listener factories:
        // scheduler, timer, push, payment, chat history and status.
        clockProvider = Memoizing.of(AppClockFactory.instance);
        InstanceProvider<Executor> workerExecutorProvider= this.parentComponent.root.executorProvider;
        schedulerProvider = Memoizing.of(new SchedulerProviderFactory(clockProvider,workerExecutorProvider));
        // Both are built from the navigator. fileStore then feeds ThrottleFactory and pathResolver
        // feeds the network client, the user repository and the device info.
        pathResolver = new PathResolverFactory(navigator);
        fileStore = new LocalFileStoreFactory(navigator);
        RootComponent appSettings1 = this.parentComponent.root;
        InstanceProvider<NetworkPolicy> networkPolicyProvider = appSettings1.networkPolicyProvider;
        InstanceProvider<ConnectivityState> connectivityStateProvider = appSettings1.connectivityStateProvider;
        throttleProvider = Memoizing.of(new ThrottleFactory(networkPolicyProvider,connectivityStateProvider,requestBuilder,fileStore));
        // viewProvider comes from the connector and is needed only by NetworkClientFactory below.
        viewProvider = new ConnectorViewFactory(connector);
        ParentComponent component2 = this.parentComponent;
        InstanceProvider<Context> contextProvider2 = component2.contextProvider;
        final NullProvider nullProvider1 = NullProviders.instance;
        RootComponent appSettings2 = component2.root;
        InstanceProvider<Executor> executorProvider2 = appSettings2.executorProvider;
        InstanceProvider<ScheduledExecutorService> scheduledExecutorProvider = appSettings2.scheduledExecutorProvider;
        InstanceProvider<WorkScheduler> workSchedulerProvider = component2.workSchedulerProvider;
        InstanceProvider<EventStream> eventStreamProvider = appSettings2.eventStreamProvider;
        InstanceProvider<HostBridge> hostBridgeProvider = component2.hostBridgeProvider;
        InstanceProvider<HostBridgeConfig> hostBridgeConfigProvider = appSettings2.hostBridgeConfigProvider;
        // networkProvider takes twelve providers in a fixed parameter order. The retry policy, the
        // job, ad and cookie listeners and statusSender are all built on it, each paired with
        // NullProviders.instance.
        networkProvider = Memoizing.of(new NetworkClientFactory(
                contextProvider2,
                (InstanceProvider) nullProvider1,
                executorProvider2,
                scheduledExecutorProvider,
                pathResolver,
                requestBuilder,
                workSchedulerProvider,
                throttleProvider,
                viewProvider,
                eventStreamProvider,
                hostBridgeProvider,
                hostBridgeConfigProvider));
        final NullProvider nullProvider2 = NullProviders.instance;
        retryPolicy = new RetryPolicyFactory(networkProvider, (InstanceProvider) nullProvider2);
        ParentComponent component3 = this.parentComponent;
        InstanceProvider<Context> contextProvider3 = component3.contextProvider;
        RootComponent appSettings3 = component3.root;
        InstanceProvider<ResourceStore> resourceStoreProvider =appSettings3.resourceStoreProvider;
        InstanceProvider<FlagStore> flagStoreProvider = appSettings3.flagStoreProvider;
        InstanceProvider<NetworkPolicy> networkPolicyProvider1 = appSettings3.networkPolicyProvider;
        // userRepository and deviceInfoProvider both read the parent's contextProvider rather than
        // appContextProvider. The auth, share, contact and token listener factories receive these
        // two with NullProviders.instance between them.
        userRepository = Memoizing.of(new UserRepositoryFactory(contextProvider3,resourceStoreProvider,flagStoreProvider,pathResolver,requestBuilder,networkPolicyProvider1));
        ParentComponent component4 = this.parentComponent;
        InstanceProvider<Context> contextProvider4 = component4.contextProvider;
        RootComponent appSettings4 = component4.root;
        InstanceProvider<ResourceStore> resourceStoreProvider1 =appSettings4.resourceStoreProvider;
        InstanceProvider<NetworkPolicy> networkPolicyProvider2 = appSettings4.networkPolicyProvider;
        InstanceProvider<KeyValueStore> keyValueStoreProvider = appSettings4.keyValueStoreProvider;
        InstanceProvider<String> appNameProvider =component4.appNameProvider;
        deviceInfoProvider = Memoizing.of(new DeviceInfoFactory(contextProvider4,resourceStoreProvider1,pathResolver,requestBuilder,networkPolicyProvider2,keyValueStoreProvider,appNameProvider));
        final NullProvider nullProvider3 = NullProviders.instance;
        authProvider = Memoizing.of(new AuthProviderFactory(userRepository,(InstanceProvider) nullProvider3,deviceInfoProvider));
        InstanceProvider<Executor> executorProvider3 = this.parentComponent.root.executorProvider;
        timerProvider = Memoizing.of(new TimerProviderFactory(clockProvider, executorProvider3));
        InstanceProvider<Executor> executorProvider4 = this.parentComponent.root.executorProvider;
        pushProvider = Memoizing.of(new PushProviderFactory(clockProvider, executorProvider4));
        // Raw ArrayLists let the compiler accept any element. The rule kept in every group of this
        // file is that the first list holds providers of single ListenerEntry values and the
        // second holds providers of whole sets. This is the same split as individualProviders and
        // collectionProviders in the builder above.
        ArrayList pushProviderList = new ArrayList<>(1);
        ArrayList pushListenerList = new ArrayList<>(1);
        pushListenerList.add(this.parentComponent.pushListenerSet);
        pushProviderList.add(pushProvider);
        pushListeners = new SetProvider<>(pushProviderList, pushListenerList);
        // analyticsProvider reads the merged push listeners. sessionTracker, built from
        // analyticsProvider, is in turn one of the entries of trackingSet below.
        analyticsProvider = Memoizing.of(new AnalyticsTrackerFactory(pushListeners, requestBuilder));
        final NullProvider nullProvider4 = NullProviders.instance;
        sessionTracker = new SessionTrackerFactory(analyticsProvider,(InstanceProvider) nullProvider4);
        final NullProvider nullProvider5 = NullProviders.instance;
        jobProvider = new JobProviderFactory(networkProvider, (InstanceProvider) nullProvider5);
        final NullProvider nullProvider6 = NullProviders.instance;
        syncProvider = Memoizing.of(new SyncProviderFactory(cacheProvider, (InstanceProvider) nullProvider6, jsonConfig));
        // The capacities 6 and 3 match what is added. The six entry providers are the parent's two
        // tracking listeners plus auth, timer, session tracker and job. The three set providers
        // are the parent's two sets plus syncProvider.
        ArrayList trackingProviderList = new ArrayList<>(6);
        ArrayList trackingSetList = new ArrayList<>(3);
        trackingProviderList.add(this.parentComponent.firstTrackingListener);
        trackingProviderList.add(this.parentComponent.secondTrackingListener);
        trackingSetList.add(this.parentComponent.firstTrackingListenerSet);
        trackingSetList.add(this.parentComponent.secondTrackingListenerSet);
        trackingProviderList.add(authProvider);
        trackingProviderList.add(timerProvider);
        trackingProviderList.add(sessionTracker);
        trackingProviderList.add(jobProvider);
        trackingSetList.add(syncProvider);
        trackingSet = new SetProvider<>(trackingProviderList, trackingSetList);
        // The logger is built from trackingSet. locationProvider, built on the logger, then feeds
        // permissionChecker, contactSender, statusPublisher and the listener group in
        // dependencies().
        logger = Memoizing.of(new AppEventLoggerFactory(trackingSet));
        InstanceProvider<ScheduledExecutorService> scheduledExecutorProvider1 = this.parentComponent.root.scheduledExecutorProvider;
        final NullProvider nullProvider7 = NullProviders.instance;
        locationProvider = Memoizing.of(new LocationFeedFactory(logger, requestBuilder,scheduledExecutorProvider1, (InstanceProvider) nullProvider7));
        permissionChecker = new PermissionCheckerFactory(connector, locationProvider);
        ParentComponent component5 = this.parentComponent;
        InstanceProvider<Context> contextProvider5 = component5.contextProvider;
        InstanceProvider<SystemServices> systemServicesProvider = component5.systemServicesProvider;
        mediaSelector = new MediaSelectorFactory(connector, contextProvider5, systemServicesProvider);
        mediaHelper = new MediaHelperFactory(connector);
        ParentComponent component6 = this.parentComponent;
        InstanceProvider<Context> contextProvider6 = component6.contextProvider;
        InstanceProvider<RuntimeInfo> runtimeInfoProvider = component6.root.runtimeInfoProvider;
        InstanceProvider<StorageAccess> storageAccessProvider = component6.storageAccessProvider;
        // imageLoader combines mediaSelector and mediaHelper, which both come from the connector.
        // It is used by notificationManager and by dependencies().
        imageLoader = Memoizing.of(new PictureLoaderFactory(mediaSelector, contextProvider6, runtimeInfoProvider, mediaHelper,storageAccessProvider));
        final NullProvider nullProvider8 = NullProviders.instance;
        notificationManager = new NotificationManagerFactory(connector, imageLoader, (InstanceProvider) nullProvider8);
        // The capacities 5 and 3 match what is added. The five entries are the parent's two flag
        // listeners, schedulerProvider, retryPolicy and notificationManager. The three sets are
        // the parent's two flag sets and permissionChecker.
        ArrayList notificationProviderList = new ArrayList<>(5);
        ArrayList notificationSetList = new ArrayList<>(3);
        notificationProviderList.add(this.parentComponent.firstFlagListener);
        notificationSetList.add(this.parentComponent.firstFlagListenerSet);
        notificationSetList.add(this.parentComponent.secondFlagListenerSet);
        notificationProviderList.add(this.parentComponent.secondFlagListener);
        notificationProviderList.add(schedulerProvider);
        notificationProviderList.add(retryPolicy);
        notificationSetList.add(permissionChecker);
        notificationProviderList.add(notificationManager);
        notificationSet = new SetProvider<>(notificationProviderList, notificationSetList);
        // featureFlags is built from the notification group. messageProvider, downloadProvider,
        // the view model and the screen controller all take it.
        featureFlags = Memoizing.of(new FeatureFlagsFactory(notificationSet));
        final NullProvider nullProvider9 = NullProviders.instance;
        shareProvider = Memoizing.of(new ShareProviderFactory(userRepository, (InstanceProvider) nullProvider9, deviceInfoProvider));
        InstanceProvider<Executor> executorProvider5 = this.parentComponent.root.executorProvider;
        paymentProvider = Memoizing.of(new PaymentProviderFactory(clockProvider,executorProvider5));
        final NullProvider nullProvider10 = NullProviders.instance;
        adProvider = new AdProviderFactory(networkProvider,(InstanceProvider) nullProvider10);
        // The capacities 5 and 2 match what is added. The five entries are the parent's two config
        // listeners plus the share, payment and ad providers. The two sets are the parent's config
        // sets. The group becomes configProvider.
        ArrayList adProviderList = new ArrayList<>(5);
        ArrayList adSetList = new ArrayList<>(2);
        adProviderList.add(this.parentComponent.firstConfigListener);
        adProviderList.add(this.parentComponent.secondConfigListener);
        adSetList.add(this.parentComponent.firstConfigListenerSet);
        adSetList.add(this.parentComponent.secondConfigListenerSet);
        adProviderList.add(shareProvider);
        adProviderList.add(paymentProvider);
        adProviderList.add(adProvider);
        adSet = new SetProvider<>(adProviderList, adSetList);
        configProvider = Memoizing.of(new AppConfigFactory(adSet));
        InstanceProvider<ConnectivityState> connectivityStateProvider1 = this.parentComponent.root.connectivityStateProvider;
        // localeProvider uses requestBuilder and the root's connectivity state. trackingProvider
        // wraps it as the single entry of eventSet, next to the parent's locale listener set.
        localeProvider = Memoizing.of(new LocaleInfoFactory(requestBuilder,connectivityStateProvider1));
        final NullProvider nullProvider11 = NullProviders.instance;
        trackingProvider = new TrackingProviderFactory(localeProvider,(InstanceProvider) nullProvider11);
        ArrayList eventProviderList = new ArrayList<>(1);
        ArrayList eventSetList = new ArrayList<>(1);
        eventSetList.add(this.parentComponent.localeListenerSet);
        eventProviderList.add(trackingProvider);
        eventSet = new SetProvider<>(eventProviderList, eventSetList);
        Memoizing.of(new LocaleListenersFactory(eventSet));
        // dialogProvider takes the same lifecycleTracker and sessionStore as sessionInterceptor
        // but is a separate provider that joins the inbox group.
        dialogProvider = Memoizing.of(new DialogProviderFactory(lifecycleTracker, sessionStore));
        final NullProvider nullProvider12 = NullProviders.instance;
        cookieProvider = new CookieProviderFactory(networkProvider,(InstanceProvider) nullProvider12);
        ParentComponent component7 = this.parentComponent;
        InstanceProvider<Context> contextProvider7 = component7.contextProvider;
        InstanceProvider<UserSettings> settingsProvider1  = component7.root.userSettingsProvider;
        InstanceProvider<StorageAccess> storageAccessProvider1 = component7.storageAccessProvider;
        // httpRequestFactory uses the host context and sessionManager. pingProvider and chatSender
        // are both built on it.
        httpRequestFactory = Memoizing.of(new HttpRequestsFactory(contextProvider7,sessionManager,requestBuilder,settingsProvider1,storageAccessProvider1));
        pingProvider = new PingProviderFactory(connector,httpRequestFactory);
        ParentComponent component8 = this.parentComponent;
        InstanceProvider<Context> contextProvider8 = component8.appContextProvider;
        InstanceProvider<UserSettings> settingsProvider2 = component8.root.userSettingsProvider;
        InstanceProvider<SystemServices> systemServicesProvider1 = component8.systemServicesProvider;
        feedbackProvider = new FeedbackProviderFactory(connector, contextProvider8, settingsProvider2, requestBuilder, systemServicesProvider1);
        // The capacities 8 and 3 match what is added. The eight entries are the parent's four
        // inbox listeners plus dialog, cookie, ping and feedback. The three sets are the parent's
        // inbox listener sets.
        ArrayList inboxProviderList = new ArrayList<>(8);
        ArrayList inboxSetList = new ArrayList<>(3);
        inboxProviderList.add(this.parentComponent.firstInboxListener);
        inboxProviderList.add(this.parentComponent.secondInboxListener);
        inboxProviderList.add(this.parentComponent.thirdInboxListener);
        inboxSetList.add(this.parentComponent.firstInboxListenerSet);
        inboxSetList.add(this.parentComponent.secondInboxListenerSet);
        inboxSetList.add(this.parentComponent.thirdInboxListenerSet);
        inboxProviderList.add(this.parentComponent.fourthInboxListener);
        inboxProviderList.add(dialogProvider);
        inboxProviderList.add(cookieProvider);
        inboxProviderList.add(pingProvider);
        inboxProviderList.add(feedbackProvider);
        inboxSet = new SetProvider<>(inboxProviderList, inboxSetList);
        inboxProvider = Memoizing.of(new InboxFactory(inboxSet));
        // messageProvider depends on featureFlags. chatProvider pairs it with lifecycleTracker,
        // and dependencies() reads it as the message state.
        messageProvider = Memoizing.of(new MessageStoreFactory(featureFlags));
        chatProvider = new ChatProviderFactory(lifecycleTracker, messageProvider);
        InstanceProvider<Executor> executorProvider6 = this.parentComponent.root.executorProvider;
        chatHistoryProvider = Memoizing.of(new ChatHistoryProviderFactory(clockProvider,executorProvider6));
        final NullProvider nullProvider13 = NullProviders.instance;
        chatSetProvider = Memoizing.of(new ChatSetProviderFactory(cacheProvider, (InstanceProvider) nullProvider13, jsonConfig));
        chatSender = new ChatSenderFactory(connector, httpRequestFactory);
        // The capacities 3 and 2 match what is added. The three entries are chatProvider,
        // chatHistoryProvider and chatSender. The two sets are the parent's chat set and
        // chatSetProvider. The group becomes roomProvider.
        ArrayList chatProviderList = new ArrayList<>(3);
        ArrayList chatSetList = new ArrayList<>(2);
        chatSetList.add(this.parentComponent.chatListenerSet);
        chatProviderList.add(chatProvider);
        chatProviderList.add(chatHistoryProvider);
        chatSetList.add(chatSetProvider);
        chatProviderList.add(chatSender);
        roomSet = new SetProvider<>(chatProviderList, chatSetList);
        roomProvider = Memoizing.of(new RoomStateFactory(roomSet));
        // The contacts group has no single entries; its only source is the parent's contact
        // listener set.
        List emptyProviderList = Collections.emptyList();
        ArrayList contactsSetList = new ArrayList<>(1);
        contactsSetList.add(this.parentComponent.contactListenerSet);
        contactsSet = new SetProvider<>(emptyProviderList, contactsSetList);
        contactsProvider = Memoizing.of(new ContactsDirectoryFactory(contactsSet));
        final NullProvider nullProvider14 = NullProviders.instance;
        contactProvider = Memoizing.of(new ContactProviderFactory(userRepository, (InstanceProvider) nullProvider14, deviceInfoProvider));
        contactSender = new ContactSenderFactory(connector, locationProvider);
        // The presence group has one entry, contactProvider, and one set, contactSender. Both are
        // built here.
        ArrayList contactProviderList = new ArrayList<>(1);
        ArrayList contactSenderList = new ArrayList<>(1);
        contactProviderList.add(contactProvider);
        contactSenderList.add(contactSender);
        presenceSet = new SetProvider<>(contactProviderList, contactSenderList);
        presenceProvider = Memoizing.of(new PresenceStateFactory(presenceSet));
        InstanceProvider<Executor> executorProvider7 = this.parentComponent.root.executorProvider;
        statusProvider = Memoizing.of(new StatusProviderFactory(clockProvider,executorProvider7));
        final NullProvider nullProvider15 = NullProviders.instance;
        statusSender = new StatusSenderFactory(networkProvider, (InstanceProvider) nullProvider15);
        statusPublisher = new StatusPublisherFactory(connector, locationProvider);
        // The capacities 2 and 2 match what is added. The entries are statusProvider and
        // statusSender; the sets are the parent's status set and statusPublisher. tokenFactory is
        // built from this group.
        ArrayList statusProviderList = new ArrayList<>(2);
        ArrayList statusPublisherList = new ArrayList<>(2);
        statusPublisherList.add(this.parentComponent.statusListenerSet);
        statusProviderList.add(statusProvider);
        statusProviderList.add(statusSender);
        statusPublisherList.add(statusPublisher);
        presenceListenerSet = new SetProvider<>(statusProviderList, statusPublisherList);
        // tokenFactory is stored without Memoizing.of. tokenStore combines it with tokenSet and
        // the root's scheduled executor.
        tokenFactory = new TokenSourceFactory(presenceListenerSet);
        final NullProvider nullProvider16 = NullProviders.instance;
        tokenProvider = Memoizing.of(new TokenProviderFactory(userRepository,(InstanceProvider) nullProvider16,deviceInfoProvider));
        ArrayList tokenProviderList = new ArrayList<>(1);
        List emptyTokenSetList = Collections.emptyList();
        tokenProviderList.add(tokenProvider);
        tokenSet = new SetProvider<>(tokenProviderList, emptyTokenSetList);
        final NullProvider nullProvider17 = NullProviders.instance;
        InstanceProvider<ScheduledExecutorService> scheduledExecutorProvider2 = this.parentComponent.root.scheduledExecutorProvider;
        tokenStore = Memoizing.of(new TokenStoreFactory(tokenFactory,tokenSet,(InstanceProvider) nullProvider17,scheduledExecutorProvider2));
        // This is a chain of providers. sessionCache uses the credentials, sessionCacheSet wraps
        // it, sessionListenerSet holds that set as its only source, and sessionListener reads the
        // group. syncCoordinator then joins sessionListener with roomProvider.
        sessionCache = Memoizing.of(new SessionCacheFactory(credentialsProvider));
        sessionCacheSet = new SessionCacheSetFactory(sessionCache);
        List emptySessionProviderList = Collections.emptyList();
        ArrayList sessionSetList = new ArrayList<>(1);
        sessionSetList.add(sessionCacheSet);
        sessionListenerSet = new SetProvider<>(emptySessionProviderList, sessionSetList);
        sessionListener = Memoizing.of(new SessionListenerFactory(sessionListenerSet));
        syncCoordinator = Memoizing.of(new SyncCoordinatorFactory(roomProvider,sessionListener));
        // This is another chain. downloadProvider uses featureFlags, downloadSender wraps it,
        // downloadSet holds it as its only entry, and uploadProvider reads that set.
        downloadProvider = Memoizing.of(new FileDownloaderFactory(featureFlags, requestBuilder));
        downloadSender = new DownloadSenderFactory(connector,downloadProvider);
        ArrayList downloadSenderList = new ArrayList<>(1);
        List emptyDownloadSetList = Collections.emptyList();
        downloadSenderList.add(downloadSender);
        downloadSet = new SetProvider<>(downloadSenderList, emptyDownloadSetList);
        uploadProvider = Memoizing.of(new UploadServiceFactory(downloadSet));
        final NullProvider nullProvider18 = NullProviders.instance;
        // uploadListenerSet has no single entries, only the parent's upload set and uploadSet.
        // uploadManager reads it with the app context and requestBuilder.
        uploadSet = Memoizing.of(new UploadSetFactory(cacheProvider, (InstanceProvider) nullProvider18, jsonConfig));
        List emptyUploadProviderList = Collections.emptyList();
        ArrayList uploadSetList = new ArrayList<>(2);
        uploadSetList.add(this.parentComponent.uploadListenerSet);
        uploadSetList.add(uploadSet);
        uploadListenerSet = new SetProvider<>(emptyUploadProviderList, uploadSetList);
        InstanceProvider<Context> contextProvider9 = this.parentComponent.appContextProvider;
        uploadManager = Memoizing.of(new UploadManagerFactory(contextProvider9,uploadListenerSet,requestBuilder));
        ParentComponent component9 = this.parentComponent;
        InstanceProvider<Context> contextProvider10 = component9.appContextProvider;
        RootComponent appSettings5 = component9.root;
        InstanceProvider<UserSettings> settingsProvider3  = appSettings5.userSettingsProvider;
        InstanceProvider<MediaStoreAccess> mediaStoreAccessProvider  = appSettings5.mediaStoreAccessProvider;
        // fileProvider receives dispatcher and the root's media store access. fileCache receives
        // clickHandler and fileProvider, so fileProvider must be assigned first.
        fileProvider = Memoizing.of(new FileSourceFactory(dispatcher,contextProvider10,settingsProvider3,requestBuilder,mediaStoreAccessProvider));
        InstanceProvider<Context> contextProvider11 = this.parentComponent.appContextProvider;
        fileCache = Memoizing.of(new FileCacheFactory(clickHandler, contextProvider11, fileProvider));
        InstanceProvider<Executor> executorProvider8 = this.parentComponent.root.executorProvider;
        thumbnailSender = new ThumbnailSenderFactory(connector,executorProvider8);
        ArrayList thumbnailSenderList = new ArrayList<>(1);
        ArrayList thumbnailSetList = new ArrayList<>(1);
        thumbnailSetList.add(this.parentComponent.thumbnailListenerSet);
        thumbnailSenderList.add(thumbnailSender);
        thumbnailSet = new SetProvider<>(thumbnailSenderList, thumbnailSetList);
        // The raw local and the thumbnailProvider field hold the same provider, which is passed to
        // MainViewModelFactory below.
        InstanceProvider thumbnailProviderRef = Memoizing.of(new ThumbnailsFactory(thumbnailSet));
        thumbnailProvider = thumbnailProviderRef;
        ParentComponent component10 = this.parentComponent;
        InstanceProvider<FeatureState> featureStateProvider = component10.featureStateProvider;
        InstanceProvider<EventJournal> eventJournalProvider = component10.eventJournalProvider;
        RootComponent appSettings6 = component10.root;
        InstanceProvider<Executor> executorProvider9 = appSettings6.executorProvider;
        InstanceProvider<EventStream> eventStreamProvider1 = appSettings6.eventStreamProvider;
        InstanceProvider<NetworkPolicy> networkPolicyProvider3 = appSettings6.networkPolicyProvider;
        InstanceProvider<ConnectivityState> connectivityStateProvider2 = appSettings6.connectivityStateProvider;
        InstanceProvider<FlagStore> flagStoreProvider1 =  appSettings6.flagStoreProvider;
        InstanceProvider<KeyValueStore> keyValueStoreProvider1 =  appSettings6.keyValueStoreProvider;
        // The view model factory takes sixteen providers in a fixed parameter order. These mix
        // aggregate providers built above (config, flags, room, uploads, cache, files, thumbnails)
        // with the parent's and root's state providers.
        viewModelProvider = Memoizing.of(new MainViewModelFactory(
                configProvider,
                featureFlags,
                featureStateProvider,
                roomProvider,
                eventJournalProvider,
                executorProvider9,
                uploadManager,
                cacheProvider,
                fileCache,
                fileProvider,
                eventStreamProvider1,
                thumbnailProviderRef,
                networkPolicyProvider3,
                connectivityStateProvider2,
                flagStoreProvider1,
                keyValueStoreProvider1));
        InstanceProvider<EventJournal> eventJournalProvider1= this.parentComponent.eventJournalProvider;
        // Assigned last because it needs ten providers built above, among them configProvider,
        // logger, featureFlags, inbox, tokenStore, contacts, room, upload service and presence.
        screenProvider = Memoizing.of(new ScreenControllerFactory(
                configProvider,
                logger,
                featureFlags,
                inboxProvider,
                tokenStore,
                eventJournalProvider1,
                contactsProvider,
                roomProvider,
                uploadProvider,
                presenceProvider));
    }


    /**
     * Builds a Dependencies bundle on each call. It reads navigator fields, calls get() on several
     * providers and assembles fresh CoreConfig, RequestInfo, SourceSet and ListenerGroup objects.
     * Every value is passed to the constructors in a fixed argument order.
     */
    @Override
    public final Dependencies dependencies() {
        // Each navigator value used here is passed through Checks.checkNotNull before it reaches a
        // constructor.
        final PathResolver navigatorState = navigator.pathResolver;
        Checks.checkNotNull(navigatorState);
        final RequestConfig requestConfig = navigator.requestConfig;
        Checks.checkNotNull(requestConfig);
        // These get() calls are the first point in this class where credentialsProvider and
        // inboxProvider are asked for values. The constructor only wires them.
        final UserCredentials credentials = credentialsProvider.get();
        final Inbox inbox = inboxProvider.get();
        final NetworkConfig networkConfig = parentComponent.base.networkConfig;
        // navigator.requestConfig is read and checked three times. The reads feed CoreConfig,
        // RequestInfo and the last Dependencies argument.
        final RequestConfig requestConfig1 = navigator.requestConfig;
        Checks.checkNotNull(requestConfig1);
        final String navigatorTag = navigator.tag;
        final DeviceState deviceState = parentComponent.deviceStateProvider.get();
        final LocalFileStore navigatorSession = navigator.fileStore();
        // RequestInfo takes the result of navigator.fileStore(), not this component's fileStore
        // provider.
        final RequestInfo requestInfo = new RequestInfo(requestConfig1, navigatorTag, deviceState, navigatorSession);
        final AppClock clock = clockProvider.get();
        // The source set holds the parent's base.sourceEntries plus one entry. That entry pairs
        // the parent's SourceItem with SharedExecutors.primary.
        final FrozenSetBuilder builder = FrozenSet.newBuilder(2);
        builder.addAll(parentComponent.base.sourceEntries);
        final SourceItem sourceItem = parentComponent.sourceItemProvider.get();
        final CallbackExecutor sourceExecutor = SharedExecutors.primary;
        Checks.checkNotNull(sourceExecutor);
        builder.add(new ListenerEntry<>(sourceItem, sourceExecutor));
        final FrozenSet builderResult = builder.build();
        final SourceSet sourceSet = new SourceSet(builderResult);
        // The CoreConfig argument order is navigator path resolver, request config, credentials,
        // inbox, network config, request info, clock, source set.
        final CoreConfig coreConfig = new CoreConfig(navigatorState, requestConfig, credentials, inbox, networkConfig, requestInfo, clock, sourceSet);
        final Context context = parentComponent.appContextProvider.get();
        final ConnectorBase connectorSource = connector;
        // The session manager and source state come from the connector's own fields. They do not
        // come from this component's sessionManager provider.
        final UserSessionManager sourceInfo = connectorSource.sessionManager;
        final SourceState sourceState = connectorSource.sourceState;
        Checks.checkNotNull(sourceState);
        final FrozenSetBuilder builder1 = new FrozenSetBuilder<>(2);
        final Connector connector1 = connector;
        final LocationFeed location = locationProvider.get();
        if (connector1 == null) {
            throw new NullPointerException();
        }
        final CallbackExecutor locationExecutor = SharedExecutors.secondary;
        // The listener group has two entries: the location feed and the picture loader. Both run
        // on SharedExecutors.secondary, unlike the source entry, which uses primary.
        final Set locationEntries = Collections.singleton(new ListenerEntry<>(location, locationExecutor));
        Checks.checkNotNull(locationEntries);
        builder1.addAll(locationEntries);
        final PictureLoader pictureLoader = imageLoader.get();
        final CallbackExecutor pictureExecutor = SharedExecutors.secondary;
        builder1.add(new ListenerEntry<>(pictureLoader, pictureExecutor));
        final FrozenSet builderResult1 = builder1.build();
        final ListenerGroup listenerGroup = new ListenerGroup(builderResult1);
        final TokenStore tokens = tokenStore.get();
        final FeatureState featureState = parentComponent.featureStateProvider.get();
        final MessageStore messageState = messageProvider.get();
        final RequestConfig requestConfig2 = navigator.requestConfig;
        Checks.checkNotNull(requestConfig2);
        final StorageState storageState = parentComponent.root.storageStateProvider.get();
        // Ten arguments in the order the Dependencies constructor expects. Reordering them would
        // change which value lands in which slot wherever two neighbouring parameter types can
        // hold the same object.
        return new Dependencies(coreConfig, context, sourceInfo, sourceState, listenerGroup, tokens, featureState, messageState, requestConfig2, storageState);
    }

    /**
     * Returns the same credentials provider that dependencies() and sessionCache use.
     */
    @Override
    public final UserCredentials credentials() {
        return credentialsProvider.get();
    }

    /**
     * Returns the logger built from the merged tracking listener set.
     */
    @Override
    public final AppEventLogger eventLogger() {
        return logger.get();
    }

    @Override
    public final ScreenModel screenModel() {
        throw new NullPointerException();
    }

    @Override
    public final ScreenState screenState() {
        throw new NullPointerException();
    }

    /**
     * Returns the upload service built from the download listener group.
     */
    @Override
    public final UploadService uploadService() {
        return uploadProvider.get();
    }

    /**
     * Returns the view model assembled from the sixteen providers given in the constructor.
     */
    @Override
    public final MainViewModel viewModel() {
        return viewModelProvider.get();
    }
}

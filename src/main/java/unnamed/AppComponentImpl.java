/*
 * Builds and wires this component's object graph. The constructor creates one value source per
 * dependency, and each factory is chained to sources from the parent component, the network and
 * activity modules, or sibling fields; many are wrapped in Memoizer.memoize. Groups of listener
 * entries are merged through SetSource, which joins sources of single entries with sources of
 * whole sets, and each merged set feeds a manager factory. The getters and bundle builders read
 * from these sources. buildRequestComponent and buildViewComponent instead assemble a share
 * manager and a screen component directly from module fields and ExecutorPool executors.
 * Everything depends on the constructor having finished, because the presenter source is only
 * bound at its end.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class AppComponentImpl extends AppComponent {

    /**
     * Kept so that buildRequestComponent and buildViewComponent can read parent modules,
     * registries and sources directly, outside the provider graph built in the constructor.
     */
    public final ParentComponent parentComponent;

    /**
     * Created by the constructor rather than passed in. Within this class only StringsFactory
     * reads it, just as cacheModule is read only by TextSourceFactory.
     */
    public final SessionModule sessionModule;
    /**
     * Supplies cacheConfig, requestClock, deviceId and requestTimer(), which buildViewComponent
     * reads directly. It also feeds the factories behind cacheProvider, clockProvider,
     * timerProvider and deviceIdProvider.
     */
    public final NetworkModule networkModule;
    public final CacheModule cacheModule;
    /**
     * Provides the per-activity values (layoutSpec, view, stateListener, measurement) that
     * buildViewComponent reads. Its createShareManager turns the frozen set from
     * buildRequestComponent into a ShareManager.
     */
    public final ActivityModule activityModule;

    /**
     * Built from networkModule alone and passed to many factories below, but not wrapped in
     * Memoizer.memoize.
     */
    public final ValueSource<CacheConfig> cacheProvider;
    public final ValueSource contextProvider;
    public final ValueSource<ListenerEntry<RequestInterceptor>> dispatcherProvider;
    public final ValueSource<Storage> storageProvider;
    public final ValueSource<JSONObject> jsonProvider;
    public final ValueSource<HttpClient> httpProvider;
    public final ValueSource<ImageLoader> imageProvider;
    public final ValueSource<RetryPolicy> retryProvider;
    public final ValueSource<PageLoader> pageProvider;
    /**
     * Yields a whole set of interceptor entries, so it goes into the collection side of the
     * interceptor merge, not the individual side.
     */
    public final ValueSource<Set<ListenerEntry<RequestInterceptor>>> pagingProvider;
    public final ValueSource<StateListener> listenerProvider;
    public final ValueSource<Session> sessionProvider;
    /**
     * Yields one ListenerEntry, not a set, so the constructor adds it to interceptorSets as an
     * individual source.
     */
    public final ValueSource<ListenerEntry<RequestInterceptor>> sessionSetProvider;
    /**
     * The merged interceptor set draws on two parent sets, pagingProvider's set, and the single
     * entries from dispatcherProvider and sessionSetProvider. Within this class only authProvider
     * reads it.
     */
    public final ValueSource<Set<ListenerEntry<RequestInterceptor>>> interceptorSetProvider;
    public final ValueSource<AuthState> authProvider;
    public final ValueSource<ExecutorRegistry> executorProvider;
    public final ValueSource<ListenerEntry<ClientListener>> schedulerProvider;
    public final ValueSource<RequestClock> clockProvider;
    public final ValueSource<RequestTimer> timerProvider;
    public final ValueSource<RequestLogger> loggerProvider;
    public final ValueSource<View> viewProvider;
    public final ValueSource<RequestHandler> requestFactoryProvider;
    public final ValueSource<ListenerEntry<ClientListener>> requestSetProvider;
    public final ValueSource<Set<ListenerEntry<ClientListener>>> requestSetListProvider;
    public final ValueSource<ClientEvents> clientProvider;
    public final ValueSource<Route> routeProvider;
    public final ValueSource<RouteHandler> routeHandlerProvider;
    public final ValueSource<ListenerEntry<RouteListener>> routeSetProvider;
    public final ValueSource<ListenerEntry<RouteListener>> routeAltProvider;
    public final ValueSource<ListenerEntry<RouteListener>> routeFallbackProvider;
    public final ValueSource<Set<ListenerEntry<RouteListener>>> routeListProvider;
    public final ValueSource<RouteManager> routeManagerProvider;
    public final ValueSource<MediaSource> mediaProvider;
    public final ValueSource<ListenerEntry<MediaListener>> mediaSetProvider;
    public final ValueSource<ListenerEntry<MediaListener>> mediaHandlerProvider;
    public final ValueSource<ListenerEntry<MediaListener>> mediaAltProvider;
    public final ValueSource<ListenerEntry<FallbackListener>> mediaFallbackProvider;
    public final ValueSource<Set<ListenerEntry<FallbackListener>>> mediaFallbackSetProvider;
    public final ValueSource<FallbackManager> mediaManagerProvider;
    public final ValueSource<ListenerEntry<MediaListener>> mediaSetAltProvider;
    public final ValueSource<ListenerEntry<MediaListener>> mediaCacheProvider;
    public final ValueSource<Set<ListenerEntry<MediaListener>>> mediaSetListProvider;
    public final ValueSource<Set<ListenerEntry<MediaListener>>> mediaRegistryProvider;
    public final ValueSource<MediaLoader> mediaLoaderProvider;
    public final ValueSource<FileStore> fileProvider;
    public final ValueSource<ListenerEntry<FileStore>> fileSetProvider;
    public final ValueSource<Set<ListenerEntry<FileStore>>> fileSetListProvider;
    public final ValueSource<FileManager> fileManagerProvider;
    public final ValueSource<ListenerEntry<IoListener>> writerProvider;
    public final ValueSource<ListenerEntry<IoListener>> readerProvider;
    public final ValueSource<Set<ListenerEntry<IoListener>>> ioSetProvider;
    public final ValueSource<IoManager> ioManagerProvider;
    public final ValueSource<UiState> uiProvider;
    public final ValueSource<ListenerEntry<ShareListener>> stateProvider;
    public final ValueSource<UserState> userProvider;
    public final ValueSource<ListenerEntry<AccountListener>> accountProvider;
    public final ValueSource<ListenerEntry<AccountListener>> accountAltProvider;
    public final ValueSource<Set<ListenerEntry<AccountListener>>> accountSetProvider;
    public final ValueSource<TokenState> tokenProvider;
    public final ValueSource<Set<ListenerEntry<TokenEvents.Callback>>> tokenSetProvider;
    public final ValueSource<TokenStore> tokenStoreProvider;
    public final ValueSource<ListenerEntry<TokenListener>> tokenListProvider;
    public final ValueSource<Set<ListenerEntry<TokenListener>>> tokenSetListProvider;
    public final ValueSource<TokenManager> tokenManagerProvider;
    public final ValueSource<ListenerEntry<SyncListener>> syncProvider;
    public final ValueSource<ListenerEntry<SyncListener>> syncAltProvider;
    public final ValueSource<Set<ListenerEntry<SyncListener>>> syncSetProvider;
    public final ValueSource<SyncManager> syncManagerProvider;
    public final ValueSource<ListenerEntry<JobListener>> jobProvider;
    public final ValueSource<Set<ListenerEntry<JobListener>>> jobSetProvider;
    public final ValueSource<JobManager> jobManagerProvider;
    /**
     * Yields a whole set of share listener entries, so it joins shareListenerSets. alertProvider,
     * notifyProvider, stateProvider and shareProvider are single entries.
     */
    public final ValueSource<Set<ListenerEntry<ShareListener>>> alertListener;
    public final ValueSource<ListenerEntry<ShareListener>> alertProvider;
    public final ValueSource<ListenerEntry<ShareListener>> notifyProvider;
    public final ValueSource<ListenerEntry<ShareListener>> shareProvider;
    public final ValueSource<Set<ListenerEntry<ShareListener>>> shareSetProvider;
    public final ValueSource<ShareManager> shareManagerProvider;
    public final ValueSource<String> deviceIdProvider;
    public final ValueSource<DeviceState> deviceProvider;
    public final ValueSource<Set<ListenerEntry<DeviceListener>>> deviceSetProvider;
    public final ValueSource<DeviceManager> deviceManagerProvider;
    public final ValueSource<Bounds> boundsProvider;
    public final ValueSource<LayoutSpec> layoutProvider;
    public final ValueSource<Measurement> measureProvider;
    /**
     * A ForwardingSource that is handed to ScreenFactory before it has a target. The constructor
     * binds it to a PresenterFactory only after renderProvider exists.
     */
    public final ValueSource<Presenter> lazyProvider;
    public final ValueSource screenProvider;
    public final ValueSource<ViewComponent> renderProvider;
    public final ValueSource<Set<ListenerEntry<PaintListener>>> paintProvider;
    public final ValueSource<Theme> themeProvider;
    public final ValueSource<Palette> colorProvider;
    public final ValueSource<ListenerEntry<PaintListener>> fontProvider;
    public final ValueSource<Set<ListenerEntry<PaintListener>>> iconProvider;
    /**
     * The merged paint listener set: fontProvider as the one single entry, plus the parent paint
     * set, paintProvider and iconProvider as sets.
     */
    public final ValueSource<Set<ListenerEntry<PaintListener>>> iconSetProvider;
    public final ValueSource<IconManager> iconManagerProvider;
    public final ValueSource<TextSource> textProvider;
    public final ValueSource<Strings> stringProvider;
    public final ValueSource<ListenerEntry<ResourceListener>> resourceProvider;
    public final ValueSource<Set<ListenerEntry<ResourceListener>>> resourceSetProvider;
    public final ValueSource<ResourceManager> resourceManagerProvider;
    /**
     * The widest node in the graph. Its factory takes sixteen inputs spanning routing, client
     * events, tokens, icons, paging, text, resources and shared parent settings.
     */
    public final ValueSource<Root> rootProvider;

    public AppComponentImpl(
            final ParentComponent parentComponent,
            final NetworkModule networkModule,
            final ActivityModule activityModule
    ) {
        super(parentComponent, new ScreenNavigator(), new Connector());
        this.parentComponent = parentComponent;
        this.activityModule = activityModule;
        this.networkModule = networkModule;
        this.sessionModule = new SessionModule();
        this.cacheModule = new CacheModule();
        // Assignment order follows dependencies: every factory receives only sources assigned
        // above it. Because these fields are blank finals, reading one before its assignment, by
        // simple name or through this, fails to compile, so moving a line up past a source it
        // reads breaks the build.
        this.cacheProvider = new CacheConfigFactory(networkModule);
        this.contextProvider = Memoizer.memoize(new ContextFactory(
                parentComponent.contextSource,
                this.cacheProvider,
                parentComponent.shared.contextOptions
        ));
        this.dispatcherProvider = Memoizer.memoize(new DispatcherFactory(
                eventHub,
                contextProvider
        ));
        this.storageProvider = Memoizer.memoize(new StorageFactory(
                parentComponent.shared.storageBackend
        ));
        this.jsonProvider = Memoizer.memoize(
                new JsonFactory(cacheProvider)
        );
        this.httpProvider = Memoizer.memoize(new HttpClientFactory(
                cacheProvider,
                parentComponent.shared.platformInfo,
                jsonProvider,
                HttpDefaults.INSTANCE
        ));
        this.imageProvider = Memoizer.memoize(new ImageLoaderFactory(
                parentComponent.localContextSource,
                httpProvider
        ));
        // The retry policy reads both the HTTP client and storage, so httpProvider and
        // storageProvider must be assigned first.
        this.retryProvider = Memoizer.memoize(new RetryPolicyFactory(
                httpProvider,
                storageProvider,
                (ValueSource) RetryDefaults.INSTANCE
        ));
        // pageProvider is read by four factories in this class. Three of them are the set
        // factories taking it with ExecutorDefaults.INSTANCE and jsonProvider: pagingProvider,
        // mediaSetListProvider and iconProvider. The fourth is RootFactory.
        this.pageProvider = Memoizer.memoize(new PageLoaderFactory(
                storageProvider,
                imageProvider,
                parentComponent.shared.executor,
                this.retryProvider,
                parentComponent.shared.timeSource
        ));
        this.pagingProvider = Memoizer.memoize(new PagingInterceptorsFactory(
                pageProvider,
                (ValueSource) ExecutorDefaults.INSTANCE,
                jsonProvider
        ));
        // listenerProvider, sessionProvider and sessionSetProvider form a chain with no memoizing
        // wrapper. It runs from activityModule to a single interceptor entry, which is also given
        // requestQueue.
        this.listenerProvider = new StateListenerFactory(activityModule);
        this.sessionProvider = new SessionFactory(listenerProvider);
        this.sessionSetProvider = new SessionInterceptorFactory(
                this.requestQueue,
                sessionProvider
        );
        // Single entries and whole sets are collected separately and merged into one set.
        final SetSourceBuilder interceptorSets = SetSource.builder(2, 3);
        // Of the five sources, the two parent sets and pagingProvider are collection sources,
        // while dispatcherProvider and sessionSetProvider are individual ones. The builder counts
        // 2 and 3 match these two and three sources.
        interceptorSets.collectionSources.add(parentComponent.firstInterceptorSet);
        interceptorSets.collectionSources.add(parentComponent.secondInterceptorSet);
        interceptorSets.individualSources.add(dispatcherProvider);
        interceptorSets.collectionSources.add(pagingProvider);
        interceptorSets.individualSources.add(sessionSetProvider);
        this.interceptorSetProvider = interceptorSets.build();
        this.authProvider = Memoizer.memoize(
                new AuthStateFactory(interceptorSetProvider)
        );
        this.executorProvider = Memoizer.memoize(
                ExecutorRegistryFactory.INSTANCE
        );
        // schedulerProvider is one of seven listener factories that take executorProvider together
        // with the parent's shared executor. The other six are routeAlt, mediaAlt, mediaFallback,
        // writer, accountAlt and sync.
        this.schedulerProvider = Memoizer.memoize(
                new SchedulerFactory(executorProvider, parentComponent.shared.executor)
        );
        this.clockProvider = new RequestClockFactory(networkModule);
        this.timerProvider = new RequestTimerFactory(networkModule);
        this.loggerProvider = Memoizer.memoize(new RequestLoggerFactory(
                parentComponent.shared.appSettings,
                parentComponent.shared.systemSettings,
                cacheProvider,
                timerProvider
        ));
        this.viewProvider = new ViewFactory(activityModule);
        // The request handler takes twelve inputs from the parent, this component and the activity
        // (through viewProvider). Five thin listener factories reuse it with
        // ExecutorDefaults.INSTANCE: requestSet, routeFallback, mediaCache, syncAlt and share.
        // buildRequestComponent also reads it directly.
        this.requestFactoryProvider = Memoizer.memoize(new RequestHandlerFactory(
                parentComponent.localContextSource,
                (ValueSource) ExecutorDefaults.INSTANCE,
                parentComponent.shared.executor,
                parentComponent.shared.scheduledExecutor,
                clockProvider,
                cacheProvider,
                parentComponent.workQueue,
                loggerProvider,
                viewProvider,
                parentComponent.shared.eventLog,
                parentComponent.bindingHost,
                parentComponent.shared.bindingConfig
        ));
        this.requestSetProvider = new RequestListenerFactory(requestFactoryProvider, (ValueSource) ExecutorDefaults.INSTANCE);
        // The first list holds sources of single entries and the second holds sources of whole
        // sets. Capacities 3 and 2 match the adds below: clientListener, schedulerProvider and
        // requestSetProvider as singles, and the two parent client sets.
        final List requestListeners = new ArrayList<>(3);
        final List requestListenerSets = new ArrayList<>(2);
        requestListeners.add(parentComponent.clientListener);
        requestListenerSets.add(parentComponent.firstClientListenerSet);
        requestListenerSets.add(parentComponent.secondClientListenerSet);
        requestListeners.add(schedulerProvider);
        requestListeners.add(requestSetProvider);
        this.requestSetListProvider = new SetSource<>(requestListeners, requestListenerSets);
        // Client events depend on every request listener merged above. userProvider, and through
        // it the account listeners, depend in turn on clientProvider.
        this.clientProvider = Memoizer.memoize(new ClientEventsFactory(requestSetListProvider));
        this.routeProvider = Memoizer.memoize(new RouteFactory(
                parentComponent.localContextSource,
                parentComponent.shared.routeSettings,
                parentComponent.shared.systemState,
                clockProvider,
                cacheProvider,
                parentComponent.shared.appSettings
        ));
        // Shares most inputs with routeProvider but adds the task scheduler and label source. The
        // two are always passed together to the route-style listener factories below.
        this.routeHandlerProvider = Memoizer.memoize(new RouteHandlerFactory(
                parentComponent.localContextSource,
                parentComponent.shared.routeSettings,
                clockProvider,
                cacheProvider,
                parentComponent.shared.appSettings,
                parentComponent.shared.taskScheduler,
                parentComponent.labelSource
        ));
        // routeSetProvider, mediaHandlerProvider, tokenListProvider and jobProvider are all built
        // from the same three inputs: routeProvider, ExecutorDefaults.INSTANCE and
        // routeHandlerProvider.
        this.routeSetProvider = Memoizer.memoize(new RouteListenerFactory(
                routeProvider,
                (ValueSource) ExecutorDefaults.INSTANCE,
                routeHandlerProvider
        ));
        this.routeAltProvider = Memoizer.memoize(new RouteExecutorListenerFactory(
                executorProvider,
                parentComponent.shared.executor
        ));
        this.routeFallbackProvider = new RouteRequestListenerFactory(requestFactoryProvider, (ValueSource) ExecutorDefaults.INSTANCE);
        // Five singles (two parent listeners, routeSetProvider, routeAltProvider,
        // routeFallbackProvider) and two parent sets, matching capacities 5 and 2.
        final List routeListeners = new ArrayList<>(5);
        final List routeListenerSets = new ArrayList<>(2);
        routeListeners.add(parentComponent.firstRouteListener);
        routeListeners.add(parentComponent.secondRouteListener);
        routeListenerSets.add(parentComponent.firstRouteListenerSet);
        routeListenerSets.add(parentComponent.secondRouteListenerSet);
        routeListeners.add(routeSetProvider);
        routeListeners.add(routeAltProvider);
        routeListeners.add(routeFallbackProvider);
        this.routeListProvider = new SetSource<>(routeListeners, routeListenerSets);
        this.routeManagerProvider = Memoizer.memoize(
                new RouteManagerFactory(routeListProvider)
        );
        this.mediaProvider = Memoizer.memoize(new MediaSourceFactory(
                parentComponent.localContextSource,
                listenerProvider,
                cacheProvider,
                parentComponent.shared.platformInfo
        ));
        this.mediaSetProvider = new MediaListenerFactory(activityModule, mediaProvider);
        this.mediaHandlerProvider = Memoizer.memoize(new MediaRouteListenerFactory(
                routeProvider,
                (ValueSource) ExecutorDefaults.INSTANCE,
                routeHandlerProvider
        ));
        this.mediaAltProvider = Memoizer.memoize(new MediaExecutorListenerFactory(
                executorProvider,
                parentComponent.shared.executor
        ));
        this.mediaFallbackProvider = Memoizer.memoize(new FallbackListenerFactory(
                executorProvider,
                parentComponent.shared.executor
        ));
        // One single entry (mediaFallbackProvider) and one parent set feed the fallback manager.
        final List fallbackListeners = new ArrayList<>(1);
        final List fallbackListenerSets = new ArrayList<>(1);
        fallbackListenerSets.add(parentComponent.fallbackListenerSet);
        fallbackListeners.add(mediaFallbackProvider);
        this.mediaFallbackSetProvider = new SetSource<>(fallbackListeners, fallbackListenerSets);
        // Besides the media listeners through mediaSetAltProvider, the fallback manager is read by
        // readerProvider. The IO manager therefore also depends on this chain.
        this.mediaManagerProvider = Memoizer.memoize(new FallbackManagerFactory(
                mediaFallbackSetProvider,
                cacheProvider
        ));
        this.mediaSetAltProvider = new FallbackMediaListenerFactory(mediaManagerProvider, (ValueSource) ExecutorDefaults.INSTANCE);
        this.mediaCacheProvider = new MediaRequestListenerFactory(requestFactoryProvider, (ValueSource) ExecutorDefaults.INSTANCE);
        this.mediaSetListProvider = Memoizer.memoize(new MediaPagingListenersFactory(
                pageProvider,
                (ValueSource) ExecutorDefaults.INSTANCE,
                jsonProvider
        ));
        // Seven singles (two from the parent, five built here) and three sets (two parent sets and
        // mediaSetListProvider), matching capacities 7 and 3.
        final List mediaListeners = new ArrayList<>(7);
        final List mediaListenerSets = new ArrayList<>(3);
        mediaListeners.add(parentComponent.firstMediaListener);
        mediaListeners.add(parentComponent.secondMediaListener);
        mediaListenerSets.add(parentComponent.firstMediaListenerSet);
        mediaListenerSets.add(parentComponent.secondMediaListenerSet);
        mediaListeners.add(mediaSetProvider);
        mediaListeners.add(mediaHandlerProvider);
        mediaListeners.add(mediaAltProvider);
        mediaListeners.add(mediaSetAltProvider);
        mediaListeners.add(mediaCacheProvider);
        mediaListenerSets.add(mediaSetListProvider);
        this.mediaRegistryProvider = new SetSource<>(mediaListeners, mediaListenerSets);
        this.mediaLoaderProvider = Memoizer.memoize(new MediaLoaderFactory(mediaRegistryProvider));
        this.fileProvider = Memoizer.memoize(new FileStoreFactory(
                cacheProvider,
                parentComponent.shared.systemSettings
        ));
        this.fileSetProvider = new FileListenerFactory(fileProvider, (ValueSource) ExecutorDefaults.INSTANCE);
        // The file listener set merges one single entry built here with the parent's
        // fileListenerSet. screenProvider and buildViewComponent read the resulting manager.
        final List fileListeners = new ArrayList<>(1);
        final List fileListenerSets = new ArrayList<>(1);
        fileListenerSets.add(parentComponent.fileListenerSet);
        fileListeners.add(fileSetProvider);
        this.fileSetListProvider = new SetSource<>(fileListeners, fileListenerSets);
        this.fileManagerProvider = Memoizer.memoize(new FileManagerFactory(fileSetListProvider));
        this.writerProvider = Memoizer.memoize(new WriterListenerFactory(
                executorProvider,
                parentComponent.shared.executor
        ));
        this.readerProvider = new ReaderListenerFactory(mediaManagerProvider, (ValueSource) ExecutorDefaults.INSTANCE);
        // Two singles, the writer and the reader, plus the parent's IO set, feed
        // ioManagerProvider, which uiProvider then reads.
        final List ioListeners = new ArrayList<>(2);
        final List ioListenerSets = new ArrayList<>(1);
        ioListenerSets.add(parentComponent.ioListenerSet);
        ioListeners.add(writerProvider);
        ioListeners.add(readerProvider);
        this.ioSetProvider = new SetSource<>(ioListeners, ioListenerSets);
        this.ioManagerProvider = Memoizer.memoize(new IoManagerFactory(ioSetProvider));
        // The UI state joins media loading and IO. It feeds alertListener and paintProvider, and
        // buildRequestComponent reads it directly.
        this.uiProvider = Memoizer.memoize(new UiStateFactory(
                cacheProvider,
                mediaLoaderProvider,
                ioManagerProvider
        ));
        // Built from the same eventHub and contextProvider as dispatcherProvider, but yields a
        // share listener entry rather than an interceptor entry.
        this.stateProvider = Memoizer.memoize(new ShareDispatcherFactory(
                eventHub,
                contextProvider
        ));
        this.userProvider = Memoizer.memoize(new UserStateFactory(clientProvider));
        this.accountProvider = new AccountListenerFactory(eventHub, userProvider);
        this.accountAltProvider = Memoizer.memoize(new AccountExecutorListenerFactory(
                executorProvider,
                parentComponent.shared.executor
        ));
        // Two singles, accountProvider (tied to eventHub and userProvider) and accountAltProvider,
        // plus the parent's account set, feed tokenProvider.
        final List accountListeners = new ArrayList<>(2);
        final List accountListenerSets = new ArrayList<>(1);
        accountListenerSets.add(parentComponent.accountListenerSet);
        accountListeners.add(accountProvider);
        accountListeners.add(accountAltProvider);
        this.accountSetProvider = new SetSource<>(accountListeners, accountListenerSets);
        this.tokenProvider = Memoizer.memoize(
                new TokenStateFactory(accountSetProvider)
        );
        // Collections.emptyList is immutable, so no single callbacks can be added here. Every
        // token callback comes from parent's tokenCallbackSet.
        final List tokenCallbacks = Collections.emptyList();
        final List tokenCallbackSets = new ArrayList<>(1);
        tokenCallbackSets.add(parentComponent.tokenCallbackSet);
        this.tokenSetProvider = new SetSource<>(tokenCallbacks, tokenCallbackSets);
        this.tokenStoreProvider = Memoizer.memoize(
                new TokenStoreFactory(tokenSetProvider)
        );
        this.tokenListProvider = Memoizer.memoize(new TokenListenerFactory(
                routeProvider,
                (ValueSource) ExecutorDefaults.INSTANCE,
                routeHandlerProvider
        ));
        final List tokenListeners = new ArrayList<>(1);
        // No set sources here. The token listener set holds only the single entry from
        // tokenListProvider, and an add to this immutable list would throw.
        final List tokenListenerSets = Collections.emptyList();
        tokenListeners.add(tokenListProvider);
        this.tokenSetListProvider = new SetSource<>(tokenListeners, tokenListenerSets);
        this.tokenManagerProvider = Memoizer.memoize(new TokenManagerFactory(tokenSetListProvider));
        this.syncProvider = Memoizer.memoize(new SyncListenerFactory(
                executorProvider,
                parentComponent.shared.executor
        ));
        this.syncAltProvider = new SyncRequestListenerFactory(requestFactoryProvider, (ValueSource) ExecutorDefaults.INSTANCE);
        final List syncListeners = new ArrayList<>(2);
        final List syncListenerSets = new ArrayList<>(1);
        syncListenerSets.add(parentComponent.syncListenerSet);
        syncListeners.add(syncProvider);
        syncListeners.add(syncAltProvider);
        this.syncSetProvider = new SetSource<>(syncListeners, syncListenerSets);
        // Not memoized. jobManagerProvider is its only reader.
        this.syncManagerProvider = new SyncManagerFactory(syncSetProvider);
        this.jobProvider = Memoizer.memoize(new JobListenerFactory(
                routeProvider,
                (ValueSource) ExecutorDefaults.INSTANCE,
                routeHandlerProvider
        ));
        final List jobListeners = new ArrayList<>(1);
        // As with tokens, the job set has one single entry and no set sources.
        final List jobListenerSets = Collections.emptyList();
        jobListeners.add(jobProvider);
        this.jobSetProvider = new SetSource<>(jobListeners, jobListenerSets);
        // The job manager pulls in the sync manager, so the sync listeners are resolved through
        // jobManagerProvider.
        this.jobManagerProvider = Memoizer.memoize(new JobManagerFactory(
                syncManagerProvider,
                jobSetProvider,
                (ValueSource) ExecutorDefaults.INSTANCE,
                parentComponent.shared.scheduledExecutor
        ));
        this.alertListener = new AlertListenersFactory(activityModule, uiProvider);
        this.alertProvider = new AlertListenerFactory(activityModule, mediaProvider);
        this.notifyProvider = new NotifyListenerFactory(
                activityModule,
                parentComponent.contextSource,
                parentComponent.shared.platformInfo,
                cacheProvider,
                parentComponent.userSettings
        );
        this.shareProvider = new ShareRequestListenerFactory(requestFactoryProvider, (ValueSource) ExecutorDefaults.INSTANCE);
        // Eight singles (four from the parent, plus alertProvider, notifyProvider, stateProvider,
        // shareProvider) and four sets (three parent sets, plus alertListener), matching
        // capacities 8 and 4.
        final List shareListeners = new ArrayList<>(8);
        final List shareListenerSets = new ArrayList<>(4);
        shareListeners.add(parentComponent.firstShareListener);
        shareListeners.add(parentComponent.secondShareListener);
        shareListeners.add(parentComponent.thirdShareListener);
        shareListenerSets.add(parentComponent.firstShareListenerSet);
        shareListenerSets.add(parentComponent.secondShareListenerSet);
        shareListenerSets.add(parentComponent.thirdShareListenerSet);
        shareListeners.add(parentComponent.fourthShareListener);
        shareListenerSets.add(alertListener);
        shareListeners.add(alertProvider);
        shareListeners.add(notifyProvider);
        shareListeners.add(stateProvider);
        shareListeners.add(shareProvider);
        this.shareSetProvider = new SetSource<>(shareListeners, shareListenerSets);
        // Within this class only boundsProvider reads this unmemoized source.
        // buildRequestComponent builds its own ShareManager instead.
        this.shareManagerProvider = new ShareManagerFactory(
                activityModule,
                shareSetProvider
        );
        this.deviceIdProvider = new DeviceIdFactory(networkModule);
        this.deviceProvider = new DeviceStateFactory(
                cacheProvider,
                deviceIdProvider,
                parentComponent.deviceRegistry,
                timerProvider
        );
        final List deviceListeners = new ArrayList<>(1);
        final List deviceListenerSets = new ArrayList<>(1);
        deviceListenerSets.add(parentComponent.deviceListenerSet);
        deviceListeners.add(parentComponent.deviceListener);
        this.deviceSetProvider = new SetSource<>(deviceListeners, deviceListenerSets);
        this.deviceManagerProvider = new DeviceManagerFactory(deviceSetProvider);
        // Takes the same eight inputs, in the same order, that buildViewComponent passes to new
        // Bounds by hand. The difference is that here each one is a source.
        this.boundsProvider = new BoundsFactory(
                clockProvider,
                cacheProvider,
                authProvider,
                shareManagerProvider,
                parentComponent.windowInfo,
                deviceProvider,
                executorProvider,
                deviceManagerProvider
        );
        this.layoutProvider = new LayoutSpecFactory(activityModule);
        this.measureProvider = new MeasurementFactory(activityModule);
        this.lazyProvider = new ForwardingSource<>();
        // Receives lazyProvider while it still has no target. renderProvider then wraps this
        // source, which closes the cycle that the setTarget call below resolves.
        this.screenProvider = new ScreenFactory(
                boundsProvider,
                parentComponent.contextSource,
                layoutProvider,
                viewProvider,
                listenerProvider,
                measureProvider,
                parentComponent.surfaceConfig,
                fileManagerProvider,
                lazyProvider,
                parentComponent.shared.executor
        );
        this.renderProvider = new RenderFactory(activityModule, screenProvider);
        // The presenter depends on the render provider, which depends on the presenter lazily.
        ForwardingSource.setTarget(lazyProvider, new PresenterFactory(
                parentComponent.contextSource,
                parentComponent.presenterConfig,
                parentComponent.userSettings,
                renderProvider
        ));
        // Reads uiProvider, as alertListener does, and yields a whole set, so it goes on the set
        // side of the paint merge.
        this.paintProvider = new PaintListenersFactory(activityModule, uiProvider);
        this.themeProvider = new ThemeFactory(activityModule, parentComponent.localContextSource, parentComponent.userSettings);
        // The palette is derived from themeProvider and reaches the paint set only through
        // fontProvider.
        this.colorProvider = Memoizer.memoize(new PaletteFactory(themeProvider));
        this.fontProvider = new FontListenerFactory(activityModule, colorProvider, (ValueSource) ExecutorDefaults.INSTANCE);
        this.iconProvider = Memoizer.memoize(new IconListenersFactory(
                pageProvider,
                (ValueSource) ExecutorDefaults.INSTANCE,
                jsonProvider
        ));
        final List paintListeners = new ArrayList<>(1);
        // One single (fontProvider) and three sets (parent paint set, paintProvider,
        // iconProvider), matching capacities 1 and 3.
        final List paintListenerSets = new ArrayList<>(3);
        paintListenerSets.add(parentComponent.paintListenerSet);
        paintListenerSets.add(paintProvider);
        paintListeners.add(fontProvider);
        paintListenerSets.add(iconProvider);
        this.iconSetProvider = new SetSource<>(paintListeners, paintListenerSets);
        this.iconManagerProvider = Memoizer.memoize(new IconManagerFactory(
                parentComponent.contextSource,
                iconSetProvider,
                cacheProvider
        ));
        this.textProvider = Memoizer.memoize(new TextSourceFactory(
                cacheModule,
                parentComponent.contextSource,
                parentComponent.shared.platformInfo,
                cacheProvider,
                parentComponent.shared.textConfig
        ));
        // Strings build on textProvider, and both are handed to RootFactory.
        this.stringProvider = Memoizer.memoize(new StringsFactory(
                sessionModule,
                parentComponent.contextSource,
                textProvider
        ));
        this.resourceProvider = new ResourceListenerFactory(activityModule, parentComponent.resourceHost);
        // One single resource listener built from activityModule and parent's resourceHost, plus
        // the parent's resource set, feed resourceManagerProvider.
        final List resourceListeners = new ArrayList<>(1);
        final List resourceListenerSets = new ArrayList<>(1);
        resourceListenerSets.add(parentComponent.resourceListenerSet);
        resourceListeners.add(resourceProvider);
        this.resourceSetProvider = new SetSource<>(resourceListeners, resourceListenerSets);
        this.resourceManagerProvider = Memoizer.memoize(new ResourceManagerFactory(resourceSetProvider));
        this.rootProvider = Memoizer.memoize(new RootFactory(
                routeManagerProvider,
                clientProvider,
                parentComponent.shareRegistry,
                tokenProvider,
                parentComponent.bindingRegistry,
                parentComponent.shared.executor,
                iconManagerProvider,
                pageProvider,
                stringProvider,
                textProvider,
                parentComponent.shared.eventLog,
                resourceManagerProvider,
                parentComponent.shared.appSettings,
                parentComponent.shared.systemSettings,
                parentComponent.shared.systemState,
                parentComponent.shared.taskScheduler
        ));
    }

    @Override
    public final MediaLoader getPageState() {
        // Resolves the media loader that sits on top of the merged media listener set.
        return mediaLoaderProvider.get();
    }

    @Override
    public final AuthState getSessionState() {
        // Resolves the auth state built from the merged interceptor set.
        return authProvider.get();
    }

    /**
     * These field initializers run right after the super call and before the constructor body,
     * even though they appear below it. That is why the constructor can already pass requestQueue
     * and eventHub into factories.
     */
    public final RequestQueue requestQueue = new RequestQueue();
    public final EventHub eventHub = new EventHub();

    /**
     * Builds a share manager directly from parent modules, ExecutorPool executors and a few
     * sources, without going through shareSetProvider. Each call creates a new builder, and so a
     * new listener set, before handing it to activityModule.createShareManager. It runs on every
     * createPreviewBundle, createDataBundle and buildViewComponent call.
     */
    public final ShareManager buildRequestComponent() {
        // Ten entries are added one at a time below. The contents of configuredListeners,
        // baseModule.shareListeners and the single-element UI set are added in bulk.
        final FrozenSetBuilder alerts = FrozenSet.builderWithCapacity(12);
        alerts.add(parentComponent.firstShareListener.get());
        alerts.add(parentComponent.secondShareListener.get());
        alerts.add(parentComponent.thirdShareListener.get());
        // The parent's share config and the main executor together produce a set of configured
        // listeners, which is merged in whole.
        final ShareConfig shareConfig = parentComponent.shareConfig.get();
        final TaskExecutor configExecutor = ExecutorPool.mainExecutor;
        NullChecks.require(configExecutor);
        final Set configuredListeners = ShareListeners.create(shareConfig, configExecutor);
        NullChecks.require(configuredListeners);
        alerts.addAll(configuredListeners);
        alerts.addAll(parentComponent.baseModule.shareListeners);
        // An empty set, so this addAll contributes no entries.
        final Set noListeners = Collections.emptySet();
        NullChecks.require(noListeners);
        alerts.addAll(noListeners);
        alerts.add(parentComponent.fourthShareListener.get());
        final UiState uiState = uiProvider.get();
        // The UI state is paired with the UI executor, while the media source below is paired with
        // the background executor.
        final Set uiListeners = Collections.singleton(new ListenerEntry<>(uiState, ExecutorPool.uiExecutor));
        NullChecks.require(uiListeners);
        alerts.addAll(uiListeners);
        final MediaSource media = mediaProvider.get();
        alerts.add(new ListenerEntry<>(media, ExecutorPool.backgroundExecutor));
        final Context context = parentComponent.contextSource.get();
        final PlatformInfo platformInfo = parentComponent.shared.platformModule.platformInfo;
        NullChecks.require(platformInfo);
        final CacheConfig cacheConfig = networkModule.cacheConfig;
        NullChecks.require(cacheConfig);
        final UserSettings userSettings = parentComponent.settingsModule.userSettings;
        NullChecks.require(userSettings);
        // This listener is built in place from the context and three module values, and runs on
        // the UI executor.
        alerts.add(new ListenerEntry<>(
                new ContextShareListener(context, platformInfo, cacheConfig, userSettings),
                ExecutorPool.uiExecutor
        ));
        // stateProvider already yields a ListenerEntry, so it is added without wrapping.
        alerts.add(stateProvider.get());
        final RequestHandler requestHandler = requestFactoryProvider.get();
        final TaskExecutor handlerExecutor = ExecutorPool.mainExecutor;
        NullChecks.require(handlerExecutor);
        // The request handler comes from the same requestFactoryProvider the request-based
        // listener factories use, paired here with the main executor.
        alerts.add(new ListenerEntry<>(requestHandler, handlerExecutor));
        return activityModule.createShareManager(alerts.build());
    }

    @Override
    public final PreviewBundle createPreviewBundle() {
        // Takes the same nine values in the same order as createDataBundle. buildRequestComponent
        // runs again on each call, so each bundle gets its own share manager.
        return new PreviewBundle(
                routeManagerProvider.get(),
                mediaLoaderProvider.get(),
                clientProvider.get(),
                buildRequestComponent(),
                parentComponent.bindingRegistry.get(),
                tokenProvider.get(),
                tokenStoreProvider.get(),
                tokenManagerProvider.get(),
                jobManagerProvider.get()
        );
    }

    @Override
    public final DataBundle createDataBundle() {
        return new DataBundle(
            routeManagerProvider.get(),
            mediaLoaderProvider.get(),
            clientProvider.get(),
            buildRequestComponent(),
            parentComponent.bindingRegistry.get(),
            tokenProvider.get(),
            tokenStoreProvider.get(),
            tokenManagerProvider.get(),
            jobManagerProvider.get()
        );
    }

    @Override
    public final ViewComponent buildViewComponent() {
        // Unlike boundsProvider, this method reads values straight from module fields and builds
        // Bounds, DeviceState and DeviceManager by hand.
        final RequestClock requestClock = networkModule.requestClock;
        NullChecks.require(requestClock);
        final CacheConfig cacheConfig = networkModule.cacheConfig;
        NullChecks.require(cacheConfig);
        final AuthState authState = authProvider.get();
        // A fresh share manager is built for each screen component.
        final ShareManager shareManager = buildRequestComponent();
        final WindowInfo windowInfo = parentComponent.baseModule.windowInfo;
        final CacheConfig deviceCacheConfig = networkModule.cacheConfig;
        NullChecks.require(deviceCacheConfig);
        final String deviceId = networkModule.deviceId;
        final DeviceRegistry deviceRegistry = parentComponent.deviceRegistry.get();
        final RequestTimer requestTimer = networkModule.requestTimer();
        // Built from networkModule's cacheConfig, deviceId and requestTimer() plus the parent's
        // registry, the same kinds of inputs deviceProvider's factory takes.
        final DeviceState deviceState = new DeviceState(deviceCacheConfig, deviceId, deviceRegistry, requestTimer);
        final ExecutorRegistry executorRegistry = executorProvider.get();
        // The device listener set is the base module's listeners plus the parent's device watcher
        // on the main executor.
        final FrozenSetBuilder deviceListeners = new FrozenSetBuilder<>(2);
        deviceListeners.addAll(parentComponent.baseModule.deviceListeners);
        final DeviceWatcher deviceWatcher = parentComponent.deviceWatcher.get();
        final TaskExecutor watcherExecutor = ExecutorPool.mainExecutor;
        NullChecks.require(watcherExecutor);
        deviceListeners.add(new ListenerEntry<>(deviceWatcher, watcherExecutor));
        final DeviceManager deviceManager = new DeviceManager(deviceListeners.build());
        final Bounds bounds = new Bounds(
                requestClock,
                cacheConfig,
                authState,
                shareManager,
                windowInfo,
                deviceState,
                executorRegistry,
                deviceManager
        );
        final Context context = parentComponent.contextSource.get();
        final LayoutSpec layoutSpec = activityModule.layoutSpec;
        NullChecks.require(layoutSpec);
        final View view = activityModule.view;
        NullChecks.require(view);
        final StateListener stateListener = activityModule.stateListener;
        final Measurement measurement = activityModule.measurement;
        NullChecks.require(measurement);
        final SurfaceConfig surfaceConfig = parentComponent.surfaceModule.surfaceConfig;
        NullChecks.require(surfaceConfig);
        final FileManager fileManager = fileManagerProvider.get();
        // Wraps lazyProvider rather than calling get() on it, so the presenter, whose factory
        // reads renderProvider, is not resolved while this component is being built.
        final LazyValue presenter = Memoizer.lazy(lazyProvider);
        final Executor executor = parentComponent.shared.executor.get();
        return new ScreenComponent(
            bounds,
            context,
            layoutSpec,
            view,
            stateListener,
            measurement,
            surfaceConfig,
            fileManager,
            presenter,
            executor
        );
    }
}

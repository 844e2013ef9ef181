// Stand-in for the ads SDK's components: parent and root components, the base component, navigator and connector.
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import static unnamed.ParentComponent.one;

/** The app-wide providers the graph reads, built from the application context; its listener sets start empty. */
public class ParentComponent {
    final InstanceProvider<Context> appContextProvider, localContextSource, contextProvider, contextSource;
    final InstanceProvider<String> appIdProvider, appNameProvider;
    final BaseModule base = new BaseModule(), baseModule = base, settingsModule = base, surfaceModule = base;
    final RootComponent root = new RootComponent(base), shared = root;
    final InstanceProvider<UserSettings> userSettings = root.userSettingsProvider;
    final InstanceProvider<WindowInfo> windowInfo = one(base.windowInfo);
    final InstanceProvider<SurfaceConfig> surfaceConfig = one(base.surfaceConfig);
    final InstanceProvider<WorkScheduler> workSchedulerProvider = one(new WorkScheduler());
    final InstanceProvider<HostBridge> hostBridgeProvider = one(new HostBridge());
    final InstanceProvider<SystemServices> systemServicesProvider = one(new SystemServices());
    final InstanceProvider<StorageAccess> storageAccessProvider = one(new StorageAccess());
    final InstanceProvider<FeatureState> featureStateProvider = one(new FeatureState());
    final InstanceProvider<EventJournal> eventJournalProvider = one(new EventJournal());
    final InstanceProvider<DeviceState> deviceStateProvider = one(new DeviceState());
    final InstanceProvider<SourceItem> sourceItemProvider = one(new SourceItem());
    final InstanceProvider<DeviceRegistry> deviceRegistry = one(new DeviceRegistry());
    final InstanceProvider<DeviceWatcher> deviceWatcher = one(new DeviceWatcher());
    final InstanceProvider<ShareConfig> shareConfig = one(new ShareConfig());
    final InstanceProvider<Product> workQueue = one(new Product()), bindingHost = one(new Product()),
            labelSource = one(new Product()), presenterConfig = one(new Product()), resourceHost = one(new Product()),
            shareRegistry = one(new Product()), bindingRegistry = one(new Product());
    final InstanceProvider<Set<ListenerEntry<RequestHook>>> firstInterceptorSet = none(), secondInterceptorSet = none();
    final InstanceProvider<Set<ListenerEntry<?>>> pushListenerSet = none(), firstTrackingListenerSet = none(),
            secondTrackingListenerSet = none(), firstFlagListenerSet = none(), secondFlagListenerSet = none(),
            firstConfigListenerSet = none(), secondConfigListenerSet = none(), localeListenerSet = none(),
            firstInboxListenerSet = none(), secondInboxListenerSet = none(), thirdInboxListenerSet = none(),
            chatListenerSet = none(), contactListenerSet = none(), statusListenerSet = none(),
            uploadListenerSet = none(), thumbnailListenerSet = none(), firstClientListenerSet = none(),
            secondClientListenerSet = none(), firstRouteListenerSet = none(), secondRouteListenerSet = none(),
            firstMediaListenerSet = none(), secondMediaListenerSet = none(), fallbackListenerSet = none(),
            fileListenerSet = none(), ioListenerSet = none(), accountListenerSet = none(), tokenCallbackSet = none(),
            syncListenerSet = none(), firstShareListenerSet = none(), secondShareListenerSet = none(),
            thirdShareListenerSet = none(), deviceListenerSet = none(), paintListenerSet = none(),
            resourceListenerSet = none();
    final InstanceProvider<ListenerEntry<?>> firstTrackingListener = entry(new TrackingListener()),
            secondTrackingListener = entry(new TrackingListener()), firstFlagListener = entry(new FeatureFlagListener()),
            secondFlagListener = entry(new FeatureFlagListener()), firstConfigListener = entry(new ConfigListener()),
            secondConfigListener = entry(new ConfigListener()), firstInboxListener = entry(new InboxListener()),
            secondInboxListener = entry(new InboxListener()), thirdInboxListener = entry(new InboxListener()),
            fourthInboxListener = entry(new InboxListener()), clientListener = entry(new ClientListener()),
            firstRouteListener = entry(new RouteListener()), secondRouteListener = entry(new RouteListener()),
            firstMediaListener = entry(new MediaListener()), secondMediaListener = entry(new MediaListener()),
            firstShareListener = entry(new ShareListener()), secondShareListener = entry(new ShareListener()),
            thirdShareListener = entry(new ShareListener()), fourthShareListener = entry(new ShareListener()),
            deviceListener = entry(new DeviceListener());

    public ParentComponent(Context context) {
        appContextProvider = localContextSource = one(context.getApplicationContext());
        contextProvider = contextSource = one(context);
        appIdProvider = one(context.getPackageName());
        appNameProvider = one(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
    }

    static <T> InstanceProvider<T> one(T value) {
        return () -> value;
    }

    private static <T> InstanceProvider<Set<T>> none() {
        return Collections::emptySet;
    }

    private static InstanceProvider<ListenerEntry<?>> entry(Object listener) {
        return one(new ListenerEntry<>(listener, SharedExecutors.primary));
    }
}

/** Root-level settings and executors; the graph reads it as root and as shared. */
class RootComponent {
    final InstanceProvider<AppSettings> appSettingsProvider = one(new AppSettings()), appSettings = appSettingsProvider;
    final InstanceProvider<Executor> executorProvider = one(SharedExecutors.secondary), executor = executorProvider;
    final InstanceProvider<ScheduledExecutorService> scheduledExecutorProvider =
            Memoizing.of(Executors::newSingleThreadScheduledExecutor), scheduledExecutor = scheduledExecutorProvider;
    final InstanceProvider<StorageState> storageStateProvider = one(new StorageState());
    final InstanceProvider<StorageState> storageBackend = storageStateProvider;
    final InstanceProvider<SessionSettings> sessionSettingsProvider = one(new SessionSettings());
    final InstanceProvider<RetrySettings> retrySettingsProvider = one(new RetrySettings());
    final InstanceProvider<NetworkPolicy> networkPolicyProvider = one(new NetworkPolicy());
    final InstanceProvider<ConnectivityState> connectivityStateProvider = one(new ConnectivityState());
    final InstanceProvider<EventStream> eventStreamProvider = one(new EventStream());
    final InstanceProvider<HostBridgeConfig> hostBridgeConfigProvider = one(new HostBridgeConfig());
    final InstanceProvider<ResourceStore> resourceStoreProvider = one(new ResourceStore());
    final InstanceProvider<FlagStore> flagStoreProvider = one(new FlagStore());
    final InstanceProvider<KeyValueStore> keyValueStoreProvider = one(new KeyValueStore());
    final InstanceProvider<RuntimeInfo> runtimeInfoProvider = one(new RuntimeInfo());
    final InstanceProvider<MediaStoreAccess> mediaStoreAccessProvider = one(new MediaStoreAccess());
    final InstanceProvider<AppClock> timeSource = one(new AppClock());
    final InstanceProvider<Product> contextOptions = one(new Product()), systemSettings = one(new Product()),
            eventLog = one(new Product()), bindingConfig = one(new Product()), routeSettings = one(new Product()),
            systemState = one(new Product()), taskScheduler = one(new Product()), textConfig = one(new Product());
    final BaseModule platformModule;
    final InstanceProvider<UserSettings> userSettingsProvider;
    final InstanceProvider<PlatformInfo> platformInfo;

    RootComponent(BaseModule module) {
        platformModule = module;
        userSettingsProvider = one(module.userSettings);
        platformInfo = one(module.platformInfo);
    }
}

abstract class BaseComponent {
    public abstract Dependencies dependencies();

    public abstract UserCredentials credentials();

    public abstract AppEventLogger eventLogger();

    public abstract ScreenModel screenModel();

    public abstract ScreenState screenState();

    public abstract UploadService uploadService();

    public abstract MainViewModel viewModel();

    public abstract MediaLoader getPageState();

    public abstract AuthState getSessionState();

    public abstract PreviewBundle createPreviewBundle();

    public abstract DataBundle createDataBundle();

    public abstract ViewComponent buildViewComponent();
}

class ScreenNavigator {
    PathResolver pathResolver;
    RequestConfig requestConfig;
    String tag;

    LocalFileStore fileStore() {
        return new LocalFileStore(pathResolver, tag);
    }
}

class ConnectorBase {
    UserSessionManager sessionManager;
    SourceState sourceState;
    View view = new View(AdUtils.appDelegate.application);
}

class Connector extends ConnectorBase {
}

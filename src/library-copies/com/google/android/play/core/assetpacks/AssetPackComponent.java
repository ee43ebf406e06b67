/*
 * Wires the asset pack object graph by hand. Each field holds a provider wrapped by
 * ProviderFactory.cached around a factory and the providers it depends on, so dependents share one
 * provider object. The order of construction matters because each factory captures the provider
 * fields that are already assigned when it is built. The two DelegateProvider fields let early
 * factories refer to objects built later, and their delegates are only set near the end of the
 * constructor. All state lives in these fields and is set once here.
 */
package com.google.android.play.core.assetpacks;

import java.util.concurrent.Executor;

import clock.Clock;
import composition.StateComposer;
import extraction.ExtractorFactory;
import listeners.PackListenerFactory;
import modules.ContextFactory;
import play.core.protocol.DelegateProvider;
import play.core.protocol.ProviderFactory;
import play.core.protocol.ValueProvider;
import app.update.CompositeProvider;
import storage.ChunkSessionStore;
import timing.ClockFactory;
import tracking.ChangeTrackerFactory;

public final class AssetPackComponent
{
  public final ApplicationModule appModule;
  /**
   * Handed to factories before its target exists; its delegate is set to the session source after
   * PackStore26 is built.
   */
  public DelegateProvider sessionDelegate;

  public ValueProvider<DownloadScheduler> downloadSchedulerProvider;

  public AppContextProvider contextModule;

  public ValueProvider<ChunkDownloader> downloadProvider;

  public ValueProvider<ListenerRegistry> listenerProvider;
  public ValueProvider<EmptyHolder> placeholderProvider;
  public ValueProvider<SessionManager> sessionManagerProvider;
  public ValueProvider<FileStore> fileProvider;
  public ValueProvider<Executor> executorProvider;
  public ValueProvider<Clock> clockProvider;
  public ValueProvider<PackStateStore> stateProvider;
  public ValueProvider<AssetPackExtractor> extractorProvider;
  public ValueProvider<PackManager> packManagerProvider;
  /**
   * Yields the local_testing_dir metadata string, or null, through ComponentFactory selector 0.
   */
  public ValueProvider<String> localTestingDirProvider;
  public ValueProvider<TaskRegistry> taskProvider;
  public ValueProvider<PackSession> sessionProvider;
  public ValueProvider<AssetPackService> assetPackServiceProvider;
  public ValueProvider<Orchestrator> orchestratorProvider;
  /**
   * Placeholder for ConfigStore26, bound below once the orchestrator it needs exists.
   */
  public DelegateProvider listenerDelegate;

  public AssetPackComponent(ApplicationModule appModule)
  {
    this.appModule = appModule;
    this.contextModule = new AppContextProvider(this.appModule);
    // Selector 3 falls to ComponentFactory's default branch, which builds a SessionManager from
    // the app context.
    this.sessionManagerProvider =
      ProviderFactory.cached(new ComponentFactory(this.contextModule, 3));
    this.packManagerProvider =
      ProviderFactory.cached(new PairedFactory(this.contextModule, this.sessionManagerProvider, 1));

    this.extractorProvider =
      ProviderFactory.cached(ExtractorFactory.instance);
    this.sessionProvider =
      ProviderFactory.cached(new PairedFactory(this.contextModule, this.extractorProvider, 0));
    this.localTestingDirProvider =
      ProviderFactory.cached(new ComponentFactory(this.contextModule, 0));
    this.sessionDelegate = new DelegateProvider();
    this.executorProvider =
      ProviderFactory.cached(ExecutorFactory.instance);
    this.downloadSchedulerProvider =
      ProviderFactory.cached(new DownloadSchedulerFactory(this.packManagerProvider, this.sessionDelegate, this.extractorProvider, this.executorProvider, 0));

    this.listenerDelegate = new DelegateProvider();
    this.listenerProvider =
      ProviderFactory.cached(new PackListenerFactory(this.packManagerProvider, this.sessionDelegate, this.listenerDelegate, this.extractorProvider));
    this.stateProvider =
      ProviderFactory.cached(new StateProvider(this.packManagerProvider, 0));
    // Selector 2 builds a ChunkDownloader from the PackManager.
    this.downloadProvider =
      ProviderFactory.cached(new ComponentFactory(this.packManagerProvider, 2));
    this.fileProvider =
      ProviderFactory.cached(new ChunkSessionStore(this.packManagerProvider, this.sessionDelegate, this.downloadSchedulerProvider, this.executorProvider, this.extractorProvider));
    this.clockProvider =
      ProviderFactory.cached(ClockFactory.instance);
    this.taskProvider =
      ProviderFactory.cached(new CompositeProvider(this.packManagerProvider, this.sessionDelegate, this.clockProvider, 1));
    // Selector 1 builds a ChunkFileOpener over ProviderFactory.lazy of the session delegate, which
    // is still unbound at this point.
    ValueProvider chunkFileOpenerProvider = ProviderFactory.cached(new ComponentFactory(this.sessionDelegate, 1));
    ValueProvider stateComposerProvider = ProviderFactory.cached(new StateComposer(this.downloadSchedulerProvider, this.packManagerProvider, chunkFileOpenerProvider, 5));
    this.orchestratorProvider =
      ProviderFactory.cached(new OrchestratorProvider(this.downloadSchedulerProvider, this.sessionDelegate, this.listenerProvider, this.stateProvider, this.downloadProvider, this.fileProvider, this.taskProvider, stateComposerProvider));
    this.placeholderProvider =
      ProviderFactory.cached(EmptyHolderFactory.instance);
    ValueProvider changeTrackerProvider = ProviderFactory.cached(ChangeTrackerFactory.instance);
    // Depends on the orchestrator and the session delegate, and becomes listenerDelegate's target,
    // which is why listenerProvider could be built earlier against the delegate.
    ConfigStore26 configStore = new ConfigStore26(this.contextModule, this.downloadSchedulerProvider, this.orchestratorProvider, this.sessionDelegate, this.extractorProvider, this.placeholderProvider, this.clockProvider, this.executorProvider, changeTrackerProvider);

    DelegateProvider listenerDp = this.listenerDelegate;
    ValueProvider configStoreProvider = ProviderFactory.cached(configStore);

    // a delegate may only be set once
    if (listenerDp.delegate != null) {
      throw new IllegalStateException();
    }
    listenerDp.delegate = configStoreProvider;

    // Reads listenerDelegate, which is already bound here, and feeds the session source below.
    PackStore26 packStore = new PackStore26(this.localTestingDirProvider, this.listenerDelegate, this.extractorProvider, this.contextModule, this.sessionManagerProvider, this.executorProvider);
    ValueProvider packStoreProvider = ProviderFactory.cached(packStore);

    DelegateProvider sessionDp = this.sessionDelegate;
    // The session delegate's real target is SessionDelegateFactory selector 0 over the context,
    // the PackSession provider and the pack store.
    ValueProvider sessionSource = ProviderFactory.cached(new SessionDelegateFactory(this.contextModule, this.sessionProvider, packStoreProvider, 0));
    if (sessionDp.delegate != null) {
      throw new IllegalStateException();
    }
    sessionDp.delegate = sessionSource;

    ValueProvider contextFactoryProvider = ProviderFactory.cached(new ContextFactory(this.contextModule, 2));
    // Receives both delegates, and both are bound by this point.
    this.assetPackServiceProvider =
      ProviderFactory.cached(new com.google.android.material.datepicker.c_2(this.packManagerProvider, this.sessionDelegate, this.listenerDelegate, contextFactoryProvider, this.downloadSchedulerProvider, this.extractorProvider, this.placeholderProvider, this.executorProvider));
    ProviderFactory.cached(new PairedFactory(this.assetPackServiceProvider, this.contextModule, 2));
  }
}

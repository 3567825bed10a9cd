/*
 * Root dependency graph of the app. The constructor creates eight ProviderFactory instances, each
 * keyed by an id, and stores them in fields. The providers read these fields back through their
 * module, so one binding can pull another: the history repository reads the database provider, and
 * the worker factories read the WorkManager provider. Six providers are passed through f4.a_2.a,
 * while the two worker factories go into f4.b_2. createAnonApi builds a Retrofit FileApi on top of
 * the shared client. injectApp installs the worker factory map on the application, and c() starts
 * the chain of child components.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.e0_2;
import androidx.work.WorkerParameters;

import app.main.MainRepository;
import app.net.FileApi;
import app.repository.HistoryRepository;
import app.repository.InfoRepository;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import androidx.preference.PreferenceManager;
import androidx.room.Room;
import androidx.work.WorkManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import ru.zennetor.anonfiles.App;
import ru.zennetor.anonfiles.data.HistoryDb;
import ru.zennetor.anonfiles.service.FileDownloadWorker;
import ru.zennetor.anonfiles.service.FileUploadWorker;


public final class AppComponentImpl extends ViewModelComponentBase {
    public final c4.a_2 appContextModule;
    public final AppComponentImpl self = this;
    /**
     * These fields are set only in the constructor. ProviderFactory.get reads them through module,
     * so all of them must be assigned before any provider is asked for a value.
     */
    public g4.a_2<OkHttpClient> okHttpClientProvider;
    public g4.a_2<WorkManager> workerDependencyProvider;
    public g4.a_2<Object> downloadWorkerFactory;
    public g4.a_2<Object> uploadWorkerFactory;
    public g4.a_2<HistoryDb> historyDbProvider;
    public g4.a_2<HistoryRepository> historyRepositoryProvider;
    public g4.a_2<InfoRepository> infoRepositoryProvider;
    public g4.a_2<MainRepository> mainRepositoryProvider;

    /**
     * Each id passed here must match a branch in ProviderFactory.get. For example, id 5 builds the
     * Room database, so historyDbProvider gets id 5, while historyRepositoryProvider gets id 4 and
     * reads historyDbProvider.
     */
    public AppComponentImpl(c4.a_2 appContextModule) {
        this.appContextModule = appContextModule;
        this.okHttpClientProvider = f4.a_2.a(new ProviderFactory<OkHttpClient>(this, 1));
        this.workerDependencyProvider = f4.a_2.a(new ProviderFactory<WorkManager>(this, 2));
        // worker factories are wrapped in a single-check provider unless already scoped
        g4.a_2<Object> downloadFactory = new ProviderFactory<>(this, 0);
        // downloadFactory was just created as a ProviderFactory, which is neither f4 type, so the
        // condition holds and the f4.b_2 branch is taken.
        this.downloadWorkerFactory = !(downloadFactory instanceof f4.b_2) && !(downloadFactory instanceof f4.a_2) ? new f4.b_2<>(downloadFactory) : downloadFactory;
        g4.a_2<Object> uploadFactory = new ProviderFactory<>(this, 3);
        this.uploadWorkerFactory = !(uploadFactory instanceof f4.b_2) && !(uploadFactory instanceof f4.a_2) ? new f4.b_2<>(uploadFactory) : uploadFactory;
        this.historyDbProvider = f4.a_2.a(new ProviderFactory<>(this, 5));
        this.historyRepositoryProvider = f4.a_2.a(new ProviderFactory<>(this, 4));
        this.infoRepositoryProvider = f4.a_2.a(new ProviderFactory<>(this, 6));
        this.mainRepositoryProvider = f4.a_2.a(new ProviderFactory<>(this, 7));
    }

    /**
     * Builds a new FileApi on each call and reads server_url from the default preferences every
     * time, so a changed URL applies to the next caller. It throws IllegalArgumentException if the
     * URL path does not end in a slash, or if FileApi or any interface it extends is generic.
     */
    public static FileApi createAnonApi(AppComponentImpl appComponentImpl) {
        OkHttpClient client = appComponentImpl.okHttpClientProvider.get();
        s4.j_2.f(client, "client");
        ArrayList<Converter.Factory> converters = new ArrayList<>();
        // The base URL can be pointed elsewhere through the default preferences' server_url.
        HttpUrl baseUrl = HttpUrl.get(PreferenceManager.getDefaultSharedPreferences(appComponentImpl.appContextModule.a).getString("server_url", "https://api.anonfiles.com/"));
        // The last path segment is empty only when the path ends with a slash. A path /api/ gives
        // the segments api and an empty one, so it passes. A path /api gives only api, so it
        // throws.
        if (!"".equals(baseUrl.pathSegments().get(baseUrl.pathSegments().size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();
        converters.add(GsonConverterFactory.create(gson));
        // Retrofit puts its built-in converters ahead of the Gson one and adds its default call adapters.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(client).baseUrl(baseUrl);
        converters.forEach(retrofitBuilder::addConverterFactory);
        Retrofit retrofit = retrofitBuilder.build();
        Class<FileApi> interfaceService = FileApi.class;
        if (!interfaceService.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // the service interface and everything it extends must not be generic
        ArrayDeque ongoingVisits = new ArrayDeque(1);
        ongoingVisits.add(interfaceService);
        while (!ongoingVisits.isEmpty()) {
            Class cls = (Class)ongoingVisits.removeFirst();
            if (cls.getTypeParameters().length != 0){
                StringBuilder sb = new StringBuilder();
                sb.append("Type parameters are unsupported on ");
                sb.append(cls.getName());
                if (cls != interfaceService) {
                    sb.append(" which is an interface of ");
                    sb.append(interfaceService.getName());
                }
                throw new IllegalArgumentException(sb.toString());
            }
            Collections.addAll(ongoingVisits, cls.getInterfaces());
        }
        // Calls on the returned object go to the handler that Retrofit builds around the interface.
        Object proxy = retrofit.create(interfaceService);
        s4.j_2.e(proxy, "retrofit.create(AnonApi::class.java)");
        return (FileApi)proxy;
    }

    /**
     * Registers the two worker factories under the workers' fully qualified class names. The map
     * always holds two entries, so the unmodifiable-view branch is the one taken.
     */
    @Override
    public final void injectApp(App app) {
        e0_2 mapBuilder = new e0_2(2);
        mapBuilder.a.put("ru.zennetor.anonfiles.service.FileDownloadWorker", this.downloadWorkerFactory);
        mapBuilder.a.put("ru.zennetor.anonfiles.service.FileUploadWorker", this.uploadWorkerFactory);
        app.workerFactory = new v0.a_2(mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a));
    }

    @Override
    public final Set<Boolean> b() {
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedBuilderHolder c() {
        return new ActivityRetainedBuilderHolder(this.self);
    }

    /**
     * A single class serves all eight app-level bindings, and the id stored at construction picks
     * what get builds. Adding a binding therefore needs both a new id and a new branch.
     */
    public static final class ProviderFactory<T> implements g4.a_2<T> {
        public final AppComponentImpl module;
        public final int providerId;

        public ProviderFactory(AppComponentImpl appComponentImpl, int providerId) {
            this.module = appComponentImpl;
            this.providerId = providerId;
        }

        /**
         * Ids map as follows: 0 download worker factory, 1 client, 2 WorkManager instance, 3 upload
         * worker factory, 4 history repository, 5 database, 6 info repository, 7 main repository.
         * Any other id throws AssertionError.
         */
        @Override
        public final T get() {
            // Each failed check nests one level deeper, and the code after a block handles the id
            // that block excluded. As a result, the bodies appear in descending id order: 7 first,
            // then 6 down to 0 at the very end.
            int id = this.providerId;
            if (id != 0) {
                if (id != 1) {
                    if (id != 2) {
                        if (id != 3) {
                            if (id != 4) {
                                if (id != 5) {
                                    if (id != 6) {
                                        if (id == 7) {
                                            Context context = this.module.appContextModule.a;
                                            // Dagger's check throws NullPointerException if the
                                            // module holds no context, so the repository is never
                                            // built around null.
                                            Preconditions.checkNotNullFromProvides(context);
                                            return (T) new MainRepository(context);
                                        }
                                        throw new AssertionError(this.providerId);
                                    }
                                    // Id 6 builds a fresh FileApi for each InfoRepository, so that
                                    // repository uses the server_url stored at that moment.
                                    FileApi anonApi = AppComponentImpl.createAnonApi(this.module);
                                    return (T) new InfoRepository(anonApi);
                                }
                                Context context = this.module.appContextModule.a;
                                Preconditions.checkNotNullFromProvides(context);
                                // Id 5 builds the Room database named History_Db from the module's
                                // context.
                                return (T) Room.databaseBuilder(context, HistoryDb.class, "History_Db").build();
                            }
                            // Id 4 gets the database through historyDbProvider instead of building
                            // one, so the repository uses whatever instance that provider returns.
                            HistoryDb db = this.module.historyDbProvider.get();
                            s4.j_2.f(db, "db");
                            return (T) new HistoryRepository(db);
                        }
                        // Id 3 returns a factory rather than a worker. Each call to its a method
                        // builds a new FileUploadWorker, with a new FileApi and the WorkManager
                        // from workerDependencyProvider.
                        return (T) new v0.b_2() {
                            @Override
                            public final androidx.work.ListenableWorker a(Context appcontext, WorkerParameters params) {
                                FileUploadWorker fileUploadWorker = new FileUploadWorker(appcontext, params, AppComponentImpl.createAnonApi(ProviderFactory.this.module), ProviderFactory.this.module.workerDependencyProvider.get());
                                return fileUploadWorker;
                            }
                        };
                    }
                    Context context = this.module.appContextModule.a;
                    Preconditions.checkNotNullFromProvides(context);
                    WorkManager workManager = WorkManager.getInstance(context);
                    s4.j_2.e(workManager, "getInstance(context)");
                    return (T) workManager;
                }
                Context context = this.module.appContextModule.a;
                Preconditions.checkNotNullFromProvides(context);
                // the app's default shared preferences
                SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
                s4.j_2.e(prefs, "getDefaultSharedPreferences(context)");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // At BODY level, request and response headers and bodies are logged for every call
                // made through this client.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(interceptor);
                // When enable_proxy is on, all traffic goes through a SOCKS proxy. proxy_port is
                // stored as a string and parsed, so a non-numeric value throws
                // NumberFormatException, and a port outside 0 to 65535 makes InetSocketAddress
                // throw IllegalArgumentException.
                if (prefs.getBoolean("enable_proxy", false)) {
                    java.net.Proxy.Type type = java.net.Proxy.Type.SOCKS;
                    String server = prefs.getString("proxy_server", "");
                    String port = prefs.getString("proxy_port", "0");
                    s4.j_2.c(port);
                    int i = Integer.parseInt(port);
                    InetSocketAddress inetSocketAddress = new InetSocketAddress(server, i);
                    java.net.Proxy proxy = new java.net.Proxy(type, inetSocketAddress);
                    builder.proxy(proxy);
                } else {
                    // Passing null clears any explicit proxy, so OkHttp falls back to the proxy
                    // selector set below.
                    builder.proxy(null);
                }
                // OkHttp consults the selector only when no explicit proxy was set above.
                ProxySelector ps = ProxySelector.getDefault();
                s4.j_2.e(ps, "getDefault()");
                builder.proxySelector(ps);
                OkHttpClient client = builder.build();
                return (T) client;
            }
            // Id 0 mirrors id 3 but builds a FileDownloadWorker.
            return (T) new v0.b_2() {
                @Override
                public final androidx.work.ListenableWorker a(Context appcontext, WorkerParameters params) {
                    FileDownloadWorker fileDownloadWorker = new FileDownloadWorker(appcontext, params, AppComponentImpl.createAnonApi(ProviderFactory.this.module), ProviderFactory.this.module.workerDependencyProvider.get());
                    return fileDownloadWorker;
                }
            };
        }
    }

}

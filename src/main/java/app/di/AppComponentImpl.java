package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.e0_2;
import androidx.work.WorkerParameters;

import app.main.MainRepository;
import app.net.FileApi;
import app.repository.HistoryRepository;
import app.repository.InfoRepository;

import e5.q;
import e5.u_2;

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

import t1.r_2;

import t5.a0_2;
import t5.v;
import t5.z_2;

/**
 * Root component. It owns the providers for the client, the worker factories, the database and the
 * repositories, and builds the API object.
 */
public final class AppComponentImpl extends ViewModelComponentBase {
    public final c4.a_2 appContextModule;
    public final AppComponentImpl self = this;
    public g4.a_2<u_2> okHttpClientProvider;
    public g4.a_2<r_2> workerDependencyProvider;
    public g4.a_2<Object> downloadWorkerFactory;
    public g4.a_2<Object> uploadWorkerFactory;
    public g4.a_2<HistoryDb> historyDbProvider;
    public g4.a_2<HistoryRepository> historyRepositoryProvider;
    public g4.a_2<InfoRepository> infoRepositoryProvider;
    public g4.a_2<MainRepository> mainRepositoryProvider;

    /**
     * Every id passed to ProviderFactory must have a branch in ProviderFactory.get(). Ids 0 and 3
     * are the worker factories, which get their own wrapping below.
     */
    public AppComponentImpl(c4.a_2 appContextModule) {
        this.appContextModule = appContextModule;
        this.okHttpClientProvider = f4.a_2.a(new ProviderFactory<u_2>(this, 1));
        this.workerDependencyProvider = f4.a_2.a(new ProviderFactory<r_2>(this, 2));
        // worker factories are wrapped in a single-check provider unless already scoped
        g4.a_2<Object> downloadFactory = new ProviderFactory<>(this, 0);
        this.downloadWorkerFactory = !(downloadFactory instanceof f4.b_2) && !(downloadFactory instanceof f4.a_2) ? new f4.b_2<>(downloadFactory) : downloadFactory;
        g4.a_2<Object> uploadFactory = new ProviderFactory<>(this, 3);
        this.uploadWorkerFactory = !(uploadFactory instanceof f4.b_2) && !(uploadFactory instanceof f4.a_2) ? new f4.b_2<>(uploadFactory) : uploadFactory;
        this.historyDbProvider = f4.a_2.a(new ProviderFactory<>(this, 5));
        this.historyRepositoryProvider = f4.a_2.a(new ProviderFactory<>(this, 4));
        this.infoRepositoryProvider = f4.a_2.a(new ProviderFactory<>(this, 6));
        this.mainRepositoryProvider = f4.a_2.a(new ProviderFactory<>(this, 7));
    }

    /**
     * Builds a new client-backed proxy on every call. The info repository provider and both worker
     * factories call it, so each worker gets its own.
     */
    public static FileApi createAnonApi(AppComponentImpl appComponentImpl) {
        u_2 client = appComponentImpl.okHttpClientProvider.get();
        s4.j_2.f(client, "client");
        v platform = v.c;
        ArrayList<t5.c_2.a_2> interfaces = new ArrayList<>();
        ArrayList converters = new ArrayList<>();
        q.a_2 builder = new q.a_2();
        builder.d(null, "https://api.anonfiles.com/");
        q baseUrl = builder.a();
        // The last path segment must be empty, so the base URL has to end in a slash. Otherwise
        // relative endpoint paths would replace its final segment.
        if (!"".equals(baseUrl.f.get(baseUrl.f.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        o3.h_2 gson = new o3.h_2();
        converters.add(new u5.a_2(gson));
        // When platform.a is true, t5.e_2.a is added ahead of the executor-backed factory;
        // otherwise only the latter is added.
        ArrayList<t5.c_2.a_2> interfacesCopy = new ArrayList(interfaces);
        Executor executor = platform.a();
        t5.h_2 callAdapterFactory = new t5.h_2(executor);
        boolean defaultMethodsSupported = platform.a;
        interfacesCopy.addAll(defaultMethodsSupported ? Arrays.asList(t5.e_2.a, callAdapterFactory) : Collections.singletonList(callAdapterFactory));
        // The capacity counts the built-in factory, the converters list and the optional extra
        // factory: 1 + 1 + 1 = 3 when platform.a is true.
        ArrayList converterFactoriesCopy = new ArrayList(1 + converters.size() + (defaultMethodsSupported ? 1 : 0));
        // The order is the built-in factory, then the converters list, then t5.r_2.a when
        // platform.a is true.
        converterFactoriesCopy.add(new t5.a_2());
        converterFactoriesCopy.addAll(converters);
        converterFactoriesCopy.addAll(defaultMethodsSupported ? Collections.singletonList(t5.r_2.a) : Collections.emptyList());
        a0_2 retrofit = new a0_2(client, baseUrl, Collections.unmodifiableList(converterFactoriesCopy), Collections.unmodifiableList(interfacesCopy));
        Class<FileApi> interfaceService = FileApi.class;
        if (!interfaceService.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // the service interface and everything it extends must not be generic
        ArrayDeque ongoingVisits = new ArrayDeque(1);
        ongoingVisits.add(interfaceService);
        while (!ongoingVisits.isEmpty()) {
            Class cls = (Class)ongoingVisits.removeFirst();
            // A generic interface anywhere in the hierarchy throws. When the offender is a
            // superinterface, the message also names FileApi.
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
        // Only methods declared directly on FileApi are visited here. Default and static methods
        // are skipped.
        if (retrofit.f) {
            v platform2 = v.c;
            for (Method method : interfaceService.getDeclaredMethods()) {
                boolean isDefaultMethod = platform2.a && method.isDefault();
                if (!isDefaultMethod &&
                        !Modifier.isStatic(method.getModifiers()))
                    retrofit.b(method);
            }
        }
        // Calls on the returned object go to the z_2 handler built around retrofit.
        Object proxy = Proxy.newProxyInstance(interfaceService.getClassLoader(), new Class[]{interfaceService}, new z_2(retrofit));
        s4.j_2.e(proxy, "retrofit.create(AnonApi::class.java)");
        return (FileApi)proxy;
    }

    @Override
    public final void injectApp(App app) {
        // The keys must be the workers' fully qualified class names. The map always has two
        // entries, so it is always wrapped as unmodifiable.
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
     * One class serves every binding, and providerId picks the branch in get().
     */
    public static final class ProviderFactory<T> implements g4.a_2<T> {
        public final AppComponentImpl module;
        public final int providerId;

        public ProviderFactory(AppComponentImpl appComponentImpl, int providerId) {
            this.module = appComponentImpl;
            this.providerId = providerId;
        }

        /**
         * Ids map as follows: 0 download worker factory, 1 client, 2 u1.a0_2 instance, 3 upload
         * worker factory, 4 history repository, 5 database, 6 info repository, 7 main repository.
         * Any other id throws AssertionError.
         */
        @Override
        public final T get() {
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
                                            a1.a_2.l(context);
                                            return (T) new MainRepository(context);
                                        }
                                        throw new AssertionError(this.providerId);
                                    }
                                    FileApi anonApi = AppComponentImpl.createAnonApi(this.module);
                                    return (T) new InfoRepository(anonApi);
                                }
                                Context context = this.module.appContextModule.a;
                                a1.a_2.l(context);
                                return (T) a1.a_2.v(context, HistoryDb.class, "History_Db").b();
                            }
                            // The database comes through historyDbProvider rather than being built
                            // here, so the repository uses whatever that provider supplies.
                            HistoryDb db = this.module.historyDbProvider.get();
                            s4.j_2.f(db, "db");
                            return (T) new HistoryRepository(db);
                        }
                        // Each worker this factory creates gets a new API proxy plus the value
                        // from workerDependencyProvider.
                        return (T) new v0.b_2() {
                            @Override
                            public final androidx.work.c_2 a(Context appcontext, WorkerParameters params) {
                                FileUploadWorker fileUploadWorker = new FileUploadWorker(appcontext, params, AppComponentImpl.createAnonApi(ProviderFactory.this.module), ProviderFactory.this.module.workerDependencyProvider.get());
                                return fileUploadWorker;
                            }
                        };
                    }
                    Context context = this.module.appContextModule.a;
                    a1.a_2.l(context);
                    u1.a0_2 workManager = u1.a0_2.e(context);
                    s4.j_2.e(workManager, "getInstance(context)");
                    return (T) workManager;
                }
                Context context = this.module.appContextModule.a;
                a1.a_2.l(context);
                // the app's default shared preferences
                SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
                s4.j_2.e(prefs, "getDefaultSharedPreferences(context)");
                u_2.a_2 builder = new u_2.a_2();
                q5.b_2 interceptor = new q5.b_2();
                interceptor.c = 4;
                builder.c.add(interceptor);
                // The proxy settings are read only when this branch runs. Later preference changes
                // do not affect a client that has already been built.
                if (prefs.getBoolean("enable_proxy", false)) {
                    java.net.Proxy.Type type = java.net.Proxy.Type.SOCKS;
                    String server = prefs.getString("proxy_server", "");
                    // A non-numeric port makes parseInt throw NumberFormatException. A port
                    // outside 0 to 65535 makes InetSocketAddress throw IllegalArgumentException.
                    // Either way, building the client fails.
                    String port = prefs.getString("proxy_port", "0");
                    s4.j_2.c(port);
                    int i = Integer.parseInt(port);
                    InetSocketAddress inetSocketAddress = new InetSocketAddress(server, i);
                    java.net.Proxy proxy = new java.net.Proxy(type, inetSocketAddress);
                    // w is cleared whenever l changes to a different value.
                    if (!s4.j_2.a(proxy, builder.l)) builder.w = null;
                    builder.l = proxy;
                } else {
                    // With the proxy disabled, l is reset to null, clearing w if it was set.
                    if (!s4.j_2.a(null, builder.l)) {
                        builder.w = null;
                    }
                    builder.l = null;
                }
                // m is always set to the system default selector, and w is cleared if that differs
                // from the previous value.
                ProxySelector ps = ProxySelector.getDefault();
                s4.j_2.e(ps, "getDefault()");
                if (!s4.j_2.a(ps, builder.m)) builder.w = null;
                builder.m = ps;
                u_2 client = new u_2(builder);
                return (T) client;
            }
            return (T) new v0.b_2() {
                @Override
                public final androidx.work.c_2 a(Context appcontext, WorkerParameters params) {
                    FileDownloadWorker fileDownloadWorker = new FileDownloadWorker(appcontext, params, AppComponentImpl.createAnonApi(ProviderFactory.this.module), ProviderFactory.this.module.workerDependencyProvider.get());
                    return fileDownloadWorker;
                }
            };
        }
    }

}

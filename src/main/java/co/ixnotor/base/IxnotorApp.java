/*
 * Sets up process-wide services when the app starts and hands out Retrofit service objects for two
 * HTTP APIs. onCreate initialises the connectivity checker, the networking library, a default
 * Realm database and OneSignal push handling, and onLowMemory later detaches every connectivity
 * listener. getApiIxnotor and getApiWeather each build a new Retrofit instance over a new client
 * from getClient. That client combines a TLS socket factory, timeouts from
 * IxnotorContract.timesOut and the interceptor from getLoggingInterceptor. Nothing is cached, so
 * every call creates a fresh client and service proxy.
 */
package co.ixnotor.base;

import android.app.Application;
import android.content.Context;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.base.util.TLSSocketFactory;
import co.ixnotor.base.util.notification.NotificationOpenedOneSignalHandler;
import co.ixnotor.base.util.notification.NotificationReceiveOneSignalHandler;
import co.ixnotor.cloud.config.IxnotorApi;
import co.ixnotor.cloud.config.IxnotorWeather;

import com.androidnetworking.AndroidNetworking;
import com.onesignal.OneSignal;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class IxnotorApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        InternetAvailabilityChecker.init(this);
        AndroidNetworking.initialize(getApplicationContext());
        // Realm.init must run before the RealmConfiguration.Builder is created, because the
        // builder needs the initialised Realm context; swapping these steps fails at startup.
        Realm.init(this);
        // When the stored schema does not match the model classes, deleteRealmIfMigrationNeeded
        // discards the whole database file and its data instead of running a migration.
        RealmConfiguration realmConfiguration = new RealmConfiguration
                .Builder()
                .name("RESIDENCE.realm")
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(100)
                .build();
        // Once set as the default, Realm.getDefaultInstance() anywhere in the process opens this
        // database.
        Realm.setDefaultConfiguration(realmConfiguration);
        // The opened handler is given the Application as its context.
        // inFocusDisplaying(Notification) shows a system notification even while the app is in the
        // foreground, and the device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenedOneSignalHandler(this))
                .setNotificationReceivedHandler(new NotificationReceiveOneSignalHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Removes every listener registered with the shared checker, so no screen hears
        // connectivity changes until a listener is added again.
        InternetAvailabilityChecker.getInstance().removeAllInternetConnectivityChangeListeners();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public static IxnotorApi getApiIxnotor() {
        // The base URL comes from the system property ixnotor.api, with a fallback. Retrofit needs
        // a base URL ending in "/" to resolve relative endpoint paths, which the fallback has.
        // Gson converts the bodies, and the RxJava2 adapter lets IxnotorApi methods return Rx
        // types.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("ixnotor.api", "https://tenant.example/"))
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(IxnotorApi.class);
    }

    public static IxnotorWeather getApiWeather() {
        // Built the same way as getApiIxnotor but with a fixed OpenWeatherMap host, so the same
        // TLS factory, timeouts and logging apply.
        return new Retrofit.Builder()
                .baseUrl("https://api.openweathermap.org/")
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(IxnotorWeather.class);
    }

    /**
     * All three timeouts read IxnotorContract.timesOut in seconds when the client is built, so a
     * change affects only clients built later. With 60, a request may wait up to 60 s to connect
     * and 60 s for each read or write.
     */
    public static OkHttpClient getClient() {
        OkHttpClient client;
        TLSSocketFactory tlsSocketFactory = null;

        try {
            tlsSocketFactory = new TLSSocketFactory();
        } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }

        client = new OkHttpClient.Builder()
                .sslSocketFactory(tlsSocketFactory, tlsSocketFactory.getTrustManager())
                .connectTimeout(IxnotorContract.timesOut, TimeUnit.SECONDS)
                .readTimeout(IxnotorContract.timesOut, TimeUnit.SECONDS)
                .writeTimeout(IxnotorContract.timesOut, TimeUnit.SECONDS)
                .addInterceptor(getLoggingInterceptor())
                .build();

        return client;
    }

    /**
     * With NONE, the interceptor that getClient adds logs neither headers nor bodies; raising the
     * level here affects clients built afterwards.
     */
    public static HttpLoggingInterceptor.Level getInterceptorLevel() {
        return HttpLoggingInterceptor.Level.NONE;
    }

    public static HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(getInterceptorLevel());
        return logging;
    }
}

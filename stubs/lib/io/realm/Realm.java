// Stand-in for Realm Java (io.realm:realm-android-library:10.19.0), native and not loadable on the JVM: an in-memory Realm with the calls the app makes.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One open instance of a database kept in memory for the life of the process, one per
 * configuration name, with a list of objects per model class. Writes (copyToRealm, deleteAll,
 * RealmResults.deleteAllFromRealm and setValue) are allowed only inside executeTransaction, which
 * restores the lists when the transaction throws.
 */
public class Realm implements Closeable {
    private static final Map<String, Store> stores = new HashMap<>();
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    private final Store store;
    private boolean closed;

    /**
     * The work of executeTransaction.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final class Store {
        final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        boolean inTransaction;
    }

    private Realm(RealmConfiguration configuration) {
        store = stores.computeIfAbsent(configuration.getName(), name -> new Store());
    }

    /**
     * Keeps the application context and sets "default.realm" as the default configuration if none
     * is set. The data belongs to that application: a new one (a new test) starts empty.
     */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (Realm.context != application) {
            Realm.context = application;
            stores.clear();
            defaultConfiguration = null;
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return context != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        if (store.inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        Map<Class<?>, List<RealmObject>> before = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> table : store.tables.entrySet()) {
            before.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
        store.inTransaction = true;
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.tables.clear();
            store.tables.putAll(before);
            throw e;
        } finally {
            store.inTransaction = false;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object and returns the copy; a primary key already stored is refused.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkWrite();
        List<RealmObject> table = table(object.getClass());
        try {
            @SuppressWarnings("unchecked")
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(object);
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        for (RealmObject stored : table) {
                            if (Objects.equals(field.get(stored), value)) {
                                throw new IllegalArgumentException("Primary key value already exists: " + value);
                            }
                        }
                    }
                    field.set(copy, value);
                }
            }
            table.add(copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    public void deleteAll() {
        checkWrite();
        store.tables.clear();
    }

    @Override
    public void close() {
        closed = true;
    }

    List<RealmObject> table(Class<?> clazz) {
        return store.tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    void checkWrite() {
        checkOpen();
        if (!store.inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}

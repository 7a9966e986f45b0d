/*
 * Stand-in for Realm's Realm (io.realm): an in-memory object store, since Realm's native engine
 * does not run on a desktop JVM. One store per configuration name, kept for the process.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Realm> instances = new HashMap<>();

    final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        Realm realm = instances.get(defaultConfiguration.getRealmFileName());
        if (realm == null) {
            // All threads share this one instance, whereas Realm gives each thread its own
            // reference-counted one.
            realm = new Realm();
            instances.put(defaultConfiguration.getRealmFileName(), realm);
        }
        return realm;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        // If execute throws, the transaction stays open and nothing is undone, whereas Realm
        // cancels it and rolls back before rethrowing.
        commitTransaction();
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        try {
            return copyToRealm(clazz.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Stores the object and, as Realm does, the stored objects its fields and lists hold. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        if (object.realm == this) {
            return object;
        }
        synchronized (tables) {
            // The caller's own object is stored, so later edits show through, whereas Realm
            // returns a separate managed copy.
            tables.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(object);
        }
        object.realm = this;
        for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                field.setAccessible(true);
                try {
                    Object value = field.get(object);
                    if (value instanceof RealmObject) {
                        copyToRealm((RealmObject) value);
                    } else if (value instanceof RealmList) {
                        for (Object item : (RealmList<?>) value) {
                            if (item instanceof RealmObject) {
                                copyToRealm((RealmObject) item);
                            }
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    void remove(RealmObject object) {
        checkInTransaction();
        synchronized (tables) {
            List<RealmObject> table = tables.get(object.getClass());
            if (table != null) {
                table.removeIf(stored -> stored == object);
            }
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (tables) {
            tables.remove(clazz);
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (tables) {
            tables.clear();
        }
    }

    /**
     * Does nothing, whereas Realm's close releases the instance and leaves it unusable.
     */
    public void close() {
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}

/*
 * Stand-in for Realm's RealmQuery (io.realm) over the in-memory store. Fields are read by name the
 * way the stored classes name them: realmGet$name(), then getName(), then the field itself.
 * equalTo narrows this query in place and returns it, so callers may ignore its result.
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addCondition(fieldName, value);
    }

    private RealmQuery<E> addCondition(String fieldName, Object value) {
        // An unknown field fails only when findAll reads an object, and never on an empty table,
        // whereas Realm rejects it here.
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        List<RealmObject> table;
        synchronized (realm.tables) {
            // The results are a snapshot that later writes leave unchanged, unlike Realm's
            // results, which update live.
            table = new ArrayList<>(realm.tables.getOrDefault(clazz, new ArrayList<>()));
        }
        for (RealmObject object : table) {
            if (matches(object)) {
                results.add(clazz.cast(object));
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E object : findAll()) {
            Number value = (Number) read(object, fieldName);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = read(object, fields.get(i));
            Object expected = values.get(i);
            if (actual instanceof Number && expected instanceof Number) {
                if (((Number) actual).longValue() != ((Number) expected).longValue()) {
                    return false;
                }
            } else if (!Objects.equals(actual, expected)) {
                return false;
            }
        }
        return true;
    }

    static Object read(Object object, String fieldName) {
        String capitalized = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        for (String methodName : new String[]{"realmGet$" + fieldName, "get" + capitalized, "is" + capitalized}) {
            try {
                // Getters run first, so a getter that alters the value changes what matches,
                // whereas Realm queries the stored field.
                Method method = object.getClass().getMethod(methodName);
                return method.invoke(object);
            } catch (NoSuchMethodException ignored) {
                // try the next way the class may name it
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + object.getClass().getSimpleName());
    }
}

// Stand-in for Realm Java (io.realm:realm-android-library:10.19.0), native and not loadable on the JVM: a query over the in-memory objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Conditions and an order on the stored objects of one class, read from their fields by
 * reflection. A field that does not exist, or a value of another type than the field's, is
 * refused with IllegalArgumentException, as in Realm.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private Field sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Only String, Boolean and Integer overloads exist in this stub; Realm also has equalTo for
     * Long, Short, Byte, Float, Double, Date and byte[] values, so a query passing such a value
     * will not compile against it.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, String.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, Boolean.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, Integer.class);
    }

    private RealmQuery<E> equal(String fieldName, Object value, Class<?> type) {
        Field field = field(fieldName);
        if (boxed(field.getType()) != type) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + type.getSimpleName() + ", expected " + field.getType().getSimpleName() + ".");
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    /**
     * Nulls come first in ascending order.
     */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortField = field(fieldName);
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, this);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The largest value of a numeric field among the matches (Long for whole numbers, Double
     * otherwise), or null when nothing matches.
     */
    public Number max(String fieldName) {
        Field field = field(fieldName);
        Class<?> type = boxed(field.getType());
        if (!Number.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number");
        }
        boolean whole = type != Float.class && type != Double.class;
        Number max = null;
        for (E object : evaluate()) {
            Number value = (Number) read(field, object);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = whole ? (Number) value.longValue() : (Number) value.doubleValue();
            }
        }
        return max;
    }

    /**
     * The stored objects matching now, in the query's order.
     */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (RealmObject object : realm.table(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                match = Objects.equals(read(fields.get(i), object), values.get(i));
            }
            if (match) {
                found.add((E) object);
            }
        }
        if (sortField != null) {
            Comparator<E> order = Comparator.comparing(o -> (Comparable<Object>) read(sortField, o),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            found.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return found;
    }

    /**
     * Only a field declared on the class or one of its superclasses is found; Realm also reads a
     * dotted name as a path through linked objects, which this stub refuses with
     * IllegalArgumentException.
     */
    Field field(String fieldName) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}

// Stand-in for Realm Java (io.realm:realm-android-library:10.19.0), native and not loadable on the JVM: the live result list of a query.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A live list: each read runs its query again on the stored objects, so writes show at once. An
 * iterator walks the matches as they were when it was made.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.evaluate().get(index);
    }

    @Override
    public int size() {
        return query.evaluate().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(query.evaluate()).iterator();
    }

    /**
     * Removes every match from the Realm; true when there was any. Needs a write transaction.
     */
    public boolean deleteAllFromRealm() {
        realm.checkWrite();
        List<E> matches = query.evaluate();
        if (matches.isEmpty()) {
            return false;
        }
        realm.table(matches.get(0).getClass()).removeAll(matches);
        return true;
    }

    /**
     * Sets a field on every match; the value must have the field's type. Needs a write
     * transaction.
     */
    public void setValue(String fieldName, Object value) {
        realm.checkWrite();
        Field field = query.field(fieldName);
        if (value == null ? field.getType().isPrimitive() : !RealmQuery.boxed(field.getType()).isInstance(value)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': cannot set " + value);
        }
        try {
            for (E object : query.evaluate()) {
                field.set(object, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

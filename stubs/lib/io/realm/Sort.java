// Stand-in for Realm Java (io.realm:realm-android-library:10.19.0), native and not loadable on the JVM: the sort order of a query.
package io.realm;

/**
 * Order of RealmQuery.sort.
 */
public enum Sort {
    ASCENDING, DESCENDING
}

// Stand-in for Realm Java (io.realm:realm-android-library:10.19.0), native and not loadable on the JVM: the base class of stored models.
package io.realm;

/**
 * Base class of the app's Realm models. Their fields are what the in-memory Realm stores and
 * queries.
 */
public abstract class RealmObject {
}

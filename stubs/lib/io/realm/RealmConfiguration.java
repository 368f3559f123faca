// Stand-in for Realm Java (io.realm:realm-android-library:10.19.0), native and not loadable on the JVM: names the in-memory database an instance opens.
package io.realm;

/**
 * Settings of one Realm; its name picks the in-memory store, default "default.realm".
 */
public class RealmConfiguration {
    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    /**
     * Builds a configuration; Realm.init must have run first, as in Realm.
     */
    public static class Builder {
        private String name = "default.realm";

        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Accepted for the API: in-memory data never needs migrating.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        /**
         * Accepted for the API: in-memory data never needs migrating.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}

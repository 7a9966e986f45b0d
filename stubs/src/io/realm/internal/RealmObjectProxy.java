/* Stand-in for Realm's RealmObjectProxy (io.realm.internal): no stored class is a proxy here. */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

/* Stand-in for Realm's RealmObject (io.realm): the base of stored classes. */
package io.realm;

public abstract class RealmObject {
    transient Realm realm;

    public final void deleteFromRealm() {
        realm.remove(this);
        realm = null;
    }
}

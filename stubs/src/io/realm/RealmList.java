/* Stand-in for Realm's RealmList (io.realm): a plain list of stored objects or values. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}

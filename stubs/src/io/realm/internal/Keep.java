/* Stand-in for Realm's Keep annotation (io.realm.internal). */
package io.realm.internal;

public @interface Keep {
}

/* Stand-in for Play Core's SplitInstallManager (no split installs here). */
package com.google.android.play.core.splitinstall;

public class SplitInstallManager {
    SplitInstallManager() {}
}

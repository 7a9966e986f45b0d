/* Stand-in for material-dialogs 0.9's DialogAction (com.afollestad.materialdialogs). */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEGATIVE
}

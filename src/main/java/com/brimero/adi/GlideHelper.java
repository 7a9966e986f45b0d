/*
 * Gives callers an AppRequestManager for a context by casting Glide.with.
 */
package com.brimero.adi;

import android.content.Context;

public final class GlideHelper {
    public static AppRequestManager with(Context context) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(context);
    }
}

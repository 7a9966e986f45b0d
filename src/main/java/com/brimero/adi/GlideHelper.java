package com.brimero.adi;

import android.content.Context;

public final class GlideHelper {
    public static AppRequestManager with(Context context) {
        return (AppRequestManager) com.bumptech.glide.e_2.t(context);
    }
}

/*
 * An empty AppGlideModule subclass that adds no components or options.
 */
package com.brimero.adi;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {

}

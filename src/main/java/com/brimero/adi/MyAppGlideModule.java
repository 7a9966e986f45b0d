package com.brimero.adi;

import com.bumptech.glide.p.a_2;

public final class MyAppGlideModule extends a_2 {

}

package com.brimero.adi;

import android.graphics.Bitmap;

import com.bumptech.glide.i;
import com.bumptech.glide.load.engine.j;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.k;
import com.bumptech.glide.r.a_2;

public final class AppRequestOptions extends com.bumptech.glide.r.f_2 implements Cloneable {
  @Override
  public AppRequestOptions c0(boolean flag) {
    return (AppRequestOptions) super.c0(flag);
  }

  @Override
  public AppRequestOptions d0(k<Bitmap> transformation) {
    return (AppRequestOptions) super.d0(transformation);
  }

  @Override
  public AppRequestOptions h0(boolean flag) {
    return (AppRequestOptions) super.h0(flag);
  }

  @Override
  public AppRequestOptions b(a_2<?> requestOptions) {
    return (AppRequestOptions) super.b(requestOptions);
  }

  @Override
  public AppRequestOptions c() {
    return (AppRequestOptions) super.c();
  }

  @Override
  public AppRequestOptions clone() {
    return (AppRequestOptions) super.clone();
  }

  @Override
  public AppRequestOptions e(Class<?> clazz) {
    return (AppRequestOptions) super.e(clazz);
  }

  @Override
  public AppRequestOptions f(j diskCacheStrategy) {
    return (AppRequestOptions) super.f(diskCacheStrategy);
  }

  @Override
  public AppRequestOptions g(com.bumptech.glide.load.n.c.j downsampleStrategy) {
    return (AppRequestOptions) super.g(downsampleStrategy);
  }

  @Override
  public AppRequestOptions O() {
    super.O();
    return this;
  }

  @Override
  public AppRequestOptions P() {
    return (AppRequestOptions) super.P();
  }

  @Override
  public AppRequestOptions Q() {
    return (AppRequestOptions) super.Q();
  }

  @Override
  public AppRequestOptions R() {
    return (AppRequestOptions) super.R();
  }

  @Override
  public AppRequestOptions U(int overrideWidth, int overrideHeight) {
    return (AppRequestOptions) super.U(overrideWidth, overrideHeight);
  }

  @Override
  public AppRequestOptions V(i priority) {
    return (AppRequestOptions) super.V(priority);
  }

  @Override
  public <Y> AppRequestOptions Z(g_2<Y> option, Y value) {
    return (AppRequestOptions) super.Z(option, value);
  }

  @Override
  public AppRequestOptions a0(com.bumptech.glide.load.f_2 signature) {
    return (AppRequestOptions) super.a0(signature);
  }

  @Override
  public AppRequestOptions b0(float sizeMultiplier) {
    return (AppRequestOptions) super.b0(sizeMultiplier);
  }
}

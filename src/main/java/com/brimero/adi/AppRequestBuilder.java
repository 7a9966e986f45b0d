package com.brimero.adi;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.i;
import com.bumptech.glide.j;
import com.bumptech.glide.k;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.r.a_2;

public class AppRequestBuilder<TranscodeType> extends j<TranscodeType> implements Cloneable {

  AppRequestBuilder(com.bumptech.glide.e_2 glide, k requestManager, Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public AppRequestBuilder<TranscodeType> i0(com.bumptech.glide.r.e_2<TranscodeType> listener) {
    super.i0(listener);
    return this;
  }

  @Override
  public AppRequestBuilder<TranscodeType> b(a_2<?> requestOptions) {
    return (AppRequestBuilder<TranscodeType>) super.b(requestOptions);
  }

  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public AppRequestBuilder<TranscodeType> e(Class<?> clazz) {
    return (AppRequestBuilder<TranscodeType>) super.e(clazz);
  }

  @Override
  public AppRequestBuilder<TranscodeType> f(com.bumptech.glide.load.engine.j diskCacheStrategy) {
    return (AppRequestBuilder<TranscodeType>) super.f(diskCacheStrategy);
  }

  @Override
  public AppRequestBuilder<TranscodeType> g(
      com.bumptech.glide.load.n.c.j downsampleStrategy) {
    return (AppRequestBuilder<TranscodeType>) super.g(downsampleStrategy);
  }

  @Override
  public AppRequestBuilder<TranscodeType> v0(Integer resourceId) {
    return (AppRequestBuilder<TranscodeType>) super.v0(resourceId);
  }

  @Override
  public AppRequestBuilder<TranscodeType> w0(Object model) {
    super.w0(model);
    return this;
  }

  @Override
  public AppRequestBuilder<TranscodeType> x0(String model) {
    super.x0(model);
    return this;
  }

  @Override
  public AppRequestBuilder<TranscodeType> P() {
    return (AppRequestBuilder<TranscodeType>) super.P();
  }

  @Override
  public AppRequestBuilder<TranscodeType> Q() {
    return (AppRequestBuilder<TranscodeType>) super.Q();
  }

  @Override
  public AppRequestBuilder<TranscodeType> R() {
    return (AppRequestBuilder<TranscodeType>) super.R();
  }

  @Override
  public AppRequestBuilder<TranscodeType> U(int overrideWidth, int overrideHeight) {
    return (AppRequestBuilder<TranscodeType>) super.U(overrideWidth, overrideHeight);
  }

  @Override
  public AppRequestBuilder<TranscodeType> V(i priority) {
    return (AppRequestBuilder<TranscodeType>) super.V(priority);
  }

  @Override
  public <Y> AppRequestBuilder<TranscodeType> Z(g_2<Y> option, Y value) {
    return (AppRequestBuilder<TranscodeType>) super.Z(option, value);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a0(com.bumptech.glide.load.f_2 signature) {
    return (AppRequestBuilder<TranscodeType>) super.a0(signature);
  }

  @Override
  public AppRequestBuilder<TranscodeType> b0(float sizeMultiplier) {
    return (AppRequestBuilder<TranscodeType>) super.b0(sizeMultiplier);
  }

  @Override
  public AppRequestBuilder<TranscodeType> c0(boolean skip) {
    return (AppRequestBuilder<TranscodeType>) super.c0(skip);
  }

  @Override
  public AppRequestBuilder<TranscodeType> d0(com.bumptech.glide.load.k<Bitmap> transformation) {
    return (AppRequestBuilder<TranscodeType>) super.d0(transformation);
  }

  @Override
  public AppRequestBuilder<TranscodeType> h0(boolean isTransitionEnabled) {
    return (AppRequestBuilder<TranscodeType>) super.h0(isTransitionEnabled);
  }
}

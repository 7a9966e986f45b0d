/*
 * Narrows Glide's RequestOptions so that chained calls keep the static type AppRequestOptions.
 * Each override delegates to the superclass and casts the result, or returns this in lock.
 * AppRequestManager converts any other options into this type before storing them. The class is
 * final, so the casts only ever deal with this exact runtime type.
 */
package com.brimero.adi;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
  @Override
  public AppRequestOptions skipMemoryCache(boolean flag) {
    return (AppRequestOptions) super.skipMemoryCache(flag);
  }

  @Override
  public AppRequestOptions transform(Transformation<Bitmap> transformation) {
    return (AppRequestOptions) super.transform(transformation);
  }

  @Override
  public AppRequestOptions useAnimationPool(boolean flag) {
    return (AppRequestOptions) super.useAnimationPool(flag);
  }

  @Override
  public AppRequestOptions apply(BaseRequestOptions<?> requestOptions) {
    // Merges the given options into this instance. AppRequestManager uses this to copy foreign
    // options into a fresh instance.
    return (AppRequestOptions) super.apply(requestOptions);
  }

  @Override
  public AppRequestOptions autoClone() {
    return (AppRequestOptions) super.autoClone();
  }

  @Override
  public AppRequestOptions clone() {
    // Yields an independent copy of the same type, so changing the copy leaves this instance
    // unchanged.
    return (AppRequestOptions) super.clone();
  }

  @Override
  public AppRequestOptions decode(Class<?> clazz) {
    return (AppRequestOptions) super.decode(clazz);
  }

  @Override
  public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public AppRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
    return (AppRequestOptions) super.downsample(downsampleStrategy);
  }

  @Override
  public AppRequestOptions lock() {
    // Returns this after locking instead of casting the superclass result.
    super.lock();
    return this;
  }

  @Override
  public AppRequestOptions optionalCenterCrop() {
    return (AppRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public AppRequestOptions optionalCenterInside() {
    return (AppRequestOptions) super.optionalCenterInside();
  }

  @Override
  public AppRequestOptions optionalCircleCrop() {
    return (AppRequestOptions) super.optionalCircleCrop();
  }

  @Override
  public AppRequestOptions override(int overrideWidth, int overrideHeight) {
    return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public AppRequestOptions priority(Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  @Override
  public <Y> AppRequestOptions set(Option<Y> option, Y value) {
    return (AppRequestOptions) super.set(option, value);
  }

  @Override
  public AppRequestOptions signature(com.bumptech.glide.load.Key signature) {
    return (AppRequestOptions) super.signature(signature);
  }

  @Override
  public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }
}

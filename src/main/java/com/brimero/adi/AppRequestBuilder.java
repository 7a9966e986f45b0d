/*
 * Narrows Glide's RequestBuilder so that chained option and load calls keep the static type
 * AppRequestBuilder, and app code can keep chaining without casts. Each override calls the
 * superclass and either casts its result or returns this. The casts hold only while the superclass
 * returns this builder or a copy of the same runtime class. AppRequestManager.as creates the
 * instances, and that is the only place in the code shown that constructs them.
 */
package com.brimero.adi;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.BaseRequestOptions;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * Package-private, so only classes in this package, such as AppRequestManager, can create the
   * builder.
   */
  AppRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Ignores the superclass return value and returns this, so the caller always continues on this
   * same builder.
   */
  @Override
  public AppRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
    super.listener(listener);
    return this;
  }

  @Override
  public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
    // Merges the given options into this builder, which works with plain RequestOptions as well as
    // AppRequestOptions.
    return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    // The result is a separate builder of the same runtime type, so later changes to the copy
    // leave this one as it was.
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public AppRequestBuilder<TranscodeType> decode(Class<?> clazz) {
    return (AppRequestBuilder<TranscodeType>) super.decode(clazz);
  }

  @Override
  public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public AppRequestBuilder<TranscodeType> downsample(
      com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
    return (AppRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
  }

  @Override
  public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
    return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  /**
   * Like the listener override, this returns this rather than casting the superclass result.
   */
  @Override
  public AppRequestBuilder<TranscodeType> load(Object model) {
    super.load(model);
    return this;
  }

  @Override
  public AppRequestBuilder<TranscodeType> load(String model) {
    super.load(model);
    return this;
  }

  @Override
  public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public AppRequestBuilder<TranscodeType> optionalCenterInside() {
    return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  public AppRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
    return (AppRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public AppRequestBuilder<TranscodeType> priority(Priority priority) {
    return (AppRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @Override
  public <Y> AppRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
    return (AppRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  public AppRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
    return (AppRequestBuilder<TranscodeType>) super.signature(signature);
  }

  @Override
  public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
    return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
  }

  @Override
  public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @Override
  public AppRequestBuilder<TranscodeType> useAnimationPool(boolean isTransitionEnabled) {
    return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(isTransitionEnabled);
  }
}

/*
 * Makes Glide hand out AppRequestBuilder instances and keep AppRequestOptions as its stored
 * defaults. The as method builds every typed builder. The asBitmap, asDrawable and load overrides
 * cast the superclass results, and those casts rely on the superclass obtaining its builders
 * through as.
 */
package com.brimero.adi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class AppRequestManager extends RequestManager {

  public AppRequestManager(com.bumptech.glide.Glide glide,
      Lifecycle lifecycle,
      RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Every other builder-returning method in this class depends on this override, because it is
   * what makes the casts valid.
   */
  @Override
  public <ResourceType> AppRequestBuilder<ResourceType> as(
      Class<ResourceType> resourceClass) {
    return new AppRequestBuilder<ResourceType>(glide,
        this,
        resourceClass,
        context);
  }

  @Override
  public AppRequestBuilder<Bitmap> asBitmap() {
    return (AppRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public AppRequestBuilder<Drawable> asDrawable() {
    return (AppRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  public AppRequestBuilder<Drawable> load(Integer model) {
    return (AppRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  public AppRequestBuilder<Drawable> load(String model) {
    return (AppRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
    // Options already of the app type are stored as they are; any other options are copied into a
    // new AppRequestOptions, so stored defaults always have this subtype.
    if (options instanceof AppRequestOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new AppRequestOptions().apply(options));
    }
  }
}

package com.brimero.adi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.k;
import com.bumptech.glide.o.h;
import com.bumptech.glide.o.m;

public class AppRequestManager extends k {

  public AppRequestManager(com.bumptech.glide.e_2 glide,
      h treeNode,
      m requestTracker,
      Context context) {
    super(glide, treeNode, requestTracker, context);
  }

  @Override
  public <ResourceType> AppRequestBuilder<ResourceType> j(
      Class<ResourceType> resourceClass) {
    return new AppRequestBuilder<ResourceType>(a,
        this,
        resourceClass,
        b);
  }

  @Override
  public AppRequestBuilder<Bitmap> k() {
    return (AppRequestBuilder<Bitmap>) super.k();
  }

  @Override
  public AppRequestBuilder<Drawable> l() {
    return (AppRequestBuilder<Drawable>) super.l();
  }

  @Override
  public AppRequestBuilder<Drawable> s(Integer model) {
    return (AppRequestBuilder<Drawable>) super.s(model);
  }

  @Override
  public AppRequestBuilder<Drawable> t(String model) {
    return (AppRequestBuilder<Drawable>) super.t(model);
  }

  @Override
  protected void w(com.bumptech.glide.r.f_2 options) {
    if (options instanceof AppRequestOptions) {
      super.w(options);
    } else {
      super.w(new AppRequestOptions().b(options));
    }
  }
}

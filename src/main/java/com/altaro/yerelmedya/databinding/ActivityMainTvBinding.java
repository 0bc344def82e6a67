package com.altaro.yerelmedya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altaro.yerelmedya.R;

/**
 * Typed references to the views of activity_main_tv. The binding exists only if both the web view
 * and the loader that covers it were found.
 */
public final class ActivityMainTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Drawn over the web view until the page reports that it is ready.
   */
  @NonNull
  public final RelativeLayout acMainTvLoaderFirstTime;

  @NonNull
  public final WebView acMainTvWv;

  private ActivityMainTvBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acMainTvLoaderFirstTime, @NonNull WebView acMainTvWv) {
    this.rootView = rootView;
    this.acMainTvLoaderFirstTime = acMainTvLoaderFirstTime;
    this.acMainTvWv = acMainTvWv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root has no container layout params until it is attached.
   */
  @NonNull
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even with a parent, which then only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_main_tv, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTvBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress for the error message below.
    int id;
    // A null from either lookup ends the block early.
    missingId: {
      id = R.id.ac_main_tv_loader_first_time;
      RelativeLayout acMainTvLoaderFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (acMainTvLoaderFirstTime == null) {
        break missingId;
      }

      id = R.id.ac_main_tv_wv;
      WebView acMainTvWv = ViewBindings.findChildViewById(rootView, id);
      if (acMainTvWv == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root. Any other root type throws ClassCastException here.
      return new ActivityMainTvBinding((RelativeLayout) rootView, acMainTvLoaderFirstTime,
          acMainTvWv);
    }
    // Turns the numeric ID into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the progress_loading layout, whose LinearLayout root must contain a ProgressBar with id
 * ac_main_progress_bar; inflate creates the layout and bind checks for that single view before
 * building the binding.
 */
package com.altaro.yerelmedya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altaro.yerelmedya.R;

public final class ProgressLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar acMainProgressBar;

  private ProgressLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar acMainProgressBar) {
    this.rootView = rootView;
    this.acMainProgressBar = acMainProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the returned view; attachment, if asked for, is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ac_main_progress_bar;
      ProgressBar acMainProgressBar = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, a failure here always reports ac_main_progress_bar.
      if (acMainProgressBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ProgressLoadingBinding((LinearLayout) rootView, acMainProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.altaro.yerelmedya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altaro.yerelmedya.R;

/**
 * Typed references to the views of item_row_grid, one channel of the channel grid. A binding is
 * built only when both views are present.
 */
public final class ItemRowGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemRowGridIv;

  @NonNull
  public final TextView itemRowGridName;

  private ItemRowGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemRowGridIv,
      @NonNull TextView itemRowGridName) {
    this.rootView = rootView;
    this.itemRowGridIv = itemRowGridIv;
    this.itemRowGridName = itemRowGridName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no container layout params until it is added to one.
   */
  @NonNull
  public static ItemRowGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Adding it to the parent
    // happens below.
    View root = inflater.inflate(R.layout.item_row_grid, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowGridBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // A null from either lookup leaves this block early.
    missingId: {
      id = R.id.item_row_grid_iv;
      ImageView itemRowGridIv = ViewBindings.findChildViewById(rootView, id);
      if (itemRowGridIv == null) {
        break missingId;
      }

      id = R.id.item_row_grid_name;
      TextView itemRowGridName = ViewBindings.findChildViewById(rootView, id);
      if (itemRowGridName == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ItemRowGridBinding((ConstraintLayout) rootView, itemRowGridIv, itemRowGridName);
    }
    // Turns the numeric ID into its "package:id/name" form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

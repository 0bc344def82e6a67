/*
 * Holds typed references to the root RelativeLayout and five descendant views of the
 * item_row_horizontal layout, so callers can reach them without repeated lookups. An instance
 * comes only from bind, called either directly on an already inflated view or through inflate,
 * which builds the layout and then hands its root to bind. bind resolves every view before the
 * constructor runs, so each public field is set once and is non-null for the life of the instance.
 * A layout that lacks any of the five ids makes bind throw instead of returning a partial object.
 */
package com.altaro.yerelmedya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altaro.yerelmedya.R;

public final class ItemRowHorizontalBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to RelativeLayout; getRoot returns it under that narrower
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ImageView rowHorizontalItemIvCover;

  @NonNull
  public final RelativeLayout rowHorizontalItemIvMultipleCover;

  @NonNull
  public final TextView rowHorizontalItemTvName;

  @NonNull
  public final TextView rowHorizontalItemTvNameSpot;

  private ItemRowHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView imageContainer, @NonNull ImageView rowHorizontalItemIvCover,
      @NonNull RelativeLayout rowHorizontalItemIvMultipleCover,
      @NonNull TextView rowHorizontalItemTvName, @NonNull TextView rowHorizontalItemTvNameSpot) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.rowHorizontalItemIvCover = rowHorizontalItemIvCover;
    this.rowHorizontalItemIvMultipleCover = rowHorizontalItemIvMultipleCover;
    this.rowHorizontalItemTvName = rowHorizontalItemTvName;
    this.rowHorizontalItemTvNameSpot = rowHorizontalItemTvNameSpot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, because with attachment the inflater would return the
    // parent instead of the inflated root; passing false keeps bind working on the layout's own
    // root, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_row_horizontal, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and each leaves its id in id; the first null result breaks
    // out of this block and skips the constructor, so the code after the block knows which view
    // was missing.
    missingId: {
      id = R.id.imageContainer;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.row_horizontal_item_iv_cover;
      ImageView rowHorizontalItemIvCover = ViewBindings.findChildViewById(rootView, id);
      if (rowHorizontalItemIvCover == null) {
        break missingId;
      }

      id = R.id.row_horizontal_item_iv_multiple_cover;
      RelativeLayout rowHorizontalItemIvMultipleCover = ViewBindings.findChildViewById(rootView, id);
      if (rowHorizontalItemIvMultipleCover == null) {
        break missingId;
      }

      id = R.id.row_horizontal_item_tv_name;
      TextView rowHorizontalItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (rowHorizontalItemTvName == null) {
        break missingId;
      }

      id = R.id.row_horizontal_item_tv_name_spot;
      TextView rowHorizontalItemTvNameSpot = ViewBindings.findChildViewById(rootView, id);
      if (rowHorizontalItemTvNameSpot == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemRowHorizontalBinding((RelativeLayout) rootView, imageContainer,
          rowHorizontalItemIvCover, rowHorizontalItemIvMultipleCover, rowHorizontalItemTvName,
          rowHorizontalItemTvNameSpot);
    }
    // id still holds the first id that failed; for example, if row_horizontal_item_iv_cover is
    // absent, the message is "Missing required view with ID: " followed by that id's full resource
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

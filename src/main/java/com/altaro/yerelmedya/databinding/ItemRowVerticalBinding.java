/*
 * Gives typed access to the item_row_vertical layout: a RelativeLayout root, a CardView, a nested
 * RelativeLayout wrapper, two ImageViews, three TextViews and a second RelativeLayout. Both
 * inflate overloads end in bind, which performs eight id lookups in a fixed order and builds the
 * binding only if every one returns a view. The private constructor takes each view as an argument
 * and stores it in a final field, so after creation the object is a fixed map from names to the
 * views of one inflated tree. A missing id ends bind with a NullPointerException naming that id.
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

public final class ItemRowVerticalBinding implements ViewBinding {
  /**
   * The root view passed to bind; getRoot returns this same object typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final RelativeLayout itemRowVerticalWrapper;

  @NonNull
  public final ImageView rowVerticalItemIvCover;

  @NonNull
  public final ImageView rowVerticalItemIvDynamicImg;

  @NonNull
  public final TextView rowVerticalItemTvName;

  @NonNull
  public final TextView rowVerticalItemTvNameDate;

  @NonNull
  public final TextView rowVerticalItemTvNameSpot;

  @NonNull
  public final RelativeLayout rowVerticalModuleItemSeperator;

  /**
   * Several parameters share a type, three TextViews and two ImageViews among them, so the
   * argument order at the call in bind must match this list exactly or fields would be bound to
   * the wrong views without a compile error.
   */
  private ItemRowVerticalBinding(@NonNull RelativeLayout rootView, @NonNull CardView imageContainer,
      @NonNull RelativeLayout itemRowVerticalWrapper, @NonNull ImageView rowVerticalItemIvCover,
      @NonNull ImageView rowVerticalItemIvDynamicImg, @NonNull TextView rowVerticalItemTvName,
      @NonNull TextView rowVerticalItemTvNameDate, @NonNull TextView rowVerticalItemTvNameSpot,
      @NonNull RelativeLayout rowVerticalModuleItemSeperator) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.itemRowVerticalWrapper = itemRowVerticalWrapper;
    this.rowVerticalItemIvCover = rowVerticalItemIvCover;
    this.rowVerticalItemIvDynamicImg = rowVerticalItemIvDynamicImg;
    this.rowVerticalItemTvName = rowVerticalItemTvName;
    this.rowVerticalItemTvNameDate = rowVerticalItemTvNameDate;
    this.rowVerticalItemTvNameSpot = rowVerticalItemTvNameSpot;
    this.rowVerticalModuleItemSeperator = rowVerticalModuleItemSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants attachment, so the returned value is this
    // layout's root and not the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_row_vertical, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowVerticalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and leaving id set to the
    // id that was not found.
    missingId: {
      // R.id.imageContainer is the same id constant the horizontal row binding looks up; each bind
      // searches only within the rootView it is given, so the shared id does not mix the two
      // layouts.
      id = R.id.imageContainer;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.item_row_vertical_wrapper;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // not rootView itself, so a nested view such as this wrapper is found, while an id set on
      // the root would not be.
      RelativeLayout itemRowVerticalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemRowVerticalWrapper == null) {
        break missingId;
      }

      id = R.id.row_vertical_item_iv_cover;
      ImageView rowVerticalItemIvCover = ViewBindings.findChildViewById(rootView, id);
      if (rowVerticalItemIvCover == null) {
        break missingId;
      }

      id = R.id.row_vertical_item_iv_dynamic_img;
      ImageView rowVerticalItemIvDynamicImg = ViewBindings.findChildViewById(rootView, id);
      if (rowVerticalItemIvDynamicImg == null) {
        break missingId;
      }

      id = R.id.row_vertical_item_tv_name;
      TextView rowVerticalItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (rowVerticalItemTvName == null) {
        break missingId;
      }

      id = R.id.row_vertical_item_tv_name_date;
      TextView rowVerticalItemTvNameDate = ViewBindings.findChildViewById(rootView, id);
      if (rowVerticalItemTvNameDate == null) {
        break missingId;
      }

      id = R.id.row_vertical_item_tv_name_spot;
      TextView rowVerticalItemTvNameSpot = ViewBindings.findChildViewById(rootView, id);
      if (rowVerticalItemTvNameSpot == null) {
        break missingId;
      }

      id = R.id.row_vertical_module_item_seperator;
      RelativeLayout rowVerticalModuleItemSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rowVerticalModuleItemSeperator == null) {
        break missingId;
      }

      // All eight views resolved; the cast throws ClassCastException if rootView is not a
      // RelativeLayout.
      return new ItemRowVerticalBinding((RelativeLayout) rootView, imageContainer,
          itemRowVerticalWrapper, rowVerticalItemIvCover, rowVerticalItemIvDynamicImg,
          rowVerticalItemTvName, rowVerticalItemTvNameDate, rowVerticalItemTvNameSpot,
          rowVerticalModuleItemSeperator);
    }
    // For example, if only row_vertical_item_tv_name_date is missing, the six earlier lookups
    // succeed, id holds that date view's id, and its full resource name follows "Missing required
    // view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

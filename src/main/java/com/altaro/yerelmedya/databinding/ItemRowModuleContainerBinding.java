/*
 * Wraps the item_row_module_container layout: a ConstraintLayout root plus five required
 * descendants, one of them a RecyclerView. inflate creates the view tree and delegates to bind;
 * bind finds each descendant by id and builds the object only once all five lookups succeed. The
 * fields are final and are assigned only in the private constructor, so a binding never points at
 * a different view tree after creation. The binding keeps no other state, and nothing here calls
 * methods on the views themselves.
 */
package com.altaro.yerelmedya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altaro.yerelmedya.R;

public final class ItemRowModuleContainerBinding implements ViewBinding {
  /**
   * getRoot hands this out as a ConstraintLayout; it is the exact view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rowModuleIvArrow;

  @NonNull
  public final RecyclerView rowModuleRecyclerview;

  @NonNull
  public final FrameLayout rowModuleSeperator;

  @NonNull
  public final RelativeLayout rowModuleTitleClickableContainer;

  @NonNull
  public final TextView rowModuleTvTitleName;

  private ItemRowModuleContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rowModuleIvArrow, @NonNull RecyclerView rowModuleRecyclerview,
      @NonNull FrameLayout rowModuleSeperator,
      @NonNull RelativeLayout rowModuleTitleClickableContainer,
      @NonNull TextView rowModuleTvTitleName) {
    this.rootView = rootView;
    this.rowModuleIvArrow = rowModuleIvArrow;
    this.rowModuleRecyclerview = rowModuleRecyclerview;
    this.rowModuleSeperator = rowModuleSeperator;
    this.rowModuleTitleClickableContainer = rowModuleTitleClickableContainer;
    this.rowModuleTvTitleName = rowModuleTvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowModuleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowModuleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asked, so the returned view is always
    // this layout's root; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.item_row_module_container, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowModuleContainerBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces a series of nested ifs: any missing view jumps past the constructor
    // to the error path, with id recording which lookup failed.
    missingId: {
      // The lookup order decides which id is reported: if the arrow and the recyclerview were both
      // absent, only row_module_iv_arrow would appear in the exception.
      id = R.id.row_module_iv_arrow;
      ImageView rowModuleIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (rowModuleIvArrow == null) {
        break missingId;
      }

      id = R.id.row_module_recyclerview;
      RecyclerView rowModuleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rowModuleRecyclerview == null) {
        break missingId;
      }

      id = R.id.row_module_seperator;
      FrameLayout rowModuleSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rowModuleSeperator == null) {
        break missingId;
      }

      id = R.id.row_module_title_clickable_container;
      RelativeLayout rowModuleTitleClickableContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowModuleTitleClickableContainer == null) {
        break missingId;
      }

      id = R.id.row_module_tv_title_name;
      TextView rowModuleTvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (rowModuleTvTitleName == null) {
        break missingId;
      }

      // All five views were found; the cast requires rootView to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ItemRowModuleContainerBinding((ConstraintLayout) rootView, rowModuleIvArrow,
          rowModuleRecyclerview, rowModuleSeperator, rowModuleTitleClickableContainer,
          rowModuleTvTitleName);
    }
    // getResourceName turns the numeric id into a readable name, so the message reads "Missing
    // required view with ID: " plus the package:id/entry name, e.g. ending in
    // id/row_module_tv_title_name when the title text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.altaro.yerelmedya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altaro.yerelmedya.R;

/**
 * Typed references to the views of fragment_category_and_list_view. The root itself is
 * fr_category_and_list_root_view, which the fragments reach through getRoot().
 */
public final class FragmentCategoryAndListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Hidden until an ad banner has loaded into it. The list sits below it.
   */
  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final RecyclerView frCategoryAndListRv;

  private FragmentCategoryAndListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull RecyclerView frCategoryAndListRv) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.frCategoryAndListRv = frCategoryAndListRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root keeps no container layout params until it is attached elsewhere.
   */
  @NonNull
  public static FragmentCategoryAndListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryAndListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when a parent is given. Attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.fragment_category_and_list_view, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryAndListViewBinding bind(@NonNull View rootView) {
    // After a break this still holds the ID whose lookup returned null.
    int id;
    // Lookups run in field order. If both views are missing, only the first is named.
    missingId: {
      id = R.id.adViewContainer;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.fr_category_and_list_rv;
      RecyclerView frCategoryAndListRv = ViewBindings.findChildViewById(rootView, id);
      if (frCategoryAndListRv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new FragmentCategoryAndListViewBinding((RelativeLayout) rootView, adViewContainer,
          frCategoryAndListRv);
    }
    // Resolves the ID to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

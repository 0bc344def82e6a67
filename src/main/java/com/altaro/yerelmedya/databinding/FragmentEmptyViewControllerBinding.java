/*
 * Gives typed access to the container view of fragment_empty_view_controller. Either inflate
 * overload builds the tree and passes its root to bind. bind finds the container by ID and returns
 * the holder. If the lookup returns null, it throws a NullPointerException whose message carries
 * the ID's resource name.
 */
package com.altaro.yerelmedya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altaro.yerelmedya.R;

/**
 * Binding for fragment_empty_view_controller. Its only required child is the container that child
 * fragments are placed in.
 */
public final class FragmentEmptyViewControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frEmptyViewContainer;

  private FragmentEmptyViewControllerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frEmptyViewContainer) {
    this.rootView = rootView;
    this.frEmptyViewContainer = frEmptyViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyViewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyViewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent, which only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_empty_view_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyViewControllerBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path below knows which ID was missing.
    int id;
    missingId: {
      id = R.id.fr_empty_view_container;
      // findChildViewById searches the root's descendants. A null result breaks out to the error
      // path.
      FrameLayout frEmptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (frEmptyViewContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentEmptyViewControllerBinding((FrameLayout) rootView, frEmptyViewContainer);
    }
    // Converts the numeric ID into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

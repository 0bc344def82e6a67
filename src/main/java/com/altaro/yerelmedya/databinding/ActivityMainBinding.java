package com.altaro.yerelmedya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altaro.yerelmedya.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Typed references to the views of activity_main. The loading spinner comes from the included
 * progress_loading, which carries no ID here, so it has no field; BaseActivity finds it by
 * R.id.ac_main_progress_bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled by the fragment navigator through R.id.ac_main_fr_container, not through this field.
   */
  @NonNull
  public final FrameLayout acMainFrContainer;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ImageButton btnToolbarShare;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout acMainFrContainer, @NonNull BottomNavigationView bottomNav,
      @NonNull ImageButton btnToolbarShare) {
    this.rootView = rootView;
    this.acMainFrContainer = acMainFrContainer;
    this.bottomNav = bottomNav;
    this.btnToolbarShare = btnToolbarShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, as MainActivity does before setContentView. The root gets its layout
   * params from the window when it is set as content.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root. Attaching is done below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the missing view.
    int id;
    // The first null lookup leaves this block, so only the first missing view is reported.
    missingId: {
      id = R.id.ac_main_fr_container;
      FrameLayout acMainFrContainer = ViewBindings.findChildViewById(rootView, id);
      if (acMainFrContainer == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_share;
      ImageButton btnToolbarShare = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarShare == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, acMainFrContainer, bottomNav,
          btnToolbarShare);
    }
    // Resolves the ID to its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

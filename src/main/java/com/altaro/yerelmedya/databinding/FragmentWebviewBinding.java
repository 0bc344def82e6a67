/*
 * Gives typed access to the web view of fragment_webview. Inflation always goes through bind. bind
 * checks that the web view exists under the root and casts the root to FrameLayout. When the view
 * is absent, it throws NullPointerException carrying the view's resource name.
 */
package com.altaro.yerelmedya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altaro.yerelmedya.R;

/**
 * Binding for fragment_webview. Its only required child is the web view.
 */
public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView frDeepLinkWv;

  private FragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull WebView frDeepLinkWv) {
    this.rootView = rootView;
    this.frDeepLinkWv = frDeepLinkWv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. With true, inflate would return the parent, and bind would search
    // and cast the parent instead of this layout.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so the error path can report which ID was missing.
    int id;
    missingId: {
      id = R.id.fr_deep_link_wv;
      WebView frDeepLinkWv = ViewBindings.findChildViewById(rootView, id);
      if (frDeepLinkWv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentWebviewBinding((FrameLayout) rootView, frDeepLinkWv);
    }
    // Resolves the numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.altaro.yerelmedya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altaro.yerelmedya.R;

/**
 * Typed references to the eight views of activity_web_view. The loading spinner comes from the
 * included progress_loading without an ID, so it has no field here.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton acWebviewBtnClose;

  @NonNull
  public final ImageButton acWebviewBtnGoBack;

  @NonNull
  public final ImageButton acWebviewBtnGoForward;

  @NonNull
  public final ImageButton acWebviewBtnRefresh;

  @NonNull
  public final TextView acWebviewTxtSubtitle;

  @NonNull
  public final TextView acWebviewTxtTitle;

  @NonNull
  public final WebView acWebviewVw;

  /**
   * Set as the support action bar by WebViewActivity. It holds the close and refresh buttons and
   * the title texts.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton acWebviewBtnClose, @NonNull ImageButton acWebviewBtnGoBack,
      @NonNull ImageButton acWebviewBtnGoForward, @NonNull ImageButton acWebviewBtnRefresh,
      @NonNull TextView acWebviewTxtSubtitle, @NonNull TextView acWebviewTxtTitle,
      @NonNull WebView acWebviewVw, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acWebviewBtnClose = acWebviewBtnClose;
    this.acWebviewBtnGoBack = acWebviewBtnGoBack;
    this.acWebviewBtnGoForward = acWebviewBtnGoForward;
    this.acWebviewBtnRefresh = acWebviewBtnRefresh;
    this.acWebviewTxtSubtitle = acWebviewTxtSubtitle;
    this.acWebviewTxtTitle = acWebviewTxtTitle;
    this.acWebviewVw = acWebviewVw;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root is not attached and has no container layout params.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress. After a break it identifies the missing view.
    int id;
    // Eight lookups in field order. The first null ends the block, so later views are not checked.
    missingId: {
      id = R.id.ac_webview_btn_close;
      ImageButton acWebviewBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (acWebviewBtnClose == null) {
        break missingId;
      }

      id = R.id.ac_webview_btn_go_back;
      ImageButton acWebviewBtnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (acWebviewBtnGoBack == null) {
        break missingId;
      }

      id = R.id.ac_webview_btn_go_forward;
      ImageButton acWebviewBtnGoForward = ViewBindings.findChildViewById(rootView, id);
      if (acWebviewBtnGoForward == null) {
        break missingId;
      }

      id = R.id.ac_webview_btn_refresh;
      ImageButton acWebviewBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (acWebviewBtnRefresh == null) {
        break missingId;
      }

      id = R.id.ac_webview_txt_subtitle;
      TextView acWebviewTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (acWebviewTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.ac_webview_txt_title;
      TextView acWebviewTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (acWebviewTxtTitle == null) {
        break missingId;
      }

      id = R.id.ac_webview_vw;
      WebView acWebviewVw = ViewBindings.findChildViewById(rootView, id);
      if (acWebviewVw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting assumes activity_web_view has a RelativeLayout root. A different root throws
      // ClassCastException.
      return new ActivityWebViewBinding((RelativeLayout) rootView, acWebviewBtnClose,
          acWebviewBtnGoBack, acWebviewBtnGoForward, acWebviewBtnRefresh, acWebviewTxtSubtitle,
          acWebviewTxtTitle, acWebviewVw, toolbar);
    }
    // Turns the failing ID into its "package:id/name" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

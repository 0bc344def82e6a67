/*
 * Binds the video_player_custom_controls layout: a ConstraintLayout root and sixteen required
 * descendants, namely eight ImageButtons, a RecyclerView, a ProgressBar, two TextViews, a
 * LinearLayout and three RelativeLayouts. inflate builds the view tree and passes its root to
 * bind, which looks up every id in a fixed order and only then calls the private constructor. Each
 * field is final and non-null, so once a binding exists, all sixteen views are present in its tree
 * and never change. Any missing id stops bind with a NullPointerException that names the first
 * absent view, and nothing partial is returned.
 */
package com.altaro.yerelmedya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altaro.yerelmedya.R;

public final class VideoPlayerCustomControlsBinding implements ViewBinding {
  /**
   * The exact view passed to bind, exposed by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCarouselNext;

  @NonNull
  public final ImageButton btnCarouselPrev;

  @NonNull
  public final RecyclerView channelListRv;

  @NonNull
  public final ImageButton exoBtnBack;

  @NonNull
  public final ImageButton exoBtnShare;

  @NonNull
  public final ImageButton exoFullscreenIcon;

  @NonNull
  public final ImageButton exoNextTrack;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final ImageButton exoPrevTrack;

  @NonNull
  public final ProgressBar exoProgressBuffering;

  @NonNull
  public final TextView exoTxtChannelName;

  @NonNull
  public final TextView exoTxtChannelNameSpot;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout playPauseContainer;

  @NonNull
  public final RelativeLayout playPauseContainerInner;

  /**
   * Eight parameters are ImageButtons, so swapping any two of them at the call in bind would
   * compile yet wire the wrong buttons to the fields; the order here and at that call must be kept
   * in step.
   */
  private VideoPlayerCustomControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCarouselNext, @NonNull ImageButton btnCarouselPrev,
      @NonNull RecyclerView channelListRv, @NonNull ImageButton exoBtnBack,
      @NonNull ImageButton exoBtnShare, @NonNull ImageButton exoFullscreenIcon,
      @NonNull ImageButton exoNextTrack, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull ImageButton exoPrevTrack, @NonNull ProgressBar exoProgressBuffering,
      @NonNull TextView exoTxtChannelName, @NonNull TextView exoTxtChannelNameSpot,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout playPauseContainer,
      @NonNull RelativeLayout playPauseContainerInner) {
    this.rootView = rootView;
    this.btnCarouselNext = btnCarouselNext;
    this.btnCarouselPrev = btnCarouselPrev;
    this.channelListRv = channelListRv;
    this.exoBtnBack = exoBtnBack;
    this.exoBtnShare = exoBtnShare;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoNextTrack = exoNextTrack;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPrevTrack = exoPrevTrack;
    this.exoProgressBuffering = exoProgressBuffering;
    this.exoTxtChannelName = exoTxtChannelName;
    this.exoTxtChannelNameSpot = exoTxtChannelNameSpot;
    this.linearLayout = linearLayout;
    this.playPauseContainer = playPauseContainer;
    this.playPauseContainerInner = playPauseContainerInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerCustomControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and the view is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerCustomControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment makes inflate return this layout's root rather than parent;
    // with a non-null parent, the root still receives matching layout params.
    View root = inflater.inflate(R.layout.video_player_custom_controls, parent, false);
    // This branch needs parent to be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerCustomControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the sixteen lookups below stores its id before searching; a null result breaks out
    // of the block, so the code after it knows which id failed, and later lookups are never tried.
    missingId: {
      // Because the order is fixed, when several views are missing, only the earliest one is
      // reported, for example btn_carousel_next ahead of exo_play.
      id = R.id.btn_carousel_next;
      ImageButton btnCarouselNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCarouselNext == null) {
        break missingId;
      }

      id = R.id.btn_carousel_prev;
      ImageButton btnCarouselPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnCarouselPrev == null) {
        break missingId;
      }

      id = R.id.channelListRv;
      RecyclerView channelListRv = ViewBindings.findChildViewById(rootView, id);
      if (channelListRv == null) {
        break missingId;
      }

      id = R.id.exo_btn_back;
      ImageButton exoBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (exoBtnBack == null) {
        break missingId;
      }

      id = R.id.exo_btn_share;
      ImageButton exoBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (exoBtnShare == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_icon;
      ImageButton exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.exo_next_track;
      ImageButton exoNextTrack = ViewBindings.findChildViewById(rootView, id);
      if (exoNextTrack == null) {
        break missingId;
      }

      // exoPause and exoPlay are looked up as separate required views, so the layout must contain
      // both ids even though they are independent buttons.
      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_prev_track;
      ImageButton exoPrevTrack = ViewBindings.findChildViewById(rootView, id);
      if (exoPrevTrack == null) {
        break missingId;
      }

      id = R.id.exo_progress_buffering;
      ProgressBar exoProgressBuffering = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressBuffering == null) {
        break missingId;
      }

      id = R.id.exo_txt_channel_name;
      TextView exoTxtChannelName = ViewBindings.findChildViewById(rootView, id);
      if (exoTxtChannelName == null) {
        break missingId;
      }

      id = R.id.exo_txt_channel_name_spot;
      TextView exoTxtChannelNameSpot = ViewBindings.findChildViewById(rootView, id);
      if (exoTxtChannelNameSpot == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches rootView's descendants, so views nested inside
      // containers such as this LinearLayout are found as well as direct children.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.playPauseContainer;
      RelativeLayout playPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      id = R.id.playPauseContainerInner;
      RelativeLayout playPauseContainerInner = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainerInner == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new VideoPlayerCustomControlsBinding((ConstraintLayout) rootView, btnCarouselNext,
          btnCarouselPrev, channelListRv, exoBtnBack, exoBtnShare, exoFullscreenIcon, exoNextTrack,
          exoPause, exoPlay, exoPrevTrack, exoProgressBuffering, exoTxtChannelName,
          exoTxtChannelNameSpot, linearLayout, playPauseContainer, playPauseContainerInner);
    }
    // id holds the failed lookup's id; e.g. if playPauseContainerInner is absent but all earlier
    // views exist, the message is "Missing required view with ID: " followed by its
    // package:id/playPauseContainerInner name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

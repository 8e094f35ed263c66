// Written as view binding generates it for activity_video_player.xml.
package com.pelvelor.torchlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import com.github.clans.fab.FloatingActionMenu;
import com.pelvelor.torchlight.R;

/**
 * Binds activity_video_player: a VideoView, a FloatingActionMenu and three FloatingActionButtons,
 * under a FrameLayout root. The menu and the buttons come from the com.github.clans.fab library.
 */
public final class ActivityVideoPlayerBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the com.github.clans.fab button, a different class from the material
   * FloatingActionButton that ActivityShowFullImageBinding holds, so its API differs.
   */
  @NonNull
  public final com.github.clans.fab.FloatingActionButton deleteVideoPath;

  @NonNull
  public final FloatingActionMenu videoAddFab;

  @NonNull
  public final com.github.clans.fab.FloatingActionButton videoDownloadPath;

  @NonNull
  public final com.github.clans.fab.FloatingActionButton videoSharePath;

  @NonNull
  public final VideoView videoView1;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull com.github.clans.fab.FloatingActionButton deleteVideoPath, @NonNull FloatingActionMenu videoAddFab, @NonNull com.github.clans.fab.FloatingActionButton videoDownloadPath, @NonNull com.github.clans.fab.FloatingActionButton videoSharePath, @NonNull VideoView videoView1) {
    this.rootView = rootView;
    this.deleteVideoPath = deleteVideoPath;
    this.videoAddFab = videoAddFab;
    this.videoDownloadPath = videoDownloadPath;
    this.videoSharePath = videoSharePath;
    this.videoView1 = videoView1;
  }

  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout under which the video view and the action menu were found.
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // bind receives the FrameLayout root directly. The optional addView afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Five lookups run in order: deleteVideoPath, videoAddFab, videoDownloadPath, videoSharePath,
    // videoView1. The first missing ID stops binding and is named in the message.
    com.github.clans.fab.FloatingActionButton deleteVideoPath = rootView.findViewById(R.id.deleteVideoPath);
    if (deleteVideoPath == null) {
      throw new NullPointerException("Missing required view with ID: deleteVideoPath");
    }
    FloatingActionMenu videoAddFab = rootView.findViewById(R.id.videoAddFab);
    if (videoAddFab == null) {
      throw new NullPointerException("Missing required view with ID: videoAddFab");
    }
    com.github.clans.fab.FloatingActionButton videoDownloadPath = rootView.findViewById(R.id.videoDownloadPath);
    if (videoDownloadPath == null) {
      throw new NullPointerException("Missing required view with ID: videoDownloadPath");
    }
    com.github.clans.fab.FloatingActionButton videoSharePath = rootView.findViewById(R.id.videoSharePath);
    if (videoSharePath == null) {
      throw new NullPointerException("Missing required view with ID: videoSharePath");
    }
    VideoView videoView1 = rootView.findViewById(R.id.videoView1);
    if (videoView1 == null) {
      throw new NullPointerException("Missing required view with ID: videoView1");
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException. A view with a
    // matching ID but a different class fails earlier, at its assignment from findViewById.
    return new ActivityVideoPlayerBinding((FrameLayout) rootView, deleteVideoPath, videoAddFab, videoDownloadPath, videoSharePath, videoView1);
  }
}

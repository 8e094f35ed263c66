// Written as view binding generates it for activity_video_status.xml.
package com.pelvelor.torchlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvelor.torchlight.R;

/**
 * Keeps the TextView noVideoFoundStatus and the RecyclerView from activity_video_status. The
 * private constructor means instances exist only after bind finds both.
 */
public final class ActivityVideoStatusBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noVideoFoundStatus;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  private ActivityVideoStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView noVideoFoundStatus, @NonNull RecyclerView recyclerViewVideo) {
    this.rootView = rootView;
    this.noVideoFoundStatus = noVideoFoundStatus;
    this.recyclerViewVideo = recyclerViewVideo;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityVideoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. addView runs only when attachToParent is true, so a null
    // parent is accepted only with false.
    View root = inflater.inflate(R.layout.activity_video_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoStatusBinding bind(@NonNull View rootView) {
    // Searched for in the root's whole view tree. If absent, binding stops here before
    // recyclerViewVideo is checked.
    TextView noVideoFoundStatus = rootView.findViewById(R.id.noVideoFoundStatus);
    if (noVideoFoundStatus == null) {
      throw new NullPointerException("Missing required view with ID: noVideoFoundStatus");
    }
    RecyclerView recyclerViewVideo = rootView.findViewById(R.id.recyclerViewVideo);
    if (recyclerViewVideo == null) {
      throw new NullPointerException("Missing required view with ID: recyclerViewVideo");
    }
    // Casts the root to LinearLayout; any other root type throws ClassCastException.
    return new ActivityVideoStatusBinding((LinearLayout) rootView, noVideoFoundStatus, recyclerViewVideo);
  }
}

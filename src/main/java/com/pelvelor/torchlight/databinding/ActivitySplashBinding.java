// Written as view binding generates it for activity_splash.xml.
package com.pelvelor.torchlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import com.pelvelor.torchlight.R;

/**
 * Wraps the letsStart button and the progress bar of activity_splash. Both must exist under a
 * LinearLayout root, or bind throws.
 */
public final class ActivitySplashBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button letsStart;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull Button letsStart, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.letsStart = letsStart;
    this.progressBar = progressBar;
  }

  /**
   * Returns the same LinearLayout given to bind.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When attachToParent is true the root is added to parent next, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // letsStart is looked up before progressBar, so when both are absent the NullPointerException
    // names letsStart.
    Button letsStart = rootView.findViewById(R.id.letsStart);
    if (letsStart == null) {
      throw new NullPointerException("Missing required view with ID: letsStart");
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: progressBar");
    }
    // Throws ClassCastException here if the layout's root is not a LinearLayout.
    return new ActivitySplashBinding((LinearLayout) rootView, letsStart, progressBar);
  }
}

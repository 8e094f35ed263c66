// Written as view binding generates it for activity_show_full_image.xml.
package com.pelvelor.torchlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvelor.torchlight.R;

/**
 * Binds activity_show_full_image: a ViewPager2 and three material FloatingActionButtons, all
 * required, under a LinearLayout root.
 */
public final class ActivityShowFullImageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton deleteFab;

  @NonNull
  public final FloatingActionButton downloadFab;

  @NonNull
  public final FloatingActionButton shareFab;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private ActivityShowFullImageBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton deleteFab, @NonNull FloatingActionButton downloadFab, @NonNull FloatingActionButton shareFab, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.deleteFab = deleteFab;
    this.downloadFab = downloadFab;
    this.shareFab = shareFab;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent, so the returned root is detached and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowFullImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false here, bind always receives the inflated root itself. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_show_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowFullImageBinding bind(@NonNull View rootView) {
    // Lookups run in field order: deleteFab, downloadFab, shareFab, viewPager2. If two IDs are
    // missing, only the first of these is reported.
    FloatingActionButton deleteFab = rootView.findViewById(R.id.deleteFab);
    if (deleteFab == null) {
      throw new NullPointerException("Missing required view with ID: deleteFab");
    }
    FloatingActionButton downloadFab = rootView.findViewById(R.id.downloadFab);
    if (downloadFab == null) {
      throw new NullPointerException("Missing required view with ID: downloadFab");
    }
    FloatingActionButton shareFab = rootView.findViewById(R.id.shareFab);
    if (shareFab == null) {
      throw new NullPointerException("Missing required view with ID: shareFab");
    }
    ViewPager2 viewPager2 = rootView.findViewById(R.id.viewPager2);
    if (viewPager2 == null) {
      throw new NullPointerException("Missing required view with ID: viewPager2");
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ActivityShowFullImageBinding((LinearLayout) rootView, deleteFab, downloadFab, shareFab, viewPager2);
  }
}

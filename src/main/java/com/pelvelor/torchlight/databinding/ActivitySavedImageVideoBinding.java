// Written as view binding generates it for activity_saved_image_video.xml.
package com.pelvelor.torchlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.pelvelor.torchlight.R;

/**
 * Exposes the TabLayout and the pager of activity_saved_image_video. The pager is the androidx
 * ViewPager, the kind a FragmentPagerAdapter such as ViewPagerAdapter drives, not ViewPager2.
 */
public final class ActivitySavedImageVideoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private ActivitySavedImageVideoBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  /**
   * Returns the LinearLayout passed to bind, under which both tabs and viewpager were found.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedImageVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_saved_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedImageVideoBinding bind(@NonNull View rootView) {
    TabLayout tabs = rootView.findViewById(R.id.tabs);
    if (tabs == null) {
      throw new NullPointerException("Missing required view with ID: tabs");
    }
    ViewPager viewpager = rootView.findViewById(R.id.viewpager);
    if (viewpager == null) {
      throw new NullPointerException("Missing required view with ID: viewpager");
    }
    // Fails with NullPointerException naming tabs or viewpager, whichever lookup comes up empty
    // first, and with ClassCastException if the root is not a LinearLayout.
    return new ActivitySavedImageVideoBinding((LinearLayout) rootView, tabs, viewpager);
  }
}

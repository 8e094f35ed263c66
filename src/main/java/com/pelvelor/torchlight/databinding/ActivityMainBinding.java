// Written as view binding generates it for activity_main.xml.
package com.pelvelor.torchlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import com.pelvelor.torchlight.R;

/**
 * Gives typed access to the DrawerLayout root and eight views found by ID: three TextViews, one
 * ImageView and four Buttons, all required.
 */
public final class ActivityMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView exitDrawerLayout;

  @NonNull
  public final Button imageStatusBtn;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView rateMeDrawerLayout;

  @NonNull
  public final Button rateUsBtn;

  @NonNull
  public final Button savedStatusBtn;

  @NonNull
  public final TextView shareDrawerLayout;

  @NonNull
  public final Button videoStatusBtn;

  /**
   * Not looked up by ID: the constructor points it at the same DrawerLayout as rootView, so
   * drawerLayout and getRoot return one object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull TextView exitDrawerLayout, @NonNull Button imageStatusBtn, @NonNull ImageView menu, @NonNull TextView rateMeDrawerLayout, @NonNull Button rateUsBtn, @NonNull Button savedStatusBtn, @NonNull TextView shareDrawerLayout, @NonNull Button videoStatusBtn) {
    this.rootView = rootView;
    this.drawerLayout = rootView;
    this.exitDrawerLayout = exitDrawerLayout;
    this.imageStatusBtn = imageStatusBtn;
    this.menu = menu;
    this.rateMeDrawerLayout = rateMeDrawerLayout;
    this.rateUsBtn = rateUsBtn;
    this.savedStatusBtn = savedStatusBtn;
    this.shareDrawerLayout = shareDrawerLayout;
    this.videoStatusBtn = videoStatusBtn;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than passed to inflate, so bind
    // always receives the layout's own root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each ID is checked in turn, and the first missing one stops binding with a
    // NullPointerException that names it. For example, a layout lacking menu fails at that check,
    // and the three lookups after it never run.
    TextView exitDrawerLayout = rootView.findViewById(R.id.exitDrawerLayout);
    if (exitDrawerLayout == null) {
      throw new NullPointerException("Missing required view with ID: exitDrawerLayout");
    }
    Button imageStatusBtn = rootView.findViewById(R.id.imageStatusBtn);
    if (imageStatusBtn == null) {
      throw new NullPointerException("Missing required view with ID: imageStatusBtn");
    }
    ImageView menu = rootView.findViewById(R.id.menu);
    if (menu == null) {
      throw new NullPointerException("Missing required view with ID: menu");
    }
    TextView rateMeDrawerLayout = rootView.findViewById(R.id.rateMeDrawerLayout);
    if (rateMeDrawerLayout == null) {
      throw new NullPointerException("Missing required view with ID: rateMeDrawerLayout");
    }
    Button rateUsBtn = rootView.findViewById(R.id.rateUsBtn);
    if (rateUsBtn == null) {
      throw new NullPointerException("Missing required view with ID: rateUsBtn");
    }
    Button savedStatusBtn = rootView.findViewById(R.id.savedStatusBtn);
    if (savedStatusBtn == null) {
      throw new NullPointerException("Missing required view with ID: savedStatusBtn");
    }
    TextView shareDrawerLayout = rootView.findViewById(R.id.shareDrawerLayout);
    if (shareDrawerLayout == null) {
      throw new NullPointerException("Missing required view with ID: shareDrawerLayout");
    }
    Button videoStatusBtn = rootView.findViewById(R.id.videoStatusBtn);
    if (videoStatusBtn == null) {
      throw new NullPointerException("Missing required view with ID: videoStatusBtn");
    }
    // rootView is cast to DrawerLayout here, so a layout whose root is any other view type throws
    // ClassCastException even when all eight IDs were found.
    return new ActivityMainBinding((DrawerLayout) rootView, exitDrawerLayout, imageStatusBtn, menu, rateMeDrawerLayout, rateUsBtn, savedStatusBtn, shareDrawerLayout, videoStatusBtn);
  }
}

// Written as view binding generates it for activity_image_stautus.xml.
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
 * Holds the TextView noImageFoundStatus and the RecyclerView from activity_image_stautus. The
 * constructor is private and is called only from bind, so an instance exists only after both views
 * were found.
 */
public final class ActivityImageStautusBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noImageFoundStatus;

  @NonNull
  public final RecyclerView recyclerViewImage;

  private ActivityImageStautusBinding(@NonNull LinearLayout rootView, @NonNull TextView noImageFoundStatus, @NonNull RecyclerView recyclerViewImage) {
    this.rootView = rootView;
    this.noImageFoundStatus = noImageFoundStatus;
    this.recyclerViewImage = recyclerViewImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageStautusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to resolve against
    // and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageStautusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A given parent only supplies layout params, and
    // attachToParent true needs a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_image_stautus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageStautusBinding bind(@NonNull View rootView) {
    TextView noImageFoundStatus = rootView.findViewById(R.id.noImageFoundStatus);
    if (noImageFoundStatus == null) {
      throw new NullPointerException("Missing required view with ID: noImageFoundStatus");
    }
    RecyclerView recyclerViewImage = rootView.findViewById(R.id.recyclerViewImage);
    if (recyclerViewImage == null) {
      throw new NullPointerException("Missing required view with ID: recyclerViewImage");
    }
    // The root must itself be a LinearLayout, or this cast throws ClassCastException. The two
    // lookups above run first and throw NullPointerException naming the missing ID.
    return new ActivityImageStautusBinding((LinearLayout) rootView, noImageFoundStatus, recyclerViewImage);
  }
}

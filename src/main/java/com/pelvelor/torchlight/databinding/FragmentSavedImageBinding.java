// Written as view binding generates it for fragment_saved_image.xml.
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
 * Binds the TextView and RecyclerView of fragment_saved_image under a LinearLayout root. It
 * matches ActivityImageStautusBinding view for view, except that the list here is recyclerView1.
 */
public final class FragmentSavedImageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noImageFoundStatus;

  /**
   * The field name is the camel-case form of the XML ID recycler_view1, which is the ID bind
   * searches for and names in its error.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  private FragmentSavedImageBinding(@NonNull LinearLayout rootView, @NonNull TextView noImageFoundStatus, @NonNull RecyclerView recyclerView1) {
    this.rootView = rootView;
    this.noImageFoundStatus = noImageFoundStatus;
    this.recyclerView1 = recyclerView1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params to the inflated root. Attaching is done
    // separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_saved_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedImageBinding bind(@NonNull View rootView) {
    TextView noImageFoundStatus = rootView.findViewById(R.id.noImageFoundStatus);
    if (noImageFoundStatus == null) {
      throw new NullPointerException("Missing required view with ID: noImageFoundStatus");
    }
    RecyclerView recyclerView1 = rootView.findViewById(R.id.recycler_view1);
    if (recyclerView1 == null) {
      throw new NullPointerException("Missing required view with ID: recycler_view1");
    }
    // Reached only when both lookups succeed. The root is then cast to LinearLayout, throwing
    // ClassCastException for any other root type.
    return new FragmentSavedImageBinding((LinearLayout) rootView, noImageFoundStatus, recyclerView1);
  }
}

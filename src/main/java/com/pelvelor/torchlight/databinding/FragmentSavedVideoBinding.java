// Written as view binding generates it for fragment_saved_video.xml.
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
 * Binds the noVideoFoundStatus TextView and the list of fragment_saved_video under a LinearLayout
 * root. Apart from the layout and the text ID, it has the same shape as FragmentSavedImageBinding.
 */
public final class FragmentSavedVideoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noVideoFoundStatus;

  /**
   * Named from the XML ID recycler_view1, the same ID FragmentSavedImageBinding uses. The two bind
   * separate layouts, and each lookup searches only under its own root.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  private FragmentSavedVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView noVideoFoundStatus, @NonNull RecyclerView recyclerView1) {
    this.rootView = rootView;
    this.noVideoFoundStatus = noVideoFoundStatus;
    this.recyclerView1 = recyclerView1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below, after inflation has already
    // happened.
    View root = inflater.inflate(R.layout.fragment_saved_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedVideoBinding bind(@NonNull View rootView) {
    TextView noVideoFoundStatus = rootView.findViewById(R.id.noVideoFoundStatus);
    if (noVideoFoundStatus == null) {
      throw new NullPointerException("Missing required view with ID: noVideoFoundStatus");
    }
    RecyclerView recyclerView1 = rootView.findViewById(R.id.recycler_view1);
    if (recyclerView1 == null) {
      throw new NullPointerException("Missing required view with ID: recycler_view1");
    }
    // Any root other than a LinearLayout makes this cast throw ClassCastException.
    return new FragmentSavedVideoBinding((LinearLayout) rootView, noVideoFoundStatus, recyclerView1);
  }
}

/*
 * Wraps a colour item row whose root is the frame itself, plus a point view found by id. inflate
 * creates the row and hands it to bind, which throws if the point is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.memestickermaker.R;

/**
 * Binding for item_color: the item frame and the colour point inside it.
 */
public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final View point;

  /**
   * rootView and item are passed the same root object.
   */
  private ItemColorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item, @NonNull View point) {
    this.rootView = rootView;
    this.item = item;
    this.point = point;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the block exits only when point is missing, and the error names it.
    missingId: {
      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // The root is cast twice to FrameLayout, once for each field; a root of another type throws
      // ClassCastException.
      return new ItemColorBinding((FrameLayout) rootView, (FrameLayout) rootView, point);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

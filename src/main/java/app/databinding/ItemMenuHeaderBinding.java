/*
 * Wraps a header row whose root is itself the text view; inflate builds it and bind casts it, with
 * no child lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.memestickermaker.R;

/**
 * Binding for item_menu_header: the header text is the root itself.
 */
public final class ItemMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  /**
   * rootView and text are handed the same object.
   */
  private ItemMenuHeaderBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; addView attaches the row only when asked.
    View root = inflater.inflate(R.layout.item_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHeaderBinding bind(@NonNull View rootView) {
    // There is no id lookup, so the missing-view error cannot occur; a root that is not an
    // AppCompatTextView throws ClassCastException instead.
    return new ItemMenuHeaderBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
  }
}

/*
 * Holds only the root of the divider row; inflate builds it and bind wraps it without any child
 * lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.memestickermaker.R;

/**
 * Binding for item_menu_divider: the divider line is the root itself.
 */
public final class ItemMenuDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemMenuDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params; the row joins it only through addView below.
    View root = inflater.inflate(R.layout.item_menu_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuDividerBinding bind(@NonNull View rootView) {
    // There is no lookup and no cast, so bind accepts any view and never throws.
    return new ItemMenuDividerBinding(rootView);
  }
}

/*
 * Wraps a font sample row: the root frame doubles as item, and a text view is found under it by
 * id. inflate creates the row with the parent's layout params and passes it to bind, which throws
 * naming text if it is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.memestickermaker.R;

/**
 * Binding for item_font: the item frame and its sample text.
 */
public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final AppCompatTextView text;

  private ItemFontBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.item = item;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent with false, then added only when attachToParent is set,
    // so its layout params match the parent either way.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // item and rootView are the same FrameLayout; text must be an AppCompatTextView, or the
      // assignment above throws ClassCastException.
      return new ItemFontBinding((FrameLayout) rootView, (FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a selectable menu row: the root linear layout doubles as item, and icon, text, check box
 * and radio button are found under it by id. Both the check box and the radio button must exist in
 * the layout. bind looks the four views up in that order and throws naming the first one absent,
 * so a binding always has all four.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.memestickermaker.R;

/**
 * Binding for item_menu_select: a menu row with icon, text and a check box or radio button.
 */
public final class ItemMenuSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat item;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatCheckBox check;

  @NonNull
  public final AppCompatRadioButton radio;

  /**
   * item and rootView are passed the same root object.
   */
  private ItemMenuSelectBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat item, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView text, @NonNull AppCompatCheckBox check, @NonNull AppCompatRadioButton radio) {
    this.rootView = rootView;
    this.item = item;
    this.icon = icon;
    this.text = text;
    this.check = check;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent for layout params and attached only when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.item_menu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSelectBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups share one exit, and id holds the current id, so a layout missing both check
    // and radio reports check.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.check;
      AppCompatCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.radio;
      // A radio view with this id but another type throws ClassCastException here rather than
      // taking the missing-view path.
      AppCompatRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; the cast fills both rootView and item.
      return new ItemMenuSelectBinding((LinearLayoutCompat) rootView, (LinearLayoutCompat) rootView, icon, text, check, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the image picker dialog layout. inflate builds the view tree and passes its root to bind,
 * which finds the close button, the alert include, the list and the privacy text, and stores them
 * in final fields. A caller gets either a binding that holds all four views or an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.memestickermaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final StateBinding flatAlert;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView privacyText;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ImagePickerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull StateBinding flatAlert,
      @NonNull RecyclerView list, @NonNull AppCompatTextView privacyText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flatAlert = flatAlert;
    this.list = list;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root, not parent, is returned and bound, while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_maker_image_picker_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerDialogBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, so later views are never searched and the
    // exception names the first missing one in lookup order.
    missingId: {
      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flat_alert;
      View flatAlert = ViewBindings.findChildViewById(rootView, id);
      if (flatAlert == null) {
        break missingId;
      }
      // The include is stored as the StateBinding built over the found view, not as the raw View.
      StateBinding binding_flatAlert = StateBinding.bind(flatAlert);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      AppCompatTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new ImagePickerDialogBinding((FrameLayout) rootView, closeButton, binding_flatAlert,
          list, privacyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a picker row: the root frame used as item, plus an image view and a progress bar found
 * under it. inflate builds the row, and bind looks up image, then progress_bar, throwing at the
 * first absent one, so a binding only exists once both are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.memestickermaker.R;

/**
 * Binding for item_maker_picker_image: the image (hidden until loaded) and its progress bar.
 */
public final class ItemMakerPickerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * item receives the same object as rootView.
   */
  private ItemMakerPickerImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item, @NonNull AppCompatImageView image, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.item = item;
    this.image = image;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakerPickerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the row is attached only through addView below.
    View root = inflater.inflate(R.layout.item_maker_picker_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakerPickerImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if both views are absent the message names image, the first
    // one tried.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Needs a FrameLayout root, cast twice here, once per field.
      return new ItemMakerPickerImageBinding((FrameLayout) rootView, (FrameLayout) rootView, image, progressBar);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

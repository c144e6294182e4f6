/*
 * Holds typed references to the views of the item_pool layout, whose root is a LinearLayoutCompat.
 * inflate builds the layout and hands its root to bind. bind looks up the title and then the check
 * box by ID and builds the binding, or throws naming the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.memestickermaker.R;

/**
 * Binding for item_pool: the row with its title and check box.
 */
public final class ItemPoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root view, since bind passes the root for both fields.
   */
  @NonNull
  public final LinearLayoutCompat item;

  @NonNull
  public final AppCompatTextView itemPoolTitle;

  @NonNull
  public final AppCompatCheckBox itemPoolCheck;

  private ItemPoolBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat item, @NonNull AppCompatTextView itemPoolTitle, @NonNull AppCompatCheckBox itemPoolCheck) {
    this.rootView = rootView;
    this.item = item;
    this.itemPoolTitle = itemPoolTitle;
    this.itemPoolCheck = itemPoolCheck;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching waits for the
    // next step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the ID of the missing
    // view for the message below.
    missingId: {
      id = R.id.item_pool_title;
      AppCompatTextView itemPoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPoolTitle == null) {
        break missingId;
      }

      id = R.id.item_pool_check;
      AppCompatCheckBox itemPoolCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemPoolCheck == null) {
        break missingId;
      }

      return new ItemPoolBinding((LinearLayoutCompat) rootView, (LinearLayoutCompat) rootView, itemPoolTitle, itemPoolCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pool screen layout, rooted at a ConstraintLayout, to nine final view fields. inflate
 * builds the tree and hands its root to bind, which searches for each view by id in a fixed order.
 * The flat_alert include is wrapped in a StateBinding rather than kept as a View. At the first id
 * it cannot find, bind throws an exception that names that id, so a returned binding always holds
 * every view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.memestickermaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PoolFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here close_button is an image button, while in the image picker dialog the same id name is an
   * AppCompatButton. The type follows each layout, not the id.
   */
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final StateBinding flatAlert;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Typed as a plain View, so any view class in the layout fits and this lookup can fail only when
   * the id is absent.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final LinearLayoutCompat toolbarText;

  private PoolFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView description,
      @NonNull StateBinding flatAlert, @NonNull RecyclerView list,
      @NonNull AppCompatButton nextButton, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout toolbar, @NonNull View toolbarDivider,
      @NonNull LinearLayoutCompat toolbarText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.flatAlert = flatAlert;
    this.list = list;
    this.nextButton = nextButton;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is this layout's own, and parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.fragment_pool, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoolFragmentBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. The first null breaks out of this block with id set to the
    // failed lookup, skipping every later lookup.
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.flat_alert;
      View flatAlert = ViewBindings.findChildViewById(rootView, id);
      if (flatAlert == null) {
        break missingId;
      }
      // StateBinding.bind runs only after the include was found. Any exception it raises passes
      // straight out of this method.
      StateBinding binding_flatAlert = StateBinding.bind(flatAlert);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here toolbar is a ConstraintLayout, not a Toolbar widget. A layout change to another class
      // would throw ClassCastException at this assignment.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      LinearLayoutCompat toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new PoolFragmentBinding((ConstraintLayout) rootView, closeButton, description,
          binding_flatAlert, list, nextButton, title, toolbar, toolbarDivider, toolbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

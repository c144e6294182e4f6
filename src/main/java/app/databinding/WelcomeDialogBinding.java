/*
 * Holds a typed reference to the single button of the fragment_welcome_dialog layout, under a
 * LinearLayoutCompat root. inflate builds the layout and hands it to bind, which finds the button
 * by ID or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.memestickermaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_welcome_dialog: one required button under a LinearLayoutCompat root.
 */
public final class WelcomeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton button;

  private WelcomeDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params, then attached only when asked; attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeDialogBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed, so the missing-ID check sits inline.
    int id = R.id.button;
    AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      // getResourceName turns the numeric ID into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new WelcomeDialogBinding((LinearLayoutCompat) rootView, button);
  }
}

/*
 * Binds the sticker pack layout, which exposes only its LinearLayoutCompat root and has no child
 * views to look up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.memestickermaker.R;

import androidx.viewbinding.ViewBinding;

public final class StickerPackFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private StickerPackFragmentBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerPackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sticker_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerPackFragmentBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is the only guard, and a null root throws with
    // the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    return new StickerPackFragmentBinding((LinearLayoutCompat) rootView);
  }
}

/*
 * Binds the maker screen layout, rooted at a CoordinatorLayout, to thirty final view fields:
 * action buttons, the app bar and toolbar with its buttons, the editor view in a card, and views
 * named for an image-preparation step and a text-preparation step. inflate builds the tree and
 * hands its root to bind. bind runs one lookup per field in a fixed order and stops at the first
 * id it cannot find, so a returned binding never has a null field. The private constructor only
 * stores what bind found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.memestickermaker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import sticker.photoeditor.PhotoEditorView;

public final class MakerFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton addImageButton;

  @NonNull
  public final AppCompatButton addImageSimpleRemoveBgButton;

  @NonNull
  public final AppCompatButton addMemeButton;

  @NonNull
  public final AppCompatButton addTextButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout Barrier positions its siblings and draws nothing, yet it is bound like any
   * other view, so it must still exist in the layout or bind fails.
   */
  @NonNull
  public final Barrier basicBarrier;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * PhotoEditorView comes from the sticker.photoeditor package, not from the platform or AndroidX,
   * so that class must be the one declared in the layout.
   */
  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final CardView photoEditorViewWrapper;

  @NonNull
  public final AppCompatButton prepareImageButton;

  @NonNull
  public final AppCompatButton prepareImageCloseButton;

  /**
   * Each prepare-image view is looked up from the root, not from this container, so its id must be
   * unique across the whole tree or the first match in traversal order is bound.
   */
  @NonNull
  public final ConstraintLayout prepareImageContainer;

  @NonNull
  public final AppCompatTextView prepareImageErrorText;

  @NonNull
  public final LinearLayoutCompat prepareImageFlat;

  /**
   * The two animation fields share one type and differ only by id, so swapping their ids in the
   * layout would swap the fields with no error.
   */
  @NonNull
  public final LottieAnimationView prepareImageLottieBackground;

  @NonNull
  public final LottieAnimationView prepareImageLottieSuccess;

  @NonNull
  public final AppCompatImageView prepareImagePreview;

  @NonNull
  public final ProgressBar prepareImageProgress;

  @NonNull
  public final RecyclerView prepareTextColorList;

  @NonNull
  public final ConstraintLayout prepareTextContainer;

  @NonNull
  public final AppCompatEditText prepareTextEditor;

  @NonNull
  public final AppCompatImageButton prepareTextFontDisplayButton;

  @NonNull
  public final RecyclerView prepareTextFontList;

  @NonNull
  public final AppCompatButton prepareTextNextButton;

  @NonNull
  public final ConstraintLayout prepareTextToolbar;

  /**
   * This is the AppCompat Toolbar. The layout's toolbar view must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBackButton;

  @NonNull
  public final AppCompatButton toolbarNextButton;

  @NonNull
  public final AppCompatImageButton toolbarRedoButton;

  @NonNull
  public final AppCompatImageButton toolbarUndoButton;

  /**
   * Arguments must stay in the same order as the call in bind. Many share a type, for example
   * eight AppCompatButton parameters, so a swap still compiles but stores the wrong view in a
   * field.
   */
  private MakerFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton addImageButton, @NonNull AppCompatButton addImageSimpleRemoveBgButton,
      @NonNull AppCompatButton addMemeButton, @NonNull AppCompatButton addTextButton,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier basicBarrier,
      @NonNull NestedScrollView nestedScroll, @NonNull PhotoEditorView photoEditorView,
      @NonNull CardView photoEditorViewWrapper, @NonNull AppCompatButton prepareImageButton,
      @NonNull AppCompatButton prepareImageCloseButton,
      @NonNull ConstraintLayout prepareImageContainer,
      @NonNull AppCompatTextView prepareImageErrorText,
      @NonNull LinearLayoutCompat prepareImageFlat,
      @NonNull LottieAnimationView prepareImageLottieBackground,
      @NonNull LottieAnimationView prepareImageLottieSuccess,
      @NonNull AppCompatImageView prepareImagePreview, @NonNull ProgressBar prepareImageProgress,
      @NonNull RecyclerView prepareTextColorList, @NonNull ConstraintLayout prepareTextContainer,
      @NonNull AppCompatEditText prepareTextEditor,
      @NonNull AppCompatImageButton prepareTextFontDisplayButton,
      @NonNull RecyclerView prepareTextFontList, @NonNull AppCompatButton prepareTextNextButton,
      @NonNull ConstraintLayout prepareTextToolbar, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBackButton, @NonNull AppCompatButton toolbarNextButton,
      @NonNull AppCompatImageButton toolbarRedoButton,
      @NonNull AppCompatImageButton toolbarUndoButton) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.addImageSimpleRemoveBgButton = addImageSimpleRemoveBgButton;
    this.addMemeButton = addMemeButton;
    this.addTextButton = addTextButton;
    this.appBarLayout = appBarLayout;
    this.basicBarrier = basicBarrier;
    this.nestedScroll = nestedScroll;
    this.photoEditorView = photoEditorView;
    this.photoEditorViewWrapper = photoEditorViewWrapper;
    this.prepareImageButton = prepareImageButton;
    this.prepareImageCloseButton = prepareImageCloseButton;
    this.prepareImageContainer = prepareImageContainer;
    this.prepareImageErrorText = prepareImageErrorText;
    this.prepareImageFlat = prepareImageFlat;
    this.prepareImageLottieBackground = prepareImageLottieBackground;
    this.prepareImageLottieSuccess = prepareImageLottieSuccess;
    this.prepareImagePreview = prepareImagePreview;
    this.prepareImageProgress = prepareImageProgress;
    this.prepareTextColorList = prepareTextColorList;
    this.prepareTextContainer = prepareTextContainer;
    this.prepareTextEditor = prepareTextEditor;
    this.prepareTextFontDisplayButton = prepareTextFontDisplayButton;
    this.prepareTextFontList = prepareTextFontList;
    this.prepareTextNextButton = prepareTextNextButton;
    this.prepareTextToolbar = prepareTextToolbar;
    this.toolbar = toolbar;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarNextButton = toolbarNextButton;
    this.toolbarRedoButton = toolbarRedoButton;
    this.toolbarUndoButton = toolbarUndoButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout the binding was built from. After inflate with attachToParent
    // false, the caller is the one who attaches it.
    return rootView;
  }

  @NonNull
  public static MakerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, the inflater would return parent, and
    // bind would search from the parent instead of this layout's root. parent is still passed so
    // the root gets its layout params.
    View root = inflater.inflate(R.layout.fragment_maker, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakerFragmentBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this labelled block. The remaining lookups and the
    // constructor call are skipped, and control falls to the throw below with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.add_image_button;
      // findChildViewById searches the children of rootView and their descendants, so an id placed
      // on the root view itself would not be found.
      AppCompatButton addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.add_image_simple_remove_bg_button;
      AppCompatButton addImageSimpleRemoveBgButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageSimpleRemoveBgButton == null) {
        break missingId;
      }

      id = R.id.add_meme_button;
      AppCompatButton addMemeButton = ViewBindings.findChildViewById(rootView, id);
      if (addMemeButton == null) {
        break missingId;
      }

      id = R.id.add_text_button;
      AppCompatButton addTextButton = ViewBindings.findChildViewById(rootView, id);
      if (addTextButton == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.basic_barrier;
      Barrier basicBarrier = ViewBindings.findChildViewById(rootView, id);
      if (basicBarrier == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.photo_editor_view;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.photoEditorViewWrapper;
      // Unlike every other id in this layout, this one is written in camel case, so a rename in
      // the layout must keep that exact spelling.
      CardView photoEditorViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorViewWrapper == null) {
        break missingId;
      }

      id = R.id.prepare_image_button;
      AppCompatButton prepareImageButton = ViewBindings.findChildViewById(rootView, id);
      if (prepareImageButton == null) {
        break missingId;
      }

      id = R.id.prepare_image_close_button;
      AppCompatButton prepareImageCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (prepareImageCloseButton == null) {
        break missingId;
      }

      id = R.id.prepare_image_container;
      ConstraintLayout prepareImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (prepareImageContainer == null) {
        break missingId;
      }

      id = R.id.prepare_image_error_text;
      AppCompatTextView prepareImageErrorText = ViewBindings.findChildViewById(rootView, id);
      if (prepareImageErrorText == null) {
        break missingId;
      }

      id = R.id.prepare_image_flat;
      LinearLayoutCompat prepareImageFlat = ViewBindings.findChildViewById(rootView, id);
      if (prepareImageFlat == null) {
        break missingId;
      }

      id = R.id.prepare_image_lottie_background;
      // The result is cast to the declared type on assignment. A view of another class under this
      // id throws ClassCastException rather than reporting a missing view.
      LottieAnimationView prepareImageLottieBackground = ViewBindings.findChildViewById(rootView, id);
      if (prepareImageLottieBackground == null) {
        break missingId;
      }

      id = R.id.prepare_image_lottie_success;
      LottieAnimationView prepareImageLottieSuccess = ViewBindings.findChildViewById(rootView, id);
      if (prepareImageLottieSuccess == null) {
        break missingId;
      }

      id = R.id.prepare_image_preview;
      AppCompatImageView prepareImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (prepareImagePreview == null) {
        break missingId;
      }

      id = R.id.prepare_image_progress;
      ProgressBar prepareImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (prepareImageProgress == null) {
        break missingId;
      }

      id = R.id.prepare_text_color_list;
      RecyclerView prepareTextColorList = ViewBindings.findChildViewById(rootView, id);
      if (prepareTextColorList == null) {
        break missingId;
      }

      id = R.id.prepare_text_container;
      ConstraintLayout prepareTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (prepareTextContainer == null) {
        break missingId;
      }

      id = R.id.prepare_text_editor;
      AppCompatEditText prepareTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (prepareTextEditor == null) {
        break missingId;
      }

      id = R.id.prepare_text_font_display_button;
      AppCompatImageButton prepareTextFontDisplayButton = ViewBindings.findChildViewById(rootView, id);
      if (prepareTextFontDisplayButton == null) {
        break missingId;
      }

      id = R.id.prepare_text_font_list;
      RecyclerView prepareTextFontList = ViewBindings.findChildViewById(rootView, id);
      if (prepareTextFontList == null) {
        break missingId;
      }

      id = R.id.prepare_text_next_button;
      AppCompatButton prepareTextNextButton = ViewBindings.findChildViewById(rootView, id);
      if (prepareTextNextButton == null) {
        break missingId;
      }

      id = R.id.prepare_text_toolbar;
      ConstraintLayout prepareTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (prepareTextToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is also used by the pool layout, where it is a ConstraintLayout. The type
      // declared here must match this layout's own view.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back_button;
      AppCompatImageButton toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar_next_button;
      AppCompatButton toolbarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNextButton == null) {
        break missingId;
      }

      id = R.id.toolbar_redo_button;
      AppCompatImageButton toolbarRedoButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRedoButton == null) {
        break missingId;
      }

      id = R.id.toolbar_undo_button;
      AppCompatImageButton toolbarUndoButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUndoButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; binding any other root throws
      // ClassCastException.
      return new MakerFragmentBinding((CoordinatorLayout) rootView, addImageButton,
          addImageSimpleRemoveBgButton, addMemeButton, addTextButton, appBarLayout, basicBarrier,
          nestedScroll, photoEditorView, photoEditorViewWrapper, prepareImageButton,
          prepareImageCloseButton, prepareImageContainer, prepareImageErrorText, prepareImageFlat,
          prepareImageLottieBackground, prepareImageLottieSuccess, prepareImagePreview,
          prepareImageProgress, prepareTextColorList, prepareTextContainer, prepareTextEditor,
          prepareTextFontDisplayButton, prepareTextFontList, prepareTextNextButton,
          prepareTextToolbar, toolbar, toolbarBackButton, toolbarNextButton, toolbarRedoButton,
          toolbarUndoButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time rather than as a null field
    // later, so callers need no null checks on these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

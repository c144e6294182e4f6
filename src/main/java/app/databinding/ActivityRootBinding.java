/*
 * Holds typed references to the views of the activity_root layout so callers reach them without
 * repeated lookups. inflate builds the view tree from that layout and hands its root to bind. bind
 * looks up five child views by id in a fixed order and either returns an instance holding all of
 * them or throws, naming the first one absent. All references are final and set once, in the
 * private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.memestickermaker.R;

public final class ActivityRootBinding implements ViewBinding {
    /**
     * bind casts the passed view to ConstraintLayout, so a layout whose root has another type
     * fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout progress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView progressBarText;

    @NonNull
    public final FrameLayout progressBlock;

    private ActivityRootBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull FrameLayout progress,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView progressBarText,
            @NonNull FrameLayout progressBlock) {
        this.rootView = rootView;
        this.container = container;
        this.progress = progress;
        this.progressBar = progressBar;
        this.progressBarText = progressBarText;
        this.progressBlock = progressBlock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is not attached, so
        // the caller must place it in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false even when a parent is given: the parent still supplies layout
        // params, and attaching is done by hand below. This way the view handed to bind is the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_root, parent, false);
        // A true flag with a null parent throws NullPointerException on addView, so attaching
        // needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRootBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, leaving its id in id.
        int id;
        // If progress_bar is absent, container and progress are found, id ends as
        // R.id.progress_bar, and progress_bar_text and progress_block are not searched.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_text;
            AppCompatTextView progressBarText = ViewBindings.findChildViewById(rootView, id);
            if (progressBarText == null) {
                break missingId;
            }

            id = R.id.progress_block;
            FrameLayout progressBlock = ViewBindings.findChildViewById(rootView, id);
            if (progressBlock == null) {
                break missingId;
            }

            return new ActivityRootBinding((ConstraintLayout) rootView, container, progress,
                    progressBar, progressBarText, progressBlock);
        }
        // The message carries the id's resource name rather than its raw integer, so the missing
        // view can be told apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

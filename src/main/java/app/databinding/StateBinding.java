/*
 * Gives typed access to seven views under a FrameLayout that show loading, empty and error states:
 * a progress block with its bar, an empty block with text, and an error block with text and a
 * retry button. Unlike the other bindings it has no inflate, so callers pass an already-built view
 * tree to bind. bind looks up each child by id in field order and returns the binding only when
 * all are found, else it throws naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.memestickermaker.R;

public final class StateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayoutCompat emptyBlock;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final LinearLayoutCompat errorBlock;

    @NonNull
    public final AppCompatTextView errorText;

    /**
     * Uses the same R.id.progress_bar and R.id.progress_block ids as the activity root binding;
     * since each bind searches only below its own root, the two do not collide unless one tree
     * contains the other.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout progressBlock;

    @NonNull
    public final Button retryButton;

    private StateBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat emptyBlock,
            @NonNull AppCompatTextView emptyText, @NonNull LinearLayoutCompat errorBlock,
            @NonNull AppCompatTextView errorText, @NonNull ProgressBar progressBar,
            @NonNull FrameLayout progressBlock, @NonNull Button retryButton) {
        this.rootView = rootView;
        this.emptyBlock = emptyBlock;
        this.emptyText = emptyText;
        this.errorBlock = errorBlock;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.progressBlock = progressBlock;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Without inflate, this is the only way to create the binding, and it works on whatever view
     * the caller supplies. Lookups search only beneath rootView, so passing the child FrameLayout
     * itself instead of its container changes which views are found.
     */
    @NonNull
    public static StateBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, leaving its id in id.
        int id;
        // Seven lookups in order; with error_text absent, empty_block, empty_text and error_block
        // are found, id ends as R.id.error_text, and the progress and retry views are not
        // searched.
        missingId: {
            id = R.id.empty_block;
            LinearLayoutCompat emptyBlock = ViewBindings.findChildViewById(rootView, id);
            if (emptyBlock == null) {
                break missingId;
            }

            id = R.id.empty_text;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.error_block;
            LinearLayoutCompat errorBlock = ViewBindings.findChildViewById(rootView, id);
            if (errorBlock == null) {
                break missingId;
            }

            id = R.id.error_text;
            AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_block;
            FrameLayout progressBlock = ViewBindings.findChildViewById(rootView, id);
            if (progressBlock == null) {
                break missingId;
            }

            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // All seven children are non-null here; the cast needs rootView to be a FrameLayout or
            // throws ClassCastException.
            return new StateBinding((FrameLayout) rootView, emptyBlock, emptyText, errorBlock,
                    errorText, progressBar, progressBlock, retryButton);
        }
        // The exception names the resource of the first missing child, so a state layout lacking
        // one of the seven ids fails at bind time, not on first use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

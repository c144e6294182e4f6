/*
 * Binds the fragment_context_menu_dialog layout, whose FrameLayout root holds one RecyclerView.
 * inflate creates the tree and passes it to bind, which either returns both views or throws naming
 * the missing list id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.memestickermaker.R;

public final class FragmentContextMenuDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    private FragmentContextMenuDialogBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView list) {
        // The root must already be a FrameLayout; bind casts to it before calling here.
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContextMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached unless attachToParent is true, which then requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_context_menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContextMenuDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, leaving its id in id.
        int id;
        // Only one lookup, so the only failure it reports is a missing R.id.list; a
        // non-RecyclerView with that id throws ClassCastException instead.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new FragmentContextMenuDialogBinding((FrameLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

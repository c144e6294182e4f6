/*
 * Gives typed access to the five child views of the fragment_auth_social layout: a back button, a
 * Google button, a form container, an acceptance text and a toolbar. inflate creates the tree from
 * that layout and passes its root to bind. bind finds each child by id, in field order, and builds
 * the object only when all are present. A missing view stops the search and raises an exception
 * naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.memestickermaker.R;

public final class FragmentAuthSocialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    /**
     * A plain Button field, so the view with R.id.button_google may be any Button subclass, while
     * a non-Button view with that id throws ClassCastException in bind.
     */
    @NonNull
    public final Button googleButton;

    @NonNull
    public final LinearLayoutCompat form;

    @NonNull
    public final AppCompatTextView textAccept;

    @NonNull
    public final FrameLayout toolbar;

    private FragmentAuthSocialBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton, @NonNull Button googleButton,
            @NonNull LinearLayoutCompat form, @NonNull AppCompatTextView textAccept,
            @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.googleButton = googleButton;
        this.form = form;
        this.textAccept = textAccept;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthSocialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; attaching then
        // happens only when attachToParent is set, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_auth_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthSocialBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, leaving its id in id.
        int id;
        // Five ordered lookups; if text_accept is absent, id stays R.id.text_accept and the
        // toolbar lookup is skipped. The search covers only views below rootView, so the root's
        // own id never satisfies a lookup.
        missingId: {
            id = R.id.button_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.button_google;
            Button googleButton = ViewBindings.findChildViewById(rootView, id);
            if (googleButton == null) {
                break missingId;
            }

            id = R.id.form;
            LinearLayoutCompat form = ViewBindings.findChildViewById(rootView, id);
            if (form == null) {
                break missingId;
            }

            id = R.id.text_accept;
            AppCompatTextView textAccept = ViewBindings.findChildViewById(rootView, id);
            if (textAccept == null) {
                break missingId;
            }

            id = R.id.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast requires fragment_auth_social's outer view to be a ConstraintLayout.
            return new FragmentAuthSocialBinding((ConstraintLayout) rootView, backButton,
                    googleButton, form, textAccept, toolbar);
        }
        // The message gives the resource name of the first absent id, so a renamed or deleted view
        // is identified by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

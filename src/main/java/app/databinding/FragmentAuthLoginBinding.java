/*
 * Gives typed access to the nine child views of the fragment_auth_login layout, from the back
 * button and two action buttons to the email and password fields and their wrappers. inflate
 * creates the tree from that layout and passes the root to bind. bind resolves each child by id,
 * in declaration order, before building the object. Construction only goes through bind, so an
 * instance exists only when every listed view was found with a matching type.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.memestickermaker.R;

public final class FragmentAuthLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final AppCompatButton registerButton;

    @NonNull
    public final Button signInButton;

    /**
     * The wrapper layout and the text field inside it (emailEditText) are found by separate ids,
     * R.id.email and R.id.email_edit_text, so the layout must give both of them ids.
     */
    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final AppCompatEditText emailEditText;

    @NonNull
    public final LinearLayoutCompat form;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final AppCompatEditText passwordEditText;

    @NonNull
    public final FrameLayout toolbar;

    private FragmentAuthLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton, @NonNull AppCompatButton registerButton,
            @NonNull Button signInButton, @NonNull TextInputLayout emailLayout,
            @NonNull AppCompatEditText emailEditText, @NonNull LinearLayoutCompat form,
            @NonNull TextInputLayout passwordLayout, @NonNull AppCompatEditText passwordEditText,
            @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.registerButton = registerButton;
        this.signInButton = signInButton;
        this.emailLayout = emailLayout;
        this.emailEditText = emailEditText;
        this.form = form;
        this.passwordLayout = passwordLayout;
        this.passwordEditText = passwordEditText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This binding has only the three-argument inflate, so callers always choose the parent and
     * the attach flag. When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the returned root is the layout's own view; the parent, if
        // any, only supplies layout params until addView below.
        View root = inflater.inflate(R.layout.fragment_auth_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthLoginBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, leaving its id in id.
        int id;
        // findChildViewById returns whatever type the variable asks for, so a view with a matching
        // id but another class fails with ClassCastException at that assignment rather than
        // reaching the null check. ViewBindings.findChildViewById searches only the views beneath
        // rootView, and returns null when rootView is not a ViewGroup, so a non-group root is
        // reported as missing button_back.
        missingId: {
            id = R.id.button_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.button_register;
            AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.button_signin;
            Button signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.email;
            // R.id.email names the TextInputLayout here, not the text field, which has its own id
            // on the next lookup.
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.email_edit_text;
            AppCompatEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.form;
            LinearLayoutCompat form = ViewBindings.findChildViewById(rootView, id);
            if (form == null) {
                break missingId;
            }

            id = R.id.password;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.password_edit_text;
            AppCompatEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast needs the layout root itself
            // to be a ConstraintLayout.
            return new FragmentAuthLoginBinding((ConstraintLayout) rootView, backButton,
                    registerButton, signInButton, emailLayout, emailEditText, form, passwordLayout,
                    passwordEditText, toolbar);
        }
        // If both form and toolbar are absent, form is checked first, so only it is named;
        // toolbar's absence shows up only once form is restored.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

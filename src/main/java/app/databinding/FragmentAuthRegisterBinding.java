/*
 * Gives typed access to the twelve child views of the fragment_auth_register layout: the back,
 * login and sign-up buttons, the name, email and password fields with their wrappers, the form, a
 * rules text and the toolbar. inflate creates the tree from that layout and passes its root to
 * bind. bind resolves every child by id in a fixed order before calling the private constructor.
 * An instance therefore exists only when all twelve views were present with the declared types. It
 * shares several ids with the login binding (button_back, email, form, password, toolbar), which
 * does not clash, because each bind searches only below its own root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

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

public final class FragmentAuthRegisterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final AppCompatButton loginButton;

    @NonNull
    public final Button signUpButton;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final AppCompatEditText emailEditText;

    @NonNull
    public final LinearLayoutCompat form;

    /**
     * Name input wrapper and its text field; the register layout has them, while the login layout
     * declares no name field.
     */
    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final AppCompatEditText nameEditText;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final AppCompatEditText passwordEditText;

    /**
     * Plain TextView rather than the AppCompat variant, so a view with R.id.rules must be a
     * TextView or subclass to pass the assignment in bind.
     */
    @NonNull
    public final TextView rules;

    @NonNull
    public final FrameLayout toolbar;

    private FragmentAuthRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton, @NonNull AppCompatButton loginButton,
            @NonNull Button signUpButton, @NonNull TextInputLayout emailLayout,
            @NonNull AppCompatEditText emailEditText, @NonNull LinearLayoutCompat form,
            @NonNull TextInputLayout nameLayout, @NonNull AppCompatEditText nameEditText,
            @NonNull TextInputLayout passwordLayout, @NonNull AppCompatEditText passwordEditText,
            @NonNull TextView rules, @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.loginButton = loginButton;
        this.signUpButton = signUpButton;
        this.emailLayout = emailLayout;
        this.emailEditText = emailEditText;
        this.form = form;
        this.nameLayout = nameLayout;
        this.nameEditText = nameEditText;
        this.passwordLayout = passwordLayout;
        this.passwordEditText = passwordEditText;
        this.rules = rules;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view from inflate is always handed to bind, so a layout missing any required id throws
     * from inflate itself, after the root may already have been added to parent.
     */
    @NonNull
    public static FragmentAuthRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root; the manual addView below attaches
        // it only when requested, and needs a non-null parent then.
        View root = inflater.inflate(R.layout.fragment_auth_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthRegisterBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, leaving its id in id.
        int id;
        // Twelve lookups run in field order; with the layout missing only rules, the first ten
        // succeed, id is left as R.id.rules, and toolbar is never searched. A found view of the
        // wrong class throws ClassCastException at its assignment, before the null check.
        missingId: {
            id = R.id.button_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.button_login;
            AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.button_signup;
            Button signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            id = R.id.email;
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

            id = R.id.name;
            // Shares the naming scheme of email and password: R.id.name is the wrapper and
            // R.id.name_edit_text is the field inside it, each looked up on its own.
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.name_edit_text;
            AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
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

            id = R.id.rules;
            TextView rules = ViewBindings.findChildViewById(rootView, id);
            if (rules == null) {
                break missingId;
            }

            id = R.id.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached once every lookup above returned non-null, so all twelve public fields
            // are guaranteed set when the constructor runs.
            return new FragmentAuthRegisterBinding((ConstraintLayout) rootView, backButton,
                    loginButton, signUpButton, emailLayout, emailEditText, form, nameLayout,
                    nameEditText, passwordLayout, passwordEditText, rules, toolbar);
        }
        // The exception reports the resource name of the last id assigned, which is exactly the
        // first lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

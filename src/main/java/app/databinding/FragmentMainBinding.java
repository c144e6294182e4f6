/*
 * Gives typed access to the eleven child views of the fragment_main layout. These include a
 * sticker RecyclerView, a toolbar with its title, count and new-sticker button, a welcome block
 * with its title, and a row of buttons including new, Telegram and WhatsApp. inflate creates the
 * tree from that layout and hands its root to bind. bind resolves each child by id in a fixed
 * order and builds the object only when all are found with their declared types. Otherwise it
 * throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.memestickermaker.R;

public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat buttons;

    @NonNull
    public final AppCompatButton newButton;

    @NonNull
    public final RecyclerView stickerList;

    @NonNull
    public final AppCompatButton telegramButton;

    /**
     * Here R.id.toolbar is an androidx Toolbar, while the auth bindings expect a FrameLayout under
     * the same id; each bind checks the type against its own layout only.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Two separate AppCompatButton fields, toolbarNewButton and newButton, come from distinct ids,
     * so both views must exist in the layout even if only one is shown at a time.
     */
    @NonNull
    public final AppCompatButton toolbarNewButton;

    /**
     * Both toolbar texts are AppCompatTextView fields; a plain TextView under these ids would fail
     * the implicit cast in bind.
     */
    @NonNull
    public final AppCompatTextView toolbarStickerCount;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    @NonNull
    public final LinearLayoutCompat welcome;

    @NonNull
    public final AppCompatTextView welcomeTitle;

    @NonNull
    public final AppCompatButton whatsappButton;

    /**
     * Reached only from bind, so callers cannot build a binding with any view missing.
     */
    private FragmentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat buttons, @NonNull AppCompatButton newButton,
            @NonNull RecyclerView stickerList, @NonNull AppCompatButton telegramButton,
            @NonNull Toolbar toolbar, @NonNull AppCompatButton toolbarNewButton,
            @NonNull AppCompatTextView toolbarStickerCount, @NonNull AppCompatTextView toolbarTitle,
            @NonNull LinearLayoutCompat welcome, @NonNull AppCompatTextView welcomeTitle,
            @NonNull AppCompatButton whatsappButton) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.newButton = newButton;
        this.stickerList = stickerList;
        this.telegramButton = telegramButton;
        this.toolbar = toolbar;
        this.toolbarNewButton = toolbarNewButton;
        this.toolbarStickerCount = toolbarStickerCount;
        this.toolbarTitle = toolbarTitle;
        this.welcome = welcome;
        this.welcomeTitle = welcomeTitle;
        this.whatsappButton = whatsappButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the value passed to bind is the layout root. If
        // attachToParent is set, the root is added to parent afterwards, which then must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, leaving its id in id.
        int id;
        // Lookups run from buttons to whatsapp_button; if only welcome_title is missing, the first
        // nine succeed, id ends as R.id.welcome_title, and whatsapp_button is never searched. A
        // view of the wrong class under any id throws ClassCastException at its assignment, not
        // the missing-view error.
        missingId: {
            id = R.id.buttons;
            LinearLayoutCompat buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.new_button;
            AppCompatButton newButton = ViewBindings.findChildViewById(rootView, id);
            if (newButton == null) {
                break missingId;
            }

            id = R.id.sticker_list;
            RecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
            if (stickerList == null) {
                break missingId;
            }

            id = R.id.telegram_button;
            AppCompatButton telegramButton = ViewBindings.findChildViewById(rootView, id);
            if (telegramButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The variable's type picks the generic result type, so this lookup demands an
            // androidx Toolbar and fails with ClassCastException for any other class.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_new_button;
            AppCompatButton toolbarNewButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarNewButton == null) {
                break missingId;
            }

            id = R.id.toolbar_sticker_count;
            AppCompatTextView toolbarStickerCount = ViewBindings.findChildViewById(rootView, id);
            if (toolbarStickerCount == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.welcome;
            LinearLayoutCompat welcome = ViewBindings.findChildViewById(rootView, id);
            if (welcome == null) {
                break missingId;
            }

            id = R.id.welcome_title;
            AppCompatTextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
            if (welcomeTitle == null) {
                break missingId;
            }

            id = R.id.whatsapp_button;
            AppCompatButton whatsappButton = ViewBindings.findChildViewById(rootView, id);
            if (whatsappButton == null) {
                break missingId;
            }

            // The cast requires the outer view of fragment_main to be a ConstraintLayout; the
            // eleven children are already known to be non-null here.
            return new FragmentMainBinding((ConstraintLayout) rootView, buttons, newButton,
                    stickerList, telegramButton, toolbar, toolbarNewButton, toolbarStickerCount,
                    toolbarTitle, welcome, welcomeTitle, whatsappButton);
        }
        // The thrown message names the first id, in lookup order, whose view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

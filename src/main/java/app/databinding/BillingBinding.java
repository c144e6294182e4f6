/*
 * Holds the views of the billing layout: background, loading indicator, the tariff container with
 * month and year cards and their price texts, the premium text, and the close and buy buttons.
 * inflate creates the tree and passes it to bind. bind finds every child by id in a fixed order
 * and stops at the first absent one with a NullPointerException naming it. The public fields are
 * then read directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.memestickermaker.R;

/**
 * References to the views of billing. The tariff cards sit in a LinearLayout, so their layout params carry margins.
 */
public final class BillingBinding implements ViewBinding {
    /**
     * Kept private and typed FrameLayout; getRoot returns this same object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout tariffMonth;

    @NonNull
    public final TextView tariffMonthPrice;

    @NonNull
    public final LinearLayout tariffYear;

    @NonNull
    public final TextView tariffYearPriceForMonth;

    @NonNull
    public final TextView tariffYearPrice;

    @NonNull
    public final TextView premiumInfo;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button buyButton;

    /**
     * Private, so instances come only from bind, after every view is found.
     */
    private BillingBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView backgroundImage,
            @NonNull ProgressBar loading,
            @NonNull LinearLayout container,
            @NonNull LinearLayout tariffMonth,
            @NonNull TextView tariffMonthPrice,
            @NonNull LinearLayout tariffYear,
            @NonNull TextView tariffYearPriceForMonth,
            @NonNull TextView tariffYearPrice,
            @NonNull TextView premiumInfo,
            @NonNull ImageButton closeButton,
            @NonNull Button buyButton) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.loading = loading;
        this.container = container;
        this.tariffMonth = tariffMonth;
        this.tariffMonthPrice = tariffMonthPrice;
        this.tariffYear = tariffYear;
        this.tariffYearPriceForMonth = tariffYearPriceForMonth;
        this.tariffYearPrice = tariffYearPrice;
        this.premiumInfo = premiumInfo;
        this.closeButton = closeButton;
        this.buyButton = buyButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false takes layout params from parent without attaching.
        // Attaching is done separately, so bind always runs on the new root.
        View root = inflater.inflate(R.layout.billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for all eleven lookups. id always holds the id being
        // searched, so the error after the block reports exactly the view that was missing.
        missingId: {
            // Lookups run in this order, so if background_image and buy_button were both absent,
            // only background_image would be named.
            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // findChildViewById searches below rootView, and the declared variable types the
            // result. A view of another type under this id fails with ClassCastException rather
            // than taking the null path.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The month card comes first, then its price text; the year card is followed by its
            // per-month and full price texts.
            id = R.id.tariff_month;
            LinearLayout tariffMonth = ViewBindings.findChildViewById(rootView, id);
            if (tariffMonth == null) {
                break missingId;
            }

            id = R.id.tariff_month_price;
            TextView tariffMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (tariffMonthPrice == null) {
                break missingId;
            }

            id = R.id.tariff_year;
            LinearLayout tariffYear = ViewBindings.findChildViewById(rootView, id);
            if (tariffYear == null) {
                break missingId;
            }

            id = R.id.tariff_year_price_for_month;
            TextView tariffYearPriceForMonth = ViewBindings.findChildViewById(rootView, id);
            if (tariffYearPriceForMonth == null) {
                break missingId;
            }

            id = R.id.tariff_year_price;
            TextView tariffYearPrice = ViewBindings.findChildViewById(rootView, id);
            if (tariffYearPrice == null) {
                break missingId;
            }

            id = R.id.premium_info;
            TextView premiumInfo = ViewBindings.findChildViewById(rootView, id);
            if (premiumInfo == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.buy_button;
            Button buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            // Reached only when all eleven are non-null; the root is cast to FrameLayout here.
            return new BillingBinding((FrameLayout) rootView, backgroundImage, loading, container, tariffMonth, tariffMonthPrice, tariffYear, tariffYearPriceForMonth, tariffYearPrice, premiumInfo, closeButton, buyButton);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

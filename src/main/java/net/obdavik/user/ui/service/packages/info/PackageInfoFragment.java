/*
 * Shows the details of one package card passed in through navigation arguments: name, description,
 * image, colors, price, device count and, for some users, a reseller section. The arguments are
 * parsed lazily from the fragment's bundle, and the view model is created lazily with the fragment
 * itself as owner through OwnerGetter, StoreOwnerGetter and an unsynchronized lazy. onCreate
 * starts loading manager data when the package isn't public and the stored user type isn't ftt;
 * onViewCreated applies the same test to show or hide the reseller card, fills the views from the
 * arguments and observes the view model's managerData.
 */
package net.obdavik.user.ui.service.packages.info;

import androidx.lifecycle.ViewModelLazy;
import util.FileSizeFormatter;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import android.transition.TransitionInflater;

import ui.common.BaseBindingFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

import net.obdavik.user.databinding.FragmentPackageInfoBinding;

import kotlin.jvm.functions.Function3;

import app.imageload.ImageLoader;

import java.text.DecimalFormat;

import androidx.navigation.NavArgsLazy;

import net.obdavik.user.R;

import app.installation.ForwardingObserver;

import packageinfo.ApiEventHandlerLambda;
import packageinfo.PackageInfoFragmentArgs;
import packageinfo.PackageInfoLaunchLambda;

import app.packages.GetMyManagerDataCoroutineKt;
import app.packages.PackageInfoViewModel;

import app.prefs.AuthPreferences;

import kotlin.jvm.internal.Reflection;

public final class PackageInfoFragment extends BaseBindingFragment<FragmentPackageInfoBinding> {
    public static final int NO_FLAGS = 0;

    /**
     * Built from the bundle on the first getArgs call; reading it when the fragment has no
     * arguments throws IllegalStateException from ArgumentsGetter.
     */
    public final NavArgsLazy<PackageInfoFragmentArgs> args;

    public final Lazy<PackageInfoViewModel> viewModelLazy;

    public PackageInfoFragment() {
        this.args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PackageInfoFragmentArgs.class), new ArgumentsGetter(this));

        OwnerGetter ownerProducer = new OwnerGetter(this);
        // LazyThreadSafetyMode.NONE means no locking when the owner is first resolved; here it
        // resolves to this fragment.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerGetter(ownerProducer));
        // Store, creation extras and factory all come from that one owner; the casts hold because
        // a Fragment is both a ViewModelStoreOwner and a HasDefaultViewModelProviderFactory.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PackageInfoViewModel.class), () -> ((ViewModelStoreOwner) owner.getValue()).getViewModelStore(), () -> ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelCreationExtras(), () -> ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelProviderFactory()); // configure viewmodel
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle); // fetch data etc

        Context context = requireContext();

        // The shared element enter animation uses the platform move transition and pairs with the
        // transition name copied onto the card in onViewCreated.
        android.transition.Transition transition = TransitionInflater.from(context).inflateTransition(android.R.transition.move);
        setSharedElementEnterTransition(transition);

        boolean isPrivate = !getArgs().isPublic;
        AuthPreferences prefs = getViewModel().service.authPreferences;
        // The single & evaluates both sides, so the preference is read even for public packages.
        // The comparison ignores case, so FTT or Ftt also skip the load, while a null stored type
        // compares unequal and does load.
        if (isPrivate & !StringsKt.equals(prefs.getString(prefs.userTypeKeyName), "ftt", true)) {
            // load the manager data for users that are not of the "ftt" type
            PackageInfoViewModel viewModel = getViewModel();
            GetMyManagerDataCoroutineKt.launchMyManagerData(viewModel);
        }
    }

    @Override
    public void onViewCreated(View view) {
        FragmentPackageInfoBinding views = (FragmentPackageInfoBinding) this.binding; // prepare

        // Copying the card's transition name lets the shared element transition set in onCreate
        // match this card.
        views.card.setTransitionName(getArgs().card.getTransitionName());
        views.tvName.setText(String.valueOf(getArgs().card.getTitle())); // name
        // getDesc returns a String, so a null description becomes the text null here; the check
        // below hides lytDesc in that case, so it is never shown.
        views.tvDesc.setText(String.valueOf(getArgs().card.getDesc())); // description

        ImageView imageView = views.ivCard;
        ImageLoader.loadImage(imageView, getArgs().card.getImage()); // image

        String desc = getArgs().card.getDesc();
        if (desc != null && desc.length() != 0) { // description
            views.lytDesc.setVisibility(View.VISIBLE);
        } else {
            views.lytDesc.setVisibility(View.GONE);
        }

        // Color.parseColor throws on a malformed string; the catch keeps the screen going, but a
        // bad font color also skips the shadow color below. A null color falls back to black.
        try {
            String fontColor = getArgs().card.getFontColor();
            views.tvName.setTextColor(Color.parseColor(fontColor != null ? fontColor : "#000000")); // colors

            // setOutlineAmbientShadowColor exists only from API 28, so older devices keep the
            // default shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String secondaryColor = getArgs().card.getSecondaryColor();
                views.card.setOutlineAmbientShadowColor(Color.parseColor(secondaryColor != null ? secondaryColor : "#000000"));
            }
        } catch (Exception ignored) {
        }

        SpannableStringBuilder priceText = new SpannableStringBuilder().append(getString(R.string.price_desc));
        StyleSpan priceSpan = new StyleSpan(Typeface.BOLD);
        // The bold span starts after the label, so only the number is bold.
        int priceStart = priceText.length();
        // Groups thousands and drops the fraction with rounding: 1234567.8 becomes 1,234,568 in an
        // English locale, since the separator follows the default locale.
        DecimalFormat format = new DecimalFormat("#,###");
        String price = getArgs().card.getPrice();
        Double priceValue = null;
        if (price != null) {
            try {
                // Only strings that read as a number are parsed. Anything else, or
                // null, leaves priceValue null.
                if (StringsKt.toDoubleOrNull(price) != null) {
                    priceValue = Double.parseDouble(price);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        String formattedPrice;
        try {
            // When priceValue is null, for a price of null or abc, DecimalFormat.format rejects
            // the argument with IllegalArgumentException; the catch turns that into an empty
            // string, leaving only the label and an empty bold span.
            formattedPrice = format.format(priceValue);
        } catch (Exception e) {
            formattedPrice = "";
        }
        priceText.append(formattedPrice);
        // INCLUSIVE_EXCLUSIVE means text appended later at the end does not take the bold style.
        priceText.setSpan(priceSpan, priceStart, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        views.tvPrice.setText(priceText);

        SpannableStringBuilder devicesText = new SpannableStringBuilder().append(getString(R.string.devices_desc));
        StyleSpan devicesSpan = new StyleSpan(Typeface.BOLD);
        int devicesStart = devicesText.length();
        Object noDevices = getArgs().card.getNODevices();
        // A null device count shows as 0; the surrounding spaces fall inside the bold span, so a
        // count of 3 gives the label, a bold " 3 ", then the plan text.
        devicesText.append(" " + (noDevices == null ? Integer.valueOf(0) : noDevices) + " ");
        devicesText.setSpan(devicesSpan, devicesStart, devicesText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // with_this_plan is appended after the span's end and, as the span excludes its end, stays
        // regular weight.
        views.tvNoDevices.setText(devicesText.append(getString(R.string.with_this_plan)));

        boolean isPrivate = !getArgs().isPublic;
        AuthPreferences prefs = getViewModel().service.authPreferences;
        // Same test as in onCreate, so the reseller card shows only under the condition that
        // started the manager data load.
        views.lytReseller.setVisibility(isPrivate & !StringsKt.equals(prefs.getString(prefs.userTypeKeyName), "ftt", true) ? View.VISIBLE : View.GONE); // visibility
        ((FragmentPackageInfoBinding) this.binding).networkStateView.setRetryAction(new PackageInfoLaunchLambda(this));
        LiveData apiEvent = getViewModel().managerData;
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed.
        apiEvent.observe(getViewLifecycleOwner(), new ForwardingObserver(12, new ApiEventHandlerLambda(this))); // observers

    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentPackageInfoBinding> getBindingInflater() {
        // Method reference to the generated three-argument inflate(LayoutInflater, ViewGroup,
        // Boolean) of the binding class.
        return FragmentPackageInfoBinding::inflate;
    }

    public PackageInfoViewModel getViewModel() {
        // The first call creates or fetches the view model through the owner lazy; later calls
        // return the same instance.
        return (PackageInfoViewModel) viewModelLazy.getValue();
    }

    public PackageInfoFragmentArgs getArgs() {
        // Parses the arguments on the first call and returns the cached object after that.
        return (PackageInfoFragmentArgs) args.getValue();
    }
}

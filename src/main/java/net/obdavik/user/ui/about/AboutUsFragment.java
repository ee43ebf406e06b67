/*
 * About screen that fills its binding with a version label and contact buttons. Its view model is
 * made lazily through four provider function objects, which all read one lazily resolved owner,
 * the fragment itself. When the view is created, it reads the stored user type from the view
 * model's preferences and picks one of two contact sets. It then wires each button to a listener
 * holding that set, hides buttons whose contact is absent, and links rate-us to an in-app review
 * manager.
 */
package net.obdavik.user.ui.about;

import android.content.ComponentName;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.about.AboutViewModel;
import app.about.FacebookEmailClickListener;
import app.about.InstagramPhoneClickListener;
import app.about.WebsiteAddressClickListener;

import ui.common.BaseBindingFragment;

import app.snackbar.internal.FormClickListener;

import net.obdavik.models.Contacts;

import net.obdavik.user.databinding.FragmentAboutUsBinding;

import app.prefs.AuthPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

public final class AboutUsFragment extends BaseBindingFragment<FragmentAboutUsBinding> {
    /**
     * Resolved on its first getValue, which happens in onViewCreated, not in the constructor.
     */
    public final Lazy viewModel;

    public AboutUsFragment() {
        OwnerProvider ownerProducer = new OwnerProvider(this);
        // NONE mode skips locking, so this lazy is only correct while all reads come from one
        // thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer));
        // The store, extras and factory providers share the same owner lazy, so all three see one
        // owner.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AboutViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), new FactoryProvider(this, owner));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewBinding viewBinding = this.binding;
        // Throws if the binding is still null when the view is created.
        Intrinsics.checkNotNull(viewBinding);
        FragmentAboutUsBinding fragmentAboutUsBinding = (FragmentAboutUsBinding) viewBinding;
        TextView tvVer = fragmentAboutUsBinding.tvVer;
        Intrinsics.checkNotNullExpressionValue(tvVer, "tvVer");
        tvVer.setText("Version : 1.3.7");
        AuthPreferences preferences = (AuthPreferences) ((AboutViewModel) this.viewModel.getValue()).preferencesHolder.api;
        // The lookup may return null; a null value does not equal ftth and so falls through to the
        // second contact set.
        String value = preferences.getString(preferences.userTypeKeyName);
        Contacts contacts;
        // FTTH subscribers get their own set of contact channels
        if (StringsKt.equals(value, "ftth", false)) {
            // The match is case-sensitive; this set leaves email and address null, so those two
            // buttons are hidden below.
            contacts = new Contacts("https://www.isp.example", null, "07000000001", null,
                    "https://web.facebook.com/exampleispfiber", "https://www.instagram.com/exampleispfiber/");
        } else {
            contacts = new Contacts("https://www.isp.example", "mailto:support@isp.example", "07000000002",
                    "https://maps.app.goo.gl/example", "https://www.facebook.com/exampleisp",
                    "https://www.instagram.com/exampleisp");
        }
        // Each listener class serves two buttons, chosen by the trailing 0 or 1:
        // WebsiteAddressClickListener with 0 is the website button, and with 1 the location
        // button.
        fragmentAboutUsBinding.btnWebsite.setOnClickListener(new WebsiteAddressClickListener(this, contacts, 0));
        fragmentAboutUsBinding.btnFacebook.setOnClickListener(new FacebookEmailClickListener(this, contacts, 0));
        fragmentAboutUsBinding.btnInstagram.setOnClickListener(new InstagramPhoneClickListener(this, contacts, 0));
        fragmentAboutUsBinding.btnLocation.setOnClickListener(new WebsiteAddressClickListener(this, contacts, 1));
        fragmentAboutUsBinding.btnEmail.setOnClickListener(new FacebookEmailClickListener(this, contacts, 1));
        fragmentAboutUsBinding.btnCall.setOnClickListener(new InstagramPhoneClickListener(this, contacts, 1));
        View btnEmail = fragmentAboutUsBinding.btnEmail;
        Intrinsics.checkNotNullExpressionValue(btnEmail, "btnEmail");
        // Email and address are the two optional contacts; GONE also frees the space their buttons
        // would take.
        btnEmail.setVisibility(contacts.getEmail() != null ? View.VISIBLE : View.GONE);
        View btnLocation = fragmentAboutUsBinding.btnLocation;
        Intrinsics.checkNotNullExpressionValue(btnLocation, "btnLocation");
        btnLocation.setVisibility(contacts.getAddress() != null ? View.VISIBLE : View.GONE);
        Context applicationContext = requireActivity().getApplicationContext();
        Context appContext = applicationContext.getApplicationContext();
        // Falls back to the first context if calling getApplicationContext on it returns null.
        Context context = appContext != null ? appContext : applicationContext;
        ReviewManager reviewManager = ReviewManagerFactory.create(context);
        // The rate-us listener gets the review manager, the int 1 and this fragment.
        fragmentAboutUsBinding.btnRateUs.setOnClickListener(new FormClickListener(reviewManager, 1, this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentAboutUsBinding> getBindingInflater() {
        return AboutUsBindingInflater.INSTANCE;
    }
}

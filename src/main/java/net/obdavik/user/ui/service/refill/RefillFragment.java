/*
 * Bottom sheet for a refill, built on BaseBottomSheetFragment with a SheetRefillBinding. Its
 * RefillViewModel is scoped to the fragment itself and is created on first use. onCreate reads a
 * username from the claims of the session's access token, looks up the matching AccountManager
 * account and, if that account stores a password, hands the password to the view model.
 * onViewCreated then wires the submit button and observes the view model's status and message.
 */
package net.obdavik.user.ui.service.refill;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.gson.AppConfig;
import app.installation.ClickHandler;
import app.installation.ForwardingObserver;
import app.installation.FragmentObserver;

import com.google.gson.Gson;

import java.nio.charset.Charset;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.obdavik.user.databinding.SheetRefillBinding;
import net.obdavik.user.model.dto.TokenData;

import refill.RefillMessageCallback;
import refill.RefillStatusCallback;
import refill.RefillViewModel;

import ui.common.BaseBottomSheetFragment;

import uiutil.UiHelpersKt;

public final class RefillFragment extends BaseBottomSheetFragment<SheetRefillBinding> {
    public static final int INITIAL_VALUE = 0;
    /**
     * Deferred RefillViewModel; nothing is created until getValue, which getViewModel calls.
     */
    public final Lazy viewModel;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        RefillViewModel viewModel;
        super.onCreate(bundle);
        // requireContext throws if the fragment is not attached, so this lookup needs onCreate to
        // run on an attached fragment.
        AccountManager accountManager = AccountManager.get(requireContext());
        Intrinsics.checkNotNullExpressionValue(accountManager, "get(...)");
        viewModel = getViewModel();
        String accountName = "";
        // Any exception while reading the session or parsing the claims is swallowed, and accountName
        // keeps its initial value.
        try {
            Gson jsonParser = AppConfig.gson;
            // A null token is replaced with an empty one so that the split below cannot throw
            // NullPointerException.
            String sessionAccessToken = viewModel.sessionManager.loadAuthResponse().getAccessToken();
            if (sessionAccessToken == null) {
                sessionAccessToken = "";
            }
            // The second part of the token holds the claims
            Object segment = UiHelpersKt.getOrNull(java.util.Arrays.asList(sessionAccessToken.split("\\.")), 1);
            String claimsSegment = (String) segment;
            if (claimsSegment == null) {
                claimsSegment = "";
            }
            String claimsJson = "{}";
            try {
                // Flag 8 is Base64.URL_SAFE, so '-' and '_' are read in place of '+' and '/'.
                byte[] decode = Base64.decode(claimsSegment, 8);
                Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
                // claimsJson starts as "{}", so an IllegalStateException in this block leaves an
                // empty JSON object to parse.
                Charset forName = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
                claimsJson = new String(decode, forName);
            } catch (IllegalStateException unused) {
            }
            // Gson maps the claims JSON into TokenData, and only the preferred username is kept
            // from it.
            String preferredUsername = ((TokenData) jsonParser.fromJson(claimsJson, TokenData.class)).getPreferredUsername();
            accountName = preferredUsername;
        } catch (Exception unused2) {
        }
        // Without a username there is no account to look up, and an account cannot have an empty name.
        if (accountName == null || accountName.isEmpty()) {
            return;
        }
        // The account type is the app's package name, so only an account of that type with this
        // name matches; getPassword gives null when no password is stored.
        String password = accountManager.getPassword(new Account(accountName, requireContext().getPackageName()));
        if (password != null) {
            // The view model's password is replaced only when one was found.
            RefillViewModel viewModel2 = getViewModel();
            viewModel2.password = password;
        }
    }

    public RefillFragment() {
        // HostFragmentProvider yields this fragment, StoreOwnerProvider casts it to
        // ViewModelStoreOwner, and the lazy caches that owner; LazyThreadSafetyMode.NONE uses no
        // locking, so the lazy must be read from a single thread.
        HostFragmentProvider hostFragmentProvider = new HostFragmentProvider(this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(hostFragmentProvider));
        // Store, creation extras and factory all come from the same cached owner; the casts hold
        // because an androidx Fragment implements both ViewModelStoreOwner and
        // HasDefaultViewModelProviderFactory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RefillViewModel.class), () -> ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore(), () -> ((HasDefaultViewModelProviderFactory) lazy.getValue()).getDefaultViewModelCreationExtras(), () -> ((HasDefaultViewModelProviderFactory) lazy.getValue()).getDefaultViewModelProviderFactory());
    }

    @Override // ui.common.BaseBottomSheetFragment
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetRefillBinding> getBindingInflater() {
        // Returns SheetRefillBinding.inflate as a function of inflater, parent and attach flag.
        return SheetRefillBinding::inflate;
    }

    public final RefillViewModel getViewModel() {
        return (RefillViewModel) this.viewModel.getValue();
    }

    @Override // ui.common.BaseBottomSheetFragment
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SheetRefillBinding binding = this.binding;
        // Stops with a Kotlin null-check failure if binding has not been set.
        Intrinsics.checkNotNull(binding);
        binding.btnSubmit.setOnClickListener(new ClickHandler(4, this));
        RefillViewModel viewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Both observers are bound to the view lifecycle owner, so they follow the sheet's view
        // rather than the fragment instance.
        viewModel.status.observe(viewLifecycleOwner, new FragmentObserver(13, new RefillStatusCallback(this)));
        RefillViewModel viewModel2 = getViewModel();
        // Fails before observing if message is null.
        Intrinsics.checkNotNullParameter(viewModel2.message, "<this>");
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        viewModel2.message.observe(viewLifecycleOwner2, new ForwardingObserver(11, new RefillMessageCallback(this)));
    }
}

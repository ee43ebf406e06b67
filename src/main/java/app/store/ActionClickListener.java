/*
 * Routes clicks from several list rows, cards, sheets and fragments through one
 * View.OnClickListener. The creator passes a target object, an integer kind and a payload, and
 * onClick casts target and payload to the types that kind expects before acting. Kind 0 opens a
 * notification link, 1 hands a store map request to the store adapter, 2 and 3 run service click
 * callbacks, 4 and the default branch dial a phone number, and 5 applies a language choice. If the
 * kind and argument types do not match, the failure is a ClassCastException at click time, not at
 * construction.
 */
package app.store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import net.obdavik.user.databinding.SheetLanguageBinding;
import net.obdavik.user.databinding.ItemNotificationBinding;
import net.obdavik.user.databinding.LytGuestServiceBinding;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import events.StoreEvent;


import net.obdavik.models.Home;
import net.obdavik.models.Manager;
import net.obdavik.models.Reseller;
import net.obdavik.models.Store;
import net.obdavik.user.model.dto.Service;
import net.obdavik.user.model.misc.NotificationUiModel;
import net.obdavik.user.ui.home.HomeFragment;
import net.obdavik.user.ui.profile.language.LanguageSheet;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStepsFragment;

import uiutil.UiHelpersKt;

/**
 * Shared click listener; {@code kind} selects which action runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 5 pick a case, and any other value, negative ones included, falls to
     * the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Argument order is target, kind, payload. NotificationAdapter, for example, passes the
     * notification item, 0 and the row binding.
     */
    public ActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View clickedView) {
        switch (kind) {
            case 0 -> {
                // NotificationAdapter
                var data = (NotificationUiModel.NotificationItem) target;
                var binding = (ItemNotificationBinding) payload;

                String url = data.notification.getUrl();
                // Nothing is opened when the url is null or blank.
                if (url != null && !StringsKt.isBlank(url)) {
                    Context context = binding.root.getContext();
                    UiHelpersKt.openUrl(context, data.notification.getUrl());
                }

            }
            case 1 -> {
                // StoreAdapter
                var adapter = (StoreAdapter) target;
                var data = (Store) payload;
                // The click is not handled here: the adapter's onItemClick callback receives an
                // OpenMaps event wrapping the clicked store.
                adapter.getOnItemClick().invoke(new StoreEvent.OpenMaps(data));
            }
            case 2 -> {
                // GuestServiceCard
                var service = (Service) target;
                var binding = (LytGuestServiceBinding) payload;
                // The service's own callback runs first, then the click is logged; the logged
                // service_name is the title string resource resolved through the card's context.
                service.getClick().invoke();

                FirebaseAnalytics analytic = FirebaseAnalytics.getInstance(binding.root.getContext());

                Bundle bundle = new Bundle();
                bundle.putString("service_name", binding.root.getContext().getString(service.getTitle()));
                analytic.logEvent("public_service_clicked", bundle);
            }
            case 3 -> {
                // ServiceButtonCard
                var click = (Function1) target;
                var service = (Service) payload;
                // Hands the bound service to the callback, unlike kind 2, which calls the
                // service's own parameterless click.
                click.invoke(service);
            }
            case 4 -> {
                var fragment = (HomeFragment) target;
                var response = (Home) payload;
                // requireActivity here, and requireContext in the default branch, throw
                // IllegalStateException if the fragment is not attached when the click arrives.
                FragmentActivity host = fragment.requireActivity();

                Reseller reseller =
                        response.getReseller();

                // A home response without a reseller yields a null phone, which is passed to dial
                // as it is.
                String phone = reseller == null
                        ? null : reseller.getPhone();

                UiHelpersKt.dial(host, phone);
            }
            case 5 -> {
                // LanguageSheet
                var target = (LanguageSheet) this.target;
                var binding = (SheetLanguageBinding) this.payload;
                MaterialButton selected = binding.btnEn;

                target.styleSelected(binding.btnEn);
                target.styleUnselected(binding.btnAr);

                // Tag of the selected button
                final String languageTag = selected.getTag().toString();

                // Change the selected language
                target.languagePrefs.putString(
                        target.languagePrefs.langKeyName, languageTag);

                // getActivity returns an activity only while the sheet is attached, so the screen
                // is recreated only then, after the preference is written; the sheet is dismissed
                // either way.
                Activity activity = target.getActivity();
                if (activity != null) {
                    activity.recreate();
                }
                target.dismiss();

            }
            default -> {
                // TroubleShootingStepsFragment
                var targetFragment = (TroubleShootingStepsFragment) target;
                var manager = (Manager) payload;
                // Any kind outside 0 to 5 lands here, so the target must be a
                // TroubleShootingStepsFragment and the payload a Manager.
                UiHelpersKt.dial(targetFragment.requireContext(), manager.getPhone());
            }
        }

    }
}

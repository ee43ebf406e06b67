/*
 * Shows the guest home screen as a grid of service cards and keeps an on-demand install of the
 * abraj module running. A fixed list of Service entries, each with an icon, title, colour and
 * click action, is turned into cards in onViewCreated, and each card's click handling is built
 * from its Service. The same method registers an install-state listener and starts the abraj
 * install, sharing a session-ID holder between that listener and the install task's success
 * callback. The listener is unregistered when the view is recreated and when the fragment is
 * destroyed.
 */
package net.obdavik.user.ui.guest.main;

import dimens.DpConverter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.ui.GuestServiceCard;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import uiutil.NavigationHelper;
import uiutil.ViewExtensionsKt;

import java.util.List;

import ui.common.BaseBindingFragment;

import net.obdavik.user.R;
import net.obdavik.user.model.dto.Service;

import app.installation.ForwardingObserver;

import kotlin.Unit;

import net.obdavik.user.databinding.FragmentMainBinding;
import net.obdavik.user.databinding.LytGuestServiceBinding;

import app.store.ActionClickListener;

public final class MainFragment extends BaseBindingFragment<FragmentMainBinding> {

    /**
     * Used as the zero start margin for cards at odd positions in the list.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * The download progress.
     */
    public long downloadProgress;

    /**
     * The download state flag
     */
    public boolean downloadPaused;

    /**
     * Lazily provides the module install manager.
     */
    public final Lazy<SplitInstallManager> installManager = LazyKt.lazy(new Function0<SplitInstallManager>() {
        @Override
        public SplitInstallManager invoke() {
            // requireActivity throws if the fragment is not attached, so the first getValue must
            // happen while it is; later calls reuse the same manager.
            Context context = requireActivity();
            return SplitInstallManagerFactory.create(context);
        }
    });

    /**
     * Order matters: a service's index sets its place in the grid and whether its card gets a
     * start margin.
     */
    public final List<Service> services;

    /**
     * Kept so that the listener from an earlier view, or from this one on destroy, can be
     * unregistered.
     */
    public AbrajInstallListener installListener;

    {
        services = CollectionsKt.listOf(new Service[]{
                new Service(
                        R.id.service_packages,
                        R.drawable.ic_guest_packages,
                        R.string.packages,
                        R.color.service_pink,
                        false,
                        new Function0() {
                            @Override
                            public Object invoke() {
                                // The packages action is built with true, while the other entries
                                // navigate by plain action IDs.
                                NavigationHelper.navigateTo(new ActionMainToPackages(true), MainFragment.this);
                                return Unit.INSTANCE;
                            }
                        }
                ),
                new Service(
                        R.id.service_rewards,
                        R.drawable.ic_guest_rewards,
                        R.string.rewards,
                        R.color.service_red,
                        false,
                        new Function0() {
                            @Override
                            public Object invoke() {
                                NavigationHelper.navigateTo(new androidx.navigation.ActionOnlyNavDirections(R.id.action_mainFragment_to_loginRewardsFragment), MainFragment.this);
                                return Unit.INSTANCE;
                            }
                        }
                ),

                new Service(
                        R.id.service_jobs,
                        R.drawable.ic_jobs,
                        R.string.jobs,
                        R.color.service_blue,
                        false,
                        new Function0() {
                            @Override
                            public Object invoke() {
                                NavigationHelper.navigateTo(new androidx.navigation.ActionOnlyNavDirections(R.id.action_mainFragment_to_jobsListFragment), MainFragment.this);
                                return Unit.INSTANCE;
                            }
                        }
                ),
                new Service(
                        R.id.service_abraj,
                        R.drawable.ic_towers,
                        R.string.abraj,
                        R.color.service_purple,
                        false,
                        new Function0() {
                            @Override
                            public Object invoke() {
                                // The map is opened once progress reaches 100, when downloadPaused
                                // is set, or when the manager already reports abraj as installed.
                                // Otherwise the user only sees the current percentage, for example
                                // "Abraj is downloading 40%".
                                if (downloadProgress >= 100 || downloadPaused || installManager.getValue().getInstalledModules().contains("abraj")) {
                                    try {
                                        // The activity is named by a string rather than a class
                                        // reference. Any exception from starting it is caught and
                                        // answered with the installing_abraj message instead of a
                                        // crash.
                                        startActivity(new Intent().setClassName(requireActivity().getPackageName(), "net.obdavik.user.abraj.map.MapsActivity"));
                                    } catch (Exception e) {
                                        ViewExtensionsKt.showSuccess(binding.getRoot(), getString(R.string.installing_abraj), false, 6);
                                    }
                                    return Unit.INSTANCE;
                                }
                                ViewExtensionsKt.showSuccess(binding.getRoot(), "Abraj is downloading " + downloadProgress + "%", false, 6);
                                return Unit.INSTANCE;
                            }
                        }
                ),
                new Service(
                        R.id.service_services,
                        R.drawable.ic_company,
                        R.string.services,
                        R.color.service_green,
                        false,
                        new Function0() {
                            @Override
                            public Object invoke() {
                                NavigationHelper.navigateTo(new androidx.navigation.ActionOnlyNavDirections(R.id.action_mainFragment_to_servicesListFragment), MainFragment.this);
                                return Unit.INSTANCE;
                            }
                        }
                ),
                new Service(
                        R.id.service_about,
                        R.drawable.ic_guest_info,
                        R.string.about,
                        R.color.obdavik_orange,
                        false,
                        new Function0() {
                            @Override
                            public Object invoke() {
                                NavigationHelper.navigateTo(new androidx.navigation.ActionOnlyNavDirections(R.id.action_mainFragment_to_aboutUsFragment), MainFragment.this);
                                return Unit.INSTANCE;
                            }
                        }
                )
        });
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentMainBinding> getBindingInflater() {
        // Returns FragmentMainBinding.inflate as the (inflater, parent, attach) function that
        // produces this screen's binding.
        return FragmentMainBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view) {
        // Cards are created fresh on every onViewCreated, so a recreated view gets a new set added
        // to its new grid.
        for (Service service : services) {
            GuestServiceCard card = new GuestServiceCard(requireContext());
            card.setElevation(0F);
            card.setCardElevation(0F);
            card.setRadius(DpConverter.dpToPx(card.getResources(), 16));
            card.setRippleColor(ContextCompat.getColorStateList(requireContext(), service.getColor()));

            // Each card is a square of half the screen width less 24dp. For example, if 24dp
            // converts to 72px on a 1080px-wide screen, each side is 540 - 72 = 468px.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    (card.getResources().getDisplayMetrics().widthPixels / 2) - DpConverter.dpToPx(card.getResources(), 24),
                    (card.getResources().getDisplayMetrics().widthPixels / 2) - DpConverter.dpToPx(card.getResources(), 24)
            );

            // Only cards at even positions get a start margin
            ((LinearLayout.LayoutParams) layoutParams).setMarginStart(
                    (services.indexOf(service) % 2 == 0) ? DpConverter.dpToPx(card.getResources(), 16) : DEFAULT_VALUE
            );
            ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(DpConverter.dpToPx(card.getResources(), 16));
            ((LinearLayout.LayoutParams) layoutParams).bottomMargin = DpConverter.dpToPx(card.getResources(), 16);

            // Every card gets 16dp end and bottom margins. Together with the start margin given
            // only to even indices, the card at index 0 has 16dp on both sides and the one at
            // index 1 has it only at its end.
            card.setLayoutParams(layoutParams);

            // The card's own binding may be null; the card is then still added, but without an
            // icon, title, colours or click handling.
            LytGuestServiceBinding cardBinding = card.binding;
            if (cardBinding != null) {
                cardBinding.ivIcon.setImageResource(service.getIcon());
                cardBinding.tvTitle.setText(cardBinding.getRoot().getContext().getString(service.getTitle()));
                // An alpha of 34 out of 255 gives the background a faint wash of about 13% of the
                // service colour, while the icon tint below uses the full colour.
                cardBinding.lytParent.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(card.getContext(), service.getColor()), 34));
                cardBinding.ivIcon.setBackgroundTintList(ContextCompat.getColorStateList(cardBinding.getRoot().getContext(), service.getColor()));
                // Clicks on the card's inner layout, not on the card itself, go through
                // ActionClickListener, which is given the Service.
                cardBinding.lytParent.setOnClickListener(new ActionClickListener(service, 2, cardBinding));
            }
            card.invalidate();

            binding.glType.addView(card);
        }

        // Register for abraj pack only!
        SplitInstallRequest installRequest = SplitInstallRequest.newBuilder().addModule("abraj").build();
        // One listener a fragment: the one of an earlier view makes way for this view's.
        if (installListener != null) {
            // Without this, each recreated view would leave another listener registered, each one
            // holding this fragment.
            installManager.getValue().unregisterListener(installListener);
        }
        Ref.IntRef sessionId = new Ref.IntRef();
        // sessionId is shared between the state listener and the success listener, so both work on
        // the same session.
        installManager.getValue().registerListener(installListener = new AbrajInstallListener(sessionId, this));
        // startInstall is called on every onViewCreated, including when abraj is already
        // installed.
        Task<Integer> installTask = installManager.getValue().startInstall(installRequest);
        // The task's success result is passed on through ForwardingObserver to AbrajSessionHolder,
        // which wraps the same sessionId holder given to the listener.
        installTask.addOnSuccessListener(new ForwardingObserver(1, new AbrajSessionHolder(sessionId)));
    }

    // The install listener holds this fragment, so it goes with it.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // installListener is null when onViewCreated never ran, and the lazy manager is then not
        // touched.
        if (installListener != null) {
            installManager.getValue().unregisterListener(installListener);
        }
    }

    @Override
    public final void onBackPressed() {
        // The base class's back handling runs before the activity is finished.
        super.onBackPressed();
        // close the app
        requireActivity().finish();
    }

}

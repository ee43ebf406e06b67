package net.obdavik.user.ui.guest.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.GuestServiceCard;

import e6.ProgressCallback;

import ec.PackLicenseProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import gg.FaqCallback;
import gg.FaqDataSource;
import gg.TowerService;

import uiutil.NavigationHelper;
import uiutil.ViewExtensionsKt;

import java.util.List;

import lf.BaseBindingFragment;

import net.obdavik.user.R;
import net.obdavik.user.model.dto.Service;

import app.installation.ForwardingObserver;

import kotlin.Unit;

import xf.FragmentMainBinding;
import xf.ServiceItemBinding;

import app.store.ActionClickListener;

/**
 * Home screen for guests. It builds one card per entry in services, and it registers to follow the
 * install of the "abraj" pack so that pressing the Abraj card can open it or report progress.
 */
public final class MainFragment extends BaseBindingFragment<FragmentMainBinding> {

    /**
     * Start margin given to cards at odd positions.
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
    public final sd.l_2<m9.b_2> modelLazy = new sd.l_2<>(new Function0<m9.b_2>() {
        @Override
        public m9.b_2 invoke() {
            Context context = requireActivity();
            m9.n_2 component;
            // Create the shared install component only once
            synchronized (m9.u_2.class) {
                if (m9.u_2.a == null) {
                    Context applicationContext = context.getApplicationContext();
                    // The application context is preferred so the shared component does not hold
                    // on to this activity. The activity is used only if no application context is
                    // available.
                    m9.c0 module = new m9.c0(applicationContext != null ? applicationContext : context);
                    m9.u_2.a = new m9.n_2(module);
                }
                component = m9.u_2.a;
            }
            return (m9.b_2) component.g.b();
        }
    });

    public final List<Service> services;

    {
        // The order of this list sets the grid order. It also sets which cards get the start
        // margin, because the margin depends on each card's index.
        services = w6.a_2.b0(new Service[]{
                new Service(
                        R.id.service_packages,
                        R.drawable.ic_guest_packages,
                        R.string.packages,
                        R.color.service_pink,
                        false,
                        new Function0() {
                            @Override
                            public Object invoke() {
                                NavigationHelper.navigateTo(new TowerService(true), MainFragment.this);
                                return Unit.INSTANCE;
                            }
                        },
                        16,
                        null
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
                        },
                        16,
                        null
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
                        },
                        16,
                        null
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
                                // The activity is launched only when the download is finished, or
                                // paused, or the installed set already contains "abraj". Otherwise
                                // the user just sees the current percent.
                                if (downloadProgress >= 100 || downloadPaused || modelLazy.getValue().a().contains("abraj")) {
                                    try {
                                        // The activity is named by a string, so a missing class
                                        // shows up only here, as an exception when it is launched.
                                        // That case is reported as still installing, not as a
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
                        },
                        16,
                        null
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
                        },
                        16,
                        null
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
                        },
                        16,
                        null
                )
        });
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentMainBinding> getInflater() {
        return MainBindingInflater.INSTANCE;
    }

    @Override
    public final void onViewReady(View view) {
        // Cards are created fresh each time onViewReady runs. If that can happen more than once,
        // the cards are added again on top of the old ones.
        for (Service service : services) {
            GuestServiceCard card = new GuestServiceCard(requireContext());
            card.setElevation(0F);
            card.setCardElevation(0F);
            card.setRadius(PackLicenseProvider.dpToPx(card.getResources(), 16));
            card.setRippleColor(g0.a_2.b(requireContext(), service.getColor()));

            // Each card is a square half the screen wide, minus 24dp. For example, a screen 1080px
            // wide at 3x density gives 540 - 72 = 468px per side.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    (card.getResources().getDisplayMetrics().widthPixels / 2) - PackLicenseProvider.dpToPx(card.getResources(), 24),
                    (card.getResources().getDisplayMetrics().widthPixels / 2) - PackLicenseProvider.dpToPx(card.getResources(), 24)
            );

            // Only cards at even positions get a start margin
            ((LinearLayout.LayoutParams) layoutParams).setMarginStart(
                    (services.indexOf(service) % 2 == 0) ? PackLicenseProvider.dpToPx(card.getResources(), 16) : DEFAULT_VALUE
            );
            ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(PackLicenseProvider.dpToPx(card.getResources(), 16));
            ((LinearLayout.LayoutParams) layoutParams).bottomMargin = PackLicenseProvider.dpToPx(card.getResources(), 16);

            card.setLayoutParams(layoutParams);

            ServiceItemBinding jobs = card.binding;
            // If a card has no binding, its icon, title and click handler are not set, but the
            // card is still added.
            if (jobs != null) {
                jobs.icon.setImageResource(service.getIcon());
                jobs.title.setText(jobs.getRoot().getContext().getString(service.getTitle()));
                // The service colour is given an alpha of 34 out of 255, so the background is a
                // faint tint of that colour.
                jobs.background.setBackgroundColor(i0.a_2.c(g0.a_2.c_2.a(card.getContext(), service.getColor()), 34));
                jobs.icon.setBackgroundTintList(g0.a_2.b(jobs.getRoot().getContext(), service.getColor()));
                jobs.background.setOnClickListener(new ActionClickListener(service, 2, jobs));
            }
            card.invalidate();

            binding.glType.addView(card);
        }

        // Register for abraj pack only!
        m9.c_2.a_2 builder = new m9.c_2.a_2();
        builder.a.add("abraj");
        m9.c_2 filter = new m9.c_2(builder);
        fe.s_2 stateRef = new fe.s_2();
        // stateRef is shared between this callback and the failure listener, so both work on the
        // same state.
        modelLazy.getValue().d(new FaqCallback(stateRef, this));
        p9.m_2 abraj = modelLazy.getValue().c(filter);
        ForwardingObserver failureListener = new ForwardingObserver(1, new FaqDataSource(stateRef));
        p6.t0_2 executor = p9.e_2.a;
        abraj.b(executor, failureListener);
        abraj.b.a(new p9.h_2<>(executor, new ProgressCallback(9, this)));
        // The listeners are attached before c() starts the request, so no early update or failure
        // is missed.
        abraj.c();
    }

    @Override
    public final void onNavigateBack() {
        super.onNavigateBack();
        // close the app
        requireActivity().finish();
    }
}

/*
 * Drives the speed test screen and reports its outcome. The constructor prepares two lazily
 * created view models: SpeedTestViewModel, whose latency is shown, and TroubleShootingViewModel,
 * which sends results and raises message events. onViewCreated sets up the buttons, the WebView
 * and the observers. onTestCompleted turns the ping results from the navigation arguments, plus
 * downloadSpeed, into one map for SendResultsCoroutine. Back navigation returns to the services
 * destination.
 */
package net.obdavik.user.ui.service.speed;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.installation.ClickHandler;
import app.installation.ForwardingObserver;
import app.network.NetworkConfigProvider;
import app.troubleshooting.SendResultsCoroutine;
import app.troubleshooting.TroubleShootingViewModel;

import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

import net.obdavik.user.R;
import net.obdavik.user.databinding.FragmentSpeedTestBinding;
import net.obdavik.user.model.dto.PingResultArgs;

import speedtest.LatencyUpdater;
import speedtest.OnSpeedTestEvent;
import speedtest.SpeedTestArgs;
import speedtest.SpeedTestClickListener;
import speedtest.SpeedTestJsBridge;
import speedtest.SpeedTestViewModel;
import speedtest.SpeedTestWebViewClient;

import ui.common.BaseBindingFragment;

/**
 * Speed test screen that runs the speed-test page (setting speedtest_url) in a WebView. Both view
 * models are scoped to this fragment, because both providers return it.
 */
public final class SpeedTestFragment extends BaseBindingFragment<FragmentSpeedTestBinding> {
    public static final int TAG_UNUSED = 0;
    public static final int INITIAL_VALUE = 0;
    public final Lazy pingViewModel;
    public final Lazy speedViewModel;
    /**
     * Parsed on the first getValue from the Bundle that ArgumentsProvider reads; reading it
     * without arguments set throws IllegalStateException.
     */
    public final NavArgsLazy<SpeedTestArgs> navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SpeedTestArgs.class), new ArgumentsProvider(this));
    public float downloadSpeed = 0.0f;
    public float uploadSpeed = 0.0f;
    /**
     * Starts as a 0-to-0 placeholder; onTestCompleted ends whatever animator is stored here before
     * it reads downloadSpeed.
     */
    public ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 0.0f);

    public SpeedTestFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // FragmentProvider yields this fragment, StoreOwnerProvider casts it, and the lazy, which
        // uses no locking under mode NONE, caches the owner for the store, extras and factory
        // lambdas.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        this.speedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SpeedTestViewModel.class), () -> ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore(), () -> ((HasDefaultViewModelProviderFactory) lazy.getValue()).getDefaultViewModelCreationExtras(), () -> ((HasDefaultViewModelProviderFactory) lazy.getValue()).getDefaultViewModelProviderFactory());
        HostFragmentProvider hostFragmentProvider = new HostFragmentProvider(this);
        // pingViewModel gets its own chain, built the same way from HostFragmentProvider and
        // HostStoreOwnerProvider; each view model is created on its first getValue.
        Lazy lazy2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HostStoreOwnerProvider(hostFragmentProvider));
        this.pingViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TroubleShootingViewModel.class), () -> ((ViewModelStoreOwner) lazy2.getValue()).getViewModelStore(), () -> ((HasDefaultViewModelProviderFactory) lazy2.getValue()).getDefaultViewModelCreationExtras(), () -> ((HasDefaultViewModelProviderFactory) lazy2.getValue()).getDefaultViewModelProviderFactory());
    }

    @Override // ui.common.BaseBindingFragment
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentSpeedTestBinding> getBindingInflater() {
        return FragmentSpeedTestBinding::inflate;
    }

    @Override // ui.common.BaseBindingFragment
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the base class handling and pops back to servicesFragment with inclusive
        // false, so servicesFragment itself stays and becomes the current destination.
        NavHostFragment.findNavController(this).popBackStack(R.id.servicesFragment, false);
    }

    @Override // ui.common.BaseBindingFragment
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentSpeedTestBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Start begins disabled. Proceed is hidden.
        binding.btnStart.setEnabled(false);
        MaterialButton proceedButton = binding.btnProceed;
        Intrinsics.checkNotNullExpressionValue(proceedButton, "btnProceed");
        proceedButton.setVisibility(View.GONE);
        // With troubleshooting results in the arguments, Start is hidden as well; otherwise it is
        // shown but disabled until onTestCompleted enables it.
        if (navArgs.getValue().getTroubleshootingResults() != null) {
            MaterialButton startButton = binding.btnStart;
            Intrinsics.checkNotNullExpressionValue(startButton, "btnStart");
            startButton.setVisibility(View.GONE);
        }
        // The first getValue here creates SpeedTestViewModel if needed; latency changes pass
        // through ForwardingObserver to LatencyUpdater while the view lifecycle lasts.
        SpeedTestViewModel speedTestViewModel = (SpeedTestViewModel) this.speedViewModel.getValue();
        Intrinsics.checkNotNullParameter(speedTestViewModel.latency, "<this>");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        speedTestViewModel.latency.observe(viewLifecycleOwner, new ForwardingObserver(12, new LatencyUpdater(this)));
        binding.btnStart.setOnClickListener(new ClickHandler(5, this));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach the bridge as window.Android; it is added before loadUrl because a
        // JavaScript interface only becomes visible to pages loaded after it is added.
        binding.webView.addJavascriptInterface(new SpeedTestJsBridge(this), "Android");
        binding.webView.setWebViewClient(new SpeedTestWebViewClient());
        binding.webView.loadUrl(new NetworkConfigProvider().get("speedtest_url"));
        binding.btnProceed.setOnClickListener(new SpeedTestClickListener(this, 0));
        TroubleShootingViewModel troubleShootingViewModel = (TroubleShootingViewModel) this.pingViewModel.getValue();
        Intrinsics.checkNotNullParameter(troubleShootingViewModel.messageEvent, "<this>");
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // Creates TroubleShootingViewModel on first use and routes its messageEvent to
        // OnSpeedTestEvent for the lifetime of the view.
        troubleShootingViewModel.messageEvent.observe(viewLifecycleOwner2, new ForwardingObserver(13, new OnSpeedTestEvent(this)));
    }

    /**
     * The page reports a finished test: Start may run another one, and after a troubleshooting run
     * its pings go to the server together with the measured speed.
     */
    public final void onTestCompleted() {
        FragmentSpeedTestBinding binding = this.binding;
        // The view may already be gone when completion is reported; then nothing is enabled or
        // sent.
        if (binding == null) {
            return;
        }
        binding.btnStart.setEnabled(true);
        // Without troubleshooting results there is nothing to send, and only Start is re-enabled.
        PingResultArgs[] results = navArgs.getValue().getTroubleshootingResults();
        if (results == null) {
            return;
        }
        // Insertion order is kept. Example: hostA with ping 12 and timeout 0 gives hostA[ping]=12
        // then hostA[timeout]=0, and speedtest comes last; a repeated hostname overwrites the
        // earlier values in their first position.
        Map<String, String> map = new LinkedHashMap<>();
        for (PingResultArgs result : results) {
            map.put(result.getHostname() + "[ping]", result.getPing());
            map.put(result.getHostname() + "[timeout]", result.getTimeout());
        }
        this.animator.end(); // the last reading's animation may still run: downloadSpeed takes its end value
        // The float is sent as its text form; for example, 85.5f becomes "85.5".
        map.put("speedtest", String.valueOf(this.downloadSpeed));
        // The results go through the same TroubleShootingViewModel whose messageEvent is observed
        // in onViewCreated.
        new SendResultsCoroutine((TroubleShootingViewModel) this.pingViewModel.getValue(), map).launch();
    }
}

package app.home.listeners;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.text.SimpleDateFormat;

import app.store.ActionClickListener;

import app.snackbar.internal.FormClickListener;

import net.obdavik.user.databinding.FragmentHomeBinding;

import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.imageload.ImageLoader;

import net.obdavik.models.Home;
import net.obdavik.models.Limits;
import net.obdavik.models.NextProfile;
import net.obdavik.models.Profile;
import net.obdavik.models.Reseller;
import net.obdavik.models.Styles;
import net.obdavik.models.Subscription;
import net.obdavik.models.Usage;
import net.obdavik.models.User;
import net.obdavik.user.R;
import net.obdavik.user.ui.custom.GradiantProgressBar;
import net.obdavik.user.ui.home.HomeFragment;

import app.prefs.AuthPreferences;

import kotlin.Unit;

import uiutil.UiHelpersKt;
import uiutil.ViewExtensionsKt;

/**
 * Fills the home screen from a successful Home response, defaulting every missing style or field
 * so a partial response still renders.
 */
public final class HomeResponseHandler extends Lambda implements Function1 {

    public final HomeFragment homeFragment;

    public HomeResponseHandler(HomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object response) {
        Home home = (Home) response;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(home, "response");
        HomeFragment fragment = this.homeFragment;
        int defaultFlags = HomeFragment.DEFAULT_FLAGS;
        androidx.viewbinding.ViewBinding _binding = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(_binding);
        FragmentHomeBinding paramBinding = (FragmentHomeBinding) _binding;
        Subscription subscription = home.getSubscription();
        NextProfile nextProfile = subscription != null ? subscription.getNextProfile() : null;
        // The next-profile card is made visible here and hidden below, so it is not left
        // shown after a later response without a next profile.
        if (nextProfile != null) {
            androidx.viewbinding.ViewBinding _bindingNext = fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(_bindingNext);
            FragmentHomeBinding paramBindingNext = (FragmentHomeBinding) _bindingNext;
            View nextProfileCardView = paramBindingNext.nextProfileCardView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextProfileCardView, "nextProfileCardView");
            nextProfileCardView.setVisibility(0);
            SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String startDate = simpleDateFormatDate.format(new Date((long) nextProfile.getStartDate()));
            String endDate = simpleDateFormatDate.format(new Date((long) nextProfile.getEndDate()));
            TextView nextProfileDescription = paramBindingNext.nextProfileDescription;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextProfileDescription, "nextProfileDescription");
            nextProfileDescription.setText(String.valueOf(fragment.getString(R.string.next_subscription_message, nextProfile.getName(), startDate, endDate)));
        } else {
            paramBinding.nextProfileCardView.setVisibility(8);
        }
        TextView tvPlanName = paramBinding.tvPlanName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvPlanName, "tvPlanName");
        Subscription subscription2 = home.getSubscription();
        Profile profile = subscription2 != null ? subscription2.getProfile() : null;
        // A missing profile name is shown as the text "null".
        tvPlanName.setText(String.valueOf(profile != null ? profile.getName() : null));
        TextView tvPlanColor = paramBinding.tvPlanName;
        Subscription subscription3 = home.getSubscription();
        Profile profile2 = subscription3 != null ? subscription3.getProfile() : null;
        Styles styles = profile2 != null ? profile2.getStyles() : null;
        String fontColor = "#ffffff";
        if (styles != null) {
            String fontColor2 = styles.getFontColor();
            if (fontColor2 == null) {
                fontColor2 = "#ffffff";
            }
            fontColor = fontColor2;
        }
        // Color.parseColor throws IllegalArgumentException on a malformed server colour; only null
        // falls back to white.
        tvPlanColor.setTextColor(Color.parseColor(fontColor));
        TextView tvPlanColor2 = paramBinding.tvPlanLabel;
        Subscription subscription4 = home.getSubscription();
        Profile profile3 = subscription4 != null ? subscription4.getProfile() : null;
        Styles styles2 = profile3 != null ? profile3.getStyles() : null;
        String fontColor3 = "#ffffff";
        if (styles2 != null) {
            String fontColor4 = styles2.getFontColor();
            if (fontColor4 == null) {
                fontColor4 = "#ffffff";
            }
            fontColor3 = fontColor4;
        }
        tvPlanColor2.setTextColor(Color.parseColor(fontColor3));
        fragment.getViewModel().repository.getClass();
        // Connection type comes from stored auth preferences, not from the response; the third
        // argument false makes the comparison case-sensitive.
        if (kotlin.text.StringsKt.equals(new AuthPreferences().getString(new AuthPreferences().userTypeKeyName), "ftth", false)) {
            androidx.viewbinding.ViewBinding _bindingIsFtth = fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(_bindingIsFtth);
            FragmentHomeBinding paramBindingIsFtth = (FragmentHomeBinding) _bindingIsFtth;
            ExtendedFloatingActionButton firstFab = paramBindingIsFtth.fabRefill;
            firstFab.shrink();
            View layoutFtth = paramBinding.lytReseller;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutFtth, "lytReseller");
            // The reseller layout is hidden for ftth but never made visible in the other branch,
            // so it keeps whatever visibility it already had.
            layoutFtth.setVisibility(8);
        } else {
            androidx.viewbinding.ViewBinding _bindingIsNotFtth = fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(_bindingIsNotFtth);
            FragmentHomeBinding paramBindingIsNotFtth = (FragmentHomeBinding) _bindingIsNotFtth;
            ExtendedFloatingActionButton secondFab = paramBindingIsNotFtth.fabRefill;
            secondFab.extend();
        }
        androidx.viewbinding.ViewBinding _bindingFab = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(_bindingFab);
        FragmentHomeBinding paramBindingFab = (FragmentHomeBinding) _bindingFab;
        ExtendedFloatingActionButton setupFabStyles = paramBindingFab.fabRefill;
        Subscription subscription5 = home.getSubscription();
        Profile profile4 = subscription5 != null ? subscription5.getProfile() : null;
        Styles styles3 = profile4 != null ? profile4.getStyles() : null;
        String primaryColor = "#ffffff";
        if (styles3 != null) {
            String primaryColor2 = styles3.getPrimaryColor();
            if (primaryColor2 == null) {
                primaryColor2 = "#ffffff";
            }
            primaryColor = primaryColor2;
        }
        setupFabStyles.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        Subscription subscription6 = home.getSubscription();
        Profile profile5 = subscription6 != null ? subscription6.getProfile() : null;
        Styles styles4 = profile5 != null ? profile5.getStyles() : null;
        String fontColor5 = "#ffffff";
        if (styles4 != null) {
            String fontColor6 = styles4.getFontColor();
            if (fontColor6 == null) {
                fontColor6 = "#ffffff";
            }
            fontColor5 = fontColor6;
        }
        setupFabStyles.setTextColor(ColorStateList.valueOf(Color.parseColor(fontColor5)));
        Subscription subscription7 = home.getSubscription();
        Profile profile6 = subscription7 != null ? subscription7.getProfile() : null;
        Styles styles5 = profile6 != null ? profile6.getStyles() : null;
        String iconTintColor = "#ffffff";
        if (styles5 != null) {
            String fontColor7 = styles5.getFontColor();
            if (fontColor7 == null) {
                fontColor7 = "#ffffff";
            }
            iconTintColor = fontColor7;
        }
        setupFabStyles.setIconTint(ColorStateList.valueOf(Color.parseColor(iconTintColor)));
        // Kind 1 makes the button open the refill sheet.
        setupFabStyles.setOnClickListener(new HomeActionClickListener(fragment, 1));
        TextView tvValueStatus = paramBinding.tvValueStatus;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvValueStatus, "tvValueStatus");
        Subscription subscription8 = home.getSubscription();
        User user = subscription8 != null ? subscription8.getUser() : null;
        tvValueStatus.setText(String.valueOf(user != null ? user.getStatus() : null));
        TextView tvValueDownloaded = paramBinding.tvValueDownloaded;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvValueDownloaded, "tvValueDownloaded");
        Subscription subscription9 = home.getSubscription();
        Usage usage = subscription9 != null ? subscription9.getUsage() : null;
        tvValueDownloaded.setText(String.valueOf(usage != null ? usage.getFormattedDownload() : null));
        TextView tvValueUploaded = paramBinding.tvValueUploaded;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvValueUploaded, "tvValueUploaded");
        Subscription subscription10 = home.getSubscription();
        Usage usage2 = subscription10 != null ? subscription10.getUsage() : null;
        tvValueUploaded.setText(String.valueOf(usage2 != null ? usage2.getFormattedUpload() : null));
        ImageView loadImage = paramBinding.iv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadImage, "iv");
        Subscription subscription11 = home.getSubscription();
        Profile profile7 = subscription11 != null ? subscription11.getProfile() : null;
        Styles styles6 = profile7 != null ? profile7.getStyles() : null;
        ImageLoader.loadImage(loadImage, styles6 != null ? styles6.getImage() : null);
        GradiantProgressBar progressBar = paramBinding.progressDays;
        Subscription subscription12 = home.getSubscription();
        Profile profile8 = subscription12 != null ? subscription12.getProfile() : null;
        Styles styles7 = profile8 != null ? profile8.getStyles() : null;
        String primaryColor3 = styles7 != null ? styles7.getPrimaryColor() : null;
        Subscription subscription13 = home.getSubscription();
        Profile profile9 = subscription13 != null ? subscription13.getProfile() : null;
        Styles styles8 = profile9 != null ? profile9.getStyles() : null;
        String secondaryColor = styles8 != null ? styles8.getSecondaryColor() : null;
        String primaryColor4 = "#FE8A4D";
        String secondaryColor2 = "#FB2E67";
        // Progress gradients fall back to fixed orange-to-pink colours when the style omits them;
        // both bars use the same rule.
        progressBar.startColor = primaryColor3 == null ? "#FE8A4D" : primaryColor3;
        progressBar.endColor = secondaryColor == null ? "#FB2E67" : secondaryColor;
        GradiantProgressBar progressBar2 = paramBinding.progressUsage;
        Subscription subscription14 = home.getSubscription();
        Profile profile10 = subscription14 != null ? subscription14.getProfile() : null;
        Styles styles9 = profile10 != null ? profile10.getStyles() : null;
        String primaryColor5 = styles9 != null ? styles9.getPrimaryColor() : null;
        Subscription subscription15 = home.getSubscription();
        Profile profile11 = subscription15 != null ? subscription15.getProfile() : null;
        Styles styles10 = profile11 != null ? profile11.getStyles() : null;
        String secondaryColor3 = styles10 != null ? styles10.getSecondaryColor() : null;
        if (primaryColor5 != null) {
            primaryColor4 = primaryColor5;
        }
        if (secondaryColor3 != null) {
            secondaryColor2 = secondaryColor3;
        }
        progressBar2.startColor = primaryColor4;
        progressBar2.endColor = secondaryColor2;
        TextView tvManagerName = paramBinding.tvManagerName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvManagerName, "tvManagerName");
        StringBuilder append = new StringBuilder();
        Reseller reseller = home.getReseller();
        String firstname = reseller != null ? reseller.getFirstname() : null;
        if (firstname == null) {
            firstname = "";
        }
        StringBuilder append2 = append.append(firstname).append(' ');
        Reseller reseller2 = home.getReseller();
        String lastname = reseller2 != null ? reseller2.getLastname() : null;
        // Missing names become empty strings, so with no reseller the text is a single space.
        tvManagerName.setText(String.valueOf(append2.append(lastname != null ? lastname : "").toString()));
        TextView tvPhone = paramBinding.tvPhone;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvPhone, "tvPhone");
        Reseller reseller3 = home.getReseller();
        ViewExtensionsKt.setTextOrHide(tvPhone, reseller3 != null ? reseller3.getPhone() : null);
        View btnCall = paramBinding.btnCall;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnCall, "btnCall");
        Reseller reseller4 = home.getReseller();
        String phone = reseller4 != null ? reseller4.getPhone() : null;
        // The call button is shown only when the phone is non-empty; null and "" both hide it.
        btnCall.setVisibility(true ^ (phone == null || phone.length() == 0) ? 0 : 8);
        paramBinding.tvPhone.setOnClickListener(new ActionClickListener(fragment, 4, home));
        paramBinding.btnCall.setOnClickListener(new FormClickListener(fragment, 3, home));
        TextView tvRemainingDays = paramBinding.tvRemainingDays;
        SpannableStringBuilder remDayBuilder = new SpannableStringBuilder();
        StyleSpan dayBoldStyleSpan = new StyleSpan(1);
        int startPointDayStyleSpan = remDayBuilder.length();
        remDayBuilder.append(String.valueOf(home.getRemainingDays()));
        // Flag 17 is SPAN_EXCLUSIVE_EXCLUSIVE; the bold span covers exactly the appended text.
        remDayBuilder.setSpan(dayBoldStyleSpan, startPointDayStyleSpan, remDayBuilder.length(), 17);
        StyleSpan spaceBoldStyleSpan = new StyleSpan(1);
        int startPointSpaceStyleSpan = remDayBuilder.length();
        remDayBuilder.append(" ");
        remDayBuilder.setSpan(spaceBoldStyleSpan, startPointSpaceStyleSpan, remDayBuilder.length(), 17);
        StyleSpan remainingBoldStyleSpan = new StyleSpan(1);
        int startPointRemainingStyleSpan = remDayBuilder.length();
        remDayBuilder.append(fragment.getString(R.string.remaining_days));
        remDayBuilder.setSpan(remainingBoldStyleSpan, startPointRemainingStyleSpan, remDayBuilder.length(), 17);
        tvRemainingDays.setText(remDayBuilder);
        // setOutlineSpotShadowColor exists only from API 28, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= 28) {
            Subscription subscription16 = home.getSubscription();
            Profile profile12 = subscription16 != null ? subscription16.getProfile() : null;
            Styles styles11 = profile12 != null ? profile12.getStyles() : null;
            String shadowColor = "#000000";
            if (styles11 != null) {
                String secondaryColor4 = styles11.getSecondaryColor();
                if (secondaryColor4 == null) {
                    secondaryColor4 = "#000000";
                }
                shadowColor = secondaryColor4;
            }
            int shadowColorSpot = Color.parseColor(shadowColor);
            paramBinding.lytUsage.setOutlineSpotShadowColor(shadowColorSpot);
            paramBinding.lytStatus.setOutlineSpotShadowColor(shadowColorSpot);
            paramBinding.lytReseller.setOutlineSpotShadowColor(shadowColorSpot);
            paramBinding.lytPlan.setOutlineSpotShadowColor(shadowColorSpot);
        }
        UiHelpersKt.animateValue((float) home.getDaysPassedPercentage(), new DaysProgressSetter(paramBinding));
        Subscription subscription17 = home.getSubscription();
        Profile profile13 = subscription17 != null ? subscription17.getProfile() : null;
        // Intrinsics.a compares against TRUE, so a null quota flag counts as false and the usage
        // card stays as it was.
        if (kotlin.jvm.internal.Intrinsics.areEqual(profile13 != null ? profile13.isQuota() : null, Boolean.TRUE)) {
            View lytUsage = paramBinding.lytUsage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lytUsage, "lytUsage");
            lytUsage.setVisibility(0);
            TextView tvUsage = paramBinding.tvUsage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvUsage, "tvUsage");
            StringBuilder usageBuilder = new StringBuilder();
            Subscription subscription18 = home.getSubscription();
            Usage usage3 = subscription18 != null ? subscription18.getUsage() : null;
            // With no usage or limits the text reads "null/ null".
            StringBuilder append3 = usageBuilder.append(usage3 != null ? usage3.getFormattedTotal() : null).append("/ ");
            Subscription subscription19 = home.getSubscription();
            Limits limits = subscription19 != null ? subscription19.getLimits() : null;
            tvUsage.setText(String.valueOf(append3.append(limits != null ? limits.getFormattedDownload() : null).toString()));
            UiHelpersKt.animateValue((float) home.getUsagePercentage(), new UsageProgressSetter(paramBinding));
        }
        HomeFragment sendNotificationsPermission = this.homeFragment;
        // From API 33 notifications need a runtime permission; older versions send user tags
        // directly.
        if (Build.VERSION.SDK_INT >= 33) {
            // This launches on every successful response, so the permission request can repeat.
            sendNotificationsPermission.resultLauncher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            sendNotificationsPermission.sendUserTags();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Fills the home screen from a Home response: the optional next-profile card, plan name and label
 * colors, the refill button's colors and tap action, account status, download and upload totals,
 * plan image, gradient colors for both progress bars, reseller name and phone, a bold
 * remaining-days line, card shadows and an animated days bar. Most colors come from the
 * subscription profile's Styles, looked up again each time through a null-safe chain with a
 * hard-coded fallback. Quota plans also get the usage card and usage bar. Last, it requests the
 * notification permission on newer Android or sends user tags directly.
 */
package app.home.listeners;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public final class HomeResponseHandler extends Lambda implements Function1 {

    public final HomeFragment homeFragment;

    public HomeResponseHandler(HomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object response) {
        Home home = (Home) response;
        // A null response throws here, before any view changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(home, "response");
        HomeFragment fragment = this.homeFragment;
        androidx.viewbinding.ViewBinding viewBinding = fragment.binding;
        // Every binding access below assumes the fragment's view still exists; if it does not,
        // this check throws NullPointerException.
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        FragmentHomeBinding homeBinding = (FragmentHomeBinding) viewBinding;
        Subscription subscription = home.getSubscription();
        // A missing subscription and a missing next profile both lead to the branch that hides the
        // card.
        NextProfile nextProfile = subscription != null ? subscription.getNextProfile() : null;
        // The next-profile card is made visible here and hidden below, so it is not left
        // shown after a later response without a next profile.
        if (nextProfile != null) {
            androidx.viewbinding.ViewBinding _bindingNext = fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(_bindingNext);
            FragmentHomeBinding paramBindingNext = (FragmentHomeBinding) _bindingNext;
            View nextProfileCardView = paramBindingNext.nextProfileCardView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextProfileCardView, "nextProfileCardView");
            nextProfileCardView.setVisibility(View.VISIBLE);
            // The start and end dates are cast to long and read as epoch milliseconds, so any
            // fractional part is dropped. They are formatted as day/month/year using the device's
            // default locale and time zone.
            SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String startDate = simpleDateFormatDate.format(new Date((long) nextProfile.getStartDate()));
            String endDate = simpleDateFormatDate.format(new Date((long) nextProfile.getEndDate()));
            TextView nextProfileDescription = paramBindingNext.nextProfileDescription;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextProfileDescription, "nextProfileDescription");
            // The message resource takes three arguments in this order: profile name, start date,
            // end date.
            nextProfileDescription.setText(String.valueOf(fragment.getString(R.string.next_subscription_message, nextProfile.getName(), startDate, endDate)));
        } else {
            homeBinding.nextProfileCardView.setVisibility(View.GONE);
        }
        TextView tvPlanName = homeBinding.tvPlanName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvPlanName, "tvPlanName");
        Subscription nameSubscription = home.getSubscription();
        Profile profile = nameSubscription != null ? nameSubscription.getProfile() : null;
        // If the subscription, profile or name is missing, String.valueOf receives null and the
        // view shows the text "null".
        tvPlanName.setText(String.valueOf(profile != null ? profile.getName() : null));
        TextView planNameView = homeBinding.tvPlanName;
        Subscription nameColorSubscription = home.getSubscription();
        Profile nameColorProfile = nameColorSubscription != null ? nameColorSubscription.getProfile() : null;
        Styles nameColorStyles = nameColorProfile != null ? nameColorProfile.getStyles() : null;
        // The same rule is used for every style color below: white when the styles are missing or
        // the requested color is null. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse, so a malformed server color breaks the whole update.
        String planNameColor = "#ffffff";
        if (nameColorStyles != null) {
            String nameStyleColor = nameColorStyles.getFontColor();
            if (nameStyleColor == null) {
                nameStyleColor = "#ffffff";
            }
            planNameColor = nameStyleColor;
        }
        planNameView.setTextColor(Color.parseColor(planNameColor));
        TextView planLabelView = homeBinding.tvPlanLabel;
        Subscription labelSubscription = home.getSubscription();
        Profile labelProfile = labelSubscription != null ? labelSubscription.getProfile() : null;
        Styles labelStyles = labelProfile != null ? labelProfile.getStyles() : null;
        String planLabelColor = "#ffffff";
        if (labelStyles != null) {
            String labelStyleColor = labelStyles.getFontColor();
            if (labelStyleColor == null) {
                labelStyleColor = "#ffffff";
            }
            planLabelColor = labelStyleColor;
        }
        planLabelView.setTextColor(Color.parseColor(planLabelColor));
        // The user type is read from AuthPreferences and compared with "ftth" exactly,
        // case-sensitively, and a null stored value never matches. A match shrinks the refill
        // button to its icon and hides the reseller section; otherwise the button is shown
        // extended.
        if (kotlin.text.StringsKt.equals(new AuthPreferences().getString(new AuthPreferences().userTypeKeyName), "ftth", false)) {
            androidx.viewbinding.ViewBinding ftthViewBinding = fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(ftthViewBinding);
            FragmentHomeBinding ftthBinding = (FragmentHomeBinding) ftthViewBinding;
            ExtendedFloatingActionButton ftthFab = ftthBinding.fabRefill;
            ftthFab.shrink();
            View resellerLayout = homeBinding.lytReseller;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resellerLayout, "lytReseller");
            resellerLayout.setVisibility(View.GONE);
        } else {
            androidx.viewbinding.ViewBinding otherViewBinding = fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(otherViewBinding);
            FragmentHomeBinding otherBinding = (FragmentHomeBinding) otherViewBinding;
            ExtendedFloatingActionButton otherFab = otherBinding.fabRefill;
            otherFab.extend();
        }
        androidx.viewbinding.ViewBinding fabViewBinding = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(fabViewBinding);
        FragmentHomeBinding fabBinding = (FragmentHomeBinding) fabViewBinding;
        ExtendedFloatingActionButton refillFab = fabBinding.fabRefill;
        Subscription fabSubscription = home.getSubscription();
        Profile fabProfile = fabSubscription != null ? fabSubscription.getProfile() : null;
        Styles fabStyles = fabProfile != null ? fabProfile.getStyles() : null;
        // The button's background uses the primary color, while its text and icon tint below use
        // the font color; each falls back to white on its own.
        String fabColor = "#ffffff";
        if (fabStyles != null) {
            String fabStyleColor = fabStyles.getPrimaryColor();
            if (fabStyleColor == null) {
                fabStyleColor = "#ffffff";
            }
            fabColor = fabStyleColor;
        }
        refillFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(fabColor)));
        Subscription fabTextSubscription = home.getSubscription();
        Profile fabTextProfile = fabTextSubscription != null ? fabTextSubscription.getProfile() : null;
        Styles fabTextStyles = fabTextProfile != null ? fabTextProfile.getStyles() : null;
        String fabTextColor = "#ffffff";
        if (fabTextStyles != null) {
            String fabTextStyleColor = fabTextStyles.getFontColor();
            if (fabTextStyleColor == null) {
                fabTextStyleColor = "#ffffff";
            }
            fabTextColor = fabTextStyleColor;
        }
        refillFab.setTextColor(ColorStateList.valueOf(Color.parseColor(fabTextColor)));
        Subscription iconTintSubscription = home.getSubscription();
        Profile iconTintProfile = iconTintSubscription != null ? iconTintSubscription.getProfile() : null;
        Styles iconTintStyles = iconTintProfile != null ? iconTintProfile.getStyles() : null;
        String iconTintColor = "#ffffff";
        if (iconTintStyles != null) {
            String iconTintStyleColor = iconTintStyles.getFontColor();
            if (iconTintStyleColor == null) {
                iconTintStyleColor = "#ffffff";
            }
            iconTintColor = iconTintStyleColor;
        }
        refillFab.setIconTint(ColorStateList.valueOf(Color.parseColor(iconTintColor)));
        // Kind 1 makes a tap on the refill button navigate to the refill sheet.
        refillFab.setOnClickListener(new HomeActionClickListener(fragment, 1));
        TextView tvValueStatus = homeBinding.tvValueStatus;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvValueStatus, "tvValueStatus");
        Subscription statusSubscription = home.getSubscription();
        User user = statusSubscription != null ? statusSubscription.getUser() : null;
        // The status, download and upload texts all show "null" when any link of their chain is
        // missing, because String.valueOf is handed null.
        tvValueStatus.setText(String.valueOf(user != null ? user.getStatus() : null));
        TextView tvValueDownloaded = homeBinding.tvValueDownloaded;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvValueDownloaded, "tvValueDownloaded");
        Subscription downloadSubscription = home.getSubscription();
        Usage usage = downloadSubscription != null ? downloadSubscription.getUsage() : null;
        tvValueDownloaded.setText(String.valueOf(usage != null ? usage.getFormattedDownload() : null));
        TextView tvValueUploaded = homeBinding.tvValueUploaded;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvValueUploaded, "tvValueUploaded");
        Subscription uploadSubscription = home.getSubscription();
        Usage uploadUsage = uploadSubscription != null ? uploadSubscription.getUsage() : null;
        tvValueUploaded.setText(String.valueOf(uploadUsage != null ? uploadUsage.getFormattedUpload() : null));
        ImageView planImage = homeBinding.iv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(planImage, "iv");
        Subscription imageSubscription = home.getSubscription();
        Profile imageProfile = imageSubscription != null ? imageSubscription.getProfile() : null;
        Styles imageStyles = imageProfile != null ? imageProfile.getStyles() : null;
        // A null image reference is passed straight to ImageLoader, and the loader alone decides
        // what the view then shows.
        ImageLoader.loadImage(planImage, imageStyles != null ? imageStyles.getImage() : null);
        GradiantProgressBar daysProgress = homeBinding.progressDays;
        Subscription daysStartSubscription = home.getSubscription();
        Profile daysStartProfile = daysStartSubscription != null ? daysStartSubscription.getProfile() : null;
        Styles daysStartStyles = daysStartProfile != null ? daysStartProfile.getStyles() : null;
        String daysStartColor = daysStartStyles != null ? daysStartStyles.getPrimaryColor() : null;
        Subscription daysEndSubscription = home.getSubscription();
        Profile daysEndProfile = daysEndSubscription != null ? daysEndSubscription.getProfile() : null;
        Styles daysEndStyles = daysEndProfile != null ? daysEndProfile.getStyles() : null;
        String daysEndColor = daysEndStyles != null ? daysEndStyles.getSecondaryColor() : null;
        // These defaults serve the usage bar through the two ifs below; the days bar repeats the
        // same two literals in its ternaries, so changing one default means changing both places.
        String usageStartColor = "#FE8A4D";
        String usageEndColor = "#FB2E67";
        // The gradient colors are given as strings, with the primary color at the start and the
        // secondary color at the end.
        daysProgress.startColor = daysStartColor == null ? "#FE8A4D" : daysStartColor;
        daysProgress.endColor = daysEndColor == null ? "#FB2E67" : daysEndColor;
        GradiantProgressBar usageProgress = homeBinding.progressUsage;
        Subscription usageStartSubscription = home.getSubscription();
        Profile usageStartProfile = usageStartSubscription != null ? usageStartSubscription.getProfile() : null;
        Styles usageStartStyles = usageStartProfile != null ? usageStartProfile.getStyles() : null;
        String usageStyleStartColor = usageStartStyles != null ? usageStartStyles.getPrimaryColor() : null;
        Subscription usageEndSubscription = home.getSubscription();
        Profile usageEndProfile = usageEndSubscription != null ? usageEndSubscription.getProfile() : null;
        Styles usageEndStyles = usageEndProfile != null ? usageEndProfile.getStyles() : null;
        String usageStyleEndColor = usageEndStyles != null ? usageEndStyles.getSecondaryColor() : null;
        if (usageStyleStartColor != null) {
            usageStartColor = usageStyleStartColor;
        }
        if (usageStyleEndColor != null) {
            usageEndColor = usageStyleEndColor;
        }
        usageProgress.startColor = usageStartColor;
        usageProgress.endColor = usageEndColor;
        TextView tvManagerName = homeBinding.tvManagerName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvManagerName, "tvManagerName");
        StringBuilder append = new StringBuilder();
        // A missing first or last name becomes an empty string, so a response with no reseller
        // shows a single space as the manager name.
        Reseller reseller = home.getReseller();
        String firstname = reseller != null ? reseller.getFirstname() : null;
        if (firstname == null) {
            firstname = "";
        }
        StringBuilder withFirstName = append.append(firstname).append(' ');
        Reseller lastNameReseller = home.getReseller();
        String lastname = lastNameReseller != null ? lastNameReseller.getLastname() : null;
        tvManagerName.setText(String.valueOf(withFirstName.append(lastname != null ? lastname : "").toString()));
        TextView tvPhone = homeBinding.tvPhone;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvPhone, "tvPhone");
        Reseller phoneReseller = home.getReseller();
        // The call button below follows its own rule, hidden when the phone is null or empty, and
        // reads the phone again from the response.
        ViewExtensionsKt.setTextOrHide(tvPhone, phoneReseller != null ? phoneReseller.getPhone() : null);
        View btnCall = homeBinding.btnCall;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnCall, "btnCall");
        Reseller callReseller = home.getReseller();
        String phone = callReseller != null ? callReseller.getPhone() : null;
        btnCall.setVisibility(phone == null || phone.length() == 0 ? View.GONE : View.VISIBLE);
        // The phone text and the call button each get a listener that holds the fragment and the
        // whole response, with kinds 4 and 3 interpreted by those listener classes.
        homeBinding.tvPhone.setOnClickListener(new ActionClickListener(fragment, 4, home));
        homeBinding.btnCall.setOnClickListener(new FormClickListener(fragment, 3, home));
        TextView tvRemainingDays = homeBinding.tvRemainingDays;
        // The day count, a space and the label each get their own bold span, so the whole line is
        // bold. For 12 days the text is "12 " followed by the remaining-days string.
        // Exclusive-exclusive spans do not extend to text inserted at their edges.
        SpannableStringBuilder remDayBuilder = new SpannableStringBuilder();
        StyleSpan dayBoldStyleSpan = new StyleSpan(Typeface.BOLD);
        int startPointDayStyleSpan = remDayBuilder.length();
        remDayBuilder.append(String.valueOf(home.getRemainingDays()));
        remDayBuilder.setSpan(dayBoldStyleSpan, startPointDayStyleSpan, remDayBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan spaceBoldStyleSpan = new StyleSpan(Typeface.BOLD);
        int startPointSpaceStyleSpan = remDayBuilder.length();
        remDayBuilder.append(" ");
        remDayBuilder.setSpan(spaceBoldStyleSpan, startPointSpaceStyleSpan, remDayBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan remainingBoldStyleSpan = new StyleSpan(Typeface.BOLD);
        int startPointRemainingStyleSpan = remDayBuilder.length();
        remDayBuilder.append(fragment.getString(R.string.remaining_days));
        remDayBuilder.setSpan(remainingBoldStyleSpan, startPointRemainingStyleSpan, remDayBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRemainingDays.setText(remDayBuilder);
        // Spot shadow colors can only be set from API 28, so older devices keep their default
        // shadow. On newer devices the secondary color, with a black fallback, is applied to all
        // four cards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Subscription shadowSubscription = home.getSubscription();
            Profile shadowProfile = shadowSubscription != null ? shadowSubscription.getProfile() : null;
            Styles shadowStyles = shadowProfile != null ? shadowProfile.getStyles() : null;
            String shadowColor = "#000000";
            if (shadowStyles != null) {
                String shadowStyleColor = shadowStyles.getSecondaryColor();
                if (shadowStyleColor == null) {
                    shadowStyleColor = "#000000";
                }
                shadowColor = shadowStyleColor;
            }
            int shadowColorSpot = Color.parseColor(shadowColor);
            homeBinding.lytUsage.setOutlineSpotShadowColor(shadowColorSpot);
            homeBinding.lytStatus.setOutlineSpotShadowColor(shadowColorSpot);
            homeBinding.lytReseller.setOutlineSpotShadowColor(shadowColorSpot);
            homeBinding.lytPlan.setOutlineSpotShadowColor(shadowColorSpot);
        }
        // The days-passed percentage is cast to float and animated, and DaysProgressSetter
        // receives the values and writes them to the days bar.
        UiHelpersKt.animateValue((float) home.getDaysPassedPercentage(), new DaysProgressSetter(homeBinding));
        Subscription quotaSubscription = home.getSubscription();
        Profile quotaProfile = quotaSubscription != null ? quotaSubscription.getProfile() : null;
        // areEqual compares against TRUE, so a null quota flag counts as false and the usage
        // card stays as it was.
        if (kotlin.jvm.internal.Intrinsics.areEqual(quotaProfile != null ? quotaProfile.isQuota() : null, Boolean.TRUE)) {
            View lytUsage = homeBinding.lytUsage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lytUsage, "lytUsage");
            lytUsage.setVisibility(View.VISIBLE);
            TextView tvUsage = homeBinding.tvUsage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvUsage, "tvUsage");
            StringBuilder usageBuilder = new StringBuilder();
            Subscription totalSubscription = home.getSubscription();
            Usage totalUsage = totalSubscription != null ? totalSubscription.getUsage() : null;
            // The text is the formatted total, then "/ ", then the formatted download limit, so
            // values A and B read "A/ B". A missing usage or limit is appended as "null".
            StringBuilder withTotal = usageBuilder.append(totalUsage != null ? totalUsage.getFormattedTotal() : null).append("/ ");
            Subscription limitsSubscription = home.getSubscription();
            Limits limits = limitsSubscription != null ? limitsSubscription.getLimits() : null;
            tvUsage.setText(String.valueOf(withTotal.append(limits != null ? limits.getFormattedDownload() : null).toString()));
            // The usage bar is animated only on this quota branch; for other plans it is left as
            // it was.
            UiHelpersKt.animateValue((float) home.getUsagePercentage(), new UsageProgressSetter(homeBinding));
        }
        // This runs on every successful response, so the permission request or tag sending repeats
        // each time home data arrives.
        HomeFragment permissionHost = this.homeFragment;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the notification permission is requested through the fragment's
            // launcher. Earlier versions need no runtime request, so tags are sent at once.
            permissionHost.resultLauncher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            permissionHost.sendUserTags();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Decides whether a date separator belongs between two stat items. invoke copies the pair into a
 * fresh instance and runs invokeSuspend at once, which returns a DateSeparator or null. A
 * separator comes back when there is no current item, or when the previous item's year-and-month
 * key sorts before the current item's.
 */
package app.stats.paging;

import app.util.DateFormats;


import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;



import net.obdavik.user.model.misc.StatUiModel;

import kotlin.Unit;

@DebugMetadata(c = "net.obdavik.user.ui.service.stats.StatsViewModel$internetStats$2$1", f = "StatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class StatSeparatorTransform extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public StatUiModel.StatItem current;
    public StatUiModel.StatItem previous;

    public StatSeparatorTransform(Continuation<? super StatSeparatorTransform> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds its own instance, so the current and previous fields are never shared
        // between pairs.
        StatSeparatorTransform transform = new StatSeparatorTransform((Continuation) obj3);
        transform.current = (StatUiModel.StatItem) obj;
        transform.previous = (StatUiModel.StatItem) obj2;
        return transform.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        StatUiModel.StatItem currentItem = this.current;
        StatUiModel.StatItem previousItem = this.previous;
        // With no previous item there is nothing to separate, and null means no separator.
        if (previousItem == null) {
            return null;
        }
        if (currentItem == null) {
            // With no current item, the separator carries the previous item's date, or 0 when that
            // date is null.
            Long date = previousItem.stat.getDate();
            return new StatUiModel.DateSeparator(date != null ? date.longValue() : 0L);
        }
        // Compare the month part of both dates
        String previousFormatted = DateFormats.formatDate(previousItem.stat.getDate(), "dd-MM-YYYY");
        // Takes the second dash-separated field, the month, of the formatted text; when that field
        // is missing the month becomes an empty string.
        String previousMonth = (String) CollectionsKt.getOrNull(StringsKt.split(previousFormatted, new String[]{"-"}, false, 0), 1);
        String currentMonth = "";
        if (previousMonth == null) {
            previousMonth = "";
        }
        String currentFormatted = DateFormats.formatDate(currentItem.stat.getDate(), "dd-MM-YYYY");
        String currentPart = (String) CollectionsKt.getOrNull(StringsKt.split(currentFormatted, new String[]{"-"}, false, 0), 1);
        if (currentPart != null) {
            currentMonth = currentPart;
        }
        // Each month is put after its year, so that months of different years compare in order too.
        previousMonth = DateFormats.formatDate(previousItem.stat.getDate(), "yyyy") + previousMonth;
        currentMonth = DateFormats.formatDate(currentItem.stat.getDate(), "yyyy") + currentMonth;
        // Example: a previous item in 2023-12 gives 202312 and a current item in 2024-01 gives
        // 202401; 202312 sorts first, so a separator with the previous item's date is returned.
        // Equal keys, or a previous key that sorts later, give null.
        if (previousMonth.compareTo(currentMonth) < 0) {
            Long date2 = previousItem.stat.getDate();
            return new StatUiModel.DateSeparator(date2 != null ? date2.longValue() : 0L);
        }
        return null;
    }
}

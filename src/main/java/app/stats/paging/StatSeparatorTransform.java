package app.stats.paging;

import app.util.DateFormats;


import kotlin.jvm.functions.Function3;

import java.text.SimpleDateFormat;


import net.obdavik.user.model.misc.StatUiModel;

import kotlin.Unit;

/**
 * Decides what goes between two adjacent items: a DateSeparator or null.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "net.obdavik.user.ui.service.stats.StatsViewModel$internetStats$2$1", f = "StatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class StatSeparatorTransform extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {
    public StatUiModel.StatItem current;
    public StatUiModel.StatItem previous;

    public StatSeparatorTransform(kotlin.coroutines.Continuation<? super StatSeparatorTransform> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StatSeparatorTransform transform = new StatSeparatorTransform((kotlin.coroutines.Continuation) obj3);
        transform.current = (StatUiModel.StatItem) obj;
        transform.previous = (StatUiModel.StatItem) obj2;
        return transform.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        StatUiModel.StatItem statItem = this.current;
        StatUiModel.StatItem statItem2 = this.previous;
        // With no previous item nothing is inserted. With only a previous item, a separator
        // carrying its date is returned, using 0 for a null date.
        if (statItem2 == null) {
            return null;
        }
        if (statItem == null) {
            Long date = statItem2.stat.getDate();
            return new StatUiModel.DateSeparator(date != null ? date.longValue() : 0L);
        }
        SimpleDateFormat dateFormat = DateFormats.defaultFormat;
        // Compare the month part of both dates
        String previousFormatted = DateFormats.formatDate(statItem2.stat.getDate(), "dd-MM-YYYY");
        // The second "-"-separated part is the month, for example "03". A missing part becomes "".
        String str = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(previousFormatted, new String[]{"-"}, false, 0), 1);
        String str2 = "";
        if (str == null) {
            str = "";
        }
        String currentFormatted = DateFormats.formatDate(statItem.stat.getDate(), "dd-MM-YYYY");
        String str3 = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(currentFormatted, new String[]{"-"}, false, 0), 1);
        if (str3 != null) {
            str2 = str3;
        }
        // Each month is put after its year, so that months of different years compare in order too.
        str = DateFormats.formatDate(statItem2.stat.getDate(), "yyyy") + str;
        str2 = DateFormats.formatDate(statItem.stat.getDate(), "yyyy") + str2;
        // Months are compared as text. A previous "03" against a current "04" inserts a separator
        // with the previous date. Equal months, or a previous month that sorts later, insert
        // nothing.
        if (str.compareTo(str2) < 0) {
            Long date2 = statItem2.stat.getDate();
            return new StatUiModel.DateSeparator(date2 != null ? date2.longValue() : 0L);
        }
        return null;
    }
}

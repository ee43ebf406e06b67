package app.stats.paging;

import app.util.DateFormats;

import app.update.p_2;

import kotlin.jvm.functions.Function3;

import java.text.SimpleDateFormat;

import app.r_2;

import net.obdavik.user.model.misc.StatUiModel;

import kotlin.Unit;

/**
 * Decides what goes between two adjacent items: a DateSeparator or null.
 */
@yd.e_2(c = "net.obdavik.user.ui.service.stats.StatsViewModel$internetStats$2$1", f = "StatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class StatsDiffCoroutine extends yd.i_2 implements Function3 {
    public StatUiModel.StatItem current;
    public StatUiModel.StatItem previous;

    public StatsDiffCoroutine(wd.d_2<? super StatsDiffCoroutine> continuation) {
        super(3, (wd.d_2) continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        StatsDiffCoroutine statsDiffCoroutine = new StatsDiffCoroutine((wd.d_2) obj3);
        statsDiffCoroutine.current = (StatUiModel.StatItem) obj;
        statsDiffCoroutine.previous = (StatUiModel.StatItem) obj2;
        return statsDiffCoroutine.u(Unit.INSTANCE);
    }

    @Override
    public final Object u(Object obj) {
        xd.a_2 coroutineSingletons = xd.a_2.COROUTINE_SUSPENDED;
        p_2.S(obj);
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
        String str = (String) td.p_2.d1(1, r_2.x0(previousFormatted, new String[]{"-"}));
        String str2 = "";
        if (str == null) {
            str = "";
        }
        String currentFormatted = DateFormats.formatDate(statItem.stat.getDate(), "dd-MM-YYYY");
        String str3 = (String) td.p_2.d1(1, r_2.x0(currentFormatted, new String[]{"-"}));
        if (str3 != null) {
            str2 = str3;
        }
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

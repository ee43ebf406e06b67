package app.stats.paging;

import ee.p_2;

import net.obdavik.models.Traffic;
import net.obdavik.user.model.misc.StatUiModel;

import kotlin.Unit;

/**
 * Maps each Traffic to a StatItem. It never suspends, so the item is returned directly.
 */
@yd.e_2(c = "net.obdavik.user.ui.service.stats.StatsViewModel$internetStats$1$1", f = "StatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class StatsTrafficCoroutine extends yd.i_2 implements p_2 {
    public Object traffic;

    public StatsTrafficCoroutine(wd.d_2<? super StatsTrafficCoroutine> continuation) {
        super(2, (wd.d_2) continuation);
    }

    @Override
    public final wd.d_2<Unit> a(Object obj, wd.d_2<?> continuation) {
        // Each call gets its own instance, so items never share the traffic field.
        StatsTrafficCoroutine statsTrafficCoroutine = new StatsTrafficCoroutine((wd.d_2) continuation);
        statsTrafficCoroutine.traffic = obj;
        return (wd.d_2<Unit>) (wd.d_2) statsTrafficCoroutine;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((StatsTrafficCoroutine) (Object) a((Traffic) obj, (wd.d_2) obj2)).u(Unit.INSTANCE);
    }

    @Override
    public final Object u(Object obj) {
        xd.a_2 coroutineSingletons = xd.a_2.COROUTINE_SUSPENDED;
        c9.p_2.S(obj);
        Traffic traffic = (Traffic) this.traffic;
        return new StatUiModel.StatItem(traffic);
    }
}

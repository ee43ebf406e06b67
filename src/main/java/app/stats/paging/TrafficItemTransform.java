package app.stats.paging;


import net.obdavik.models.Traffic;
import net.obdavik.user.model.misc.StatUiModel;

import kotlin.Unit;

/**
 * Maps each Traffic to a StatItem. It never suspends, so the item is returned directly.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "net.obdavik.user.ui.service.stats.StatsViewModel$internetStats$1$1", f = "StatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrafficItemTransform extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object traffic;

    public TrafficItemTransform(kotlin.coroutines.Continuation<? super TrafficItemTransform> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each call gets its own instance, so items never share the traffic field.
        TrafficItemTransform transform = new TrafficItemTransform((kotlin.coroutines.Continuation) continuation);
        transform.traffic = obj;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) transform;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TrafficItemTransform) (Object) create((Traffic) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        Traffic traffic = (Traffic) this.traffic;
        return new StatUiModel.StatItem(traffic);
    }
}

/*
 * Maps one Traffic into a StatUiModel.StatItem as a Kotlin suspend lambda. invoke calls create to
 * store the argument in a new instance, then runs invokeSuspend on that instance at once. The body
 * has no suspending calls, so the item is returned directly.
 */
package app.stats.paging;


import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import net.obdavik.models.Traffic;
import net.obdavik.user.model.misc.StatUiModel;

import kotlin.Unit;

@DebugMetadata(c = "net.obdavik.user.ui.service.stats.StatsViewModel$internetStats$1$1", f = "StatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrafficItemTransform extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; kept as Object and cast to Traffic in invokeSuspend.
    public Object traffic;

    public TrafficItemTransform(Continuation<? super TrafficItemTransform> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TrafficItemTransform transform = new TrafficItemTransform((Continuation) continuation);
        transform.traffic = obj;
        return (Continuation<Unit>) (Continuation) transform;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not a Traffic fails the cast here, before any instance is created.
        return ((TrafficItemTransform) (Object) create((Traffic) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Traffic traffic = (Traffic) this.traffic;
        return new StatUiModel.StatItem(traffic);
    }
}

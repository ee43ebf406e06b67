/*
 * Suspend mapping step that wraps one Reward in a RewardUiModel.RewardItem. invoke builds a fresh
 * instance through create, which stores the argument in reward. It then runs invokeSuspend at
 * once, and that returns without suspending.
 */
package app.rewards;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import net.obdavik.models.Reward;
import net.obdavik.user.model.misc.RewardUiModel;

@DebugMetadata(c = "net.obdavik.user.ui.rewards.RewardsViewModel$getRewards$1$1", f = "RewardsViewModel.kt", l = {}, m = "invokeSuspend")
public final class RewardItemTransform extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object reward;

    public RewardItemTransform(Continuation<? super RewardItemTransform> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows when the resume value is a failure result; with the Unit that invoke
        // passes, it does nothing.
        kotlin.ResultKt.throwOnFailure(obj);
        Reward reward = (Reward) this.reward;
        return new RewardUiModel.RewardItem(reward);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RewardItemTransform transform = new RewardItemTransform((Continuation) continuation);
        // Each call gets its own instance, so separate mappings never share the reward field.
        transform.reward = obj;
        return (Continuation) transform;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardItemTransform) (Object) create((Reward) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

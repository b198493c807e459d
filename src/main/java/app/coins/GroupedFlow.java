/*
 * Wraps an upstream flow lazily: each collect call hands the upstream a new SharedCoinsCollector
 * built around the downstream collector.
 */
package app.coins;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class GroupedFlow implements Flow {
    public final Flow upstream;

    public GroupedFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new SharedCoinsCollector(flowCollector), continuation);
        // A suspended upstream returns the COROUTINE_SUSPENDED marker, which must reach the
        // caller; a finished collection yields Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

/*
 * Wraps an upstream flow lazily: each collect call hands the upstream a new RatedGetCoinsMapper
 * built around the downstream collector.
 */
package app.coins;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DebouncedFlow implements Flow {
    public final Flow upstream;

    public DebouncedFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new RatedGetCoinsMapper(flowCollector), continuation);
        // A suspended upstream returns the COROUTINE_SUSPENDED marker, which must reach the
        // caller; a finished collection yields Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

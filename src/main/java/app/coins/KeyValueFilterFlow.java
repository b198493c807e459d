/*
 * Holds an upstream flow plus a preferences key and a value, doing nothing until collected; each
 * collect call then hands the upstream a new PreferenceKeyFlow built from the downstream
 * collector, that key and that value.
 */
package app.coins;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class KeyValueFilterFlow implements Flow {
    public final Flow upstream;
    public final Preferences.Key key;
    public final Object value;

    public KeyValueFilterFlow(Flow flow, Preferences.Key key, Object value) {
        this.upstream = flow;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new PreferenceKeyFlow(flowCollector, this.key, this.value), continuation);
        // Returns the COROUTINE_SUSPENDED marker unchanged when the upstream suspends, and Unit
        // once collection has finished.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}

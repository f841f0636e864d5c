/*
 * Stand-in for an ad SDK's ad component (ad SDK, not served): the context, environment, runtime
 * state and configuration it was built with.
 */
package internal;

import android.content.Context;

import core.Environment;
import runtime.RuntimeState;

public class AdComponent {
    public final Context context;
    public final Environment environment;
    public final RuntimeState runtimeState;
    public final ComponentConfig config;

    public AdComponent(Context context, Environment environment, RuntimeState runtimeState, ComponentConfig config) {
        this.context = context;
        this.environment = environment;
        this.runtimeState = runtimeState;
        this.config = config;
    }
}

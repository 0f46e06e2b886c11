// Stand-in for the Tingyun (NetworkBench) APM marker annotation.
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}

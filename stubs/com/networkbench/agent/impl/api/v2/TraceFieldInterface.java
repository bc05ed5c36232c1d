// Stand-in for the Tingyun APM agent's TraceFieldInterface, the mark its build plug-in puts on traced classes.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}

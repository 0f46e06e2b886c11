// Stand-in for the Tingyun (NetworkBench) APM agent. No APM service can be had here: the builder keeps
// its settings and start() does nothing.
package com.networkbench.agent.impl;

import android.content.Context;

public class NBSAppAgent {
    private final String licenseKey;
    private boolean locationServiceEnabled;
    private boolean onlyMainProcEnabled;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static NBSAppAgent setLicenseKey(String key) {
        return new NBSAppAgent(key);
    }

    public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
        locationServiceEnabled = enabled;
        return this;
    }

    public NBSAppAgent withOnlyMainProcEnabled(boolean enabled) {
        onlyMainProcEnabled = enabled;
        return this;
    }

    public void start(Context context) {
    }
}

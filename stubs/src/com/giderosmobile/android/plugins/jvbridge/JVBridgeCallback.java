package com.giderosmobile.android.plugins.jvbridge;

/** Stand-in for the Gideros engine's JVBridge plug-in: what Lua calls by name. */
public interface JVBridgeCallback {
    JVBridgeParams run(JVBridgeParams params);
}

package com.giderosmobile.android.plugins.jvbridge;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Gideros engine's JVBridge plug-in (the engine is not part of this project): keeps the callbacks
 * registered for Lua, runs one when Lua calls it, and logs and keeps the events sent to Lua.
 */
public class JVBridge {

    private static final JVBridge INSTANCE = new JVBridge();

    private final Map<String, JVBridgeCallback> callbacks = new HashMap<String, JVBridgeCallback>();
    private final List<String> luaEvents = new ArrayList<String>();

    public static JVBridge getInstance() {
        return INSTANCE;
    }

    public void register(String id, JVBridgeCallback callback) {
        callbacks.put(id, callback);
    }

    /** The engine's side of a call from Lua. */
    public JVBridgeParams call(String id, JVBridgeParams params) {
        return callbacks.get(id).run(params);
    }

    public void callLua(String event, JVBridgeParams params) {
        Log.i("JVBridge", "callLua " + event);
        luaEvents.add(event);
    }

    public List<String> getLuaEvents() {
        return luaEvents;
    }
}

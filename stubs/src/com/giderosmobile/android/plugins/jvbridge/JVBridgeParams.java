package com.giderosmobile.android.plugins.jvbridge;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Gideros engine's JVBridge plug-in: the ordered values passed between Lua and Java. */
public class JVBridgeParams {

    private final List<Object> values = new ArrayList<Object>();

    public void addString(String value) {
        values.add(value);
    }

    public void addNumber(double value) {
        values.add(value);
    }

    public void addBoolean(boolean value) {
        values.add(value);
    }

    public String getString(int index) {
        return (String) values.get(index);
    }

    public double getNumber(int index) {
        return (Double) values.get(index);
    }

    public boolean getBoolean(int index) {
        return (Boolean) values.get(index);
    }
}

package com.foxykeep.datadroid.requestmanager;

import java.util.HashMap;
import java.util.Map;

/** Replacement of DataDroid's Request (DataDroid is served by no registry): a request type and its string values. */
public class Request {

    private final int requestType;
    private final Map<String, String> values = new HashMap<String, String>();

    public Request(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return requestType;
    }

    public void put(String name, String value) {
        values.put(name, value);
    }

    public String getString(String name) {
        return values.get(name);
    }

    /** This replacement keeps no cache of results, so the setting changes nothing. */
    public void setMemoryCacheEnabled(boolean enabled) {
    }
}

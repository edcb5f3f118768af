/*
 * Base for JVBridge handlers; it stores the upper-cased ID that CallbackManager registers and
 * leaves run to subclasses.
 */
package com.telvolin.callbacks;

import android.annotation.SuppressLint;

import com.giderosmobile.android.plugins.jvbridge.JVBridgeCallback;
import com.giderosmobile.android.plugins.jvbridge.JVBridgeParams;

@SuppressLint("DefaultLocale")
public abstract class AbstractCallback implements JVBridgeCallback {
	
	  public final static String TAG = "MTS Callback";
	private String callbackID;

	public AbstractCallback(String id){
		// The upper-casing uses the device's default locale, and it makes "register_user" and
		// "REGISTER_USER" the same ID.
		callbackID = id.toUpperCase();
	}
	
    
    public String getCallbackID(){
    	return callbackID;
    }
    
    public abstract JVBridgeParams run(JVBridgeParams params);

    @Override
    public String toString() {
        return "callback " + callbackID;
    }
}

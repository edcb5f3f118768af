/*
 * Registers the Java handlers that Lua code can call through JVBridge. init builds the register,
 * send-score and user-check callbacks for one activity and registers each under its upper-cased
 * ID, so it must run before the script calls any of them.
 */
package com.telvolin.callbackmanager;

import com.giderosmobile.android.MTSActivity;
import com.giderosmobile.android.plugins.jvbridge.JVBridge;
import com.telvolin.callbacks.AbstractCallback;
import com.telvolin.callbacks.IsUserSetCallback;
import com.telvolin.callbacks.RegisterUserCallback;
import com.telvolin.callbacks.SendScoreCallback;

import java.util.ArrayList;
import java.util.List;

public class CallbackManager {
	
	private final static JVBridge jvbridge = JVBridge.getInstance();

	private CallbackManager(){
		
	}

	public static void init(MTSActivity activity) {
		List<AbstractCallback> callbacks = new ArrayList<AbstractCallback>();
		
				callbacks.add(new RegisterUserCallback(activity));
				callbacks.add(new SendScoreCallback(activity));
				callbacks.add(new IsUserSetCallback(activity));
				
				for(AbstractCallback callback : callbacks )
					jvbridge.register(callback.getCallbackID(), callback);
	}

}

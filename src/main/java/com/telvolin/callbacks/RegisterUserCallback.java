/*
 * Forwards Lua's "REGISTER_USER" call to the activity, using the first string parameter as the
 * nick.
 */
package com.telvolin.callbacks;

import com.giderosmobile.android.MTSActivity;
import com.giderosmobile.android.plugins.jvbridge.JVBridgeParams;

public class RegisterUserCallback extends AbstractCallback {

    private MTSActivity context;

    public RegisterUserCallback(MTSActivity context) {
    super("REGISTER_USER");
    this.context = context;
}

    @Override
    public JVBridgeParams run(JVBridgeParams params) {
        context.registerUser(params.getString(0));
        // Returning null sends no values back to the script.
        return null;
    }
}

/*
 * Answers Lua's "IS_USER_SET" call with the stored registration flag and the last saved score.
 */
package com.telvolin.callbacks;

import com.giderosmobile.android.MTSActivity;
import com.giderosmobile.android.plugins.jvbridge.JVBridgeParams;
import com.telvolin.utils.Preferences;

public class IsUserSetCallback extends AbstractCallback {

    private MTSActivity context;

    public IsUserSetCallback(MTSActivity context) {
        super("IS_USER_SET");
        this.context = context;
    }

    @Override
    public JVBridgeParams run(JVBridgeParams params) {
        Preferences prefs=new Preferences(context);
         JVBridgeParams returnParams=new JVBridgeParams();
        // The script reads the results by position: first the boolean, then the score, which is 0
        // if none was saved.
        returnParams.addBoolean(prefs.isUserSet());
        returnParams.addNumber(prefs.getUserScore());
        return returnParams;
    }
}

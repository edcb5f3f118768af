/*
 * Handles Lua's "SEND_SCORE" call by saving the score locally and then passing it to the activity.
 */
package com.telvolin.callbacks;

import com.giderosmobile.android.MTSActivity;
import com.giderosmobile.android.plugins.jvbridge.JVBridgeParams;
import com.telvolin.utils.Preferences;

public class SendScoreCallback extends AbstractCallback {

    private MTSActivity context;

    public SendScoreCallback(MTSActivity context) {
        super("SEND_SCORE");
        this.context = context;
    }

    @Override
    public JVBridgeParams run(JVBridgeParams params) {
        Preferences prefs=new Preferences(context);
        // The cast drops any fraction, so 12.7 is stored as 12, and the local save happens before
        // the activity call.
        prefs.setUserScore((int)params.getNumber(0));
        context.sendScore((int)params.getNumber(0));
        return null;
    }
}

package com.giderosmobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.giderosmobile.android.plugins.jvbridge.JVBridge;
import com.giderosmobile.android.plugins.jvbridge.JVBridgeParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MTSActivityTest {

    private final JVBridge bridge = JVBridge.getInstance();

    @Before
    public void start() {
        Robolectric.buildActivity(MTSActivity.class).setup();
    }

    @Test
    public void startRegistersCallbacksAndFreshInstallHasNoUser() {
        JVBridgeParams answer = bridge.call("IS_USER_SET", new JVBridgeParams());
        assertFalse(answer.getBoolean(0));
        assertEquals(0, answer.getNumber(1), 0);
    }
}

/*
 * Drives the activity the way Lua would, calling its callbacks through the JVBridge singleton
 * against a local GameApiServer, then checks Preferences, the server's records, toasts and the Lua
 * event list. The proxy settings and the socket factory are set before the activity is built. Each
 * test gets a new server, so server users and scores never carry over, but the bridge's event list
 * does.
 */
package com.giderosmobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.giderosmobile.android.plugins.jvbridge.JVBridge;
import com.giderosmobile.android.plugins.jvbridge.JVBridgeParams;
import com.telvolin.api.GameApiServer;
import com.telvolin.utils.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import javax.net.ssl.HttpsURLConnection;

@RunWith(RobolectricTestRunner.class)
public class MTSActivityTest {

    /**
     * This is one object for the whole JVM, so its recorded Lua events pile up across tests, which
     * is why lua() counts from the list's size before each call.
     */
    private final JVBridge bridge = JVBridge.getInstance();
    private GameApiServer server;
    private MTSActivity activity;

    @Before
    public void start() throws Exception {
        server = new GameApiServer(0);
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        // Makes HttpsURLConnection trust the server's self-signed certificate for connections
        // opened after this call.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.getSslContext().getSocketFactory());
        activity = Robolectric.buildActivity(MTSActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void startRegistersCallbacksAndFreshInstallHasNoUser() {
        JVBridgeParams answer = bridge.call("IS_USER_SET", new JVBridgeParams());
        assertFalse(answer.getBoolean(0));
        // With a delta of 0, the number at index 1 must be exactly 0.0.
        assertEquals(0, answer.getNumber(1), 0);
    }

    @Test
    public void registerUserStoresIssuedIdAndTellsLua() throws Exception {
        List<String> events = lua("REGISTER_USER", "ala");
        Preferences prefs = new Preferences(activity);
        assertTrue(prefs.isUserSet());
        assertTrue(server.isUser(prefs.getUserID()));
        assertEquals(List.of("REGISTRATION_COMPLETED"), events);
    }

    @Test
    public void refusedRegistrationShowsToastAndSetsNoUser() throws Exception {
        // The server answers 400 to an empty userName, so this takes the refused path.
        List<String> events = lua("REGISTER_USER", "");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Rejestracja nie udana!"));
        assertFalse(new Preferences(activity).isUserSet());
        assertTrue(events.isEmpty());
    }

    @Test
    public void sentScoreIsStoredRecordedAndAnswered() throws Exception {
        lua("REGISTER_USER", "ala");
        lua("SEND_SCORE", 1200);
        String userId = new Preferences(activity).getUserID();
        // The server parses the score with Integer.valueOf, so this passes only if the score
        // arrives as a whole-number string such as 1200.
        assertEquals(Integer.valueOf(1200), server.getScore(userId));
        JVBridgeParams answer = bridge.call("IS_USER_SET", new JVBridgeParams());
        assertTrue(answer.getBoolean(0));
        assertEquals(1200, answer.getNumber(1), 0);
    }

    @Test
    public void scoreWithoutUserIsStoredAndRefusedQuietly() throws Exception {
        lua("SEND_SCORE", 300);
        assertEquals(300, new Preferences(activity).getUserScore());
        // No user was registered, so the server's user set is empty and it records a score under
        // no id.
        assertNull(server.getScore(""));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** Calls a callback as Lua does, waits for the request's answer on the main thread, returns the new Lua events. */
    private List<String> lua(String callback, Object value) throws InterruptedException {
        JVBridgeParams params = new JVBridgeParams();
        // Any value that isn't a String is cast to Integer, so another type throws
        // ClassCastException; addNumber then widens it to a double.
        if (value instanceof String) {
            params.addString((String) value);
        } else {
            params.addNumber((Integer) value);
        }
        int before = bridge.getLuaEvents().size();
        bridge.call(callback, params);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The answer comes from a background thread that posts to the main looper; while nothing
        // is queued this waits up to 100 × 50 ms, about 5 seconds.
        for (int i = 0; i < 100 && main.isIdle(); i++) {
            Thread.sleep(50);
        }
        // Runs what was posted on the main thread, such as the listener's outcome, so its Lua
        // events appear before the slice is taken.
        main.idle();
        return bridge.getLuaEvents().subList(before, bridge.getLuaEvents().size());
    }
}

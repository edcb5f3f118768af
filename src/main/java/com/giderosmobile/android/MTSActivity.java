package com.giderosmobile.android;

import android.app.Activity;
import android.os.Bundle;

import com.telvolin.api.APICommunication;
import com.telvolin.callbackmanager.CallbackManager;
import com.telvolin.utils.Preferences;

/**
 * The game's start. The Gideros engine, which runs the Lua game and calls the callbacks, is not part of this project.
 */
public class MTSActivity extends Activity {

    private APICommunication apiCommunication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiCommunication = new APICommunication(this);
        CallbackManager.init(this);
    }

    public void registerUser(String nick) {
        apiCommunication.sendRegisterRequest(nick);
    }

    public void sendScore(int score) {
        apiCommunication.sendNewScoreRequest(new Preferences(this).getUserID(), score);
    }
}

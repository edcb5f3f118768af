/*
 * Sends registration and score requests to the game API through the shared CrisAPIRequestManager
 * and receives their results as the request listener. A successful registration stores the
 * returned user ID in Preferences, which also marks the user as set, and then calls the Lua event
 * "REGISTRATION_COMPLETED" through JVBridge. Connection, custom and data errors all go to
 * regFailed, which only reacts to the registration type. A successful score request needs no
 * handling here.
 */
package com.telvolin.api;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.giderosmobile.android.plugins.jvbridge.JVBridge;
import com.giderosmobile.android.plugins.jvbridge.JVBridgeParams;
import com.telvolin.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

public class APICommunication implements RequestManager.RequestListener {

    private Context context;
    private CrisAPIRequestManager requestManager;
    private List<Request> requestsList;

    public APICommunication(Context context) {
        this.context = context;
        // from() returns the process-wide singleton, so every APICommunication instance shares one
        // request manager.
        requestManager = CrisAPIRequestManager.from(context);
        requestsList = new ArrayList<Request>();
    }

    public void sendRegisterRequest(String nick) {
        Request request = APIRequestFactory.registerUserRequest(nick);
        requestManager.execute(request, this);
        requestsList.add(request);
    }

    public void sendNewScoreRequest(String userID, int score) {
        Request request = APIRequestFactory.setUserScoreRequest(userID, score);
        requestManager.execute(request, this);
        requestsList.add(request);
    }

    @Override
    public void onRequestConnectionError(Request request, int statusCode) {
        regFailed(request);
    }

    @Override
    public void onRequestCustomError(Request request, Bundle resultData) {
        regFailed(request);
    }

    @Override
    public void onRequestDataError(Request request) {
        regFailed(request);
    }
    /**
     * Shows a short toast only when registration failed; a failed score request is dropped without
     * any message.
     */
    private void regFailed(Request request) {
        switch (request.getRequestType()) {
            case APIRequestFactory.REQUEST_TYPE_POST_REGISTER_ID:
                Toast.makeText(context, "Rejestracja nie udana!\n Wyguglaj sobie rozwiązanie!", Toast.LENGTH_SHORT).show();
                break;
            case APIRequestFactory.REQUEST_TYPE_POST_SET_SCORE:
                break;
        }
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // The "response" key matches the Bundle key written by PostRegisterOperation.
        switch (request.getRequestType()) {
            case APIRequestFactory.REQUEST_TYPE_POST_REGISTER_ID:
                // Storing the ID before calling Lua means a later IS_USER_SET query from the
                // script already sees the user as set.
                Preferences prefs=new Preferences(context);
                prefs.setUserID(resultData.getString("response"));
                JVBridge.getInstance().callLua("REGISTRATION_COMPLETED", new JVBridgeParams());
                break;

        }
    }
}

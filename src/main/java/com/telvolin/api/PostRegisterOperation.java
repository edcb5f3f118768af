/*
 * Carries out a registration request inside the DataDroid service. It reads the nick from the
 * request, POSTs it as the userName form parameter to the "register" endpoint and returns the
 * trimmed response body under "response", which APICommunication.onRequestFinished stores as the
 * user ID.
 */
package com.telvolin.api;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.network.NetworkConnection;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;

import java.util.HashMap;

public class PostRegisterOperation implements RequestService.Operation {


    private static final String TAG = "Elias-API-Response";

    @Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        String userNameKeyValue = request.getString(APIConstKeys.USER_NAME_KEY);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(APIConstKeys.USER_NAME_KEY, userNameKeyValue);

        NetworkConnection networkConnection = new NetworkConnection(context, APIRequestFactory.API_URL + "register");
        networkConnection.setMethod(NetworkConnection.Method.POST);
        networkConnection.setParameters(params);

        // Exceptions from this call leave execute, and the service reports them to the listener's
        // error callbacks.
        NetworkConnection.ConnectionResult result = networkConnection.execute();

        Bundle bundle = new Bundle();
        // Trimming strips surrounding whitespace, so a body of "42\n" is stored as "42".
        bundle.putString("response",result.body.trim());
        return bundle;
    }
}

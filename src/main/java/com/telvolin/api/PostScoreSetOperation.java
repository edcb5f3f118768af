/*
 * Carries out a score request inside the DataDroid service. It sends the user ID and score as
 * query parameters of a GET to the "score" endpoint. It ignores the response body and returns an
 * empty Bundle, so success carries no data back to the listener.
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

public class PostScoreSetOperation implements RequestService.Operation {


    private static final String TAG = "Elias-API-Response";

    @Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        // Both values were put as strings by setUserScoreRequest, so a score of 150 arrives here
        // as "150".
        String userIDKeyValue = request.getString(APIConstKeys.USER_ID_KEY);
        String userScoreKeyValue = request.getString(APIConstKeys.USER_SCORE_KEY);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(APIConstKeys.USER_ID_KEY, userIDKeyValue);
        params.put(APIConstKeys.USER_SCORE_KEY, userScoreKeyValue);

        NetworkConnection networkConnection = new NetworkConnection(context, APIRequestFactory.API_URL + "score");
        networkConnection.setMethod(NetworkConnection.Method.GET);
        networkConnection.setParameters(params);

        // Only a thrown exception is reported as a failure; any body the server returns is
        // ignored.
        networkConnection.execute();

        return new Bundle();
    }
}

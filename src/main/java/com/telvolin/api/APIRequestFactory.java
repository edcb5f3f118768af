package com.telvolin.api;

import com.foxykeep.datadroid.requestmanager.Request;

public class APIRequestFactory {

    public static final String API_URL = "https://api.example/index.php/api/";

    /**
     * The id used to identify a get POST USER ID operation.
     */
    public static final int REQUEST_TYPE_POST_REGISTER_ID = 1;
    public static final int REQUEST_TYPE_POST_SET_SCORE = 2;

    /**
     * Creates a new Request sending the given user's score to the API.
     *
     * @return A new {@link Request} sending the user's score.
     */
    public static Request setUserScoreRequest(String userID,int score) {
        Request request = new Request(REQUEST_TYPE_POST_SET_SCORE);
        request.put(APIConstKeys.USER_ID_KEY, userID);
        request.put(APIConstKeys.USER_SCORE_KEY, String.valueOf(score));
        request.setMemoryCacheEnabled(true);
        return request;
    }

    public static Request registerUserRequest(String nick) {
        Request request = new Request(REQUEST_TYPE_POST_REGISTER_ID);
        request.put(APIConstKeys.USER_NAME_KEY, nick);
        request.setMemoryCacheEnabled(true);
        return request;
    }

}

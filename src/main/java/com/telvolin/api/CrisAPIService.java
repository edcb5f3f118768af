package com.telvolin.api;

import com.foxykeep.datadroid.service.RequestService;

/**
 * The {@link RequestService} implementation for the game API. Requests built by
 * {@link APIRequestFactory} are mapped here to the operation performing the API call.
 */
public class CrisAPIService extends RequestService {

    @Override
    public Operation getOperationForType(int requestType) {
        Operation operation = null;
        switch (requestType) {
            case APIRequestFactory.REQUEST_TYPE_POST_REGISTER_ID: {
                operation = new PostRegisterOperation();
                break;
            }
            case APIRequestFactory.REQUEST_TYPE_POST_SET_SCORE: {
                operation = new PostScoreSetOperation();
                break;
            }
        }
        return operation;
    }

}

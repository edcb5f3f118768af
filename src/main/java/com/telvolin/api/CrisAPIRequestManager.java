package com.telvolin.api;

import android.content.Context;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;

/**
 * The implementation of {@link RequestManager} which allows you to perform requests to the game API.
 */
public class CrisAPIRequestManager extends RequestManager {

    private static CrisAPIRequestManager sInstance;
    private static Context mContext;


    public static synchronized CrisAPIRequestManager from(Context context) {
        mContext = context;
        if (sInstance == null) {
            sInstance = new CrisAPIRequestManager(mContext);
        }
        return sInstance;
    }

    /**
     * Executes the request the same way as {@link #execute(Request, RequestListener)}.
     *
     * @param request  The {@link Request} to execute.
     * @param listener The {@link RequestListener} to report the state of the request to.
     */
    public void executeWithSession(Request request, RequestListener listener) {
        execute(request, listener);
    }

    private CrisAPIRequestManager(Context context) {
        super(context, CrisAPIService.class);
    }

}

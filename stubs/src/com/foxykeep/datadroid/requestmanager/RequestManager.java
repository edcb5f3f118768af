package com.foxykeep.datadroid.requestmanager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.service.RequestService;

/**
 * Replacement of DataDroid's RequestManager (DataDroid is served by no registry): runs a request's operation on a
 * background thread and tells the listener the outcome on the main thread.
 */
public class RequestManager {

    public interface RequestListener {
        void onRequestFinished(Request request, Bundle resultData);

        void onRequestConnectionError(Request request, int statusCode);

        void onRequestDataError(Request request);

        void onRequestCustomError(Request request, Bundle resultData);
    }

    private final Context context;
    private final Class<? extends RequestService> serviceClass;

    protected RequestManager(Context context, Class<? extends RequestService> serviceClass) {
        this.context = context;
        this.serviceClass = serviceClass;
    }

    public void execute(final Request request, final RequestListener listener) {
        new Thread(() -> {
            Runnable outcome;
            try {
                // Each request gets a fresh RequestService made by reflection and runs on its own
                // thread, not in an Android service as in DataDroid.
                RequestService service = serviceClass.getDeclaredConstructor().newInstance();
                Bundle resultData = service.getOperationForType(request.getRequestType()).execute(context, request);
                outcome = () -> listener.onRequestFinished(request, resultData);
            } catch (ConnectionException e) {
                outcome = () -> listener.onRequestConnectionError(request, e.getStatusCode());
            } catch (DataException e) {
                outcome = () -> listener.onRequestDataError(request);
            } catch (CustomRequestException e) {
                // Always an empty Bundle here, whereas DataDroid's RequestService builds it in
                // onCustomRequestException.
                outcome = () -> listener.onRequestCustomError(request, new Bundle());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            new Handler(Looper.getMainLooper()).post(outcome);
        }).start();
    }
}

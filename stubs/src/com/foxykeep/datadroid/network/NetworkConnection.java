package com.foxykeep.datadroid.network;

import android.content.Context;

import com.foxykeep.datadroid.exception.ConnectionException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement of DataDroid's NetworkConnection (DataDroid is served by no registry): one HTTP call with
 * HttpURLConnection, the parameters in the query for GET and form-encoded in the body for POST.
 */
public class NetworkConnection {

    public enum Method { GET, POST }

    /**
     * This result carries only the body; DataDroid's ConnectionResult also carries the response
     * headers.
     */
    public static final class ConnectionResult {
        public final String body;

        ConnectionResult(String body) {
            this.body = body;
        }
    }

    private final String url;
    private Method method = Method.GET;
    private Map<String, String> parameters = new HashMap<String, String>();

    public NetworkConnection(Context context, String url) {
        this.url = url;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setParameters(HashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    public ConnectionResult execute() throws ConnectionException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            form.append(form.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(parameter.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    method == Method.GET ? url + "?" + form : url).openConnection();
            connection.setRequestMethod(method.name());
            if (method == Method.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int statusCode = connection.getResponseCode();
            if (statusCode >= 400) {
                throw new ConnectionException("HTTP " + statusCode + " from " + url, statusCode);
            }
            return new ConnectionResult(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new ConnectionException(e.toString(), -1);
        }
    }
}

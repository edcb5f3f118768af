package com.telvolin.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game's API server (the server is not part of this project), for tests: POST
 * /index.php/api/register with userName answers a new user id, GET /index.php/api/score with userId and score records
 * the score of a known user. Runs reach it through the JVM's http.proxyHost and http.proxyPort settings.
 */
public class GameApiServer {

    private final HttpServer server;
    private final Set<String> users = new HashSet<String>();
    private final Map<String, Integer> scores = new HashMap<String, Integer>();

    public GameApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized boolean isUser(String userId) {
        return users.contains(userId);
    }

    public synchronized Integer getScore(String userId) {
        return scores.get(userId);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = "POST".equals(exchange.getRequestMethod());
        Map<String, String> form = decode(post
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery());
        int status = 404;
        String body = "";
        if (post && path.equals("/index.php/api/register")) {
            String userName = form.get("userName");
            status = userName == null || userName.isEmpty() ? 400 : 200;
            if (status == 200) {
                body = "user-" + (users.size() + 1);
                users.add(body);
            }
        } else if (!post && path.equals("/index.php/api/score") && users.contains(form.get("userId"))) {
            scores.put(form.get("userId"), Integer.valueOf(form.get("score")));
            status = 200;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, String> decode(String form) {
        Map<String, String> values = new HashMap<String, String>();
        for (String pair : form == null ? new String[0] : form.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            values.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                    nameAndValue.length < 2 ? "" : URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8));
        }
        return values;
    }
}

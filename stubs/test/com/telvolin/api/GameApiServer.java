package com.telvolin.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the game's API server (the server is not part of this project), for tests: POST
 * /index.php/api/register with userName answers a new user id, GET /index.php/api/score with userId and score records
 * the score of a known user. It speaks HTTPS with a self-signed certificate for api.example made by the JDK's keytool,
 * which runs trust through getSslContext, and runs reach it through the JVM's https.proxyHost and https.proxyPort
 * settings: it answers their CONNECT and joins the tunnel to the HTTPS server.
 */
public class GameApiServer {

    private static SSLContext sslContext;
    private final HttpsServer server;
    private final ServerSocket proxy;
    private final Set<String> users = new HashSet<String>();
    private final Map<String, Integer> scores = new HashMap<String, Integer>();

    public GameApiServer(int port) throws Exception {
        if (sslContext == null) {
            sslContext = newSslContext();
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", this::handle);
        server.start();
        proxy = new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        new Thread(this::tunnel).start();
    }

    /** Made once: keytool takes a while, and one certificate serves every server. */
    private static SSLContext newSslContext() throws Exception {
        File store = File.createTempFile("api", ".p12");
        store.delete();
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                "-dname", "CN=api.example", "-ext", "SAN=dns:api.example", "-keystore", store.getPath(),
                "-storepass", "changeit").inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance(store, "changeit".toCharArray());
        store.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return context;
    }

    public int getPort() {
        return proxy.getLocalPort();
    }

    public SSLContext getSslContext() {
        return sslContext;
    }

    public synchronized boolean isUser(String userId) {
        return users.contains(userId);
    }

    public synchronized Integer getScore(String userId) {
        return scores.get(userId);
    }

    public void stop() {
        server.stop(0);
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
    }

    private void tunnel() {
        try {
            while (true) {
                Socket client = proxy.accept();
                Socket api = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
                new Thread(() -> {
                    try (client; api) {
                        InputStream in = client.getInputStream();
                        int c;
                        for (int end = 0; end < 4 && (c = in.read()) >= 0; ) {
                            end = c == "\r\n\r\n".charAt(end) ? end + 1 : c == '\r' ? 1 : 0;
                        }
                        client.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                        new Thread(() -> copy(api, client)).start();
                        copy(client, api);
                    } catch (IOException ignored) {
                    }
                }).start();
            }
        } catch (IOException closed) {
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        }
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

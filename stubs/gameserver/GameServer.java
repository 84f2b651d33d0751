/*
 * Stand-in for the game's server (API.API), which can't be had here: accounts, login tokens and prop
 * balances held in memory, for the endpoints the app calls. Every reply is
 * {"code":..,"msg":..,"data":{..}}, code 200 on success. It is also the billing stand-in: a purchase
 * is recorded unpaid and credits nothing; only setBalance, which the tests call themselves, changes
 * a balance. It listens on 127.0.0.1 as the HTTPS proxy that the app reaches through the JVM proxy
 * settings (https.proxyHost, https.proxyPort): each CONNECT is tunnelled to an HTTPS server whose
 * certificate, for the API's host, is made once in keyStore(); the tests trust it. Alone:
 * GameServer [port].
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import yang.youyacao.game.net.API;

public class GameServer {
    private static final String[] PROPS = {"prop_num1", "prop_num2", "prop_num3"};
    public static final String PASSWORD = "stand-in";
    private final HttpsServer server;
    private final ServerSocket proxy;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    /** Purchases as sent, each with the buyer's uid and status "unpaid". */
    public final List<JSONObject> orders = new ArrayList<>();
    private int nextUid = 1001;

    private static class Account {
        int uid;
        String password;
        int[] props = new int[3];
    }

    public GameServer(int port) throws IOException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        try {
            KeyStore keys = KeyStore.getInstance(keyStore(), PASSWORD.toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server.createContext("/api/v1/", this::handle);
        server.start();
        proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket app = proxy.accept();
                    daemon(() -> tunnel(app));
                } catch (IOException closed) {
                    // stop() closed the proxy socket.
                }
            }
        });
    }

    /** The server's key and self-signed certificate for the API's host, made once by the JDK's keytool. */
    public static File keyStore() throws IOException {
        File file = new File(System.getProperty("java.io.tmpdir"), "gameserver.p12");
        if (!file.exists()) {
            String host = URI.create(API.API).getHost();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", file.getPath(), "-storepass", PASSWORD, "-alias", "api", "-keyalg", "RSA",
                    "-validity", "3650", "-dname", "CN=" + host, "-ext", "SAN=dns:" + host).inheritIO().start();
            try {
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        return file;
    }

    /** Answers a CONNECT as a proxy does, then passes the bytes both ways to the HTTPS server. */
    private void tunnel(Socket app) {
        try (app; Socket https = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = app.getInputStream();
            for (int last4 = 0; last4 != 0x0d0a0d0a; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                last4 = last4 << 8 | b;
            }
            app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                try {
                    https.getInputStream().transferTo(app.getOutputStream());
                    app.shutdownOutput();
                } catch (IOException closed) {
                    // The app closed its end.
                }
            });
            in.transferTo(https.getOutputStream());
        } catch (IOException closed) {
            // Either end closed the tunnel.
        }
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return proxy.getLocalPort();
    }

    public void stop() throws IOException {
        proxy.close();
        server.stop(0);
    }

    public synchronized void setBalance(String username, int prop1, int prop2, int prop3) {
        accounts.get(username).props = new int[]{prop1, prop2, prop3};
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject in = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            synchronized (this) {
                out = answer(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("token"), in)
                        .toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            out = ("{\"code\":400,\"msg\":\"bad JSON\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private JSONObject answer(String path, String token, JSONObject in) throws JSONException {
        String username = in.optString("username");
        String password = in.optString("password");
        switch (path) {
            case "/api/v1/register":
                if (username.isEmpty() || password.isEmpty() || accounts.containsKey(username)) {
                    return reply(400, "username taken or empty", null);
                }
                Account account = new Account();
                account.uid = nextUid++;
                account.password = password;
                accounts.put(username, account);
                return reply(200, "registered", new JSONObject().put("uid", account.uid));
            case "/api/v1/login":
                Account user = accounts.get(username);
                if (user == null || !user.password.equals(password)) {
                    return reply(401, "wrong username or password", null);
                }
                String newToken = UUID.randomUUID().toString();
                tokens.put(newToken, user);
                return reply(200, "logged in", new JSONObject().put("uid", user.uid).put("token", newToken));
        }
        Account me = token == null ? null : tokens.get(token);
        if (me == null || !path.startsWith("/api/v1/auth/")) {
            return reply(me == null ? 401 : 404, me == null ? "not logged in" : "no such endpoint", null);
        }
        switch (path) {
            case "/api/v1/auth/myPropsNum":
                return reply(200, "ok", balances(me));
            case "/api/v1/auth/useProps":
                for (int i = 0; i < 3; i++) {
                    int use = in.optInt(PROPS[i]);
                    if (use < 0 || use > me.props[i]) {
                        return reply(400, "not enough props", null);
                    }
                }
                for (int i = 0; i < 3; i++) {
                    me.props[i] -= in.optInt(PROPS[i]);
                }
                return reply(200, "ok", balances(me));
            case "/api/v1/auth/sendBuyPropsInfo":
                orders.add(new JSONObject(in.toString()).put("uid", me.uid).put("status", "unpaid"));
                return reply(200, "order recorded, unpaid", new JSONObject().put("status", "unpaid"));
            default:
                return reply(404, "no such endpoint", null);
        }
    }

    private static JSONObject balances(Account account) throws JSONException {
        JSONObject data = new JSONObject();
        for (int i = 0; i < 3; i++) {
            data.put(PROPS[i], account.props[i]);
        }
        return data;
    }

    private static JSONObject reply(int code, String msg, JSONObject data) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data == null ? new JSONObject() : data);
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Game server stand-in, an HTTPS proxy on 127.0.0.1:" + server.port());
    }
}

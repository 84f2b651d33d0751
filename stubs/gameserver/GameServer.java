/*
 * Stand-in for the game's server (API.API), which can't be had here: accounts, login tokens and prop
 * balances held in memory, for the endpoints the app calls. Every reply is
 * {"code":..,"msg":..,"data":{..}}, code 200 on success. It is also the billing stand-in: a purchase
 * is recorded unpaid and credits nothing; only setBalance, which the tests call themselves, changes
 * a balance. It listens on 127.0.0.1; the app reaches it through the JVM proxy settings
 * (http.proxyHost, http.proxyPort). Alone: GameServer [port].
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GameServer {
    private static final String[] PROPS = {"prop_num1", "prop_num2", "prop_num3"};
    private final HttpServer server;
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
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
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
        System.out.println("Game server stand-in on 127.0.0.1:" + server.port());
    }
}

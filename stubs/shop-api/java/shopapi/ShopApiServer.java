// A small stand-in for the app's shop API server, which cannot be had here: serves /api from the data file /shop-api.json.
package shopapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ShopApiServer {

    static final String SECRET = "shop-guide-7456";
    static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JsonObject data;
    // favourites per token, each a copy of the data file's list at the token's first use
    private final Map<String, JsonArray> favorites = new HashMap<>();

    private ShopApiServer(int port) throws IOException {
        try (InputStream in = ShopApiServer.class.getResourceAsStream("/shop-api.json")) {
            if (in == null) {
                throw new IOException("/shop-api.json not on the class path");
            }
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", this::handle);
        server.start();
    }

    public static ShopApiServer start(int port) {
        try {
            return new ShopApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("shop API stand-in did not start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        ShopApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        String sign = params.get("sign");
        if (sign == null || !sign.equals(sign(params))) {
            send(exchange, 403, status(403, "sign error"));
            return;
        }
        String route;
        try {
            route = new String(Base64.getUrlDecoder().decode(params.getOrDefault("r", "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            route = "";
        }
        JsonObject result = answer(route, params);
        send(exchange, result == null ? 404 : 200, result == null ? status(404, "no route") : result);
    }

    // the answer to a route, or null for an unknown route
    private synchronized JsonObject answer(String route, Map<String, String> params) {
        switch (route) {
            case "list/cates":
                return ok(data.get("categories"));
            case "home/index":
                return ok(data.get("home"));
            case "ddq/rounds":
                return ok(data.get("rounds"));
            case "nine/index":
                return ok(data.get("nine"));
            case "goods/list":
                return ok(goodsPage(params));
            case "user/login": {
                String account = params.getOrDefault("account", "").trim();
                if (account.isEmpty()) {
                    return status(1, "account required");
                }
                JsonObject login = new JsonObject();
                login.addProperty("token", "token-" + account);
                login.addProperty("account", account);
                return ok(login);
            }
            case "fav/list":
            case "fav/delete": {
                String token = params.getOrDefault("token", "");
                if (!token.startsWith("token-") || token.length() == "token-".length()) {
                    return status(2, "not logged in");
                }
                JsonArray list = favorites.computeIfAbsent(token, t -> data.getAsJsonArray("favorites").deepCopy());
                if (route.equals("fav/list")) {
                    return ok(list);
                }
                List<String> ids = Arrays.asList(params.getOrDefault("ids", "").split(","));
                int deleted = 0;
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (ids.contains(list.get(i).getAsJsonObject().get("id").getAsString())) {
                        list.remove(i);
                        deleted++;
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("deleted", deleted);
                return ok(result);
            }
            default:
                return null;
        }
    }

    // goods of "tab", "round" or "tag" (data key "tab:h1" ...), page "page" of PAGE_SIZE; unknown ids give an empty list
    private JsonArray goodsPage(Map<String, String> params) {
        JsonArray all = new JsonArray();
        for (String key : new String[]{"tab", "round", "tag"}) {
            if (params.containsKey(key) && data.getAsJsonObject("goods").has(key + ":" + params.get(key))) {
                all = data.getAsJsonObject("goods").getAsJsonArray(key + ":" + params.get(key));
                break;
            }
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            result.add(all.get(i));
        }
        return result;
    }

    // lowercase hex MD5 of k1=v1&...&kn=vn&key=SECRET, keys sorted, "sign" left out
    static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign")) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        text.append("key=").append(SECRET);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static JsonObject status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = status(0, "ok");
        o.add("data", data);
        return o;
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

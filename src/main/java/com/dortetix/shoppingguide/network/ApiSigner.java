/*
 * Prepares query parameters for ApiService. encode turns a route into URL-safe Base64 without
 * padding or line breaks, so it can go into a query string unescaped. sign copies the caller's map
 * into a key-sorted TreeMap, adds app_key and timestamp, concatenates every pair as key=value& in
 * that sorted order, appends key= and the SECRET constant, and stores the lowercase MD5 hex of
 * that text under "sign". The secret only enters the hashed text and never the returned map.
 */
package com.dortetix.shoppingguide.network;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名：路由编码，参数加 app_key、timestamp 后按键排序签名
 */
public class ApiSigner {

    private static final String SECRET = "shop-guide-7456";

    public static String encode(String route) {
        return Base64.encodeToString(route.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Every value is turned into text with String.valueOf, so a null value becomes the text
     * "null"; a caller key named app_key or timestamp is overwritten.
     */
    public static Map<String, String> sign(Map<String, Object> params, Context context) {
        TreeMap<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            signed.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // app_key and timestamp go in before the text is built so they are covered by the hash;
        // sign goes in last so it is not part of its own input.
        signed.put("app_key", context.getPackageName());
        // Whole seconds since the epoch, not milliseconds.
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        // TreeMap iterates in ascending key order; for a map holding r and token this yields
        // app_key=…&r=…&timestamp=…&token=…& before the key part.
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(SECRET);
        signed.put("sign", md5(text.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // For a byte argument, %02x adds 256 to a negative value, so each byte gives
                // exactly two hex digits and the digest always gives 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked so sign needs no throws clause.
            throw new IllegalStateException(e);
        }
    }
}

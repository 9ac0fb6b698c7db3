package com.belrotia.testing;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The test's own calls to the backend in stubs/parse-server, with the master key. */
public final class Backend {
    public static final String URL = "http://localhost:1337/parse/";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Backend() {
    }

    /** The newest message of a kind ("sms" or "email") sent to an address. */
    public static JSONObject lastMessage(String kind, String to) throws Exception {
        String where = new JSONObject().put("kind", kind).put("to", to).toString();
        JSONArray results = call("GET", "classes/Outbox?order=-createdAt&limit=1&where="
                + URLEncoder.encode(where, StandardCharsets.UTF_8.name()), null).getJSONArray("results");
        return results.length() == 0 ? null : results.getJSONObject(0);
    }

    /** Calls a cloud function with the master key, as only a test may (e.g. "test|charge|pay"). */
    public static JSONObject function(String name, JSONObject params) throws Exception {
        return call("POST", "functions/" + name, params);
    }

    public static JSONObject update(String className, String objectId, JSONObject fields) throws Exception {
        return call("PUT", "classes/" + className + "/" + objectId, fields);
    }

    public static JSONObject query(String className, JSONObject where) throws Exception {
        return call("GET", "classes/" + className + "?where="
                + URLEncoder.encode(where.toString(), StandardCharsets.UTF_8.name()), null);
    }

    /** Opens a link a message carries (an e-mail verification or password-reset link). */
    public static int open(String link) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(link).build()).execute()) {
            return response.code();
        }
    }

    private static JSONObject call(String method, String path, JSONObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(URL + path)
                .header("X-Parse-Application-Id", "parking-local")
                .header("X-Parse-Master-Key", "parking-master-key");
        request.method(method, body == null ? null
                : RequestBody.create(MediaType.get("application/json"), body.toString()));
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}

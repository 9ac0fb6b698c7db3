/*
 * Sets up and inspects backend state for tests in two ways: through the Parse Android SDK as the
 * signed-in user, as the app would, and through raw REST requests that all pass through the
 * private call method with the master key. signIn must run first for car and billingAddress, which
 * take their owner from the SDK's current user. newUser creates the account over REST, then flags
 * it with a second request. lastMessage, query and function read back what the backend recorded or
 * ran. Responses are parsed as JSON objects whatever their HTTP status.
 */
package com.belrotia.testing;

import com.belrotia.models.User;
import com.belrotia.models.Vehicle;
import com.parse.ParseCloud;
import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The test's own calls to the backend in stubs/parse-server, with the master key. */
public final class Backend {
    private static final String URL = "http://localhost:1337/parse/";
    /**
     * One client shared by every request and by open.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Backend() {
    }

    /** A CPF with valid check digits, new to the backend. */
    public static String newCpf() {
        int[] digits = new int[11];
        java.util.Random random = new java.util.Random();
        // The first nine digits are random, and the loop below derives the two check digits from
        // them.
        for (int i = 0; i < 9; i++) {
            digits[i] = random.nextInt(10);
        }
        // Pass 9 weighs digits 0..8 by 10..2, and pass 10 weighs digits 0..9 by 11..2, so the
        // first check digit counts toward the second. For 111444777: the first sum is 162, 1620 %
        // 11 = 3, giving 3. The second sum is 204, 2040 % 11 = 5, giving 5. The result is
        // 11144477735.
        for (int length = 9; length <= 10; length++) {
            int sum = 0;
            for (int i = 0; i < length; i++) {
                sum += digits[i] * (length + 1 - i);
            }
            // The final % 10 turns a remainder of 10 into the digit 0.
            digits[length] = (sum * 10 % 11) % 10;
        }
        StringBuilder cpf = new StringBuilder();
        for (int digit : digits) {
            cpf.append(digit);
        }
        return cpf.toString();
    }

    /** A user with a verified e-mail, made with the master key; returns its objectId. Password "senha123". */
    /** Signs a new user in, as the login screen does; returns the user's id (the CPF is the username). */
    public static String signIn(String name) throws Exception {
        String cpf = newCpf();
        String id = newUser(cpf, name);
        // Logs in with the password newUser stored, which makes this user the SDK's current user
        // for car and billingAddress.
        ParseUser.logIn(cpf, "senha123");
        return id;
    }

    /** A car of the signed-in user's, saved as the app's vehicle editor saves it. */
    public static Vehicle car(String plate, String model) throws Exception {
        Vehicle vehicle = new Vehicle();
        // Needs a prior signIn, since the owner is read from the SDK's current user.
        vehicle.setUser((User) ParseUser.getCurrentUser());
        vehicle.setPlate(plate);
        vehicle.setModel(model);
        vehicle.setType(Vehicle.Type.CAR.toString());
        // A blocking save, so the vehicle has its objectId when it is returned.
        vehicle.save();
        return vehicle;
    }

    /** A billing address for the signed-in user, saved as the address screen saves it. */
    public static void billingAddress() throws Exception {
        Map<String, Object> address = new HashMap<>();
        address.put("street_name", "Av. Brasil");
        address.put("street_number", "100");
        address.put("zip_code", "87013000");
        address.put("city", "Maringá");
        address.put("state", "PR");
        ParseCloud.callFunction("saveUserAddress", address);
        // Reloads the cached current user from the server, so later reads see whatever the
        // function changed on it.
        ParseUser.getCurrentUser().fetch();
    }

    public static String newUser(String cpf, String name) throws Exception {
        // The phone is "449" plus the CPF's first eight digits, so 11144477735 gives 44911144477.
        // The CPF must be at least eight characters long or substring throws.
        String phone = "449" + cpf.substring(0, 8);
        JSONObject user = call("POST", "users", new JSONObject().put("username", cpf).put("password", "senha123")
                .put("name", name).put("cpf", cpf).put("phone", phone).put("email", cpf + "@example.com"));
        String id = user.getString("objectId");
        // A separate PUT sets the verification and terms flags after the create request.
        update("_User", id, new JSONObject().put("emailVerified", true).put("acceptedTermsPolicy", true));
        return id;
    }

    /** The newest message of a kind ("sms" or "email") sent to an address. */
    public static JSONObject lastMessage(String kind, String to) throws Exception {
        String where = new JSONObject().put("kind", kind).put("to", to).toString();
        // Sorted newest first with a limit of one. The where JSON is URL-encoded into the query
        // string.
        JSONArray results = call("GET", "classes/Outbox?order=-createdAt&limit=1&where="
                + URLEncoder.encode(where, StandardCharsets.UTF_8.name()), null).getJSONArray("results");
        // Gives null when nothing has been sent yet.
        return results.length() == 0 ? null : results.getJSONObject(0);
    }

    /** Calls a cloud function with the master key, as only a test may (e.g. "test|charge|pay"). */
    public static JSONObject function(String name, JSONObject params) throws Exception {
        // Returns the whole response object, not just the function's result.
        return call("POST", "functions/" + name, params);
    }

    /** Creates an object with the master key, as the backend's own services would (e.g. a parking notice); returns its objectId. */
    public static String create(String className, JSONObject fields) throws Exception {
        return call("POST", "classes/" + className, fields).getString("objectId");
    }

    public static JSONObject update(String className, String objectId, JSONObject fields) throws Exception {
        return call("PUT", "classes/" + className + "/" + objectId, fields);
    }

    public static JSONObject query(String className, JSONObject where) throws Exception {
        // The response holds the matches under "results".
        return call("GET", "classes/" + className + "?where="
                + URLEncoder.encode(where.toString(), StandardCharsets.UTF_8.name()), null);
    }

    /** Opens a link a message carries (an e-mail verification or password-reset link). */
    public static int open(String link) throws IOException {
        // A plain GET with none of the Parse headers. Only the status code is kept, and the body
        // is closed on return.
        try (Response response = CLIENT.newCall(new Request.Builder().url(link).build()).execute()) {
            return response.code();
        }
    }

    private static JSONObject call(String method, String path, JSONObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(URL + path)
                .header("X-Parse-Application-Id", "parking-local")
                .header("X-Parse-Master-Key", "parking-master-key");
        // GET passes a null body, as OkHttp requires. POST and PUT need a non-null body from the
        // caller.
        request.method(method, body == null ? null
                : RequestBody.create(MediaType.get("application/json"), body.toString()));
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            // A non-JSON body makes the JSONObject constructor throw. Error responses still come
            // back as JSON objects rather than exceptions.
            return new JSONObject(response.body().string());
        }
    }
}

/*
 * Persists one user's seven profile values plus a logged-in flag in the private "OrderMgmtSession"
 * preferences. It reads them back as a map keyed by the same names.
 */
package custom.pkg.com.orio.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The signed-in user (or the guest that Splesh registers), kept in SharedPreferences. With no
 * session every value of getUserDetails is null.
 */
public class Session_manager {

    private static final String PREF_NAME = "OrderMgmtSession";
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";
    /**
     * Stored key names, paired by index with createUserLoginSession's parameters. "City" is
     * capitalised as stored, and adding a key means extending the values array in the same order.
     */
    private static final String[] KEYS = {"id", "username", "email", "password", "phone", "address", "City"};

    private final SharedPreferences pref;

    public Session_manager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createUserLoginSession(String id, String username, String email, String password,
                                       String phone, String address, String city) {
        String[] values = {id, username, email, password, phone, address, city};
        SharedPreferences.Editor editor = pref.edit().putBoolean(IS_USER_LOGIN, true);
        for (int i = 0; i < KEYS.length; i++) {
            editor.putString(KEYS[i], values[i]);
        }
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }

    public boolean isUserLoggedIn() {
        return pref.getBoolean(IS_USER_LOGIN, false);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        for (String key : KEYS) {
            user.put(key, pref.getString(key, null));
        }
        return user;
    }
}

package cn.sharesdk.framework;

import org.json.JSONObject;

/**
 * Stand-in for ShareSDK (share and sign-in service, not served): the account a platform holds
 * after sign-in. No sign-in happens here, so it stays empty until an account is removed or set.
 */
public class PlatformDb {
    private String token = "";
    private String userId = "";

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The account as JSON, with the user id under "userID".
     */
    public String exportData() {
        try {
            JSONObject json = new JSONObject();
            json.put("userID", userId);
            json.put("token", token);
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    void clear() {
        token = "";
        userId = "";
    }
}

// Stand-in for the registration helper of the Umeng push SDK (com.umeng.message.UmengRegistrar,
// not served by any Maven repository). The real one returns the device token the push server
// gave; this one makes a random token once and keeps it in the app's preferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("push_registrar", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", "");
        if (token.equals("")) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).commit();
        }
        return token;
    }
}

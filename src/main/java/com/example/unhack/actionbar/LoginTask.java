/*
 * Runnable that builds a form with the user name and the device's "android_id" setting, POSTs it
 * through HttpPoster to the login endpoint and stores the returned value in loginActivity.label.
 */
package com.example.unhack.actionbar;

import android.provider.Settings;

import com.example.unhack.widgets.HttpPoster;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

// posts the user name and device id to the login endpoint
class LoginTask implements Runnable {
    final Login loginActivity;
    private final String userName;

    LoginTask(Login loginActivity, String userName) {
        this.loginActivity = loginActivity;
        this.userName = userName;
    }

    @Override
    public void run() {

        ArrayList<NameValuePair> nvp = new ArrayList<NameValuePair>();

        nvp.add(new BasicNameValuePair("Name", userName));
        // A missing setting gives a null value, which is still added as the "Android_id" pair.
        String android_id = Settings.System.getString(loginActivity.getContentResolver(),
                "android_id");

        nvp.add(new BasicNameValuePair("Android_id", android_id));
        HttpPoster poster = new HttpPoster();
        // Nothing here signals when label is written, so code reading it must not assume it is set
        // just after the task starts.
        loginActivity.label = poster
                .makeHttpRequest("https://203.0.113.10/backend/index.p"
                                + "hp/app/login", "POST", nvp
                );
    }
}

/*
 * Handles the login button: it fires a tracker call and starts DatabaseUpdateStart on every tap,
 * then reads and trims the typed name. An empty name clears the field and leaves the screen open.
 * Any other name starts the login task, clears the "my_first_time" preference, opens Homebegin and
 * closes the login screen.
 */
package com.example.unhack.actionbar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.unhack.Homebegin;
import com.example.unhack.service.DatabaseUpdateStart;
import com.google.b.a.a.au;

class LoginClickListener implements View.OnClickListener {
    final Login loginActivity;
    private final SharedPreferences preferences;

    LoginClickListener(Login loginActivity, SharedPreferences preferences) {
        this.loginActivity = loginActivity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {
        // This and the service start run before the name is checked, so they happen even when the
        // input is empty.
        loginActivity.tracker.a(au.a("Logging in", "User entering",
                "Login started", null).a());
        Intent startService = new Intent(loginActivity,
                DatabaseUpdateStart.class);
        loginActivity.startService(startService);
        String name = String.valueOf(loginActivity.nameInput.getText());
        // Trimming only happens when the text begins with a space, so "bob " keeps its trailing
        // space while " bob " becomes "bob".
        if (name.startsWith(" ")) {
            name = name.trim();
        }
        // An input of only spaces trims to "", which lands here and resets the field instead of
        // logging in.
        if (name.equals("")) {
            loginActivity.nameInput.setText("");
        } else {
            loginActivity.startLoginTask(name);
            // commit() writes the flag synchronously before the screen changes.
            preferences.edit().putBoolean("my_first_time", false)
                    .commit();
            Intent intent = new Intent(loginActivity,
                    Homebegin.class);
            loginActivity.startActivity(intent);
            // Finishing the login activity keeps Back from Homebegin from returning to it.
            loginActivity.finish();
        }
    }
}

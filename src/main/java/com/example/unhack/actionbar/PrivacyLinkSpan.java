/*
 * Clickable span for the login screen that opens the Privacy activity from that screen's context
 * when its text is tapped.
 */
package com.example.unhack.actionbar;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

// for the link of privacy policy on the initial login screen
class PrivacyLinkSpan extends ClickableSpan {
    final Login loginActivity;

    PrivacyLinkSpan(Login loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View textView) {
        // The Login activity is used as the Context, so Privacy starts in its task.
        loginActivity.startActivity(new Intent(loginActivity, Privacy.class));
    }

}

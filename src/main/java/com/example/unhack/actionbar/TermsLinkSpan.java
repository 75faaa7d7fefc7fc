/*
 * Clickable span for the login screen that opens the Terms activity from that screen's context
 * when its text is tapped.
 */
package com.example.unhack.actionbar;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

// for the link of terms on the initial login screen
class TermsLinkSpan extends ClickableSpan {
    final Login loginActivity;

    TermsLinkSpan(Login loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View textView) {
        // Terms renders its own text, so no extras are needed on this intent.
        loginActivity.startActivity(new Intent(loginActivity, Terms.class));
    }
}

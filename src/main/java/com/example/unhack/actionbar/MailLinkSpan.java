/*
 * Turns a tap on linked text into a mail intent: onClick finds the range this span covers in the
 * tapped TextView and asks the About activity to start a mailto for that text.
 */
package com.example.unhack.actionbar;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

// for the contact address link on the about screen: starts a mail to the address it covers
class MailLinkSpan extends ClickableSpan {
    final About aboutActivity;

    MailLinkSpan(About aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public void onClick(View textView) {
        Spanned text = (Spanned) ((TextView) textView).getText();
        // The span's own start and end give the address, so the mail goes to whatever characters
        // the span was set on; the view must be a TextView holding Spanned text, or the casts
        // throw.
        CharSequence address = text.subSequence(text.getSpanStart(this), text.getSpanEnd(this));
        aboutActivity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }
}

/*
 * Shows the terms of use. onCreate makes a tracker call, colours the action bar and renders a
 * built-in HTML string into a TextView with clickable links. onStart and onStop make matching a
 * and b calls on the object returned by p.a(this), bracketing each visible period. The options
 * menu is inflated from R.menu.menu, and its settings item is consumed without doing anything.
 */
package com.example.unhack.actionbar;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.b.a.a.au;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

public class Terms extends Activity {
    /**
     * Assigned in onCreate, so it is null before that method has run.
     */
    TextView termsText;
    /**
     * Set only in onCreate and used only there; onStart and onStop call p.a(this) again rather
     * than reading this field.
     */
    private p analytics = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because findViewById below looks up R.id.terms inside it
        // and would return null otherwise.
        setContentView(R.layout.terms);

        analytics = p.a((Context) this);
        analytics.a(au.a("Terms of Uses", "People reading terms & condition", "terms", null).a());

        termsText = (TextView) findViewById(R.id.terms);
        // getActionBar() returns null when the activity's theme has no action bar, so this screen
        // needs a theme that provides one or the next call throws.
        ActionBar actionbar = this.getActionBar();

        // The colour comes from R.color.Actionbar, so the bar matches whatever that resource
        // defines.
        final ColorDrawable colorDrawable = new ColorDrawable(this.getResources()
                .getColor(R.color.Actionbar));
        actionbar.setBackgroundDrawable(colorDrawable);

        String myTerm = "<p><b>Highlights of Terms</b></p>" +
                " <p>Acmesoft offers services that help you to view permissions taken by applications downloaded by you and what they can do; however:</p>" +
                " <p>When using our services you are still responsible for any risks associated with your application usage. We have categorized the applications as per the permissions and privileges taken by them on your device, our categorization might contradict with your application experience. In such cases, we make no warranties and we are not liable for your use of the services.</p>" +
                " <p>Always put personal safety first, follow applicable traffic regulations and do not operate your mobile device when in motion or in potential unsafe areas.</p>" +
                " <p>We take care of the personal information you upload and share per default on the Acmesoft community. Please see our <a href=\"https://www.appsite.example/privacy\">privacy policy</a>.</p>" +
                " <p>Contact our support team for help or questions</p>" +
                " <p>PLEASE READ THE FULL TERMS CAREFULLY BEFORE USING THE ACMESOFT SERVICES AS THEY ARE A LEGAL DOCUMENT WHICH GOVERNS YOUR RIGHTS AND RESPONSIBILITIES.</p>" +
                " <p>BY USING THE SERVICES, YOU AGREE TO THE TERMS AND ALL REVISIONS THEREOF. IF YOU DO NOT AGREE \u2013 DO NOT USE THE SERVICES</p>" +
                " <p>These terms and conditions (\"Terms\"), including terms set forth in the privacy policy (\"Privacy Policy\"), apply for the use of all services (\"Services\") rendered by Acmesoft, its subsidiaries and affiliates via the website <a href=\"http://www.acmesoft.example\">www.acmesoft.example</a> (\"Site\") or <a href=\"http://www.appsite.example\">www.appsite.example</a> (\u201cApplication Site\u201d) or all associated sites, distribution channels and via the necessary software applications (\"Software\") used in connection with the Services to the Users (\"User\" or \"you\") of the Services. These Terms may be revised from time to time. At any time, the then-current version of the Terms can be found on the Site (<a href=\"http://www.appsite.example/terms\">www.appsite.example/terms</a>).</p>" +
                " <p><b>Overview of Content</b></p>" +
                " <p><href=\"#section1\">1. The Acmesoft Services</a></p>" +
                " <p><href=\"#section2\">2. Disclaimer of Warranties and Liability</a></p>" +
                " <p><href=\"#section3\">3. Intellectual Property Rights \u2013 Use Restrictions</a></p>" +
                " <p><href=\"#section4\">4. User Conduct and User Generated Content</a></p>" +
                " <p><href=\"#section5\">5. Third Party Service Providers and Advertisers</a></p>" +
                " <p><href=\"#section6\">6. Links</a></p>" +
                " <p><href=\"#section7\">7. Termination</a></p>" +
                " <p><href=\"#section8\">8. Acmesoft Premium</a></p>" +
                " <p><href=\"#section9\">9. Severability and Perseverance</a></p>" +
                " <p><href=\"#section10\">10. Miscellaneous</a></p>" +
                " <p><href=\"#section11\">11. Applicable Law</a></p>" +
                " <p><href=\"#section12\">12. Contact and Notices</a></p>" +
                " <p><a name=\"section1\"></a></p>" +
                " <p><b>The Acmesoft Services</b></p>" +
                " <p>Acmesoft Labs is a Private Limited company, having its registered address at 1 Example Street, Sample City - 000000 (\"Acmesoft\" or \"we\").</p>" +
                " <p>Acmesoft offers Services that can show you the permissions taken by the applications installed by you in your device. Services are rendered to and accessed by you via the Internet or other data transmission facilities or carriers by use of an applicable device (computer, mobile phone etc.) (\"Device\") of your own choice. Your carrier's normal rates and fees apply.</p>" +
                " <p><a name=\"section2\"></a><b>Disclaimer of Warranties and Liability</b></p>" +
                " <p><b><i>All Services provided \"AS IS\"</i> </b></p>" +
                " <p>The Services are provided \"AS IS\" without any express or implied warranties of any kind. Acmesoft disclaims all warranties to the fullest extent permitted by law, whether express or implied, including, but not limited to, warranties of title, merchantability and non-infringement. Acmesoft cannot guarantee that use of the services will be timely, uninterrupted, secure or error-free, that any defects, errors or malfunctions will be corrected, that the services or that this platform or the server that makes the Platform available are free of viruses or anything else harmful. To the fullest extent permitted by law, Acmesoft undertakes no warranties or representations as to the use of the services in terms of correctness, accuracy, adequacy, usefulness, reliability, availability or otherwise. Acmesoft is not liable for any communications between UnHack and you. You bear the responsibility and cost of your choice of data transmission facilities. However, your carrier's normal rates and fees apply.</p>" +
                " <p><b><i>Personal Safety Notice</i> </b></p>" +
                " <p>Acmesoft encourages you to always put safety first, follow applicable traffic regulations, do not change settings on your Device.</p>" +
                " <p><b><i>Limitation of liability</i></b></p>" +
                " <p>To the fullest extent permitted by law, Acmesoft, its subsidiaries, affiliates, officers, agents, representatives, employees, partners and licensors (\"Released Parties\") shall not be liable for any direct, special, incidental, indirect or consequential damages, including but not limited to any lost profits, business interruptions or lost data, that result from the use of, or the inability to use, the Services, including any User Generated Content, even if Acmesoft has been advised of the possibility of such damages. That said if Acmesoft is found to be liable to you for any damage or loss which is in any way connected with your use of the Services or any content, Acmesoft's liability shall not exceed the subscription fees paid by you for the Use of the Services or $1 whichever is the higher. You expressly agree and promise not to sue the Released Parties for any claims, actions, injuries, damages, or losses associated with your use of the Services.</p>" +
                " <p>Applicable law may not allow the limitation or exclusion of liability or incidental or consequential damages, so the above limitation or exclusion may not apply to you in its entirety. However, you agree the provisions of liability will be limited to the extent permitted by law.</p>" +
                " <p>If links are established to a third-party website, Acmesoft is not liable for the contents of such third-party websites. This includes links to partner's website that may use Acmesoft's or UnHack\u2019s logos as part of a co-branding agreement.</p>" +
                " <p><b><i>Indemnity</i> <br /></b>You agree to indemnify, defend, and hold harmless the Released Parties from and against all claims, losses, liabilities, expenses, damages and costs, including, without limitation, attorneys' fees, arising from or relating in any way to your User Generated Content, your use of the Services and / or Content and your conduct in connection with the Services or with other Users of the Services, or any violation of these Terms, any law or the rights of any third party.</p>" +
                " <p><a name=\"section3\"></a><b>Intellectual Property Rights \u2013 Use Restrictions</b></p>" +
                " <p>All Intellectual Property to Content as defined below (except from User Generated Content) featured or displayed on the Site or via the Services, is the property of Acmesoft, its subsidiaries or Acmesoft's business partners and is protected under Indian IT Act and other copyright laws, patent and trademark laws and other legislation. \"Content\" includes but is not limited to logos, trademarks, design, structure, text, graphics, photographs, images, videos, audio, sound, illustrations, interfaces, Software data etc. incorporated into, accompanying or generated by the Software. Acmesoft, its subsidiaries and its respective partners reserve all rights to Content not expressly granted under these Terms. The Acmesoft name, the Acmesoft logo and avatar and other Acmesoft logos including but not limited to the name, logo of UnHack or appsite.example and product and names related to the Services are the exclusive trademarks of, and are owned by, Acmesoft and may not be used or displayed in any manner without the prior written permission from Acmesoft.</p>" +
                " <p>If you download Software, including any other Content, from the Site, associated sites and/or distribution channels, the Software is licensed to you by Acmesoft. Acmesoft does not transfer title to the Software to you. THE LICENSE TO USE THE SOFTWARE AND SERVICES IS LIMITED, PERSONALLY, NON-EXCLUSIVE, NON-TRANSFERABLE AND FOR NON-COMMERCIAL USE ONLY.</p>" +
                " <p>NO COMMERCIAL USE. ANY COMMERCIAL USE (E.G. ADVERTISING, SOLICITATION AND OTHER COMMERCIAL CONTENT) IS SUBJECT TO PRIOR WRITTEN AGREEMENT WITH ACMESOFT. </p>" +
                " <p>You may not decompile, reverse engineer, disassemble or otherwise attempt to discover any source code, remove, redistribute, sell, assign, transfer any right in, loan, lease, grant any security interest in or any right to the Site, Services, Software, Content, User Generated Content of other Users or any parts thereof. You agree not to use any data mining, robots, scraping or similar data gathering methods. A breach hereof may result in civil and criminal sanctions.<a name=\"section4\"></a></p>" +
                " <p><b>User Conduct and User Generated Content</b></p>" +
                " <p>To use all the Services available, you must provide a valid user name to create an UnHack account, either by direct data submission from the application or by usage of another sign up feature made available by Acmesoft via the Services. Any signup is subject to you providing the true, accurate and complete personal information (\"User Data\") as prompted by the relevant sign up feature. You undertake to keep your User Data accurate and current and thus without undue delay update your User Data when relevant.</p>" +
                " <p>You are responsible for any actions that take place while using your Acmesoft account. Acmesoft is not responsible for any loss that results from unauthorized use of your username, with or without your knowledge.</p>" +
                " <p>Any content that you and other Users post or otherwise make available on or through the Services, except such Content owned by Acmesoft, its subsidiaries business partners, shall be deemed \"User Generated Content\", including communications (comments, pep talks etc.), materials, information, data, profiles, messages, notes, links to websites, text information, and any other content.</p>" +
                " <p>All User Generated Content submitted by you on the Site or via the Services will be considered non-confidential and non-exclusive. You grant to Acmesoft a non-exclusive, non-revocable, worldwide, transferable, royalty-free, perpetual right to use your User Generated Content in any manner or media now or later developed, for any purpose, commercial, advertising, or otherwise, including the right to translate, display, reproduce, modify, create derivative works, sublicense, distribute, assign and commercialize without any payment due to you. Provided, however, that such use shall be conducted with due respect to your privacy as described in the <a href=\"https://www.appsite.example/privacy\">Privacy Policy</a>. </p>" +
                " <p>You are granted a limited, non-exclusive right to create a text hyperlink to the Site, provided such link does not portray Acmesoft, its trademarks or any of its marks, products or services in a false, misleading, derogatory or otherwise defamatory manner, and provided further that the linking site does not contain any pornographic, illegal, offensive, harassing or otherwise objectionable material.</p>" +
                " <p>You agree not to use the Services to post or transmit any material which is or may be infringing on intellectual property rights of others, harassing, threatening, false, misleading, inflammatory, libellous, an invasion of privacy or disclosure of private information, obscene, pornographic, abusive, discriminating, illegal or any material that could constitute or encourage conduct that would be considered a criminal offence, violate the rights of any party or in other ways may give rise to civil liability or non-compliance with any relevant laws of your local jurisdiction.</p>" +
                " <p><b><i>User Interaction Disclaimer</i> </b></p>" +
                " <p>You are solely responsible for your interactions with other Users, whether online or in person, including but not limited to comments, challenges, routes, pep talks, friendly competition etc. Acmesoft assumes no responsibility or liability for any loss or damage resulting from any interaction with other Users of the Services, persons you meet through the Services, or persons who find you because of User Generated Content posted on, by or through the Services. You agree to take reasonable precautions in all interactions with other Users on the Platform, and conduct any necessary investigation before meeting another person. Acmesoft is under no obligation to become involved in any disputes between users, but may do so at its own discretion. If Acmesoft chooses to monitor any User Generated Content, it assumes no responsibility for, or any obligation to monitor or remove, such User Generated Content.</p>" +
                " <p>Acmesoft do not monitor or pre-screen User Generated Content prior to posting. Acmesoft do not undertake any obligation or liability relating to any User Generated Content or activities of Users on the Services. Acmesoft reserves all rights to edit, remove, or refuse to post any User Data, User Generated Content or terminate your account for any reason.</p>" +
                " <p>You acknowledge, consent and agree that Acmesoft may access, preserve and disclose your User Data, and other of your User Generated Content if required to do so by law or in a good faith belief that such access preservation or disclosure is reasonably necessary to comply with a legal process, enforce the Terms, respond to claims that any Content or User Generated Content violates the rights of third parties or protect the rights, property or personal safety of Acmesoft, its Users and the public.</p>" +
                " <p><a name=\"section5\"></a><b>Third Party Service Providers and Advertisers</b></p>" +
                " <p>Acmesoft may choose at any time to have its business partners' and other third parties' products, services, advertisements and other offers made available via the Services. Any such offerings made available to you, even if co-branded with Acmesoft, are made and offered directly by the applicable third party service provider or advertiser, unless otherwise expressly noted. You acknowledge and accept that if you buy any such products or services offered you are contracting directly with the applicable business partner or third party service provider or advertiser. Your correspondence or business dealings with, or participation in promotions of, third party service providers or advertisers found on or through the Site, including payment and delivery of related goods or services, and any other terms, conditions, warranties or representations associated with such dealings, are solely between you and such third party service provider or advertiser. Acmesoft shall not be responsible or liable for the performance or non-performance of any third party service provider or advertiser and any loss or damages of any kind resulting thereof.<a name=\"section6\"></a></p>" +
                " <p><b>Links</b></p>" +
                " <p>Acmesoft, Users in User Generated Content, third party service providers and advertisers may provide links to other Internet sites and / or other resources. Since Acmesoft has no control over such sites and resources, you acknowledge and agree that Acmesoft shall not be responsible nor liable for the availability, content, advertising, products, services or other materials on or available from such sites or resources. When we do link to a third-party website, this does not automatically imply that Acmesoft endorses that website, its contents or products. Please note that these third-party websites may have their own privacy policy.<a name=\"section7\"></a></p>" +
                " <p><b>Termination</b></p>" +
                " <p>Acmesoft reserves the right to change, discontinue and / or terminate any and all Services at any time without notice. Acmesoft may at any time, at its own discretion for any or no reason, and without any warning or notice, edit or remove in whole or in part any Users account and User Generated Content and further to restrict Users use of all or any part of the Services. Acmesoft also reserves the right to block Users from certain IP addresses or Device numbers and prevent access to the Services. </p>" +
                " <p><b>UnHack Premium</b></p>" +
                " <p>UnHack Premium is a set of premium services provided to the Users.</p>" +
                " <p><b><i>Sign-up</i></b></p>" +
                " <p>By signing up to UnHack Premium, you agree to the Terms, including the supplementary terms and conditions in this Chapter (UnHack Premium). Furthermore your sign up and continuous subscription is contingent on you providing Acmesoft adequate and correct payment information and pay due subscription fees and any other incurred charges.</p>" +
                " <p><b><i>Waiver of right of withdrawal</i> </b></p>" +
                " <p>In order for Acmesoft to ensure your immediate access to all the services of Premium, you agree and accept that by ordering Premium, you waive your right to a 14 days right of withdrawal.</p>" +
                " <p><b><i>Yearly Subscription</i> </b></p>" +
                " <p>Your subscription will continue until you terminate it and is subject to a prepaid yearly subscription fee.</p>" +
                " <p><b><i>Payment for </i>UnHack<i> Premium</i> </b></p>" +
                " <p>All fees are paid in advance in accordance with the subscription of your choice, and are drawn from the payment option you submit to Acmesoft upon sign up to UnHack Premium. Payments will continue to be made until you terminate your subscription.</p>" +
                " <p>Payment will be made by a valid credit card accepted by Acmesoft via PayPal or via the Apple App Store or Google Play. Hence, you authorize us to charge your chosen payment option for your subscription fee until your terminate your subscription. Should your payment option fail, we will make reasonable efforts to resolve the issue, and notify you of the failure. However, if the issue is not resolved, we will disable your Premium subscription until payment is received. All amounts paid for the UnHack Premium service, including prepayments, are non-refundable.</p>" +
                " <p>The renewal subscription fees will be the same as the initial fee unless you are otherwise notified in advance. Acmesoft reserves the right to increase subscription fees or to institute new fees at any time upon reasonable notice posted in advance on this Site.</p>" +
                " <p><b><i>Termination notice</i> </b></p>" +
                " <p>UnHack Premium subscriptions made at the Acmesoft website are registered and processed in Coordinated Universal Time (UTC). If you signed up to UnHack Premium from the Apple App Store, termination is done from App Store by following the instructions <a href=\"http://support.apple.com/kb/ht4098\">here</a>.</p>" +
                " <p>If you signed up to Acmesoft Premium from Google Play, termination is done from Google Play by following the instructions <a href=\"https://support.google.com/googleplay/answer/2476088?hl=en\">here</a>.</p>" +
                " <p>You may terminate your subscription to Acmesoft Premium at any time and your access to Premium features will then continue until the end of your billing cycle. Once you have made your cancellation, and received a confirmation, no further charges will be made.</p>" +
                " <p><b><i>Refunds</i> <br /> </b>No refunds are made upon termination.</p>" +
                " <p>IT IS YOUR RESPONSIBILITY TO TERMINATE YOUR SUBSCRIBTION IN DUE TIME, SHOULD YOU NO LONGER WISH TO SUBSCRIBE. THIS APPLIES IRRESPECTIVE OF YOUR USE OF THE SERVICES.</p>" +
                " <p><a name=\"section9\"></a><b>Severability and Perseverance</b></p>" +
                " <p>Should any provision of the Terms be held invalid, unlawful, void or unenforceable, the remainder of the Terms shall continue to be valid and enforceable. Some jurisdictions do not permit limitations or exclusions on warranties, so the above limitations may not apply to you.</p>" +
                " <p>Any provisions of the Terms which by their nature shall survive any termination of use of the Services, irrespective of the cause, including but not restricted to Privacy Policy, Disclaimer of Warranties and Liability, Intellectual Property Rights, Miscellaneous, Severability and Perseverance, Miscellaneous and Applicable law shall survive any termination.</p>" +
                " <p><a name=\"section10\"></a></p>" +
                " <p><b>Miscellaneous</b></p>" +
                " <p>Acmesoft only may assign its rights and obligations under these Terms to any party at any time without notice to you.</p>" +
                " <p>Acmesoft may use subcontractors to perform the Services. Such subcontracting parties shall comply with the applicable provisions of the Terms.</p>" +
                " <p>The use of the Services shall not construe any joint venture, partnership, employment or agency relationship exists between you and Acmesoft.</p>" +
                " <p>Acmesoft is entitled to revise these Terms at any time. Acmesoft will inform you hereof via the Services and / or by other means deemed appropriate and adequate by Acmesoft. Acmesoft's failure to insist upon or enforce strict performance of any of these Terms shall not be considered a waiver of any provision or right. Neither the course of conduct between the parties nor trade practice shall modify any of these Terms.</p>" +
                " <p><a name=\"section11\"></a></p>" +
                " <p><b>Applicable Law</b></p>" +
                " <p>Services are rendered to you under and in accordance with Indian law. Any dispute between you and Acmesoft is governed in all respects by Indian law. </p>" +
                " <p>You agree that any notice, agreement or other disclosed communication that Acmesoft sends you electronically will satisfy any legal communication requirements, including that such communications be in writing.<a name=\"section12\"></a></p>" +
                " <p><b>Contact and Notices</b></p>" +
                " <p>All notifications, questions and comments to Acmesoft relating to these Terms can be submitted via e-mail to <a href=\"mailto:support@acmesoft.example\">support@acmesoft.example</a>.</p>";
        // Html.fromHtml turns the markup into styled text: paragraphs become line breaks, b and i
        // become bold and italic spans, and each a href becomes a URLSpan holding its target,
        // including the mailto address.
        termsText.setText(Html.fromHtml(myTerm));
        // Without LinkMovementMethod the URLSpans are drawn but taps never reach them. With it,
        // tapping an http, https or mailto link starts a view intent for that URI.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returning true tells the activity to show the menu inflated from R.menu.menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The settings item is consumed here with no action; returning true keeps the framework
        // from handling it further.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        // Every other item, including the action bar's home item, goes to the default Activity
        // handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The a(this) call here is paired with b(this) in onStop, both on the object returned by
        // p.a for this context.
        p.a((Context) this).a(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // super.onStop() runs before the paired b(this) call, mirroring onStart, where
        // super.onStart() runs before a(this).
        p.a((Context) this).b(this);
    }
}

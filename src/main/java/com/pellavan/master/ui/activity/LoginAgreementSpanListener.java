/*
 * Handler for the clickable agreement span on the login screen. It opens NormalH5Activity with a
 * fixed title and URL passed as the title and url extras.
 */
package com.pellavan.master.ui.activity;

import com.jaychang.st.OnTextClickListener;
import com.jaychang.st.Range;

import kotlin.Pair;
import kotlin.TuplesKt;
import org.jetbrains.anko.internals.AnkoInternals;

final class LoginAgreementSpanListener implements OnTextClickListener {
    final LoginActivity activity;

    @Override
    public final void onClicked(CharSequence charSequence, Range range, Object obj) {
        // Every click opens the same page; the clicked text, range and tag are ignored.
        AnkoInternals.internalStartActivity(this.activity, NormalH5Activity.class, new Pair[]{TuplesKt.to("title", "示例平台服务协议"), TuplesKt.to("url", "https://www.sample-service.example/#/useragreement")});
    }

    LoginAgreementSpanListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}

/*
 * Opens the intent given at construction when the agreement link is tapped, first clearing the tap
 * highlight so the link is not drawn with a coloured background.
 */
package com.megvii.faceidiol.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class AgreementClickListener implements View.OnClickListener {
    final LoadingActivity activity;
    final Intent intent;

    AgreementClickListener(LoadingActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        TextView textView = (TextView) v;
        // A transparent highlight hides the colour that link movement paints behind a tapped span.
        textView.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
        activity.startActivity(intent);
    }
}

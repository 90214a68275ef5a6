/*
 * Shows a web page in a fragment: the title comes from the starting intent, and the page address
 * is passed to WebFragment as an argument.
 */
package com.pellavan.master.ui.activity;

import android.os.Bundle;

import com.common.basic.ui.base.ui.activity.BaseActivity;
import com.pellavan.master.R;
import com.pellavan.master.ui.fragment.WebFragment;

import org.jetbrains.annotations.Nullable;

/**
 * Hosts a web page: the "title" extra in the title bar, WebFragment loading the "url" extra (its
 * "web_url" argument). The page may hide or show the title bar through the JS bridge.
 */
public final class NormalH5Activity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_h5);
        String title = getIntent().getStringExtra("title");
        // A missing "title" extra gives an empty title instead of passing null on.
        setTitleText(title == null ? "" : title);
        // Skipped on recreation, where the restored fragment keeps its own arguments.
        if (savedInstanceState == null) {
            WebFragment fragment = WebFragment.Companion.newInstance();
            Bundle arguments = new Bundle();
            // A missing "url" extra is stored as null under "web_url".
            arguments.putString("web_url", getIntent().getStringExtra("url"));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.h5_frame, fragment).commit();
        }
    }
}

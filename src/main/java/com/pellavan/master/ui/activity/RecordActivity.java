/*
 * Activity that shows one record list inside a common layout. The int extra type picks the
 * fragment that fills the common frame: 0, or a missing extra, gives ConsumeRecordFragment, and 1
 * gives WithdrawRecordFragment. It also keeps a lazy map from view id to view, so repeated lookups
 * skip findViewById.
 */
package com.pellavan.master.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.common.basic.ui.base.ui.activity.BaseActivity;
import com.pellavan.master.R;
import com.pellavan.master.ui.fragment.ConsumeRecordFragment;
import com.pellavan.master.ui.fragment.WithdrawRecordFragment;

import java.util.HashMap;

import kotlin.Metadata;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/pellavan/master/ui/activity/RecordActivity;", "Lcom/common/basic/ui/base/ui/activity/BaseActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "app_release"}, k = 1, mv = {1, 1, 13})
public final class RecordActivity extends BaseActivity {
    // Stays null until the first getCachedView call creates it.
    private HashMap viewCache;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_layout);
        // A missing extra defaults to 0, so the consume list is the default.
        int type = getIntent().getIntExtra("type", 0);
        // Any other value, such as 2, matches neither branch and leaves the frame empty with no
        // title set.
        if (type != 0) {
            if (type == 1) {
                setTitleText("");
                // replace swaps out any fragment already in common_frame, and commit schedules the
                // change rather than running it at once.
                getSupportFragmentManager().beginTransaction().replace(R.id.common_frame, new WithdrawRecordFragment()).commit();
            }
        } else {
            setTitleText("");
            getSupportFragmentManager().beginTransaction().replace(R.id.common_frame, new ConsumeRecordFragment()).commit();
        }
    }

    @Override
    public void clearViewCache() {
        // Clears the entries but keeps the map; this does nothing when the map was never created.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null reads the same as a miss, so an id with no view is looked up again on
        // every call.
        View view = (View) this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.viewCache.put(viewId, findViewById);
        return findViewById;
    }
}

package com.pellavan.master.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.basic.data.event.MineEvent;
import com.common.basic.ext.ImageViewExtensionsKt;
import com.common.basic.ext.PhoneUtils;
import com.common.basic.ui.base.ui.fragment.BaseFragment;
import app.util.PrefsHelper;
import com.pellavan.master.R;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.ui.activity.IDAuthActivity;
import com.pellavan.master.util.UserInfoJsonKt;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

@Metadata(
        mv = {1, 1, 13},
        bv = {1, 0, 3},
        k = 1,
        d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006J\b\u0010\u0007\u001a\u00020\bH\u0014J\b\u0010\t\u001a\u00020\u0004H\u0016J\b\u0010\n\u001a\u00020\u0004H\u0016J\u0010\u0010\u000b\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\rH\u0007J\b\u0010\u000e\u001a\u00020\u0004H\u0014J\b\u0010\u000f\u001a\u00020\u0004H\u0002\u00a8\u0006\u0010",
        d2 = {"Lcom/pellavan/master/ui/fragment/MineFragment;",
                "Lcom/common/basic/ui/base/ui/fragment/BaseFragment;", "()V", "changeHeader", "", "bitmap",
                "Landroid/graphics/Bitmap;", "getLayoutRes", "", "initListener", "onDestroy", "onMineEvent", "mineEvent",
                "Lcom/common/basic/data/event/MineEvent;", "onViewCreateFirstTime", "refreshPersonInfoView", "app_release"}
)
public final class MineFragment extends BaseFragment {
    private HashMap viewCache;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    private final void refreshPersonInfoView() {
        UserInfo newInfo = UserInfoJsonKt.parseUserInfo(PrefsHelper.INSTANCE.getString("user"));
        if (newInfo != null) {
            if (newInfo.getAuthStatus() > 1) {
                TextView nameView = (TextView) this.findCachedView(R.id.mine_name);
                Intrinsics.checkExpressionValueIsNotNull(nameView, "mine_name");
                nameView.setText(newInfo.getRealName());
            } else {
                TextView nameView = (TextView) this.findCachedView(R.id.mine_name);
                Intrinsics.checkExpressionValueIsNotNull(nameView, "mine_name");
                String phone = newInfo.getPhone();
                nameView.setText(phone != null ? PhoneUtils.maskPhone(phone) : null);
            }
            // The ID check is offered while the master is unverified.
            this.findCachedView(R.id.mine_id_auth).setVisibility(newInfo.getAuthStatus() == 1 ? View.VISIBLE : View.GONE);

            String icon = newInfo.getIcon();
            if (icon != null) {
                ImageView imageView = (ImageView) this.findCachedView(R.id.mine_img);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "mine_img");
                ImageViewExtensionsKt.loadImage$default(imageView, icon, 0, 0.0F, 6, null);
            }
        }

    }

    @Override
    public void initListener() {
        this.findCachedView(R.id.mine_wallet).setOnClickListener(new MineWalletClickListener(this));
        this.findCachedView(R.id.mine_daili).setOnClickListener(new MineStoreClickListener(this));
        this.findCachedView(R.id.mine_img).setOnClickListener(new MineHeaderClickListener(this));
        this.findCachedView(R.id.mine_id_auth).setOnClickListener(view -> AnkoInternals.internalStartActivity(requireActivity(), IDAuthActivity.class, new Pair[0]));
        this.findCachedView(R.id.mine_qr_code).setOnClickListener(new MineQrClickListener(this));
        this.findCachedView(R.id.mine_login_out).setOnClickListener(new MineLogoutClickListener(this));
    }

    @Override
    protected void onViewCreateFirstTime() {
        super.onViewCreateFirstTime();
        this.refreshPersonInfoView();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public final void onMineEvent(@NotNull MineEvent mineEvent) {
        Intrinsics.checkParameterIsNotNull(mineEvent, "mineEvent");
        if (mineEvent.isRefresh()) {
            this.refreshPersonInfoView();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void changeHeader(@NotNull Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        ImageView headerView = (ImageView) this.findCachedView(R.id.mine_img);
        headerView.setImageBitmap(bitmap);
    }

    // Looks a view up by id once and keeps it for later calls.
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}

/*
 * Lists the master's stores. initView builds the adapter and the list, then asks the presenter for
 * the stores of the saved area code. The presenter answers through showStores, which hands the
 * list to the adapter.
 */
package com.pellavan.master.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PrefsHelper;
import com.pellavan.master.R;
import com.pellavan.master.bankcard.StoreListPresenter;
import com.pellavan.master.contract.StoreListContract;
import com.pellavan.master.data.entity.StoreInfo;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.adapter.StoreAdapter;
import com.pellavan.master.ui.base.BaseMvpActivity;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * The master's stores in the area of the last location fix (pref "adCode", written by the order detail's
 * location); before any fix the code is "" and the request goes out with it as it is.
 */
public final class StoreListActivity extends BaseMvpActivity<StoreListContract.StoreListView, StoreListPresenter>
        implements StoreListContract.StoreListView {
    /**
     * Created in initView; showStores writes into it, so initView must run before the first result
     * arrives.
     */
    private StoreAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        setTitleText("我的门店");
    }

    @Override
    public void initView() {
        // The code names no target for a store's edit or open, so both rows' callbacks do nothing.
        adapter = new StoreAdapter(this, info -> Unit.INSTANCE, info -> Unit.INSTANCE);
        RecyclerView list = (RecyclerView) getCachedView(R.id.store_list);
        // A vertical linear layout, one store per row.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The request is sent once per initView; nothing here reloads the list afterwards.
        getMPresenter().getStores(PrefsHelper.INSTANCE.getString("adCode"));
    }

    @Override
    protected void injectComponent() {
        DaggerActivityComponent.builder().activityComponent(getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
        // The presenter is injected first and only then bound to this view.
        getMPresenter().attachView(this);
    }

    @Override
    public void showStores(@NotNull List<StoreInfo> list) {
        // Hands the presenter's list to the adapter for display.
        adapter.setData(list);
    }
}

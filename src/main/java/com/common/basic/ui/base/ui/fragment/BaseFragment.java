/*
 * Fragment base that inflates its layout from getLayoutRes once and hands the same view back from
 * every onCreateView, so a recreated view keeps the widgets built the first time. onViewCreated
 * runs onViewCreateFirstTime and then initListener only on the first view creation of this
 * fragment object, and later recreations skip both. findCachedView remembers findViewById results
 * by id in a map that onDestroyView empties.
 */
package com.common.basic.ui.base.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class BaseFragment extends androidx.fragment.app.Fragment {
    /**
     * A field of the fragment rather than the view, so it outlives onDestroyView and the
     * first-time hooks run once per fragment object.
     */
    private boolean isFirstTimeViewCreate = true;
    @org.jetbrains.annotations.Nullable()
    private android.view.View mCacheView;
    private java.util.HashMap viewCache;
    
    public BaseFragment() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final android.view.View getMCacheView() {
        return mCacheView;
    }
    
    public final void setMCacheView(@org.jetbrains.annotations.Nullable()
    android.view.View cacheView) {
        mCacheView = cacheView;
    }
    
    // Inflates the layout once and reuses it, detaching it from any previous parent.
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        if (mCacheView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mCacheView = inflater.inflate(getLayoutRes(), container, false);
        }
        View cacheView = mCacheView;
        ViewGroup parent = (ViewGroup) (cacheView != null ? cacheView.getParent() : null);
        // A reused view can still sit in the container of an earlier view lifecycle, and a view
        // can have only one parent, so it is detached before it is returned to be added again.
        if (parent != null) {
            parent.removeView(mCacheView);
        }
        return mCacheView;
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isFirstTimeViewCreate) {
            onViewCreateFirstTime();
            // onViewCreateFirstTime runs before initListener, so listeners are set on views it has
            // already prepared.
            isFirstTimeViewCreate = false;
            initListener();
        }
    }
    
    @androidx.annotation.LayoutRes()
    protected abstract int getLayoutRes();
    
    protected void onViewCreateFirstTime() {
    }
    
    public void initListener() {
    }
    
    public android.view.View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Keys are boxed Integer ids, and a stored null reads the same as a miss, so an id not
        // found earlier is looked up again.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // getView is null before onCreateView returns and after onDestroyView, so nothing is
            // cached then.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Entries are dropped with the view, so the next lookup goes through getView again.
        clearViewCache();
    }
    
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}

/*
 * Fragment base for pages in a pager that turns setUserVisibleHint calls and the first view
 * creation into onFragmentVisibleChange callbacks. It also implements BaseView, with
 * loading-dialog methods that do nothing and messages shown as short toasts. isFragmentVisible
 * holds the last visibility reported, and hasCreateView records that setUserVisibleHint has
 * handled a hint. Hints that arrive while rootView is null, which holds until a subclass calls
 * setRootView, are ignored, so onViewCreated reports the first visible state instead.
 */
package com.common.basic.ui.base.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

public abstract class ViewPagerFragment extends androidx.fragment.app.Fragment implements com.common.basic.ui.base.view.BaseView {
    @org.jetbrains.annotations.Nullable()
    private android.view.View rootView;
    /**
     * Lets a hidden callback be sent only after a visible one.
     */
    private boolean isFragmentVisible;
    /**
     * Once true, onViewCreated no longer reports visibility, because setUserVisibleHint handles
     * it.
     */
    private boolean hasCreateView;
    private java.util.HashMap viewCache;
    
    public ViewPagerFragment() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable()
    protected final android.view.View getRootView() {
        return rootView;
    }
    
    protected final void setRootView(@org.jetbrains.annotations.Nullable()
    android.view.View rootView) {
        this.rootView = rootView;
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags start false on each onCreate.
        initVariable();
    }
    
    private final void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }
    
    // Reports visibility here only if setUserVisibleHint has not already handled it.
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For a page shown first, the true hint arrives while rootView is still null,
        // setUserVisibleHint returns early, and this branch sends the visible callback.
        if (!hasCreateView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }
    
    @java.lang.Override()
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaves hints that come before setRootView to onViewCreated.
        if (rootView == null) {
            return;
        }
        hasCreateView = true;
        // A true hint reports visible even when the page is already visible, so two true hints in
        // a row give two callbacks.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // A false hint reports hidden only after a visible report, so a page never shown gets no
        // hidden callback.
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }
    
    @java.lang.Override()
    public void showLoadingDialog() {
    }
    
    @java.lang.Override()
    public void dismissLoadingDialog() {
    }
    
    @java.lang.Override()
    public void showMessage(int stringResId) {
        Context context = getContext();
        if (context != null) {
            // While the fragment is detached, getContext is null and no toast is shown.
            Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show();
        }
    }
    
    @java.lang.Override()
    public void showMessage(@org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
    
    public void onFragmentVisibleChange(boolean isVisible) {
        // Default only logs at warning level, and subclasses override it to react.
        Log.w("ViewPagerFragment", "onFragmentVisibleChange -> isVisible: " + isVisible);
    }
    
    public android.view.View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A stored null reads as a miss, so an id not found earlier is searched again.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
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
        clearViewCache();
    }
    
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}

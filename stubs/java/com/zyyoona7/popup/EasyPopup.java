// Stand-in for EasyPopup (com.zyyoona7.popup), which no registry serves here: the members MainActivity
// calls, over a plain android.widget.PopupWindow.
package com.zyyoona7.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    /** Called once the content view is inflated, to find its views and set their listeners. */
    public interface OnViewListener {
        void initViews(View view, EasyPopup easyPopup);
    }

    private final Context context;
    private int layoutId;
    private OnViewListener onViewListener;
    private PopupWindow.OnDismissListener onDismissListener;
    private PopupWindow popupWindow;

    protected EasyPopup(Context context) {
        this.context = context;
    }

    public static EasyPopup create(Context context) {
        return new EasyPopup(context);
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /** Inflates the content and builds the window (focusable, so a tap outside dismisses it). */
    public EasyPopup createPopup() {
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(onDismissListener);
        if (onViewListener != null) {
            onViewListener.initViews(view, this);
        }
        return this;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}

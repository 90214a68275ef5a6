package com.common.basic.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.common.basic.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 基础对话框
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u0007\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 E2\u00020\u0001:\u0002DEB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010+\u001a\u00020\u001dH\u0002J\u0012\u0010,\u001a\u00020\u001d2\b\u0010-\u001a\u0004\u0018\u00010.H\u0016J\u0012\u0010/\u001a\u0002002\b\u0010-\u001a\u0004\u0018\u00010.H\u0016J&\u00101\u001a\u0004\u0018\u0001022\u0006\u00103\u001a\u0002042\b\u00105\u001a\u0004\u0018\u0001062\b\u0010-\u001a\u0004\u0018\u00010.H\u0016J\u0010\u00107\u001a\u00020\u001d2\u0006\u00108\u001a\u00020.H\u0002J\u0010\u00109\u001a\u00020\u001d2\u0006\u0010:\u001a\u00020.H\u0002J\u0010\u0010;\u001a\u00020\u001d2\u0006\u0010<\u001a\u00020.H\u0016J\b\u0010=\u001a\u00020\u001dH\u0016J\u001a\u0010>\u001a\u00020\u001d2\u0006\u0010?\u001a\u0002022\b\u0010-\u001a\u0004\u0018\u00010.H\u0016J\u001c\u0010@\u001a\u00020\u001d2\b\u0010A\u001a\u0004\u0018\u00010B2\b\u0010C\u001a\u0004\u0018\u00010\bH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u000e\u0010\r\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u0011R\u0012\u0010\u0012\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u0011R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0016\u001a\u0004\u0018\u00010\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\n\"\u0004\b\u0018\u0010\fR\u0010\u0010\u0019\u001a\u0004\u0018\u00010\u001aX\u0082\u000e\u00a2\u0006\u0002\n\0R \u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001cX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u001f\"\u0004\b \u0010!R \u0010\"\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001cX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b#\u0010\u001f\"\u0004\b$\u0010!R\u000e\u0010%\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010&\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010'\u001a\u0004\u0018\u00010(X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010)\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010*\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006F"}, d2 = {"Lcom/common/basic/ui/widget/CustomDialogFragment;", "Landroidx/fragment/app/DialogFragment;", "()V", "autoDismiss", "", "hasNegativeButton", "hasPositiveButton", "header", "", "getHeader", "()Ljava/lang/String;", "setHeader", "(Ljava/lang/String;)V", "mBooTouchOutSide", "mCancelable", "mNegativeBackDrawableId", "", "Ljava/lang/Integer;", "mPositiveBackDrawableId", "mStrCheckBox", "mTextSize", "", "message", "getMessage", "setMessage", "onCheckedChangeListener", "Landroid/widget/CompoundButton$OnCheckedChangeListener;", "onNegativeButtonClickListener", "Lkotlin/Function0;", "", "getOnNegativeButtonClickListener", "()Lkotlin/jvm/functions/Function0;", "setOnNegativeButtonClickListener", "(Lkotlin/jvm/functions/Function0;)V", "onPositiveButtonClickListener", "getOnPositiveButtonClickListener", "setOnPositiveButtonClickListener", "showNextCheck", "showProgress", "spannedMessage", "Landroid/text/Spanned;", "textNegativeButton", "textPositiveButton", "initInstance", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreateDialog", "Landroid/app/Dialog;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onInitInstance", "arguments", "onRestoreInstanceState", "bundle", "onSaveInstanceState", "outState", "onStart", "onViewCreated", "view", "show", "manager", "Landroidx/fragment/app/FragmentManager;", "tag", "Builder", "Companion", "basic_release"}, k = 1, mv = {1, 1, 13})
public final class CustomDialogFragment extends DialogFragment {
    
    @Nullable
    private String header = "HelloDialogFragment";
    
    @Nullable
    private String message = "I'm a DialogFragment";
    private boolean autoDismiss = true;
    private boolean hasPositiveButton;
    private boolean hasNegativeButton;
    private String textPositiveButton;
    private String textNegativeButton;
    
    /**
     * 确定按钮被点击了的监听器
     */
    @NotNull
    private kotlin.jvm.functions.Function0<kotlin.Unit> onPositiveButtonClickListener = () -> Unit.INSTANCE;
    @NotNull
    private Function0<Unit> onNegativeButtonClickListener = () -> Unit.INSTANCE;
    /**
     * 字体大小
     */
    private float textSize = 14.0F;
    private HashMap viewCache;
    private boolean mCancelable = true;
    private boolean canceledOnTouchOutside;
    private String checkBoxText;
    private boolean showNextCheck;
    private boolean showProgress;
    private Integer positiveBackgroundColor;
    private Integer negativeBackgroundResId;
    private Spanned spannedMessage;
    private android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public static final com.common.basic.ui.widget.CustomDialogFragment.Companion Companion = new Companion();
    
    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                onInitInstance(arguments);
            }
        } else {
            onRestoreInstanceState(savedInstanceState);
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public android.app.Dialog onCreateDialog(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        setStyle(STYLE_NO_TITLE, R.style.popup_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCancelable);
        // 不可取消时拦截返回键
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !mCancelable);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(sav\u2026      }\n                }");
        return dialog;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        setStyle(STYLE_NO_TITLE, getTheme());
        return inflater.inflate(R.layout.dialog_base_layout, container, false);
    }
    
    @java.lang.Override()
    public void onSaveInstanceState(@org.jetbrains.annotations.NotNull()
    android.os.Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putString("dialog_header", header);
        outState.putString("dialog_message", message);
        outState.putBoolean("dialog_cancelable", mCancelable);
        outState.putCharSequence("dialog_spanned_message", spannedMessage);
        outState.putBoolean("dialog_has_positive", hasPositiveButton);
        outState.putString("dialog_positive_text", textPositiveButton);
        outState.putBoolean("dialog_has_negative", hasNegativeButton);
        outState.putString("dialog_negative_text", textNegativeButton);
    }
    
    @java.lang.Override()
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = getActivity();
            if (activity != null) {
                WindowManager windowManager = activity.getWindowManager();
                if (windowManager != null) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    if (defaultDisplay != null) {
                        defaultDisplay.getMetrics(metrics);
                    }
                }
            }
            Dialog dialog = getDialog();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
            Window window = dialog.getWindow();
            // 宽度为屏幕宽度的 80%
            window.setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initInstance();
    }
    
    /**
     * 显示DialogFragment
     */
    @java.lang.Override()
    public void show(@org.jetbrains.annotations.Nullable()
    androidx.fragment.app.FragmentManager manager, @org.jetbrains.annotations.Nullable()
    java.lang.String tag) {
        try {
            Class<?> dialogClass = Class.forName("androidx.fragment.app.DialogFragment");
            Field dismissed = dialogClass.getDeclaredField("mDismissed");
            Intrinsics.checkExpressionValueIsNotNull(dismissed, "dismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = dialogClass.getDeclaredField("mShownByMe");
            Intrinsics.checkExpressionValueIsNotNull(shownByMe, "shownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction;
        if (manager != null) {
            transaction = manager.beginTransaction();
        } else {
            transaction = null;
        }
        if (transaction != null) {
            transaction.add(this, tag);
        }
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
        }
    }
    
    private final void onInitInstance(android.os.Bundle arguments) {
        header = arguments.getString("dialog_header");
        message = arguments.getString("dialog_message");
    }
    
    /**
     * 恢复状态
     */
    private final void onRestoreInstanceState(android.os.Bundle bundle) {
        header = bundle.getString("dialog_header");
        message = bundle.getString("dialog_message");
        mCancelable = bundle.getBoolean("dialog_cancelable", true);
        spannedMessage = (Spanned) bundle.getCharSequence("dialog_spanned_message");
        hasPositiveButton = bundle.getBoolean("dialog_has_positive");
        textPositiveButton = bundle.getString("dialog_positive_text");
        hasNegativeButton = bundle.getBoolean("dialog_has_negative");
        textNegativeButton = bundle.getString("dialog_negative_text");
    }
    
    /**
     * Dialog显示
     */
    private final void initInstance() {
        if (header != null && header.length() != 0) {
            TextView view = (TextView) findViewCached(R.id.alert_title);
            view.setVisibility(View.VISIBLE);
            view.setText(header);
        }
        if (message != null && message.length() != 0) {
            TextView view = (TextView) findViewCached(R.id.alert_message);
            view.setVisibility(View.VISIBLE);
            view.setText(message);
            view.setTextSize(textSize);
        }
        if (spannedMessage != null) {
            TextView view = (TextView) findViewCached(R.id.alert_message2);
            view.setVisibility(View.VISIBLE);
            view.setText(spannedMessage);
            view.setTextSize(textSize);
        }
        if (showProgress) {
            ProgressBar bar = (ProgressBar) findViewCached(R.id.update_progress);
            Intrinsics.checkExpressionValueIsNotNull(bar, "update_progress");
            bar.setVisibility(View.VISIBLE);
        }
        if (showNextCheck) {
            LinearLayout layout = (LinearLayout) findViewCached(R.id.alert_checkbox_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout, "alert_checkbox_layout");
            layout.setVisibility(View.VISIBLE);
            ((CheckBox) findViewCached(R.id.alert_checkbox_btn)).setOnCheckedChangeListener(checkedChangeListener);
            if (!TextUtils.isEmpty(checkBoxText)) {
                TextView view = (TextView) findViewCached(R.id.alert_checkbox_text);
                Intrinsics.checkExpressionValueIsNotNull(view, "alert_checkbox_text");
                view.setText(checkBoxText);
            }
        }
        if (hasNegativeButton) {
            Button button = (Button) findViewCached(R.id.btn_negative);
            button.setVisibility(View.VISIBLE);
            button.setText(textNegativeButton);
            if (negativeBackgroundResId != null) {
                button.setBackgroundResource(negativeBackgroundResId);
            }
            button.setOnClickListener(v -> {
                onNegativeButtonClickListener.invoke();
                if (autoDismiss) {
                    dismiss();
                }
            });
        }
        if (hasPositiveButton) {
            Button button = (Button) findViewCached(R.id.btn_positive);
            button.setVisibility(View.VISIBLE);
            button.setText(textPositiveButton);
            if (positiveBackgroundColor != null) {
                button.setBackgroundColor(positiveBackgroundColor);
            }
            button.setOnClickListener(v -> {
                onPositiveButtonClickListener.invoke();
                if (autoDismiss) {
                    dismiss();
                }
            });
        }
        View space = findViewCached(R.id.button_space);
        Intrinsics.checkExpressionValueIsNotNull(space, "button_space");
        // 两个按钮都显示时才显示间隔
        space.setVisibility(hasPositiveButton && hasNegativeButton ? View.VISIBLE : View.GONE);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getHeader() {
        return header;
    }
    
    public final void setHeader(@org.jetbrains.annotations.Nullable()
    java.lang.String header) {
        this.header = header;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getMessage() {
        return message;
    }
    
    public final void setMessage(@org.jetbrains.annotations.Nullable()
    java.lang.String message) {
        this.message = message;
    }
    
    /**
     * 确定按钮被点击了的监听器
     */
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnPositiveButtonClickListener() {
        return onPositiveButtonClickListener;
    }
    
    /**
     * 确定按钮被点击了的监听器
     */
    public final void setOnPositiveButtonClickListener(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.onPositiveButtonClickListener = listener;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnNegativeButtonClickListener() {
        return onNegativeButtonClickListener;
    }
    
    public final void setOnNegativeButtonClickListener(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.onNegativeButtonClickListener = listener;
    }
    
    /**
     * 查找 View 并缓存
     *
     * @param id
     * @return
     */
    public android.view.View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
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
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    public static final class Builder {
        
        @org.jetbrains.annotations.Nullable()
        private java.lang.String header;
        /**
         * 弹框的主要提示文字
         */
        @org.jetbrains.annotations.Nullable()
        private java.lang.String message;
        private boolean cancelable = true;
        /**
         * 附加信息
         */
        private android.text.Spanned spannedMessage;
        /**
         * 是否有确认按钮
         */
        private boolean hasPositiveButton;
        private boolean hasNegativeButton;
        private java.lang.String positiveButtonText;
        private java.lang.String negativeButtonText;
        private java.lang.Integer positiveButtonColor;
        private java.lang.Integer negativeButtonResId;
        @org.jetbrains.annotations.NotNull()
        private kotlin.jvm.functions.Function0<kotlin.Unit> positiveClickListener = () -> Unit.INSTANCE;
        @org.jetbrains.annotations.NotNull()
        private kotlin.jvm.functions.Function0<kotlin.Unit> negativeClickListener = () -> Unit.INSTANCE;
        
        @org.jetbrains.annotations.NotNull()
        public final com.common.basic.ui.widget.CustomDialogFragment.Builder header(@org.jetbrains.annotations.NotNull()
        java.lang.String header) {
            Intrinsics.checkParameterIsNotNull(header, "header");
            this.header = header;
            return this;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.common.basic.ui.widget.CustomDialogFragment.Builder message(@org.jetbrains.annotations.NotNull()
        java.lang.String message) {
            Intrinsics.checkParameterIsNotNull(message, "message");
            this.message = message;
            return this;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.common.basic.ui.widget.CustomDialogFragment.Builder spannedMessage(@org.jetbrains.annotations.Nullable()
        android.text.Spanned spannedMessage) {
            if (spannedMessage != null) {
                this.spannedMessage = spannedMessage;
            }
            return this;
        }
        
        /**
         * 设置弹框是否可消失
         *
         * @param value
         * @return
         */
        @org.jetbrains.annotations.NotNull()
        public final com.common.basic.ui.widget.CustomDialogFragment.Builder cancelable(boolean value) {
            cancelable = value;
            return this;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.common.basic.ui.widget.CustomDialogFragment.Builder positiveButton(@org.jetbrains.annotations.NotNull()
        java.lang.String text, @org.jetbrains.annotations.Nullable()
        java.lang.Integer color, @org.jetbrains.annotations.NotNull()
        kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            Intrinsics.checkParameterIsNotNull(onClick, "onClick");
            positiveButtonText = text;
            positiveClickListener = onClick;
            positiveButtonColor = color;
            hasPositiveButton = true;
            return this;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.common.basic.ui.widget.CustomDialogFragment.Builder negativeButton(@org.jetbrains.annotations.NotNull()
        java.lang.String text, @org.jetbrains.annotations.Nullable()
        java.lang.Integer resId, @org.jetbrains.annotations.NotNull()
        kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            Intrinsics.checkParameterIsNotNull(onClick, "onClick");
            negativeButtonText = text;
            negativeClickListener = onClick;
            negativeButtonResId = resId;
            hasNegativeButton = true;
            return this;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.common.basic.ui.widget.CustomDialogFragment build() {
            Companion companion = CustomDialogFragment.Companion;
            String header = this.header;
            if (header == null) {
                header = "\u63d0\u793a";
            }
            String message = this.message;
            if (message == null) {
                throw new NullPointerException("Message must not be null.");
            }
            CustomDialogFragment fragment = companion.newInstance(header, message);
            fragment.textPositiveButton = positiveButtonText;
            fragment.hasPositiveButton = hasPositiveButton;
            fragment.positiveBackgroundColor = positiveButtonColor;
            fragment.setOnPositiveButtonClickListener(positiveClickListener);
            fragment.textNegativeButton = negativeButtonText;
            fragment.hasNegativeButton = hasNegativeButton;
            fragment.negativeBackgroundResId = negativeButtonResId;
            fragment.setOnNegativeButtonClickListener(negativeClickListener);
            fragment.mCancelable = cancelable;
            fragment.spannedMessage = spannedMessage;
            return fragment;
        }
        
        public Builder() {
            super();
        }
    }
    
    public static final class Companion {
        
        /**
         * Dialog样式对象构造 头部字符串 内容字符串
         *
         * @return
         */
        @org.jetbrains.annotations.NotNull()
        public final com.common.basic.ui.widget.CustomDialogFragment newInstance(@org.jetbrains.annotations.NotNull()
        java.lang.String header, @org.jetbrains.annotations.NotNull()
        java.lang.String message) {
            Intrinsics.checkParameterIsNotNull(header, "header");
            Intrinsics.checkParameterIsNotNull(message, "message");
            CustomDialogFragment fragment = new CustomDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("dialog_header", header);
            bundle.putString("dialog_message", message);
            fragment.setArguments(bundle);
            return fragment;
        }
        
        private Companion() {
            super();
        }
    }
}

/*
 * Gives synchronous key-value access to one private SharedPreferences file, opened once in the
 * static initializer along with a single Editor that every write reuses. Each put or remove
 * commits immediately and blocks until written. Reads return 0, false, "" or an empty set for keys
 * that are missing.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.basic.common.BaseApplication;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class PrefsHelper {
    public static final PrefsHelper INSTANCE = new PrefsHelper();
    private static SharedPreferences prefs;
    /**
     * Shared by all writers; each commit applies whatever changes are pending on it, including any
     * made by another caller since the last commit.
     */
    private static SharedPreferences.Editor editor;

    static {
        // This needs the application instance before first use.
        SharedPreferences sharedPreferences = BaseApplication.Companion.getInstance().getSharedPreferences("PellaVanMaster", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "BaseApplication.context.\u2026FS, Context.MODE_PRIVATE)");
        prefs = sharedPreferences;
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(prefsEditor, "sp.edit()");
        editor = prefsEditor;
    }

    private PrefsHelper() {
    }

    public final void putBoolean(@NotNull String key, boolean value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        editor.putBoolean(key, value);
        editor.commit();
    }

    public final int getInt(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return prefs.getInt(key, 0);
    }

    public final long getLong(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return prefs.getLong(key, 0L);
    }

    @NotNull
    public final String getString(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // A missing key yields "", so callers never get null here.
        String value = prefs.getString(key, "");
        Intrinsics.checkExpressionValueIsNotNull(value, "sp.getString(key, \"\")");
        return value;
    }

    @NotNull
    public final Set<String> getStringSet(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Set<String> set = SetsKt.emptySet();
        Set<String> stringSet = prefs.getStringSet(key, set);
        Intrinsics.checkExpressionValueIsNotNull(stringSet, "sp.getStringSet(key, set)");
        return stringSet;
    }

    public final void remove(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        editor.remove(key);
        editor.commit();
    }

    public final boolean getBoolean(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return prefs.getBoolean(key, false);
    }

    public final void putString(@NotNull String key, @NotNull String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        editor.putString(key, value);
        editor.commit();
    }

    public final void putInt(@NotNull String key, int value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        editor.putInt(key, value);
        editor.commit();
    }

    public final void putLong(@NotNull String key, long value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        editor.putLong(key, value);
        editor.commit();
    }

    public final void putStringSet(@NotNull String key, @NotNull Set<String> set) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(set, "set");
        // Merges into the stored set instead of replacing it: stored {a, b} plus {b, c} saves {a,
        // b, c}. A new mutable copy is written rather than the set getStringSet returned.
        Set mut = CollectionsKt.toMutableSet(this.getStringSet(key));
        mut.addAll(set);
        editor.putStringSet(key, mut);
        editor.commit();
    }

    /**
     * Wipes every key but re-adds the saved "phone" value and sets "guide_show" to true in one
     * commit; the clear is applied before the puts in the same commit, so both values survive.
     */
    public final void clearKeepPhone() {
        String phone = INSTANCE.getString("phone");
        editor.clear();
        editor.putString("phone", phone);
        editor.putBoolean("guide_show", true);
        editor.commit();
    }
}

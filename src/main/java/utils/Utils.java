/*
 * Static wrappers that forward to Kotlin standard-library, lifecycle and Room helpers, so Java
 * code can call them as plain static methods.
 */
package utils;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/** Collection, coroutine, lifecycle and Room helpers. */
public final class Utils {
    private Utils() {
    }

    public static int getLastIndex(List<?> list) {
        // Gives the size minus one, so an empty list gives -1.
        return CollectionsKt.getLastIndex(list);
    }

    public static void throwIndexOverflow() {
        // Always throws.
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwOnFailure(Object result) {
        // Throws the held exception when result is a failed Result and returns normally for a
        // success.
        ResultKt.throwOnFailure(result);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        // Gives the coroutine scope tied to the owner's lifecycle, which is cancelled when the
        // owner is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }
}

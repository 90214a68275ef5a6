/*
 * Measures and deletes the app's internal cache dir and, when external storage is mounted, its
 * external cache dir as well. getCacheSizeText sums getFolderSize over both dirs and turns the
 * byte count into text with formatSize. clearCache deletes both trees depth-first through
 * deleteRecursively.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheUtils {
   public static final CacheUtils INSTANCE;

   private final void deleteContents(File dir) {
      if (dir != null && dir.exists() && dir.isDirectory()) {
         File[] files = dir.listFiles();
         for (File file : files) {
            file.delete();
         }
      }

   }

   public final void clearCache(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      // The cache dir itself is deleted too, not just its contents, because deleteRecursively ends
      // by deleting the dir it was given.
      this.deleteRecursively(context.getCacheDir());
      if (Intrinsics.areEqual(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
         this.deleteRecursively(context.getExternalCacheDir());
      }

   }

   @NotNull
   public final String getCacheSizeText(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      long size = this.getFolderSize(context.getCacheDir());
      if (Intrinsics.areEqual(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
         size += this.getFolderSize(context.getExternalCacheDir());
      }

      return this.formatSize((double)size);
   }

   /**
    * Sums file lengths, recursing into subdirectories; a null or unlistable dir gives 0, and an
    * exception keeps whatever total was summed before it.
    */
   public final long getFolderSize(@Nullable File file) {
      long size = 0L;

      try {
         File[] files;
         if (file != null) {
            files = file.listFiles();
         } else {
            files = null;
         }

         if (files != null) {
            int length = files.length;

            for(int i = 0; i < length; ++i) {
               File it = files[i];
               Intrinsics.checkExpressionValueIsNotNull(it, "it");
               size += it.isDirectory() ? INSTANCE.getFolderSize(it) : it.length();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return size;
   }

   /**
    * Deletes children before the dir, since File.delete fails on a non-empty directory; it stops
    * and returns false at the first child that fails, and a null dir counts as success.
    */
   private final boolean deleteRecursively(File dir) {
      if (dir != null && dir.isDirectory()) {
         String[] children = dir.list();
         int length = children.length;

         for(int i = 0; i < length; ++i) {
            if (!this.deleteRecursively(new File(dir, children[i]))) {
               return false;
            }
         }
      }

      return dir != null ? dir.delete() : true;
   }

   @NotNull
   public final String formatSize(double bytes) {
      String sizeText = "0K";
      double base = 1024.0D;
      if (bytes / base < 1.0D) {
         return sizeText;
      } else {
         double size = bytes / base;
         if (size / base < 1.0D) {
            sizeText = (new BigDecimal(String.valueOf(size))).setScale(2, RoundingMode.HALF_UP).toPlainString() + "K";
         } else {
            size = size / base;
            if (size / base < 1.0D) {
               sizeText = (new BigDecimal(String.valueOf(size))).setScale(2, RoundingMode.HALF_UP).toPlainString() + "M";
            } else {
               size = size / base;
               if (size / base < 1.0D) {
                  sizeText = (new BigDecimal(String.valueOf(size))).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
               } else {
                  sizeText = (new BigDecimal(size / base)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
               }
            }
         }

         return sizeText;
      }
   }

   private CacheUtils() {
   }

   static {
      INSTANCE = new CacheUtils();
   }
}

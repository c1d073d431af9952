package com.google.android.play.core.splitcompat;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.StrictMode;

import com.google.android.play.core.internal.SwapExtentsLocation;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** Adds the asset paths of Splits to a {@link Context}'s {@link AssetManager}. */
public final class SplitInstaller {

  private final TrashConfirmClusters pathResolver;

  public SplitInstaller(TrashConfirmClusters splitPathResolver) {
    pathResolver = splitPathResolver;
  }

  /**
   * Calls the hidden {@code AssetManager.addAssetPath} method.
   *
   * @param assetManager the AssetManager which the paths will be added.
   * @param path the path which should be added.
   * @return the status code of the {@code addAssetPath} call. A result of {@code 0} indicates that
   *     it failed adding the asset path.
   */
  public static final int addAssetPath(
      AssetManager assetManager,
      File path) {
    int proceed;
    proceed = (Integer) SwapExtentsLocation.FormsIterateEnumeration(assetManager,
            "addAssetPath", Integer.class, String.class, path.getPath());
    new StringBuilder(39).append("addAssetPath completed with ").append(proceed);
    return proceed;
  }

  /**
   * Adds the provided set of APK paths to the target {@link Context}'s {@link AssetManager}.
   */
  public final synchronized void addAssetPaths(Context context, Set set) {
    AssetManager assetManager = context.getAssets();
    for (File file : (Set<File>) set) {
      // The status code is ignored, so one failed path does not stop the rest.
      addAssetPath(assetManager, file);
    }
  }

  /**
   * Returns false if any step throws; all names are resolved before any path is added.
   */
  final synchronized boolean install(Context appContext, Set splitNames) {
    StrictMode.ThreadPolicy oldPolicy = null;
    try {
      // Kept so the finally block can restore it; stays null if this read throws.
      oldPolicy = StrictMode.getThreadPolicy();
      StrictMode.allowThreadDiskReads();
      StrictMode.allowThreadDiskWrites();
    } catch (Exception e) {
      // Failing to relax the thread policy does not stop the installation.
    }
    try {
      // A set, so names resolving to the same file add it once.
      HashSet fileSet = new HashSet();
      Iterator iterator = splitNames.iterator();
      while (iterator.hasNext()) {
        String next = (String) iterator.next();
        fileSet.add(pathResolver.UnionUnknownSubstitute(next));
      }
      addAssetPaths(appContext, fileSet);
      return true;
    } catch (Exception e2) {
      return false;
    } finally {
      if (oldPolicy != null) {
        StrictMode.setThreadPolicy(oldPolicy);
      }
    }
  }
}

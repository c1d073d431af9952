package com.google.android.play.core.splitcompat;

import java.util.concurrent.ThreadFactory;

/** A {@link ThreadFactory} to spin up Java background threads for SplitCompat.*/
final class SplitCompatThreadFactory implements ThreadFactory {
  @Override
  public final Thread newThread(Runnable runnable) {
    // Daemon status and priority are inherited from the calling thread.
    return new Thread(runnable, "SplitCompatBackgroundThread");
  }
}

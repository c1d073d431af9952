package com.google.android.play.core.splitcompat;

import androidx.annotation.Keep;

import java.util.zip.ZipEntry;

/**
 * This class represent a zip entry, which is essentially a zip file path, and a
 * {@link ZipEntry} within that file.
 */
@Keep
public final class ZipEntryInfo {

  @Keep
  public final String name;
  @Keep
  public final ZipEntry zipEntry;

  /**
   * Takes the entry before the path name, the reverse of field order.
   */
  ZipEntryInfo(ZipEntry zipEntry, String name) {
    this.zipEntry = zipEntry;
    this.name = name;
  }
}

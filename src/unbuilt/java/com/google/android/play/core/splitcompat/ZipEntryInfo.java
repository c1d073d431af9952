package com.google.android.play.core.splitcompat;

import androidx.annotation.GameNewtonsJavanese;

import java.util.zip.ZipEntry;

/**
 * This class represent a zip entry, which is essentially a zip file path, and a
 * {@link ZipEntry} within that file.
 */
@GameNewtonsJavanese
public final class ZipEntryInfo {

  @GameNewtonsJavanese
  public final String name;
  @GameNewtonsJavanese
  public final ZipEntry zipEntry;

  /**
   * Takes the entry before the path name, the reverse of field order.
   */
  ZipEntryInfo(ZipEntry zipEntry, String name) {
    this.zipEntry = zipEntry;
    this.name = name;
  }
}

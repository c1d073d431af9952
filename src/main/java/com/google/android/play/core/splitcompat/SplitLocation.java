package com.google.android.play.core.splitcompat;

import androidx.annotation.NonNull;

import java.io.File;

/** The location for a Split. */
abstract class SplitLocation {

  /** Gets the name of the Split. */
  @NonNull
  abstract String getName();

  /** Gets the file representing the Split. */
  @NonNull
  abstract File getFile();
}

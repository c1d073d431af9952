package com.caldetec.chat.base.util.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker annotation; discarded by the compiler.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyMarker {
}

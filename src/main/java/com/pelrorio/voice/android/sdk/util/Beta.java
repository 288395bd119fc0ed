package com.pelrorio.voice.android.sdk.util;

import java.lang.annotation.Documented;

/**
 * Marks API that is public but may still change.
 */
@Documented
public @interface Beta {
}

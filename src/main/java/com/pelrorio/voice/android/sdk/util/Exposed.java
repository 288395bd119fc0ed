package com.pelrorio.voice.android.sdk.util;

import java.lang.annotation.Documented;

/**
 * Marks the types, methods and enums that the SDK exposes to its users.
 */
@Documented
public @interface Exposed {
}

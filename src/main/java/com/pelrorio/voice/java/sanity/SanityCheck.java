package com.pelrorio.voice.java.sanity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation for enforcing basic integrity of JSON input packets.<br />
 * Classes annotated with SanityCheck have their fields flagged with {@link MustExist} checked for null.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SanityCheck {

}

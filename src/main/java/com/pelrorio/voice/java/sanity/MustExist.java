package com.pelrorio.voice.java.sanity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation for enforcing basic integrity of JSON input packets.<br />
 * Fields annotated with MustExist are checked for null when the enclosing class is annotated with {@link SanityCheck}.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MustExist {

}

/*
 * Checked exception for a missing required field, a wrapped reflection failure, or a failed
 * sanityCheck(); MessageMapper rethrows it as ParseException.
 */
package com.pelrorio.voice.java.sanity;

public class SanityException extends Exception {

    private static final long serialVersionUID = 1L;

    public SanityException() {
    }

    public SanityException(String errorMsg, Throwable error) {
        super(errorMsg, error);
    }

    public SanityException(String errorMsg) {
        super(errorMsg);
    }

    public SanityException(Throwable error) {
        super(error);
    }

}

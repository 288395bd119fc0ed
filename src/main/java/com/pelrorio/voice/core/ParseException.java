/*
 * Checked exception that carries a message and, when it wraps a lower-level failure, that failure
 * as its cause.
 */
package com.pelrorio.voice.core;

/**
 * Checked failure from MessageMapper when input can't be read into a sane model.
 */
public class ParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParseException(String errorMsg) {
        super(errorMsg);
    }

    public ParseException(String errorMsg, Throwable error) {
        super(errorMsg, error);
    }

}

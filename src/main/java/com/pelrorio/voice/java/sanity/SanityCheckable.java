/*
 * Hook SanityChecker calls after an annotated object's fields pass.
 */
package com.pelrorio.voice.java.sanity;

public interface SanityCheckable {

    void sanityCheck() throws SanityException;
}

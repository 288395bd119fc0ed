/*
 * Messages implement pack to produce their packed form as a value of the generic type D.
 */
package com.pelrorio.voice.message;

public interface IMessage<D> {
    D pack();
}

/*
 * Message that can pack itself into a value of type D.
 */
package com.pelrorio.voice.core.model.sdk;

public interface IMessage<D> {
    D pack();
}

/*
 * Receives a load's result on success or its error on failure.
 */
package com.pelrorio.core.net;

public interface ICallback<D> {

    void onSuccess(D data);

    void onFail(Throwable t);

}

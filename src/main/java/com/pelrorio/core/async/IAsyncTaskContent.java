/*
 * Work run by an async task, with cleanup and result callbacks.
 */
package com.pelrorio.core.async;

public interface IAsyncTaskContent<D> {

    D doCall() throws Exception;

    void doRelease();

    void onSuccess(D data);

    void onFail(Throwable t);

}

/*
 * Handle for starting an asynchronous task or cancelling it.
 */
package com.pelrorio.core.async;

public interface IAsyncTask<D> {

    void execute();

    boolean cancel(boolean mayInterruptIfRunning);

}

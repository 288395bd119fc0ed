/*
 * Strategy for how request content is scheduled: implementations wrap it in an IAsyncTask that the
 * caller then executes.
 */
package com.pelrorio.core.net.helper;

import com.pelrorio.core.async.IAsyncTask;
import com.pelrorio.core.async.IAsyncTaskContent;

/**
 * Builds the task that runs a loader's request.
 */
public interface ILoaderHelper<D> {

    IAsyncTask<D> buildConnectionTask(IAsyncTaskContent<D> content);
}

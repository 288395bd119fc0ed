/*
 * Default ILoaderHelper: every connection task it builds is an AsyncTask, so each execute starts a
 * new thread, with no pooling or limit.
 */
package com.pelrorio.core.net.helper;

import com.pelrorio.core.async.AsyncTask;
import com.pelrorio.core.async.IAsyncTask;
import com.pelrorio.core.async.IAsyncTaskContent;

/**
 * Runs each request on a background thread of its own.
 */
public class DefaultLoaderHelper<D> implements ILoaderHelper<D> {

    @Override
    public IAsyncTask<D> buildConnectionTask(IAsyncTaskContent<D> content) {
        return new AsyncTask<>(content);
    }
}

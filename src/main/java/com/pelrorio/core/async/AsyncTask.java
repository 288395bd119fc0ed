/*
 * Wraps task content in a FutureTask so that it can be started on a fresh thread or cancelled.
 */
package com.pelrorio.core.async;

import java.util.concurrent.FutureTask;

/**
 * Runs its content on a new background thread: doCall, then doRelease, then onSuccess with the
 * result or onFail with the error, all on that thread.
 */
public class AsyncTask<D> implements IAsyncTask<D> {

    private final FutureTask<Void> task;

    public AsyncTask(final IAsyncTaskContent<D> content) {
        task = new FutureTask<>(new Runnable() {
            @Override
            public void run() {
                D result;
                // The result is kept outside the try so that doRelease and onSuccess run after the
                // catch; a failure in onSuccess is therefore never reported through onFail.
                try {
                    result = content.doCall();
                } catch (Exception ex) {
                    content.doRelease();
                    content.onFail(ex);
                    return;
                }
                content.doRelease();
                content.onSuccess(result);
            }
        }, null);
    }

    @Override
    public void execute() {
        // A FutureTask runs its body only once, so a second execute starts a thread that returns
        // at once, and a task cancelled first never runs.
        new Thread(task).start();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return task.cancel(mayInterruptIfRunning);
    }
}

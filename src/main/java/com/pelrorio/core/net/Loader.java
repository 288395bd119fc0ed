/*
 * Fetches a URL over HTTP with OkHttp and turns a successful response into a result through the
 * subclass's onResponse. request stores the url, method and callback on the instance, then hands
 * the loader to a connection task built by its helper; doCall, doRelease, onSuccess and onFail
 * make the loader that task's content. Redirects are followed by hand, and visited locations are
 * kept until doRelease clears them. Because url, form and redirect state live in fields, an
 * instance holds one request's data at a time.
 */
package com.pelrorio.core.net;

import android.os.Build;

import com.pelrorio.core.async.IAsyncTaskContent;
import com.pelrorio.core.net.helper.HelperFactory;
import com.pelrorio.core.net.helper.ILoaderHelper;

import java.net.ConnectException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class Loader<D> implements ILoader<D>, IAsyncTaskContent<D> {

    /**
     * Shared by every loader; setUserAgent changes the header for all later requests.
     */
    private static String userAgent = "Android " + Build.VERSION.RELEASE;

    public static String getUserAgent() {
        return userAgent;
    }

    public static void setUserAgent(String userAgent) {
        Loader.userAgent = userAgent;
    }

    protected String url;
    protected Set<String> redirectSet;
    protected Map<String, String> form;
    protected RequestMethod method;
    protected ICallback<D> callback;
    protected boolean busy;
    protected int timeout;
    protected ILoaderHelper<D> helper;

    public Loader() {
        this(null);
    }

    public Loader(ILoaderHelper<D> helper) {
        // A null helper falls back to the factory's default.
        this.helper = helper == null ? HelperFactory.<D>buildHelper() : helper;
        this.busy = false;
        // Connect timeout in milliseconds, 10 seconds by default.
        this.timeout = 10 * 1000;
    }

    @Override
    public void request(String url, RequestMethod method, ICallback<D> callback) {
        this.url = url;
        this.method = method;
        this.callback = callback;
        // doCall reads the url back from the field, so the fields are set before the task is
        // built.
        helper.buildConnectionTask(this).execute();
    }

    public void GET(String url) {
        // With no callback, onSuccess and onFail simply drop the result.
        request(url, RequestMethod.GET, null);
    }

    @Override
    public void GET(String url, ICallback<D> callback) {
        request(url, RequestMethod.GET, callback);
    }

    @Override
    public void POST(String url, Map<String, String> form, ICallback<D> callback) {
        // Stored before the request because buildBody reads it when the POST is sent.
        this.form = form;
        request(url, RequestMethod.POST, callback);
    }

    protected void checkIsBusy() throws ConnectException {
        if (busy) {
            throw new ConnectException("Connection is busy for " + url);
        }
    }

    protected RequestBody buildBody() {
        FormBody.Builder builder = new FormBody.Builder();
        // A null form sends an empty form body.
        if (form != null) {
            for (Map.Entry<String, String> entry: form.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    protected D runRequest(String url) throws Exception {
        Response response = null;
        try {
            checkIsBusy();

            Request.Builder request = new Request.Builder()
                    .url(url)
                    .header("User-Agent", userAgent);

            switch (method){
                case GET:
                    request = request.get();
                    break;
                case POST:
                    request = request.post(buildBody());
                    break;
                default:
                    throw new ConnectException("Unsupported request method: " + method + " for " + this.url);
            }

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();

            response = client.newCall(request.build()).execute();

            return processResponse(response);
        } finally {
            // Closed once processing returns, so onResponse must read all it needs from the body
            // before returning; each redirect call closes its own response.
            if (response != null) {
                response.close();
            }
        }
    }

    private D processResponse(Response response) throws Exception {
        D result;
        if (response.isRedirect()) {
            String location = response.header("Location");

            if (location == null) {
                throw new ConnectException("Incorrect Redirect for " + url);
            }

            if (redirectSet == null) {
                redirectSet = new HashSet<>();
            }

            // A location seen before means a loop: if A redirects to B and B back to A, B and then
            // A are recorded, and the next redirect to B is rejected.
            if (redirectSet.contains(location)) {
                throw new ConnectException("Cyclic Redirect for " + url);
            }

            redirectSet.add(location);
            // Recursive call; error messages still name the first url, because they read the
            // field.
            result = runRequest(location);
        } else if (response.isSuccessful()) {
            result = onResponse(response);
        } else {
            throw new ConnectException("HTTP status code " + response.code() + " for " + url);
        }

        return result;
    }

    @Override
    public D doCall() throws Exception {
        return runRequest(url);
    }

    @Override
    public void doRelease() {
        // Resets per-request state, so the next request starts with no form or redirect history.
        form = null;
        redirectSet = null;
        busy = false;
    }

    @Override
    public void onSuccess(D data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onFail(Throwable t) {
        if (callback != null) {
            callback.onFail(t);
        }
    }

    protected abstract D onResponse(Response response) throws Exception;

}

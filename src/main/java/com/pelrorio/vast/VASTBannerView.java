/*
 * Shows a VAST companion image in a full-size, fit-centered ImageView and passes clicks to a
 * dispatcher. prepare loads the companion's url through BitmapLoader and runs its callback once
 * loading ends: on success, on failure, or at once when there is no companion. dispose later
 * clears and recycles the loaded bitmap.
 */
package com.pelrorio.vast;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrorio.core.android.net.BitmapLoader;
import com.pelrorio.core.net.ICallback;
import com.pelrorio.vast.model.VASTCompanion;
import com.pelrorio.vast.model.VASTEvent;

public class VASTBannerView extends ImageView implements View.OnClickListener {

    private static final String TAG = VASTBannerView.class.getSimpleName();

    private final VASTCompanion companion;
    private Bitmap image;

    protected final VASTDispatcher dispatcher;

    public VASTBannerView(Context context, final VASTCompanion ad, final VASTDispatcher dispatcher) {
        super(context);

        this.companion = ad;
        this.dispatcher = dispatcher;

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setScaleType(ScaleType.FIT_CENTER);
        setOnClickListener(this);
    }

    /**
     * True only when no companion was given, in which case prepare loads nothing.
     */
    public boolean isEmpty() {
        return companion == null;
    }

    public void prepare(final Runnable callback) {
        // Callers waiting on prepare are released even without a companion, so callback must not
        // be null.
        if (companion == null) {
            callback.run();
            return;
        }

        new BitmapLoader().GET(companion.url, new ICallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap data) {
                Log.d(TAG, "Load banner image success");
                image = data;

                // Setting the bitmap is posted to the view's thread, so callback.run below may
                // happen before the image is shown.
                post(new Runnable() {
                    @Override
                    public void run() {
                        setImageBitmap(image);
                    }
                });
                callback.run();
            }

            @Override
            public void onFail(Throwable err) {
                Log.e(TAG, "Load banner image failed", err);
                // Failure still runs the callback and leaves the view without an image.
                callback.run();
            }
        });
    }

    /**
     * The bitmap is dropped at once; clearing and recycling it are posted to the view's thread, so
     * the view never draws a recycled bitmap.
     */
    public void dispose() {
        final Bitmap disposed = image;
        post(new Runnable() {
            @Override
            public void run() {
                setImageBitmap(null);
                if (disposed != null) {
                    disposed.recycle();
                }
            }
        });

        image = null;
    }

    @Override
    public void onClick(View v) {
        // The click event is reported before openAd is called.
        dispatcher.dispatch(VASTEvent.click);
        dispatcher.openAd(getContext());
    }
}

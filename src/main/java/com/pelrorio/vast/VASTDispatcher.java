/*
 * Holds one inline ad and turns its events into fire-and-forget tracking requests and its click
 * into a view intent. Missing tracking maps, missing event entries or missing click data make
 * these calls do nothing.
 */
package com.pelrorio.vast;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelrorio.core.net.TextLoader;
import com.pelrorio.vast.model.VASTEvent;
import com.pelrorio.vast.model.VASTInline;

import java.util.List;

/**
 * Reports an ad's events to its tracking URLs and opens its click-through address.
 */
public class VASTDispatcher {

    private final VASTInline ad;

    public VASTDispatcher(VASTInline ad) {
        this.ad = ad;
    }

    /**
     * Sends a GET, without callback, to each tracking URL of the event: the click-tracking URLs
     * for a click, the event's trackings otherwise.
     */
    public void dispatch(VASTEvent event) {
        List<String> urls;
        if (event == VASTEvent.click) {
            // A click reads only the click-tracking list; the event map is not consulted for it,
            // even when it has an entry for click.
            urls = ad.videoClicks != null ? ad.videoClicks.clickTracking : null;
        } else {
            urls = ad.trackings != null ? ad.trackings.get(event) : null;
        }
        if (urls != null) {
            // A loader runs one request at a time, so each URL gets its own.
            for (String url : urls) {
                new TextLoader().GET(url);
            }
        }
    }

    public void openAd(Context context) {
        if (ad.videoClicks != null && ad.videoClicks.clickThrough != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.videoClicks.clickThrough));
            // Needed when the context is not an activity, such as the application; without the
            // flag, startActivity from such a context throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

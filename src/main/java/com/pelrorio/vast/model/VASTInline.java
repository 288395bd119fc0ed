/*
 * Container read by VASTDispatcher; the constructor checks nothing, so any field may be null, and
 * the dispatcher tests trackings and videoClicks before using them.
 */
package com.pelrorio.vast.model;

import java.util.List;
import java.util.Map;

/**
 * An inline ad: its media files, companion banners, tracking URLs by event and click addresses.
 * Holds the given references unchanged.
 */
public class VASTInline {

    public final List<VASTMedia> medias;
    public final List<VASTCompanion> companions;
    /**
     * Keyed by event; VASTDispatcher takes click URLs from videoClicks instead, so a click entry
     * here is never sent.
     */
    public final Map<VASTEvent, List<String>> trackings;
    public final VASTVideoClicks videoClicks;

    public VASTInline(List<VASTMedia> medias, List<VASTCompanion> companions,
                      Map<VASTEvent, List<String>> trackings, VASTVideoClicks videoClicks) {
        this.medias = medias;
        this.companions = companions;
        this.trackings = trackings;
        this.videoClicks = videoClicks;
    }

}

/*
 * Picks the first audio/mp3 media file and the first 640 by 640 companion of an inline ad; each
 * method returns null when nothing matches.
 */
package com.pelrorio.vast;

import com.pelrorio.vast.model.VASTCompanion;
import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTMedia;

public class VASTSelector {

    public static VASTMedia selectMedia(VASTInline ad) {
        for (VASTMedia media : ad.medias) {
            // Exact, case-sensitive match.
            if (media.type.equals("audio/mp3")) {
                return media;
            }
        }
        return null;
    }

    public static VASTCompanion selectCompanion(VASTInline ad) {
        for (VASTCompanion companion : ad.companions) {
            if (companion.width == 640 && companion.height == 640) {
                return companion;
            }
        }
        return null;
    }
}

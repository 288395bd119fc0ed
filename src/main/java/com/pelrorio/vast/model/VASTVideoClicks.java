/*
 * Holds a VAST video's click-tracking list and click-through value, both fixed at construction.
 */
package com.pelrorio.vast.model;

import java.util.List;

public class VASTVideoClicks {

    public final List<String> clickTracking;
    public final String clickThrough;

    public VASTVideoClicks(List<String> clickTracking, String clickThrough) {
        this.clickTracking = clickTracking;
        this.clickThrough = clickThrough;
    }

}

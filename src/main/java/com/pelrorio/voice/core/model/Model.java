/*
 * Abstract base for types that read their state from a JSON object and write it back to one.
 */
package com.pelrorio.voice.core.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Model {

    public abstract void fromJSON(final JSONObject json) throws JSONException;

    public abstract JSONObject toJSON() throws JSONException;
}

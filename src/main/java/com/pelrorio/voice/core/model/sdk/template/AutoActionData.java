/*
 * Data for an auto-action template: action text, in-progress text and an optional nested Template
 * item, plus the inherited card-level actions.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;
import com.pelrorio.voice.java.sanity.SanityCheckable;
import com.pelrorio.voice.java.sanity.SanityException;

@SanityCheck
public class AutoActionData extends ActionableTemplateData implements SanityCheckable {
    @JsonProperty("ActionText")
    @MustExist
    String actionText;
    @JsonProperty("ActionTextInProgress")
    @MustExist
    String actionTextInProgress;
    @JsonProperty("Item")
    Template item;

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getActionTextInProgress() {
        return actionTextInProgress;
    }

    public void setActionTextInProgress(String actionTextInProgress) {
        this.actionTextInProgress = actionTextInProgress;
    }

    public Template getItem() {
        return item;
    }

    public void setItem(Template item) {
        this.item = item;
    }

    /**
     * Rejects a nested item whose isRoot() is true, such as a KeyValueTableTemplate; the base
     * Template returns false, so items of that type pass. A null item passes too, because Item is
     * optional.
     */
    @Override
    public void sanityCheck() throws SanityException {
        if (item != null) {
            if (item.isRoot()) {
                throw new SanityException("Cannot nest Template: " + item.getTemplateName());
            }
        }
    }
}

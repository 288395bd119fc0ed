/*
 * Payload of a key/value table: title, subtitle, footer, a single-column flag and a list of rows,
 * each a KeyValueTableItem. Its sanityCheck allows an action at one level only: either on the
 * card, through the inherited ActionAndroidIntent and ActionURIs, or on rows, not both.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.SanityCheck;
import com.pelrorio.voice.java.sanity.SanityCheckable;
import com.pelrorio.voice.java.sanity.SanityException;

import java.util.List;

@SanityCheck
public class KeyValueTableData extends ActionableTemplateData implements SanityCheckable, Actionable {
    @JsonProperty("Title")
    String title;

    @JsonProperty("Subtitle")
    String subtitle;

    @JsonProperty("Footer")
    String footer;

    @JsonProperty("SingleColumn")
    Boolean singleColumn;

    @JsonProperty("TableItems")
    List<KeyValueTableItem> tableItems;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public Boolean getSingleColumn() {
        return singleColumn;
    }

    public void setSingleColumn(Boolean singleColumn) {
        this.singleColumn = singleColumn;
    }

    public List<KeyValueTableItem> getTableItems() {
        return tableItems;
    }

    public void setTableItems(List<KeyValueTableItem> tableItems) {
        this.tableItems = tableItems;
    }

    @Override
    public void sanityCheck() throws SanityException {
        // You are not allowed to have both this and an item level action
        boolean cardLevelAction = false;
        boolean itemLevelAction = false;

        // A card-level action counts as present when either property is non-null, so an empty
        // ActionURIs list still counts.
        if (getActionAndroidIntent() != null
                || getActionUris() != null) {
            cardLevelAction = true;
        }
        // TableItems is optional: without items there is no item level action.
        if (tableItems == null) {
            return;
        }
        // itemLevelAction is never reset, so the check throws at the first row with an action once
        // the card has one. Example: the card has ActionURIs, rows 1 and 2 have no action, row 3
        // has an intent, so the loop throws at row 3. Without a card action, rows with actions all
        // pass.
        for (KeyValueTableItem tableItem : tableItems) {
            if (tableItem.getActionAndroidIntent() != null
                    || tableItem.getActionUris() != null) {
                itemLevelAction = true;
            }
            if (itemLevelAction && cardLevelAction) {
                throw new SanityException("You are not allowed to have a card action and an item action at the same time");
            }
        }

    }
}

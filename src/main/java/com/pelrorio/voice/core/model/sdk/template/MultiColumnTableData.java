/*
 * Payload of a multi-column table: a declared column count, stretch and divider settings, an
 * optional header row and content rows whose cells are MultiColumnTableTextItem objects.
 * sanityCheck ties these together: the count may not exceed COLUMN_COUNT_MAX, and the header and
 * each content row must hold exactly that many cells.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;
import com.pelrorio.voice.java.sanity.SanityCheckable;
import com.pelrorio.voice.java.sanity.SanityException;

import java.util.List;

@SanityCheck
public class MultiColumnTableData extends ActionableTemplateData implements SanityCheckable {
    /**
     * Upper bound for ColumnCount, used both in the check and in its message.
     */
    private static final int COLUMN_COUNT_MAX = 4;

    @JsonProperty("ColumnCount")
    @MustExist
    Integer columnCount;

    @JsonProperty("ColumnStretch")
    String columnStretch;

    @JsonProperty("ContentDivider")
    Boolean contentDivider;

    @JsonProperty("Header")
    List<MultiColumnTableTextItem> header;

    @JsonProperty("ContentRows")
    List<MultiColumnTableContentRow> contentRows;

    @JsonProperty("ActionAndroidIntent")
    JsonNode actionAndroidIntent;

    @JsonProperty("ActionURIs")
    List<String> actionUris;

    public Integer getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(Integer columnCount) {
        this.columnCount = columnCount;
    }

    public String getColumnStretch() {
        return columnStretch;
    }

    public void setColumnStretch(String columnStretch) {
        this.columnStretch = columnStretch;
    }

    public Boolean getContentDivider() {
        return contentDivider;
    }

    public void setContentDivider(Boolean contentDivider) {
        this.contentDivider = contentDivider;
    }

    public List<MultiColumnTableTextItem> getHeader() {
        return header;
    }

    public void setHeader(List<MultiColumnTableTextItem> header) {
        this.header = header;
    }

    public List<MultiColumnTableContentRow> getContentRows() {
        return contentRows;
    }

    public void setContentRows(List<MultiColumnTableContentRow> contentRows) {
        this.contentRows = contentRows;
    }

    /**
     * The checks form one else-if chain, so at most one exception is raised and later checks run
     * only when earlier ones pass. Example with ColumnCount 3: a header of 3 cells passes, then a
     * content row of 2 cells throws; with ColumnCount 5 the first branch throws before the header
     * or rows are read. columnCount is unboxed here, so a null value throws NullPointerException.
     * A null header or null content rows skips that check.
     */
    @Override
    public void sanityCheck() throws SanityException {
        if (columnCount > COLUMN_COUNT_MAX) {
            throw new SanityException("You can only have " + COLUMN_COUNT_MAX + " number of columns, given " + columnCount);
        } else if (header != null && header.size() != columnCount) {
            throw new SanityException("The \"Header\" JSON Array must match the count specified in \"ColumnCount\" " + columnCount);
        } else if (contentRows != null) {
            for (MultiColumnTableContentRow row : contentRows) {
                if (row.getColumns().size() != columnCount) {
                    throw new SanityException("Each \"Column\" JSON Array must match the count specified in \"ColumnCount\" " + columnCount);
                }
            }
        }
    }
}

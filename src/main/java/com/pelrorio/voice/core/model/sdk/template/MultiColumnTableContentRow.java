/*
 * One content row of a multi-column table, holding its cells in order; MultiColumnTableData checks
 * that each row's cell count equals its ColumnCount.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

import java.util.List;

@SanityCheck
public class MultiColumnTableContentRow {
    @JsonProperty("Columns")
    @MustExist
    List<MultiColumnTableTextItem> columns;

    public List<MultiColumnTableTextItem> getColumns() {
        return columns;
    }

    public void setColumns(List<MultiColumnTableTextItem> columns) {
        this.columns = columns;
    }

}

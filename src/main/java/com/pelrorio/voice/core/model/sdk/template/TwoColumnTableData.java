package com.pelrorio.voice.core.model.sdk.template;

import com.pelrorio.voice.java.sanity.SanityCheck;

/**
 * TwoColumnTable data; it carries only the shared action fields.
 */
@SanityCheck
public class TwoColumnTableData extends ActionableTemplateData {
}

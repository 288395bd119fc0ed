/*
 * Empty common supertype that the template payload classes extend.
 */
package com.pelrorio.voice.core.model.sdk.template;

import com.pelrorio.voice.java.sanity.SanityCheck;

@SanityCheck
public class TemplateData {
}

/*
 * Wraps a VAST extension DOM node, keeping its type attribute, its text content and the node
 * itself.
 */
package com.pelrorio.vast;

import org.w3c.dom.Node;

public class VASTExtension {

    public final String type;
    public final String value;
    public final Node node;

    public VASTExtension(Node node) {
        this.type = node.getAttributes().getNamedItem("type").getNodeValue();
        this.value = node.getTextContent();
        this.node = node;
    }
}

package com.pelrorio.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class VASTExtensionTest {

    @Test
    public void holdsTypeTextAndNode() throws Exception {
        String xml = "<Extensions><Extension type=\"voice\">say yes</Extension></Extensions>";
        Node node = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
                .getElementsByTagName("Extension").item(0);
        VASTExtension extension = new VASTExtension(node);
        assertEquals("voice", extension.type);
        assertEquals("say yes", extension.value);
        assertSame(node, extension.node);
    }
}

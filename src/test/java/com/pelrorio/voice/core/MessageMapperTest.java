package com.pelrorio.voice.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.pelrorio.voice.core.model.sdk.html.HtmlData;
import com.pelrorio.voice.core.model.sdk.template.AutoActionTemplate;
import com.pelrorio.voice.core.model.sdk.template.DescriptiveTextTemplate;
import com.pelrorio.voice.core.model.sdk.template.ImageCarouselTemplate;
import com.pelrorio.voice.core.model.sdk.template.KeyValueTableTemplate;
import com.pelrorio.voice.core.model.sdk.template.MediaTemplate;
import com.pelrorio.voice.core.model.sdk.template.MultiColumnTableTemplate;
import com.pelrorio.voice.core.model.sdk.template.SimpleTextTemplate;
import com.pelrorio.voice.core.model.sdk.template.Template;
import com.pelrorio.voice.core.model.sdk.template.TwoColumnTableTemplate;
import com.pelrorio.voice.core.model.sdk.template.VerticalTemplateListTemplate;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;
import com.pelrorio.voice.java.sanity.SanityChecker;
import com.pelrorio.voice.java.sanity.SanityException;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

public class MessageMapperTest {

    private final MessageMapper mapper = MessageMapper.get();

    private static String template(String name, String data) {
        return ("{'TemplateName':'" + name + "','TemplateData':" + data + "}").replace('\'', '"');
    }

    private Template read(String name, String data) throws ParseException {
        return mapper.read(template(name, data), Template.class);
    }

    private String failure(String name, String data) {
        ParseException ex = assertThrows(ParseException.class, () -> read(name, data));
        return ex.getCause().getMessage();
    }

    @Test
    public void readsEachTemplateKindIntoItsClass() throws Exception {
        Map<String, Object[]> kinds = new LinkedHashMap<>();
        kinds.put("DescriptiveText", new Object[] {"{}", DescriptiveTextTemplate.class});
        kinds.put("SimpleText", new Object[] {"{}", SimpleTextTemplate.class});
        kinds.put("Media", new Object[] {"{'Title':'Song'}", MediaTemplate.class});
        kinds.put("TwoColumnTable", new Object[] {"{}", TwoColumnTableTemplate.class});
        kinds.put("MultiColumnTable", new Object[] {"{'ColumnCount':1,'ContentRows':[{'Columns':[{'Text':'a'}]}]}",
                MultiColumnTableTemplate.class});
        kinds.put("ImageCarousel", new Object[] {"{'Slides':[{'ImageURL':'http://127.0.0.1/a.png'}]}",
                ImageCarouselTemplate.class});
        kinds.put("KeyValueTable", new Object[] {"{'TableItems':[{'Value':'1','ActionURIs':['x:y']}]}",
                KeyValueTableTemplate.class});
        kinds.put("VerticalTemplateList", new Object[] {"{'Items':[" + template("SimpleText", "{}") + "]}",
                VerticalTemplateListTemplate.class});
        kinds.put("AutoAction", new Object[] {"{'ActionText':'Call','ActionTextInProgress':'Calling','Item':"
                + template("SimpleText", "{}") + "}", AutoActionTemplate.class});
        for (Map.Entry<String, Object[]> kind : kinds.entrySet()) {
            Template template = read(kind.getKey(), ((String) kind.getValue()[0]).replace('\'', '"'));
            assertSame(kind.getValue()[1], template.getClass());
            assertEquals(kind.getKey(), template.getTemplateName());
        }
        // The tables' item and row lists are optional.
        assertSame(KeyValueTableTemplate.class, read("KeyValueTable", "{}").getClass());
        assertSame(MultiColumnTableTemplate.class, read("MultiColumnTable", "{\"ColumnCount\":1}").getClass());
    }

    @Test
    public void missingFieldIsNamedWithItsPathAndIndex() {
        assertEquals("Expected required field: TemplateData.TableItems[1].Value is missing/null",
                failure("KeyValueTable", "{\"TableItems\":[{\"Value\":\"1\"},{\"Label\":\"2\"}]}"));
    }

    @SanityCheck
    static class Cells {
        @MustExist
        Cells[] cells;
    }

    @Test
    public void missingFieldInAnArrayIsNamedWithItsIndex() {
        Cells full = new Cells();
        full.cells = new Cells[0];
        Cells root = new Cells();
        root.cells = new Cells[] {full, new Cells()};
        SanityException ex = assertThrows(SanityException.class, () -> new SanityChecker().check(root));
        assertEquals("Expected required field: cells[1].cells is missing/null", ex.getMessage());
    }

    @Test
    public void templatesBreakingTheirRulesAreRefused() {
        String kvItemAction = "{\"ActionURIs\":[\"x:y\"],\"TableItems\":[{\"Value\":\"1\",\"ActionURIs\":[\"x:z\"]}]}";
        assertTrue(failure("KeyValueTable", kvItemAction).contains("card action and an item action"));
        assertTrue(failure("MultiColumnTable", "{\"ColumnCount\":5,\"ContentRows\":[]}").contains("given 5"));
        assertTrue(failure("MultiColumnTable", "{\"ColumnCount\":2,\"Header\":[{\"Text\":\"a\"}],\"ContentRows\":[]}")
                .contains("\"Header\""));
        assertTrue(failure("MultiColumnTable", "{\"ColumnCount\":1,\"ContentRows\":[{\"Columns\":[]}]}")
                .contains("\"Column\""));
        String root = template("KeyValueTable", "{\"TableItems\":[]}");
        assertEquals("Cannot nest Template: KeyValueTable", failure("VerticalTemplateList", "{\"Items\":[" + root + "]}"));
        assertEquals("Cannot nest Template: KeyValueTable",
                failure("AutoAction", "{\"ActionText\":\"a\",\"ActionTextInProgress\":\"b\",\"Item\":" + root + "}"));
        assertTrue(failure("Media", "{\"Title\":\"t\",\"AudioPreviewURI\":\"a b\"}").startsWith("Malformed URI"));
    }

    @Test
    public void onlyObjectNodesAreRead() {
        assertThrows(ParseException.class, () -> mapper.read((JsonNode) null, Template.class));
        assertThrows(ParseException.class, () -> mapper.read(JsonNodeFactory.instance.arrayNode(), Template.class));
    }

    @Test
    public void writesAModelBackOut() throws Exception {
        String data = "{\"Title\":\"Song\",\"Image\":{\"URL\":\"http://127.0.0.1/a.png\"}}";
        JsonNode written = mapper.getObjectMapper().readTree(mapper.writeValueAsString(read("Media", data)));
        assertEquals("Media", written.get("TemplateName").asText());
        assertEquals(mapper.getObjectMapper().readTree(data), written.get("TemplateData"));
    }

    @Test
    public void htmlDataFillsTheMasterTemplate() throws Exception {
        HtmlData html = mapper.read("{\"HTMLHead\":{\"CSS\":\"<style/>\",\"JS\":\"<script/>\"},"
                + "\"SmallScreenHTML\":\"<p>hi</p>\"}", HtmlData.class);
        assertEquals("<html><head><style/><script/></head><body><p>hi</p></body></html>", html.generateHtml());
        assertTrue(html.supportsHtml());
        assertFalse(mapper.read("{\"HTMLHead\":{\"CSS\":\"\",\"JS\":\"\"}}", HtmlData.class).supportsHtml());
    }
}

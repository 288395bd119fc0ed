/*
 * Holds the parsed headers and data text of a message; parseHeaders builds the map, and pack
 * writes the same layout back.
 */
package com.pelrorio.voice.core.model.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A voice server message: "Name: value" header lines split by CRLF, a blank line, then the data.
 */
public class StringMessage implements IMessage<String> {
    protected final Map<String, String> headers;
    protected final String data;

    public StringMessage(Map<String, String> headers, String data) {
        this.headers = headers;
        this.data = data;
    }

    /**
     * Lines without a colon are skipped; names and values are trimmed.
     */
    public static Map<String, String> parseHeaders(String headersData) {
        // LinkedHashMap keeps header order, so pack writes headers in the order they were read; a
        // repeated name keeps its last value at its first position.
        Map<String, String> headers = new LinkedHashMap<>();
        for (String line : headersData.split("\r\n")) {
            int colon = line.indexOf(':');
            // A colon at index 0 would give an empty name, so such lines are skipped too.
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    @Override
    public String pack() {
        StringBuilder packed = new StringBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            packed.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        // The blank line is always written: headers {A=1} and data "x" give "A: 1\r\n\r\nx".
        return packed.append("\r\n").append(data).toString();
    }
}

/*
 * Plain holder of ordered action values; the fields are public and mutable, and the varargs
 * constructor stores the caller's array itself rather than a copy.
 */
package com.pelrorio.adman.voice;

/**
 * The actions of a voice response, run in order by ResponseRunner.
 */
public class VoiceResponse {

    public Value[] values;

    public VoiceResponse(Value... values) {
        this.values = values;
    }

    /**
     * One action: its type ("link", "phone", "phone+text", "audio", "repeat") and its argument.
     */
    public static class Value {

        public String type;
        public String value;

        public Value(String type, String value) {
            this.type = type;
            this.value = value;
        }
    }
}

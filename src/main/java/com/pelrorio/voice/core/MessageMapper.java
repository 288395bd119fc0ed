package com.pelrorio.voice.core;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.pelrorio.voice.core.model.sdk.CommandResult;
import com.pelrorio.voice.core.util.CommandResultDeserializer;
import com.pelrorio.voice.java.sanity.SanityChecker;
import com.pelrorio.voice.java.sanity.SanityException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Process-wide instance via get(). Each instance built with the public constructor has its own
 * mapper and SanityChecker.
 */
public class MessageMapper {

    private static final Logger logger = Logger.getLogger(MessageMapper.class.getSimpleName());
    private static final MessageMapper instance = new MessageMapper();

    public static MessageMapper get() {
        return instance;
    }

    /**
     * Only gates the warm-up timing logs. It is public, so setDebug is optional.
     */
    public boolean debug = false;
    private final ObjectMapper objectMapper;
    private final SanityChecker sanityChecker;

    public MessageMapper() {
        objectMapper = new ObjectMapper();
        initializeObjectMapper(objectMapper);
        // The deserializer converts through a mapper of its own, which it is not registered on.
        ObjectMapper resultMapper = new ObjectMapper();
        initializeObjectMapper(resultMapper);
        objectMapper.registerModule(new SimpleModule()
                .addDeserializer(CommandResult.class, new CommandResultDeserializer(resultMapper)));
        sanityChecker = new SanityChecker();
        // The @JsonProperty name is used in sanity error paths. Returning null makes the checker
        // fall back to the Java field name.
        sanityChecker.setFieldNameGetter(new SanityChecker.FieldNameGetter() {
            @Override
            public String getFieldName(Field field) {
                JsonProperty jsonPropertyAnnotation = field.getAnnotation(JsonProperty.class);
                return jsonPropertyAnnotation != null ? jsonPropertyAnnotation.value() : null;
            }
        });
    }

    private void initializeObjectMapper(ObjectMapper objectMapper) {
        // Extra properties in incoming JSON are ignored instead of failing the parse.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        // This call replaces the previous one. NON_EMPTY still omits nulls, and also omits empty
        // strings, collections and maps.
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Only object nodes are accepted. A null or non-object node, a failed conversion or a missing
     * required field all surface as ParseException.
     */
    public <T> T read(JsonNode node, Class<T> clazz) throws ParseException {
        try {
            if (node == null) {
                throw new ParseException("Can't parse a null node");
            } else if (!node.isObject()) {
                throw new ParseException("The json node must be an object node");
            } else {
                T obj = objectMapper.convertValue(node, clazz);
                if (obj == null) {
                    throw new ParseException("Parsed nothing!  Check your input json node to make sure it is valid");
                }
                // A null @MustExist field in a @SanityCheck class throws SanityException, which is
                // wrapped below.
                sanityChecker.check(obj);
                return obj;
            }
        } catch (IllegalArgumentException | SanityException e) {
            throw new ParseException("Error reading object of type: " + clazz.getSimpleName(), e);
        }
    }

    public <T> T read(Reader reader, Class<T> clazz) throws ParseException {
        try {
            if (reader == null) {
                throw new ParseException("Can't parse a null reader");
            } else {
                T obj = objectMapper.readValue(reader, clazz);
                sanityChecker.check(obj);
                return obj;
            }
        } catch (IOException | SanityException e) {
            throw new ParseException("Error reading object of type: " + clazz.getSimpleName(), e);
        }

    }

    /**
     * json must be non-null. StringReader throws NullPointerException, which is not turned into
     * ParseException.
     */
    public <T> T read(String json, Class<T> clazz) throws ParseException {
        return read(new StringReader(json), clazz);
    }

    /**
     * Conversion failures surface as Jackson's IllegalArgumentException.
     */
    public ObjectNode writeValueAsNode(Object obj) throws IllegalArgumentException {
        return objectMapper.convertValue(obj, ObjectNode.class);
    }

    /**
     * The checked JsonProcessingException is rethrown unchecked, with the original as its cause.
     */
    public String writeValueAsString(Object obj) throws IllegalArgumentException {
        try {
            return objectMapper.writeValueAsString(obj);
        } catch (JsonProcessingException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    /**
     * Changing settings on the returned mapper affects every user of this instance. Reads made
     * directly through it skip the sanity check.
     */
    public ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    /**
     * Cache the configuration associated with the reading of a certain class.  If using Jackson in a client, and this thread is only ever interested in reading
     * that class, it might make sense to call this method for performance reasons.
     *
     * The time taken is only logged when debug'ing
     */
    public synchronized void readerWarmUp(Class<?> clazz) {
        // Wall-clock milliseconds, used only for the debug timing message.
        long startReaderWarmUp = getTimestamp();
        getObjectMapper()
                .reader(clazz);
        if (debug) {
            logger.log(Level.INFO, "Warming up for reading '" + clazz.getName() + "' took " + (getTimestamp() - startReaderWarmUp) + "ms");
        }
    }

    /**
     * Cache the configuration associated with the writing of a certain class.  If using Jackson in a client, and this thread is only ever interested in writing
     * that class, it might make sense to call this method for performance reasons.
     *
     * The time taken is only logged when debug'ing
     */
    public synchronized void writerWarmUp(Class<?> clazz) {
        long startWriterWarmUp = getTimestamp();
        getObjectMapper()
                .writerWithType(clazz);
        if (debug) {
            logger.log(Level.INFO, "Warming up for writing '" + clazz.getName() + "' took " + (getTimestamp() - startWriterWarmUp) + "ms");
        }
    }

    private static long getTimestamp() {
        return System.currentTimeMillis();
    }

}

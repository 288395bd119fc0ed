/*
 * Command-line check of message parsing: the file's bytes are decoded as UTF-8, handed to
 * JsonMessage, and the parsed path and model are printed; only failures from parsing or printing
 * are caught.
 */
import com.pelrorio.voice.core.MessageMapper;
import com.pelrorio.voice.core.model.sdk.JsonMessage;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads a voice server message from the file named on the command line and prints its path and
 * its model written back as JSON, or the error that parsing gave.
 */
public class ReadMessage {

    public static void main(String[] args) throws Exception {
        // This read is outside the try, so a missing argument or an unreadable file ends main with
        // an exception instead of the message below.
        String text = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        try {
            JsonMessage message = JsonMessage.parse(text);
            System.out.println("Path: " + message.getPath());
            System.out.println(MessageMapper.get().writeValueAsString(message.getModel(Object.class)));
        } catch (Exception ex) {
            System.out.println("Can't parse " + args[0] + ": " + ex);
        }
    }
}

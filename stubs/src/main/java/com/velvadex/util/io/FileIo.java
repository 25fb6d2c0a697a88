// Stand-in for the maker's utility library (com.velvadex.util), written from its callers in this
// project; not the maker's code.
package com.velvadex.util.io;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Whole-file reading and writing in ISO-8859-1.
 */
public class FileIo {

    /** The file's text, or null when it is missing or cannot be read. */
    public static String read(String path) {
        if (path == null) return null;
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return null;
        }
    }

    /** Replaces the file's content, creating missing parent folders. */
    public static void write(String path, String text) throws IOException {
        BufferedWriter writer = getBuffer(path);
        try {
            writer.write(text == null ? "" : text);
        } finally {
            writer.close();
        }
    }

    public static void delete(String path) {
        if (path != null) new File(path).delete();
    }

    /** A truncating writer on the file; the caller closes it. */
    public static BufferedWriter getBuffer(String path) throws IOException {
        File parent = new File(path).getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.ISO_8859_1));
    }
}

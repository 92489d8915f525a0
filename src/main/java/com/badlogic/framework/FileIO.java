/*
 * Opens the game's private files by name for reading or writing; the caller must close each
 * returned stream.
 */
package com.badlogic.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The game's private files.
 */
public interface FileIO {
    public InputStream readFile(String fileName) throws IOException;

    public OutputStream writeFile(String fileName) throws IOException;
}

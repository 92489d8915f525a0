/*
 * Gives the game access to its files in the app's private storage through the app context. Reads
 * and writes both go by bare file name, so a name that is written can be read back the same way.
 */
package com.badlogic.framework.implementation;

import android.content.Context;

import com.badlogic.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes the app's private files.
 */
public class AndroidFileIO implements FileIO {
    private final Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    public InputStream readFile(String fileName) throws IOException {
        // openFileInput throws FileNotFoundException, which is an IOException, when no file of
        // that name has been written yet.
        return context.openFileInput(fileName);
    }

    public OutputStream writeFile(String fileName) throws IOException {
        // MODE_PRIVATE replaces any existing file of that name, so every save writes its data from
        // the start.
        return context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }
}

/*
 * Opens streams on read-only assets packaged with the app and on files in its private storage; the
 * caller closes each stream.
 */
package com.dorletix.power.framework.impl;

import android.content.Context;

import com.dorletix.power.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO implements FileIO {
    final Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readAsset(String filename) throws IOException {
        return context.getAssets().open(filename);
    }

    @Override
    public InputStream readFile(String filename) throws IOException {
        return context.openFileInput(filename);
    }

    @Override
    public OutputStream writeFile(String filename) throws IOException {
        // MODE_PRIVATE replaces an existing file of that name rather than appending to it.
        return context.openFileOutput(filename, Context.MODE_PRIVATE);
    }
}

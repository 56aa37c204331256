/*
 * Opens streams by name, either to bundled assets for reading or to files for reading and writing;
 * any of the three calls can throw IOException.
 */
package com.dorletix.power.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String filename) throws IOException;

    public InputStream readFile(String filename) throws IOException;

    public OutputStream writeFile(String filename) throws IOException;
}

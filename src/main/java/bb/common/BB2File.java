/*
 * Holds a file's bytes, extension and name; getContext returns the stored array itself, not a
 * copy.
 */
package bb.common;

import java.io.Serializable;

public class BB2File implements Serializable {

    private byte[] context;
    private String ext;
    private String filename;

    public byte[] getContext() {
        return context;
    }

    public String getExt() {
        return ext;
    }

    public String getFilename() {
        return filename;
    }
}

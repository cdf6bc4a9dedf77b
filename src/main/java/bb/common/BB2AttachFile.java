/*
 * Carries an attachment's bytes and file name; the setter keeps the caller's array itself, not a
 * copy.
 */
package bb.common;

import java.io.Serializable;

public class BB2AttachFile implements Serializable {

    private byte[] file;
    private String filename;

    public void setFile(byte[] file) {
        this.file = file;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}

/*
 * Describes a picture as raw bytes in context, with a width, a height, an id and a main-picture
 * flag, the one value with a setter.
 */
package bb.common;

import java.io.Serializable;

public class BB2Picture implements Serializable {

    private byte[] context;
    private float width;
    private String height;
    private boolean mainPicture;
    private String id;

    public byte[] getContext() {
        return context;
    }

    public float getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public boolean isMainPicture() {
        return mainPicture;
    }

    /**
     * The only mutator, so a caller can mark or unmark this picture as the main one.
     */
    public void setMainPicture(boolean mainPicture) {
        this.mainPicture = mainPicture;
    }

    public String getId() {
        return id;
    }
}

package bb.gui.base;

import bb.gui.ClientUtil;

/**
 * Holds a comments string and a private notes string, and joins whichever of them are present into
 * one display text. Emptiness is decided by ClientUtil.isNullObject.
 */
public class CommentsAndPrivateNotes {
    private String comments;
    private String notes;

    public CommentsAndPrivateNotes(String comments, String notes) {
        this.comments = comments;
        this.notes = notes;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getComments() {
        return comments;
    }

    public boolean isCommentsEmpty() {
        return (ClientUtil.isNullObject(getComments()));
    }

    public boolean isNotesEmpty() {
        return (ClientUtil.isNullObject(getNotes()));
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!isCommentsEmpty()) {
            builder.append(getComments());
        }
        // The newline is added only when both parts are present, so for example "A" and "B" give
        // "A\nB", while "A" and null give just "A".
        if (!isCommentsEmpty() && (!isNotesEmpty())) {
            builder.append("\n");
        }
        if (!isNotesEmpty()) {
            builder.append(getNotes());
        }
        return builder.toString();
    }
}

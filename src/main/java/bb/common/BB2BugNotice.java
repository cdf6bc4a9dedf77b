/*
 * Message with a subject, content, sender, recipient and a list of BB2AttachFile attachments,
 * filled through setters only. The list is stored as passed, so later changes the caller makes to
 * it show up in this notice.
 */
package bb.common;

import java.io.Serializable;
import java.util.ArrayList;

public class BB2BugNotice implements Serializable {

    private String subject;
    private String content;
    private String sendFrom;
    private String sendTo;
    private ArrayList<BB2AttachFile> attach;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendFrom(String sendFrom) {
        this.sendFrom = sendFrom;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public void setAttach(ArrayList<BB2AttachFile> attach) {
        this.attach = attach;
    }
}

/*
 * Outgoing notice filled through setters only: a subject, text, sender, sentTo and copyTo
 * recipient arrays, an order number, message number, validate code, host name, a reply flag and
 * BB2AttachFile attachments. Arrays and the attachment list are kept as passed, not copied, so a
 * caller that changes them after setting changes this notice too.
 */
package bb.common;

import java.io.Serializable;
import java.util.ArrayList;

public class BB2Notice implements Serializable {

    /**
     * A primitive boolean, so a notice reads as needing no reply unless setNeedReply(true) is
     * called.
     */
    private boolean needReply;
    private String[] copyTo;
    private String noticeText;
    private String[] sentTo;
    private String subject;
    private String orderNumber;
    private String sendFrom;
    private ArrayList<BB2AttachFile> attach;
    private String messageNumber;
    private String validateCode;
    private String hostName;

    public void setNeedReply(boolean needReply) {
        this.needReply = needReply;
    }

    public void setCopyTo(String[] copyTo) {
        this.copyTo = copyTo;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setSentTo(String[] sentTo) {
        this.sentTo = sentTo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setSendFrom(String sendFrom) {
        this.sendFrom = sendFrom;
    }

    public void setAttach(ArrayList<BB2AttachFile> attach) {
        this.attach = attach;
    }

    public void setMessageNumber(String messageNumber) {
        this.messageNumber = messageNumber;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}

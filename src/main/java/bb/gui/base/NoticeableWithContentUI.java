/*
 * Adds getContent, a content string, to the NoticeableUI contract.
 */
package bb.gui.base;

public interface NoticeableWithContentUI extends NoticeableUI {
    String getContent();
}

/*
 * Extends NoticeableUI with setupUI, which receives a ClientUI.
 */
package bb.gui.base;

public interface NoticeableSetupUI extends NoticeableUI {
    void setupUI(ClientUI ui); 
}

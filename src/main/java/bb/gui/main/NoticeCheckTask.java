package bb.gui.main;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.message.MessageUtil;
import bb.gui.message.notice.NoticeCenterUI;
import bb.gui.message.notice.NoticeTreePane;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ExceptionWorker;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * <p>
 * 新しい連絡を検知する
 * </p>
 */
public class NoticeCheckTask extends MainTimerTask {

    private JLabel display = null;

    private NoticeNotePane dlg = NoticeNotePane.getInstance();

    /**
     * Constructor.
     */
    public NoticeCheckTask() {
        this(null);
    }

    /**
     * Constructor.
     * 
     * @param display バーに表示するためのラベル
     */
    public NoticeCheckTask(JLabel display) {
        this.display = display;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void runTask() {
        check();
    }

    public void check() {

        if (!AbstractMainUI.isInstanced()
                || AbstractMainUI.getInstance() == null)
            return;

        final NoticeCenterUI noticeCenterUI = AbstractMainUI.getInstance()
                .getNoticeCenterUI();
        if (noticeCenterUI == null)
            return;
        final NoticeTreePane treePane = noticeCenterUI.getTreePane();
        try {
            int newNoticeCount = CompanySettingServerActionManager
                    .getInstance().getUnreadReceivedMessagesCount();

            final int newNoticeCountEx = newNoticeCount;

            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    if (!AbstractMainUI.isInstanced()
                            || AbstractMainUI.getInstance() == null)
                        return;
                    boolean updated = treePane
                            .updateUnreadCount(newNoticeCountEx);
                    if ((newNoticeCountEx - NoticeNotePane
                            .getLastUnReadMessageCount()) > 0) {
                        dlg.setVisible(newNoticeCountEx);
                    }
                    if (updated) {
                        AbstractListUI noticeListUI = noticeCenterUI
                                .getNoticeContentPane().getListUI();
                        if (noticeListUI != null) {
                            noticeCenterUI.refreshAllNotices();
                            noticeCenterUI.getNoticeContentPane().getListUI()
                                    .getOperationPane().getRefreshButton()
                                    .doClick();
                        }
                    }
                }
            });

        } catch (Exception e) {

            final ExceptionWorker worker = new ExceptionWorker(e);
            final String message = worker.getMessage();

            if (display != null) {

                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        display.setText(message);
                    }
                });
            }
        }
    }

    /**
     * 新規メッセージを通知する
     */
    public static class NoticeNotePane extends JDialog {
        public static int lastUnRendCount = 0;

        JTextPane pane = new JTextPane(new HTMLDocument());
        HTMLEditorKit kit = null;
        HTMLDocument doc = null;
        boolean mouseIn = false;
        private static NoticeNotePane instance = null;

        private NoticeNotePane() {
            setLayout(new BorderLayout());
            add(pane);
            setAlwaysOnTop(true);
            setTitle(MessageUtil.getString("NoticeNotePane.2BizboxNotice"));
            pane.setContentType("text/html");
            pane.setEditable(false);
            pane.setEditorKit(new HTMLEditorKit());
            kit = (HTMLEditorKit) pane.getEditorKit();
            doc = (HTMLDocument) pane.getDocument();
            pane.addHyperlinkListener(new HyperlinkListener() {

                @Override
                public void hyperlinkUpdate(HyperlinkEvent e) {
                    if (e.getEventType().equals(
                            HyperlinkEvent.EventType.ACTIVATED))
                        showDetail();
                }

            });
            setIconImage(FreeIconStore.BB2_FRAME_ICON);
            ClientUtil.setupWindow(this);
            MouseAdapter l = new MouseAdapter() {

                @Override
                public void mouseEntered(MouseEvent e) {
                    mouseIn = true;
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    mouseIn = false;
                }
            };
            pane.addMouseListener(l);
        }

        public void setVisible(int count) {
        }

        public void setText(int allUnReadMessageCount) {
            int newMessageCount = allUnReadMessageCount - lastUnRendCount;
            lastUnRendCount = allUnReadMessageCount;
            String s = MessageUtil.getString("NoticeNotePane.Youhavenewmessage(s)",
                    newMessageCount + "");
            String t = MessageUtil.getString("NoticeNotePane.Detail");
            try {
                doc.remove(0, doc.getLength());
                pane.setText(s);
                kit.insertHTML(doc, doc.getLength(), "<BR>".concat(" "), 0, 0,
                        HTML.Tag.BR);
                kit.insertHTML(doc, doc.getLength(), "<BR>".concat(" "), 0, 0,
                        HTML.Tag.BR);
                kit.insertHTML(doc, doc.getLength(), "<html><align=right>".concat(" "), 0, 0,
                        HTML.Tag.HTML);
                kit.insertHTML(doc, doc.getLength(), "<a href=''>".concat(t)
                        .concat("</a>"), 0, 0, HTML.Tag.A);
            } catch (BadLocationException e) {
                ClientUtil.showException(e);
            } catch (IOException e) {
                ClientUtil.showException(e);
            }
        }

        public static NoticeNotePane getInstance() {
            if (instance == null) {
                instance = new NoticeNotePane();
            }
            return instance;
        }

        private void showDetail() {
            AbstractMainUI.getInstance().getNoticeCenterUI().getTreePane()
                    .getTree().clearSelection();
            AbstractMainUI.getInstance().getNoticeCenterUI().getTreePane()
                    .getAllNode().setSelected(true);
            this.dispose();
        }

        public static int getLastUnReadMessageCount() {
            return lastUnRendCount;
        }
    }

    /**
     * @param display the display to set
     */
    public void setDisplay(JLabel display) {
        this.display = display;
    }

}

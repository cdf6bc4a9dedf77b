/*
 * Lays out three tabs, comments, private note and BP, each holding one line-wrapping text area
 * inside a scroll pane. The areas start empty and are package-visible fields; this class has no
 * accessors for them.
 */
package bb.gui.pur.po;

import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class PurchaseOrderUITextFieldPane extends JPanel {
    JTextArea txtComments = new JTextArea();

    //	供应商
    JTextArea txtBP = new JTextArea();
    //	Private Note 字段
    JTextArea txtPrivateNote = new JTextArea();

    JPanel commentsPane = new JPanel();
    //	private Note pane
    JPanel privateNotePane = new JPanel();

    BorderLayout commentsPaneLayout = new BorderLayout();

    //	private layout
    BorderLayout privateNotePaneLayout = new BorderLayout();

    //	供应商 pane
    JPanel bpPane = new JPanel();

    //	BP layout
    BorderLayout bpPaneLayout = new BorderLayout();

    JTabbedPane tab = new JTabbedPane();
    BorderLayout layout = new BorderLayout();
    JScrollPane commentsStroll = new JScrollPane();

    //	private scroll
    JScrollPane privateNoteScroll = new JScrollPane();

    //	bp scroll
    JScrollPane bpScroll = new JScrollPane();

    /**
     * An exception while building the layout is shown through ClientUtil instead of escaping the
     * constructor, which can leave the pane partly built.
     */
    public PurchaseOrderUITextFieldPane() {
        try {
            init();
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    private void init() {
        this.setLayout(layout);
        commentsPane.setLayout(commentsPaneLayout);

        //	private panel
        privateNotePane.setLayout(privateNotePaneLayout);

        // Three rows give the comments area a preferred height of three lines, while the other two
        // areas use zero rows and take their preferred height from their content.
        txtComments.setRequestFocusEnabled(true);
        txtComments.setText("");
        txtComments.setLineWrap(true);
        txtComments.setRows(3);

        //	private text field
        txtPrivateNote.setText("");
        txtPrivateNote.setLineWrap(true);
        txtPrivateNote.setRows(0);

        //	供应商 text field
        txtBP.setText("");
        txtBP.setLineWrap(true);
        txtBP.setRows(0);

        //	供应商 pane layout
        bpPane.setLayout(bpPaneLayout);

        tab.setBorder(null);
        add(tab, BorderLayout.CENTER);
        // Comments is added first, so it is the tab selected when the pane appears.
        tab.add(commentsPane, PurchasingUtil.getString("PurchaseOrderUITextFieldPane.Comments"));

        //	private Panel
        tab.add(privateNotePane, PurchasingUtil.getString("PurchaseOrderUITextFieldPane.PrivateNote"));

        privateNotePane.add(privateNoteScroll, BorderLayout.CENTER);
        privateNoteScroll.getViewport().add(txtPrivateNote, null);

        //	供应商 pane
        tab.add(bpPane, PurchasingUtil.getString("PurchaseOrderUITextFieldPane.BP"));

        bpPane.add(bpScroll, BorderLayout.CENTER);
        bpScroll.getViewport().add(txtBP, null);

        commentsPane.add(commentsStroll, BorderLayout.CENTER);
        commentsStroll.getViewport().add(txtComments, null);
    }

}

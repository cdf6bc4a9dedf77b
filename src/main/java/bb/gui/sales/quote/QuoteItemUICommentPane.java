/*
 * Shows a quote item's comments and private notes on two tabs, each in a non-editable text area
 * wrapped in its own scroll pane. QuoteItemUI writes txtComment and txtPrivateNote directly. If
 * init throws, the stack trace is only printed and the panel stays as far as it was built.
 */
package bb.gui.sales.quote;

import bb.gui.sales.SalesUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class QuoteItemUICommentPane extends JPanel {

    BorderLayout layout = new BorderLayout();
    JTabbedPane tab = new JTabbedPane();
    JScrollPane scrollComment = new JScrollPane();
    JScrollPane scrollPrivateNote = new JScrollPane();
    JTextArea txtComment = new JTextArea();
    JTextArea txtPrivateNote = new JTextArea();

    public QuoteItemUICommentPane() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        this.setLayout(layout);
        txtPrivateNote.setEditable(false);
        txtPrivateNote.setText("");
        txtComment.setEditable(false);
        txtComment.setText("");
        // Five rows set the comment area's preferred height, which is what the tabbed pane sizes
        // itself from.
        txtComment.setRows(5);
        this.add(tab, BorderLayout.CENTER);
        tab.add(scrollComment, SalesUtil.getString("QuoteItemUICommentPane.Comments"));
        tab.add(scrollPrivateNote, SalesUtil.getString("QuoteItemUICommentPane.PrivateNote"));
        // The text areas go into the scroll panes' viewports after the scroll panes have been
        // added as tabs, which Swing allows.
        scrollComment.getViewport().add(txtComment, null);
        scrollPrivateNote.getViewport().add(txtPrivateNote, null);
    }
}

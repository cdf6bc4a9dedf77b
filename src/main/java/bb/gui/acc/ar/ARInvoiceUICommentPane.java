/*
 * Lays out two tabs, invoice comments and a private note, each holding a JTextArea inside a
 * JScrollPane, with the tab set filling the panel's center.
 */
package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class ARInvoiceUICommentPane
    extends JPanel
{
    BorderLayout layout = new BorderLayout();
    JTabbedPane tab = new JTabbedPane();
    JScrollPane scrollComments = new JScrollPane();
    JScrollPane scrollPrivateNote = new JScrollPane();
    JTextArea txtComments = new JTextArea();
    JTextArea txtPrivateNote = new JTextArea();

    public ARInvoiceUICommentPane()
    {
        // An exception from init is only printed, so construction still succeeds and the pane may
        // be left with only the tabs added before the failure.
        try
        {
            init();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void init()
    {
        this.setLayout(layout);
        this.add(tab, BorderLayout.CENTER);
        tab.add(scrollComments, AccountingUtil.getString("ARInvoiceUICommentPane.InvoiceComments") );
        // Adding to the viewport makes the text area the scroll pane's view, so long text scrolls
        // instead of stretching the tab.
        scrollComments.getViewport().add(txtComments, null);
        tab.add(scrollPrivateNote, AccountingUtil.getString("ARInvoiceUICommentPane.InvoicePrivateNote") );
        scrollPrivateNote.getViewport().add(txtPrivateNote, null);
    }

}

/*
 * Stacks three line-wrapping text areas, top to bottom, for private notes, comments and BP. Each
 * sits in its own panel whose titled border has an empty base border, so only the title shows. No
 * method here reads or writes their text; the areas are package-visible fields.
 */
package bb.gui.pur.rfq;

import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class RfqUITextFieldPane extends JPanel
{
    JTextArea txtComments = new JTextArea();
    JTextArea txtBP = new JTextArea();
    JTextArea txtPrivateNode = new JTextArea();
    JPanel commentsPane = new JPanel();
    JPanel privateNodePane = new JPanel();

    BorderLayout commentsPaneLayout = new BorderLayout();
    BorderLayout privateNodePaneLayout = new BorderLayout();
    /**
     * A BoxLayout is bound to the one container it lays out, so it must be created with this and
     * cannot be shared with another panel.
     */
    BoxLayout layout = new BoxLayout(this, BoxLayout.Y_AXIS);
    JPanel bpPane = new JPanel();
    BorderLayout bpPaneLayout = new BorderLayout();

    public RfqUITextFieldPane()
    {
        try
        {
            init();
        }

        catch(Exception ex)
        {
            ClientUtil.showException(ex);
        }
    }

    private void init()
    {
        this.setLayout(layout);
        commentsPane.setLayout(commentsPaneLayout);
        privateNodePane.setLayout(privateNodePaneLayout);
        txtComments.setText("");
        txtComments.setLineWrap(true);
        // With rows set to 0 the area has no fixed row count, so its preferred height follows its
        // text. There are no scroll panes here, so long text makes the panel taller.
        txtComments.setRows(0);
        txtPrivateNode.setText("");
        txtPrivateNode.setLineWrap(true);
        txtPrivateNode.setRows(0);
        txtBP.setText("");
        txtBP.setLineWrap(true);
        txtBP.setRows(0);
        commentsPane.setBorder(new TitledBorder(BorderFactory.createEmptyBorder(), PurchasingUtil.getString("RfqUITextFieldPane.PurchaseOrderComments")));
        privateNodePane.setBorder(new TitledBorder(BorderFactory.createEmptyBorder(), PurchasingUtil.getString("RfqUITextFieldPane.PurchaseOrderPrivateNotes")));
        bpPane.setLayout(bpPaneLayout);
        bpPane.setBorder(new TitledBorder(BorderFactory.createEmptyBorder(), PurchasingUtil.getString("RfqUITextFieldPane.BP")));
        this.add(privateNodePane, null);
        privateNodePane.add(txtPrivateNode, BorderLayout.CENTER);
        this.add(commentsPane, null);
        commentsPane.add(txtComments, java.awt.BorderLayout.CENTER);
        this.add(bpPane, null);
        bpPane.add(txtBP, BorderLayout.CENTER);
    }
}

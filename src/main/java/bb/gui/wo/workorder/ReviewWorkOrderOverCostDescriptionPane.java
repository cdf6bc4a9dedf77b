/*
 * Provides a dialog pane that collects free-text description, for example to justify a work order
 * that has run over cost. When the dialog action fires, the text is copied into a field, which
 * getValue then returns.
 */
package bb.gui.wo.workorder;

import bb.gui.ClientUtil;
import bb.gui.swing.ActionDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ReviewWorkOrderOverCostDescriptionPane extends ActionDialog.ActionPane{

    private JLabel lbDescription = new JLabel("Description:");
    private JTextArea txtDescription = new JTextArea();
    
    String description = null;
    
    public ReviewWorkOrderOverCostDescriptionPane() {
        this.setLayout(new BorderLayout());
        this.add(lbDescription, BorderLayout.NORTH);
        this.add(new JScrollPane(txtDescription));
        
        txtDescription.setRows(4);
        txtDescription.setLineWrap(true);
        this.setBorder(ClientUtil.createTitleBorder(""));
        
        this.setPreferredSize(new Dimension(300, 200));
    }
    
    /**
     * Captures the text only at action time, so any edit made after that is not reflected in
     * getValue.
     */
    public void action()
    {
        description = txtDescription.getText();
    }
    
    /**
     * Returns null until action has run; after that it returns the text exactly as typed, possibly
     * empty.
     */
    public Object getValue()
    {
        return description;
    }
    
    
}

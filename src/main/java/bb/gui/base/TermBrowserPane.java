/*
 * Browser field whose button opens the detail view for the term whose value is in the text field.
 */
package bb.gui.base;

import bb.gui.company.TermActionmanager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TermBrowserPane extends BrowserPane {
    public TermBrowserPane() {
        getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showTermByTermValue();
            }});
    }
    
    /**
     * Uses the text exactly as it stands, with no trimming or check for empty.
     */
    public void showTermByTermValue(){
        String termValue = getText();        
        TermActionmanager.showDetailUI(this, termValue);
    }

}

package bb.gui.base;

import bb.gui.company.TermActionmanager;

import javax.swing.JComboBox;

/**
 * The payment terms of the company, headed by a blank entry for no term.
 */
public class TermComboBox extends JComboBox {

    public TermComboBox() {
        addItem("");
        for (String term : TermActionmanager.getAllTerms()) {
            addItem(term);
        }
        setSelectedItem("");
    }
}

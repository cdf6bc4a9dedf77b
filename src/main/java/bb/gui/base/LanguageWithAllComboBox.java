/*
 * Adds a blank String entry ahead of the languages, so the selection can be left empty.
 */
package bb.gui.base;

import javax.swing.DefaultComboBoxModel;

public class LanguageWithAllComboBox extends LanguageComboBox {

    public LanguageWithAllComboBox() {
        ((DefaultComboBoxModel) getModel()).insertElementAt(" ", 0);
    }
}

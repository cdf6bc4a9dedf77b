/*
 * Contract for checking whether a text component's current content is acceptable.
 */
package bb.gui.swing.textfield.rule;

import javax.swing.text.JTextComponent;

public interface InputRule {
    boolean isLegal(JTextComponent text);

}

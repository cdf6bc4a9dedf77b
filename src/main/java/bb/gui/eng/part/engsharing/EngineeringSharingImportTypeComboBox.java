/*
 * Defines a JComboBox subclass that adds no items or behaviour of its own.
 */
package bb.gui.eng.part.engsharing;

import javax.swing.JComboBox;

public class EngineeringSharingImportTypeComboBox extends JComboBox {
}

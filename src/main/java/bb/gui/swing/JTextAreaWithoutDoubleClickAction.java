/*
 * A JTextArea subclass that adds no behaviour of its own.
 */
package bb.gui.swing;

import javax.swing.JTextArea;

public class JTextAreaWithoutDoubleClickAction extends JTextArea {

}

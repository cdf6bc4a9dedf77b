/*
 * A subclass of DefaultHyperRenderer that adds nothing of its own.
 */
package bb.gui.swing;

public class LeftHyperRenderer extends DefaultHyperRenderer{
}

package bb.gui.swing;

/**
 * Cancel button that asks before it closes the window, as AddUICancelButton does.
 */
public class CancelwithWarnButton extends AddUICancelButton {
}

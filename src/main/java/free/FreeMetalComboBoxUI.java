package free;

import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * Look of the combo boxes of the client.
 * FreeMetalComboBoxUI
 *
 */
public class FreeMetalComboBoxUI extends MetalComboBoxUI {
}

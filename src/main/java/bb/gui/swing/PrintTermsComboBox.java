package bb.gui.swing;

/**
 * Yes/no choice whether a printed order shows its terms.
 */
public class PrintTermsComboBox extends YesNoComboBox {
}

package bb.gui.swing;

/**
 * Combo box of the balance side of an account: "D" for debit, "C" for credit.
 */
public class DebitCreditComboBox extends GeneralComboBox {

	public DebitCreditComboBox() {
		super(new String[] { "D", "C" });
	}
}

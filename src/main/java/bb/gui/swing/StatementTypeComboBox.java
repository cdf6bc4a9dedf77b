package bb.gui.swing;

import bb.common.Constant;

/**
 * Combo box of the customer statement types: summary or detail.
 */
public class StatementTypeComboBox extends GeneralComboBox {

	public StatementTypeComboBox() {
		super(new String[] { Constant.StatementType.SummaryStatement, Constant.StatementType.DetailStatement });
	}
}

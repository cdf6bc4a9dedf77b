/*
 * Print settings for part labels. The pane shows the part number and lets the user change the
 * total label count, how many copies of each label to print, whether to print each label's number,
 * and the language. checkInputAndGetData validates both counts and writes them into the shared
 * PrintPartAgent, which MakePartLabelsPrintGenarator then reads. For example, 3 labels printed 2
 * times each give 6 pages.
 */
package bb.gui.ware.label;

import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * @see MakePartLabelsPrintGenarator
 */
public class MakePartLabelsPrintSettingPane extends PrintSettingPane {
	JLabel lbLanguage = new JLabel(WareHouseUtil.getString("MakePartLabelsPrintSettingPane.Language"));

	LanguageComboBox txtLanguage = new LanguageComboBox();

	JLabel lbPart = new JLabel(WareHouseUtil.getString("MakePartLabelsPrintSettingPane.Part"));

	DisplayTextField txtPart = new DisplayTextField();

	JLabel lbLabelQty = new JLabel(WareHouseUtil.getString("MakePartLabelsPrintSettingPane.total"));

	JTextField txtLabelQty = new JTextField();

	JTextField txtEachTime = new JTextField("1");

	JLabel lbEachTime = new JLabel(WareHouseUtil.getString("MakePartLabelsPrintSettingPane.PrintEachLabel"));

	JLabel lbTime = new JLabel(WareHouseUtil.getString("MakePartLabelsPrintSettingPane.Times"));

	JCheckBox cbPrintQty = new JCheckBox(WareHouseUtil.getString("MakePartLabelsPrintSettingPane.PrintQty"));

	/**
	 * Shared with the generator; it is set once in the constructor and changed only by
	 * checkInputAndGetData.
	 */
	PrintPartAgent agent = null;

	public MakePartLabelsPrintSettingPane(PrintPartAgent agent) {
		super(false, false, false, true);
		this.agent = agent;
		setLayout(new TableLayout());
		add(lbPart);
		add(txtPart);
		add(lbLabelQty);
		add(txtLabelQty);
		add(lbEachTime);
		JPanel qtyPane = new JPanel(new BorderLayout());
		qtyPane.add(txtEachTime);
		qtyPane.add(lbTime, BorderLayout.EAST);
		add(qtyPane);
		// An empty label takes the label slot so the check box lines up with the fields of the
		// other rows.
		add(new JLabel());
		add(cbPrintQty);
		add(lbLanguage);
		add(txtLanguage);
		cbPrintQty.setOpaque(false);
		cbPrintQty.setSelected(agent.isPrintQty());
		if (agent.getPart() != null) {
			txtPart.setText(agent.getPart().getPartPk().getPartNumber());
		}
		// Starts from the count given on the home page; the each-time field starts at 1 instead of
		// taking a value from the agent.
		txtLabelQty.setText(String.valueOf(agent.getLabelQty()));
		addPrintOption("TIMES", txtEachTime); //$NON-NLS-1$
	}

	/**
	 * Both counts must be whole numbers; they are then put into the agent for the generator.
	 */
	public boolean checkInputAndGetData() throws Exception {
		if (!ClientUtil.isInteger(WareHouseUtil.getString("MakePartLabelsPrintSettingPane.total"),
				txtLabelQty, this, false)) {
			return false;
		}
		if (!ClientUtil.isInteger(WareHouseUtil.getString("MakePartLabelsPrintSettingPane.PrintEachLabel"),
				txtEachTime, this, false)) {
			return false;
		}
		agent.setLabelQty(Integer.parseInt(txtLabelQty.getText()));
		// A zero or negative each-time value is accepted here, and the generator then prints each
		// label once.
		agent.setEachTime(Integer.parseInt(txtEachTime.getText()));
		agent.setPrintQty(cbPrintQty.isSelected());
		return true;
	}

	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("MakePartLabelsPrintSettingPane.PrintPartLabel");
	}

	public String getPrintFileName() {
		return "part_label";
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}
}

/*
 * Settings dialog for printing a ship list: ship list number, sales-order range, status and
 * language. checkInputAndGetData turns the typed number into a ship list VO and stores it as the
 * pane's data, reusing the parent screen's VO when the number matches. ShipListPrintGenerator then
 * reads that data and reads the From, To and Status fields directly, so their values at generator
 * construction decide the printed rows.
 */
package bb.gui.plan.shiplist;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.plan.PlanningUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * shiplist setting panel
 */

public class ShipListPrintSettingPane extends PrintSettingPane {

	JLabel lbShipListNumber = new JLabel(PlanningUtil
			.getString("ShipListPrintSettingPane.ShipList"));

	JTextField txtShipListNumber = new JTextField();

	JLabel lbFromSONumber = new JLabel(PlanningUtil
			.getString("ShipListPrintSettingPane.FromSO"));

	/**
	 * The default From and To values cover the whole S-numbered range, so by default no item is
	 * dropped by number.
	 */
	JTextField txtFromSONumber = new JTextField("S000000");

	JLabel lbToSONumber = new JLabel(PlanningUtil
			.getString("ShipListPrintSettingPane.ToSO"));

	JTextField txtToSONumber = new JTextField("S999999");

	JLabel lbLocation = new JLabel(PlanningUtil
			.getString("ShipListPrintSettingPane.Location"));

	JTextField txtLocation = new JTextField();

	JLabel lbStatus = new JLabel(PlanningUtil
			.getString("ShipListPrintSettingPane.Status"));

	/**
	 * ALL must stay spelled exactly as the generator's filter compares it.
	 */
	GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] {
			"OPEN", "CLOSED", "ALL" });

	JLabel lbLanguage = new JLabel(PlanningUtil
			.getString("ShipListPrintSettingPane.Language"));

	LanguageComboBox txtLanguage = new LanguageComboBox();

	ShipListUI parent;

	/**
	 * The parent's VO must already be set, because its ship list number prefills the field; a
	 * parent without a VO would throw here.
	 */
	public ShipListPrintSettingPane(ShipListUI parent) {
		super(true);
		init();
		this.parent = parent;
		txtShipListNumber.setText(parent.vo.getShipList());
	}

	private void init() {
		setLayout(new TableLayout());
		add(lbShipListNumber);
		add(txtShipListNumber);
		add(lbFromSONumber);
		add(txtFromSONumber);
		add(lbToSONumber);
		add(txtToSONumber);

		add(lbStatus);
		add(txtStatus);
		add(lbLanguage);
		add(txtLanguage);

		// The sales-order range and status are registered under the keys FROM_SO, TO_SO and
		// STATUS; location and language are not registered.
		addPrintOption("FROM_SO", txtFromSONumber);

		addPrintOption("TO_SO", txtToSONumber);

		addPrintOption("STATUS", txtStatus);
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);

		// A case-insensitive match reuses the VO already on screen without a server call, so
		// typing sl01 for a loaded SL01 prints the loaded data.
		if (parent.vo.getShipList().equalsIgnoreCase(
				txtShipListNumber.getText())) {
			data = parent.vo;
			return true;
		}

		// Any other number is looked up on the server; a null result means the ship list does not
		// exist, which shows a message and returns false.
		data = PlanningServerActionManager.getInstance()
				.getShipListByShipListNumber(txtShipListNumber.getText());
		if (data != null) {
			return true;
		}
		CommonUI.showMessage(this, PlanningUtil
				.getString("ShipListPrintSettingPane.ShipList")
				+ " "
				+ txtShipListNumber.getText()
				+ " "
				+ PlanningUtil.getString("ShipListPrintSettingPane.doesnotexist"));
		return false;
	}

	@Override
	public String getPrintDialogTitle() {
		return PlanningUtil.getString("ShipListPrintSettingPane.ShipListPrint");
	}

	@Override
	public String getPrintFileName() {
		// The typed ship list number doubles as the output file name.
		return txtShipListNumber.getText();
	}

	@Override
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

}

/*
 * Settings pane for printing a BOM pick list: BOM number, type, required quantity, zero-quantity
 * option and language, prefilled from the owning PickListForBOMUI's current result.
 * checkInputAndGetData validates the input and fills the inherited data field. It reuses the UI's
 * result when the bill key and quantity are unchanged, and otherwise fetches a new pick list from
 * the warehouse server. BOMPickListPrintGenerator later reads that data and txtPrintQtyItem.
 */
package bb.gui.ware.picklist;

import bb.common.BillPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.math.BigDecimal;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class BOMPicklistPrintSettingPane extends PrintSettingPane {

	LanguageComboBox txtLanguage;
	
	/**
	 * Package-private so that BOMPickListPrintGenerator can read the zero-quantity choice
	 * directly.
	 */
	YesNoComboBox txtPrintQtyItem;
	JTextField txtQty;
	
	private PartTypeComboBox txtBomType;
	private JTextField txtBomNum;
	PickListForBOMUI parent;
	
	public BOMPicklistPrintSettingPane(PickListForBOMUI forBOMUI) {
		super(true);
		// Components are added in label/field order, and the layout arranges them in that
		// sequence.
		setLayout(new TableLayout());
		parent = forBOMUI;
		
		JLabel lblBomNumber = new JLabel();
		lblBomNumber.setText(WareHouseUtil.getString("BOMPicklistPrintSettingPane.BOMNumber"));
		add(lblBomNumber);
		
		txtBomNum = new JTextField();
		add(txtBomNum);
		
		txtBomNum.setText(forBOMUI.vo.getBillPk().getBillNumber());
		
		JLabel lblBomType = new JLabel();
		lblBomType.setText(WareHouseUtil.getString("BOMPicklistPrintSettingPane.BOMType"));
		add(lblBomType);
		
		txtBomType = new PartTypeComboBox();
		txtBomType.setSelectedItem(forBOMUI.vo.getBillPk().getBillType());
		add(txtBomType);
		
		JLabel lblQtyRequired = new JLabel();
		lblQtyRequired.setText(WareHouseUtil.getString("BOMPicklistPrintSettingPane.QtyRequired"));
		add(lblQtyRequired);
		
		txtQty = new JTextField();
		add(txtQty);
		String qty = forBOMUI.vo.getQuantity().toString();
		txtQty.setText(qty);
		
		JLabel lblPrintZeroQty = new JLabel();
		lblPrintZeroQty.setText(WareHouseUtil.getString("BOMPicklistPrintSettingPane.PrintZeroQtyItems"));
		add(lblPrintZeroQty);
		
		txtPrintQtyItem = new YesNoComboBox();
		add(txtPrintQtyItem);
		
		JLabel lblLanguage = new JLabel();
		lblLanguage.setText(WareHouseUtil.getString("BOMPicklistPrintSettingPane.Language"));
		add(lblLanguage);
		
		txtLanguage = new LanguageComboBox();
		add(txtLanguage);
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	@Override
	public String getPrintFileName() {
		// The output file name is the BOM number as currently typed, which may differ from the
		// loaded bill.
		return txtBomNum.getText();
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		// Trimming comes first, so a number made only of spaces counts as empty.
		ClientUtil.trimWindowTextFields(this);

		if (txtBomNum.getText().equalsIgnoreCase("")) {
			CommonUI.showMessage(this, WareHouseUtil.getString("BOMPicklistPrintSettingPane.Requiredfieldsincomplete"));
			txtBomNum.requestFocus();
			return false;
		}
		
		// isDoubleDigit shows its own message; returning false keeps the dialog open.
		if (!ClientUtil.isDoubleDigit(WareHouseUtil
				.getString("BOMPicklistPrintSettingPane.QtyRequired"), txtQty,
				this)) {
			return false;
		}
		
		String bomNum = txtBomNum.getText();
		String bomType = txtBomType.getSelectedItem().toString();
		BillPK pk = new BillPK(bomNum,bomType);
		BigDecimal qty = new BigDecimal(ClientUtil.getStringNumber(txtQty.getText()));
		
		// BigDecimal compareTo ignores scale, so 5 and 5.00 are equal here. Entering "5.00" for a
		// loaded quantity of 5 therefore reuses the cached result, where equals would not.
		if (this.parent.vo.getBillPk().equals(pk) && this.parent.vo.getQuantity().compareTo(qty) == 0) {
			data = parent.vo;
		} else {
			data = WarehouseServerActionManager.getInstance().getBomPickList(
					pk, qty);
			// When the server has no pick list for this key and quantity, a no-data message is
			// shown and printing does not go ahead.
			if (data == null) {
				CommonUI.showNoData(this);
				return false;
			}
		}
		
		return true;
	}

	@Override
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("BOMPicklistPrintSettingPane.BOMPickListPrint");
	}

}

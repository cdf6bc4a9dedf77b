/*
 * Builds the print options panel for one part, pre-filled from the part held by the owning PartUI.
 * The constructor lays out label/editor pairs, selects the part's own number and type and the
 * current locale, and ticks each section checkbox only when the part has data for it. The printing
 * code then reads the options through the is*Printed and getter methods. It calls
 * checkInputAndGetData to resolve the chosen part into the inherited data field, or to reject it.
 */
package bb.gui.eng.part;

import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class PartPrintSettingPane extends PrintSettingPane {
	TableLayout layout = new TableLayout();
	JLabel lbPartNO = new JLabel();
	JLabel lbType = new JLabel();
	PartTypeComboBox cbType = new PartTypeComboBox();
	JLabel Comments = new JLabel();
	JCheckBox cbComments = new JCheckBox();
	JLabel Inventory = new JLabel();
	JCheckBox cbInventory = new JCheckBox();
	JTextField txtPartNO = new JTextField();
	JLabel jLabel3 = new JLabel();
	JCheckBox cbMultiDescription = new JCheckBox();
	JLabel jLabel4 = new JLabel();
	JCheckBox cbVendors = new JCheckBox();
	JLabel jLabel5 = new JLabel();
	JCheckBox cbManufacturers = new JCheckBox();
	JLabel lbLanguage = new JLabel();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	/**
	 * The owning part screen; its vo supplies the defaults and is reused by checkInputAndGetData
	 * when the part key is unchanged.
	 */
	PartUI parent = null;

	public PartPrintSettingPane(PartUI ui) {
		super();
		parent = ui;
		// Components must exist and be added before their values are set below.
		init();
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
		// Manufacturers are ticked only for a non-null, non-empty collection, so an empty list
		// leaves the box clear.
		if (parent.vo.getManufacturers() != null
				&& parent.vo.getManufacturers().size() > 0) {
			cbManufacturers.setSelected(true);
		}
		// Inventory, comments, multi-language descriptions and vendors are ticked only when
		// ClientUtil.isNullObject returns false for the matching value.
		if (!ClientUtil.isNullObject(parent.vo.getPartInventory())) {
			cbInventory.setSelected(true);
		}
		if (!ClientUtil.isNullObject(parent.vo.getComment())) {
			cbComments.setSelected(true);
		}
		if (!ClientUtil.isNullObject(parent.vo.getMultiLanguage())) {
			cbMultiDescription.setSelected(true);
		}
		if (!ClientUtil.isNullObject(parent.vo.getVendors())) {
			cbVendors.setSelected(true);
		}
		// The part key fields default to the current part, so accepting them unchanged prints that
		// part without a server lookup.
		txtPartNO.setText(parent.vo.getPk().getPartNumber());
		cbType.setSelectedItem(parent.vo.getPk().getPartType());
	}

	private void init() {
		lbPartNO.setText(EngineeringUtil
				.getString("PartPrintSettingPane.Part"));
		// Components are added after this in label-then-editor pairs, each with null constraints.
		this.setLayout(layout);
		jLabel3.setText(EngineeringUtil
				.getString("PartPrintSettingPane.Description"));
		jLabel4.setText(EngineeringUtil
				.getString("PartPrintSettingPane.Vendorinformation"));
		jLabel5.setText(EngineeringUtil
				.getString("PartPrintSettingPane.Manufacturerinformation"));
		lbType.setText(EngineeringUtil.getString("PartPrintSettingPane.Type"));
		Comments.setText(EngineeringUtil
				.getString("PartPrintSettingPane.Comments"));
		Inventory.setText(EngineeringUtil
				.getString("PartPrintSettingPane.Inventory"));

		lbLanguage.setText(EngineeringUtil
				.getString("PartPrintSettingPane.Language"));

		this.add(lbPartNO, null);
		this.add(txtPartNO, null);
		this.add(lbType, null);
		this.add(cbType, null);
		this.add(lbLanguage, null);
		this.add(txtLanguage, null);
		this.add(Comments, null);
		this.add(cbComments, null);
		this.add(Inventory, null);
		this.add(cbInventory, null);
		this.add(jLabel3, null);
		this.add(cbMultiDescription, null);
		this.add(jLabel4, null);
		this.add(cbVendors, null);
		this.add(jLabel5, null);
		this.add(cbManufacturers, null);
	}

	public boolean isMultiDescriptionPrinted() {
		return this.cbMultiDescription.isSelected();
	}

	public boolean isManufacturersPrinted() {
		return this.cbManufacturers.isSelected();
	}

	public boolean isVendorsPrinted() {
		return this.cbVendors.isSelected();
	}

	public boolean isPrintComments() {
		return this.cbComments.isSelected();
	}

	public boolean isInventoryinformation() {
		return this.cbInventory.isSelected();
	}

	/**
	 * The print file is named after the part number exactly as typed in the field.
	 */
	public String getPrintFileName() {
		return this.txtPartNO.getText();
	}

	/**
	 * Returns true and stores the part in data when it can be resolved; returns false after
	 * showing a "part does not exist" message otherwise.
	 */
	public boolean checkInputAndGetData() throws Exception {
		// Trimming first keeps stray spaces from defeating the comparison and the server lookup.
		ClientUtil.trimWindowTextFields(this);
		// The match ignores case for both number and type: "ab-1" / "raw" matches a current part
		// "AB-1" / "RAW" and reuses parent.vo without a server call.
		if (parent.vo.getPk().getPartNumber()
				.equalsIgnoreCase(this.txtPartNO.getText())
				&& cbType.getSelectedItem().toString().equalsIgnoreCase(
						parent.vo.getPk().getPartType())) {
			data = parent.vo;
		} else {
			// Any other number or type is fetched from the server; a null result means no such
			// part.
			data = EngServerActionManager.getInstance().findPart(
					new PartPK(this.txtPartNO.getText(), cbType
							.getSelectedItem().toString()));
		}
		if (data == null) {
			CommonUI.showMessage(this, EngineeringUtil
					.getString("PartPrintSettingPane.Part")
					+ this.txtPartNO.getText()
					+ EngineeringUtil
							.getString("PartPrintSettingPane.doesnotexist"));
			return false;
		} else {
			return true;
		}
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return EngineeringUtil
				.getString("PartPrintSettingPane.PartInfomationPrintSetting");
	}
}

/*
 * Builds the print options panel for a tool record shown in a ToolUI. The constructor lays out
 * labels, a tool-number field, type and language choosers and section checkboxes, then presets
 * those checkboxes from the parent's value object. The print framework then reads the checkbox
 * getters, the chosen locale, the file name and the title. It calls checkInputAndGetData to
 * resolve which tool record is printed: the parent's loaded record is reused when the typed number
 * matches it, and otherwise one is fetched from the server by number and type.
 */
package bb.gui.man.toolroom;

import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class ToolPrintSettingPane extends PrintSettingPane {

	/**
	 * Set as the panel's layout in init, before any component is added.
	 */
	TableLayout layout = new TableLayout(10, 10);
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel lbToolNO = new JLabel();
	JTextField txtToolNO = new JTextField();
	JSeparator jSeparator1 = new JSeparator();
	JSeparator jSeparator2 = new JSeparator();
	JLabel jLabel3 = new JLabel();
	JCheckBox cbMultiDescription = new JCheckBox();
	JLabel jLabel4 = new JLabel();
	JCheckBox cbVendors = new JCheckBox();
	JLabel jLabel5 = new JLabel();
	JCheckBox cbManufacturers = new JCheckBox();
	JLabel lbLanguage = new JLabel();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	JLabel lnInventory = new JLabel();
	JCheckBox cbInventory = new JCheckBox();

	JLabel lbType = new JLabel();
	PartTypeComboBox cbType = new PartTypeComboBox();

	JLabel lbComments = new JLabel();
	JCheckBox cbComments = new JCheckBox();

	/**
	 * The constructor reads its vo inside the try block, so a failure there is reported through
	 * ClientUtil.showException instead of being thrown.
	 */
	ToolUI parent = null;

	public ToolPrintSettingPane(ToolUI ui) {
		this.parent = ui;
		try {
			// Texts and layout are set up first; the presets that follow only change selection and
			// field contents.
			init();
			// Each section's checkbox starts ticked only when the loaded tool already has data for
			// it; the manufacturers list counts only with at least one entry.
			if (parent.vo.getManufacturers() != null && parent.vo.getManufacturers().size() > 0) {
				cbManufacturers.setSelected(true);
			}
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
			// Prefilling number and type lets checkInputAndGetData take its fast path unless the
			// user edits the number.
			txtToolNO.setText(parent.vo.getPk().getPartNumber());
			cbType.setSelectedItem(parent.vo.getPk().getPartType());
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		// Runs outside the try, so the language still defaults to the client locale when loading
		// the presets fails.
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	/**
	 * 界面组件初始化
	 */
	private void init() {
		lbToolNO.setText(ManufacturingUtil.getString("ToolUI.Tool"));
		txtToolNO.setEditable(true);
		jLabel1.setText(ManufacturingUtil.getString("ToolUI.Items"));

		this.setLayout(layout);
		jLabel2.setText(ManufacturingUtil.getString("ToolUI.Selection"));
		lbLanguage.setText(ManufacturingUtil.getString("ToolUI.Language"));
		jLabel3.setText(ManufacturingUtil.getString("ToolUI.Description"));
		jLabel4.setText(ManufacturingUtil.getString("ToolUI.VendorInformation"));
		jLabel5.setText(ManufacturingUtil.getString("ToolUI.ManufacturerInformation"));
		
		lbType.setText(ManufacturingUtil.getString("ToolUI.2Type"));
		lbComments.setText(ManufacturingUtil.getString("ToolUI.Comments"));
		lnInventory.setText(ManufacturingUtil.getString("ToolUI.Inventory"));

		this.add(jLabel1, null);
		this.add(jLabel2, null);
		this.add(jSeparator1, null);
		this.add(jSeparator2, null);
		this.add(lbToolNO, null);
		this.add(txtToolNO, null);
		this.add(lbType);
		this.add(cbType);
		this.add(lbLanguage, null);
		this.add(txtLanguage, null);
		this.add(lbComments, null);
		this.add(cbComments, null);
		this.add(jLabel3, null);
		this.add(cbMultiDescription, null);
		
		this.add(lnInventory);
		this.add(cbInventory);

		this.add(jLabel4, null);
		this.add(cbVendors, null);
		this.add(jLabel5, null);
		this.add(cbManufacturers, null);

	}

	public boolean isMultiDescriptionPrinted() {
		return cbMultiDescription.isSelected();
	}

	public boolean isManufacturersPrinted() {
		return cbManufacturers.isSelected();
	}

	public boolean isVendorsPrinted() {
		return cbVendors.isSelected();
	}

	public boolean isPrintComments() {
		return cbComments.isSelected();
	}

	public boolean isInventoryinformation() {
		return cbInventory.isSelected();
	}

	/**
	 * Uses the tool number text as typed, without trimming.
	 */
	@Override
	public String getPrintFileName() {
		return txtToolNO.getText();
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		// Fast path: trimmed input equal to the loaded number, ignoring case, reuses parent.vo
		// with no server call; for example stored "T-100" and typed " t-100 " match. An empty
		// stored number never takes this path.
		if(parent.vo != null && parent.vo.getPk() != null && !"".equalsIgnoreCase(parent.vo.getPk().getPartNumber()) && txtToolNO.getText().trim().equalsIgnoreCase(parent.vo.getPk().getPartNumber())) {
			data = parent.vo;
			return true;
		}
		
		// Otherwise the tool is looked up by trimmed number plus the currently selected type; a
		// null result means no such tool.
		data = ManServerActionManager.getInstance().getToolByPk(
				new PartPK(txtToolNO.getText().trim(), cbType.getSelectedItem()
						.toString()));
		if (data != null)
			return true;
		// Shows the untrimmed typed number, and data stays null from the lookup when false is
		// returned.
		CommonUI.showMessage(this, ManufacturingUtil.getString(
				"ToolPrintSettingPane.partdoesnotexist", txtToolNO.getText()));
		return false;
	}

	@Override
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return ManufacturingUtil.getString("ToolPrintSettingPane.ToolInfomationPrintSetting");
	}
}

/*
 * Swing pane that collects options for the bill-of-materials cost print: BOM number (pre-filled
 * from the UI's current bill), sub-BOM depth 1 to 10, a leaf-list checkbox, a lead-time yes/no box
 * and a language. checkInputAndGetData must run before the generator reads getData: it reuses the
 * UI's loaded result when the number and locale are unchanged, and otherwise fetches a fresh one
 * from the server.
 */
package bb.gui.eng.bom;

import bb.common.BillPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class BomCostUIPrintSettingPane extends PrintSettingPane {

	JLabel lbBOM = new JLabel(EngineeringUtil.getString("BomActionManager.BOMNumber"));
	JTextField txtBOM = new JTextField();
	
	JLabel lbLevel = new JLabel(EngineeringUtil.getString("BomActionManager.SubBOMLevels"));
	JComboBox cbLevel = new JComboBox();//1~n
	/**
	 * A DefaultComboBoxModel built from an array selects its first item, so the depth defaults to
	 * "1".
	 */
	DefaultComboBoxModel model = new DefaultComboBoxModel(new String[]{"1","2","3","4","5","6","7","8","9","10"});
	
	JLabel lbLanguage = new JLabel(EngineeringUtil.getString("BomActionManager.Language"));
    LanguageComboBox cbLanguage = new LanguageComboBox();
    
	JCheckBox cbPrintLeaf = new JCheckBox();
	YesNoComboBox cbPrintLeadTime = new YesNoComboBox(false);
	
	BomCostUI ui;
	public BomCostUIPrintSettingPane(BomCostUI ui){
		super(true);
		this.ui = ui;
		txtBOM.setText(ui.vo.getBillInfo().getPartPk().getPartNumber());
		addPrintOption("PRINT_LEAF", cbPrintLeaf);
		addPrintOption("PRINT_LEAD_TIME", cbPrintLeadTime);
		init();
	}
	
	private void init(){
		setLayout(new TableLayout());
		add(lbBOM);
		add(txtBOM);
		add(lbLevel);
		add(cbLevel);
		add(new JLabel(EngineeringUtil.getString("BomActionManager.PrintLeaf")));
		add(cbPrintLeaf);
		
		add(new JLabel(EngineeringUtil.getString("BomActionManager.PrintLeadTime")));
		add(cbPrintLeadTime);
		
		
		add(lbLanguage);
        add(cbLanguage);
		
		cbLevel.setModel(model);
	}
	
	@Override
	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		// Part numbers compare ignoring case, and the locale must match exactly; either difference
		// forces a server fetch in the chosen language.
		if(ui.vo.getBillInfo().getPartPk().getPartNumber().equalsIgnoreCase(txtBOM.getText()) && ClientContext.getLocale().equals(cbLanguage.getSelectedLocale())){
			data = ui.vo;
			return true;
		}
		// The typed number is paired with the current bill's part type, so only the number can
		// change, not the type.
		data = EngServerActionManager.getInstance().getBillDetailCostResult(
				new BillPK(txtBOM.getText(),ui.vo.getBillInfo().getPartPk().getPartType())
		,cbLanguage.getSelectedLanguageCode());
		
		// A null result means no such BOM: a message is shown and false is returned.
		if(data != null) return true;
		CommonUI.showMessage(BomCostUIPrintSettingPane.this,
				  EngineeringUtil.getString("BomPrintSettingPane.BOM")+ txtBOM.getText()
				+ EngineeringUtil.getString("BomActionManager.doesnotexist"));
		return false;
	}
	
	public int getBomCostLevel(){
		String select = model.getSelectedItem().toString();
		// Blank or non-numeric selections fall back to "1"; for example "3" passes the digit
		// pattern and yields 3.
		select = ((select != null) && !(select.trim().equals(""))) ? select  : "1";
		if(!select.matches("[0-9]{1,}"))
			select = "1";
		return Integer.parseInt(select);
	}

	@Override
	public String getPrintDialogTitle() {
		return EngineeringUtil.getString("BomActionManager.BillOfMaterialByCostPrint");
	}

	@Override
	public String getPrintFileName() {
		// The BOM text as typed, already trimmed when checkInputAndGetData ran.
		return txtBOM.getText();
	}
	
	@Override
	public Locale getSelectedLocale() {
		return cbLanguage.getSelectedLocale();
	}

}

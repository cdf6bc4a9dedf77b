/*
 * Print-dialog pane where the user picks the part, date range and language of the
 * stock-transaction report; it is prefilled from the parent StockTransactionUI's current VO.
 * checkInputAndGetData turns the inputs into the data object that StockTransactionUIPrintGenerator
 * casts and reads. When the part and dates are unchanged it reuses the parent's VO; otherwise it
 * looks the part up on the server and builds a new StockTransactionVO.
 */
package bb.gui.ware.warehouse;

import bb.common.PartPK;
import bb.common.StockTransactionPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class StockTransactionUIPrintSettingPane extends PrintSettingPane {
	JLabel lbFrom=new JLabel();
	JLabel lbTo=new JLabel();
	JLabel lbPartNumber=new JLabel();
	JLabel lbPartType=new JLabel();
	JLabel lbLanguage=new JLabel();
	
	/**
	 * The first-of-month default is replaced in the constructor by the parent's From date.
	 */
	JDatePicker txtFrom=new JDatePicker(ClientUtil.getMonthFirstDay());
	JDatePicker txtTo=new JDatePicker();
	JTextField txtPartNumber=new JTextField();
	PartTypeComboBox txtPartType=new PartTypeComboBox();
	LanguageComboBox txtLanguage=new LanguageComboBox();
	
	StockTransactionUI parent;
	public StockTransactionUIPrintSettingPane(StockTransactionUI parent){
		super(true);
		this.parent=parent;
		try {
			// A failure in init is only printed, and the input fields are still prefilled below.
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The part number, part type and dates are all taken from the parent.
		txtPartNumber.setText(parent.vo.getPartPk().getPartNumber());
		txtPartType.setSelectedItem(parent.vo.getPartPk().getPartType());
		txtFrom.setSelectedDate(parent.vo.getFrom());
		txtTo.setSelectedDate(parent.vo.getTo());
	}
	
	private void init(){
		this.setLayout(new TableLayout());
		lbFrom.setText(WareHouseUtil.getString("StockTransactionUIPrintSettingPane.From"));
		lbTo.setText(WareHouseUtil.getString("StockTransactionUIPrintSettingPane.To"));
		lbPartNumber.setText(WareHouseUtil.getString("StockTransactionUIPrintSettingPane.Part"));
		lbPartType.setText(WareHouseUtil.getString("StockTransactionUIPrintSettingPane.PartType"));
		lbLanguage.setText(WareHouseUtil.getString("StockTransactionUIPrintSettingPane.Language"));
		this.add(lbFrom);
		this.add(txtFrom);
		this.add(lbTo);
		this.add(txtTo);
		this.add(lbPartNumber);
		this.add(txtPartNumber);
		this.add(lbPartType);
		this.add(txtPartType);
		this.add(lbLanguage);
		this.add(txtLanguage);
		
	}

	public String getPrintFileName() {
		return txtPartNumber.getText();
	}

	/**
	 * Trims the text fields first, so the part number used for the key and the file name has no
	 * surrounding spaces.
	 */
	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		// The part-type combo must have a selection, or toString throws.
		PartPK pk=new PartPK(txtPartNumber.getText(), txtPartType.getSelectedItem().toString());
		// Each date matches when the two are equal, or when both are null (the == branch covers
		// null against null). For example, the same part key with both From dates null and equal
		// To dates reuses the parent VO with no server call.
		if(parent.vo.getPartPk().equals(pk)
				&&((txtFrom.getSelectedDate()!=null&&txtFrom.getSelectedDate().equals(parent.vo.getFrom()))
						||txtFrom.getSelectedDate()==parent.vo.getFrom())
						&&((txtTo.getSelectedDate()!=null&&txtTo.getSelectedDate().equals(parent.vo.getTo()))
								||txtTo.getSelectedDate()==parent.vo.getTo())){
			data=parent.vo;
			return true;
		}else{
			// A null result means the part was not found. The message is shown and false is
			// returned without assigning data.
			StockTransactionPartInfoResult result=WarehouseServerActionManager.getInstance().getStockTransactionPartInfoResultByPartPk(pk);
			if(result!=null){
				data=new StockTransactionVO(result,txtFrom.getSelectedDate(),txtTo.getSelectedDate());
				return true;
			}else{
				CommonUI.showMessage(this, WareHouseUtil.getString("StockTransactionUIPrintSettingPane.Part")+" "+txtPartNumber.getText()+" "+WareHouseUtil.getString("StockTransactionUIPrintSettingPane.doesnotexist"));
				return false;
			}
		}
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("StockTransactionUIPrintSettingPane.StockTransactionReport");
	}

}

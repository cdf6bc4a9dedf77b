/*
 * Collects, checks and loads the options for printing a cycle count work sheet. Fields start from
 * the parent screen's current work sheet, page and page count, and the range check box switches
 * which page fields can be edited. checkInputAndGetData leaves in data either an int[] of work
 * sheet, first and last page, or the rows of one page; CycleCountWorkSheetUIPrintGenerator later
 * reads it through getData() and casts it by the same check box state, and also reads the yes/no
 * boxes to choose columns.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class CycleCountWorkSheetUIPrintSettingPane extends PrintSettingPane{
	
	TableLayout layout = new TableLayout();
	JLabel lbWorkSheetNumber = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheet")); //$NON-NLS-1$
	JLabel lbCurrentPageNumber = new JLabel(); 
	JCheckBox cbPagesRange = new JCheckBox(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.PagesRange")); //$NON-NLS-1$
	JLabel lbTo = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.To")); //$NON-NLS-1$
	JLabel lbShowOnhand = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ShowOnhand")); //$NON-NLS-1$
	JLabel lbShowPhysicalCount = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ShowPhysicalInventoryCount")); //$NON-NLS-1$
	JLabel lbLanguage = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.Language")); //$NON-NLS-1$
	JPanel rangePane = new JPanel(new GridLayout());
	JPanel toPane = new JPanel(new BorderLayout());
	JTextField txtWorkSheetNumber = new JTextField();
	JTextField txtCurrentPageNumber = new JTextField();
	JTextField txtFrom = new JTextField(5);
	JTextField txtTo = new JTextField(5);
	/**
	 * Both default to no; the generator uses them to choose the optional columns and which width
	 * set applies.
	 */
	YesNoComboBox txtShowOnhand = new YesNoComboBox(false);
	YesNoComboBox txtShowPhysicalCount = new YesNoComboBox(false);
	LanguageComboBox txtLanguage = new LanguageComboBox();
	CycleCountWorkSheetUI parent ;
	
	public CycleCountWorkSheetUIPrintSettingPane(CycleCountWorkSheetUI parent){
		super(true);
		this.parent = parent;
		init();
		// The label shows the current page and page count, e.g. page 3 of 10 ends in 3/10):, and
		// the range defaults to the current page through the last page.
		lbCurrentPageNumber.setText(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.PageCurrentPage")+parent.pageNumber+"/"+parent.pageCounts+"):");//$NON-NLS-1$ //$NON-NLS-2$
		txtWorkSheetNumber.setText(""+parent.workSheetNumber);//$NON-NLS-1$
		txtCurrentPageNumber.setText(""+parent.pageNumber);//$NON-NLS-1$
		txtFrom.setText(""+parent.pageNumber);//$NON-NLS-1$
		txtTo.setText(""+parent.pageCounts);//$NON-NLS-1$
	}
	
	public int getWorkSheetNumber(){
		// Unlike parseNumber, this throws NumberFormatException on non-numeric text, so callers
		// rely on checkInputAndGetData having already accepted the field.
		return new Integer(txtWorkSheetNumber.getText()).intValue();
	}
	
	public int getCurrentPageNumber(){
		return new Integer(txtCurrentPageNumber.getText()).intValue();
	}
	
	// Unparsable input yields 0 so the validation below reports it
	private static int parseNumber(String text){
		try{
			return new Integer(text).intValue();
		}catch(NumberFormatException e){
			return 0;
		}
	}
	
	private void init(){
		// From and To start read-only because the check box starts cleared; the listener keeps
		// only the selected mode's page fields editable, while the work sheet field stays editable
		// in both.
		txtFrom.setEditable(false);
		txtFrom.setHorizontalAlignment(SwingConstants.CENTER);
		txtTo.setEditable(false);
		txtTo.setHorizontalAlignment(SwingConstants.CENTER);
		setLayout(layout);
		add(lbWorkSheetNumber);
		add(txtWorkSheetNumber);
		add(lbCurrentPageNumber);
		add(txtCurrentPageNumber);
		add(cbPagesRange);
		add(rangePane);
		rangePane.add(txtFrom);
		rangePane.add(toPane);
		toPane.add(lbTo,BorderLayout.WEST);
		toPane.add(txtTo);
		add(lbShowOnhand);
		add(txtShowOnhand);
		add(lbShowPhysicalCount);
		add(txtShowPhysicalCount);
		add(lbLanguage);
		add(txtLanguage);
		
		cbPagesRange.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(cbPagesRange.isSelected()){
					txtFrom.setEditable(true);
					txtTo.setEditable(true);
					txtCurrentPageNumber.setEditable(false);
				}else{
					txtFrom.setEditable(false);
					txtTo.setEditable(false);
					txtCurrentPageNumber.setEditable(true);
				}
				ClientUtil.setTextFieldBorder(CycleCountWorkSheetUIPrintSettingPane.this);
			}
		});
	}
	 
	public String getPrintFileName() {
		// Uses the current page field even in range mode, so work sheet 12 page 3 gives 12.3.
		return txtWorkSheetNumber.getText()+"."+txtCurrentPageNumber.getText();
	}

	public boolean checkInputAndGetData() throws Exception {
		// Trimming first lets parseNumber accept " 3", which would otherwise fail to parse and
		// become 0, and lets the text comparisons below match.
		ClientUtil.trimWindowTextFields(this);

		int workSheetNumber =parseNumber(txtWorkSheetNumber.getText());
		int pageNumber =parseNumber(txtCurrentPageNumber.getText());
		int from =parseNumber(txtFrom.getText());
		int to =parseNumber(txtTo.getText());
		// Zero, negative and non-numeric work sheet numbers all end here, since parseNumber maps
		// the last to 0.
		if(workSheetNumber<1){
			CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.InvalidWorkSheetNumber")+" "+txtWorkSheetNumber.getText());//$NON-NLS-1$
			txtWorkSheetNumber.setText("");//$NON-NLS-1$
			txtWorkSheetNumber.requestFocus();
			return false;
		}
		if(cbPagesRange.isSelected()){
			// Each failed check shows a message, clears the offending field, focuses it and
			// returns false without touching data. An empty field gets the required message and
			// other text the invalid one; From 5 with To 3 fails the from > to test and clears
			// From.
			if(from<1){
				if(txtFrom.getText().trim().length()==0)
					CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.FromPageNumberRequired"));//$NON-NLS-1$
				else
					CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidFromPageNumber",txtFrom.getText()));//$NON-NLS-1$
				txtFrom.setText("");//$NON-NLS-1$
				txtFrom.requestFocus();
				return false;
			}else if(to<1){
				if(txtTo.getText().trim().length()==0)
					CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ToPageNumberRequired"));//$NON-NLS-1$
				else
					CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidToPageNumber",txtTo.getText()));//$NON-NLS-1$
				txtTo.setText("");//$NON-NLS-1$
				txtTo.requestFocus();
				return false;
			}else if(from>to){
				CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.FromPage")+from+WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.shouldnotmorethanToPage")+to+"\".");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				txtFrom.setText("");//$NON-NLS-1$
				txtFrom.requestFocus();
				return false;
			}else if(workSheetNumber==parent.workSheetNumber&&to>parent.pageCounts){
				CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ToPage")+to+WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.shouldnotmorethanTotalPageCounts")+parent.pageCounts+"\".");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				txtTo.setText("");//$NON-NLS-1$
				txtTo.requestFocus();
				return false;
			}else if(workSheetNumber!=parent.workSheetNumber&&!WarehouseServerActionManager.getInstance().isCycleWorkSheetPageExist(workSheetNumber, to)){
				CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheetandpagedoesnotexist",new String[]{""+workSheetNumber,""+to}));//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				txtTo.setText("");//$NON-NLS-1$
				txtTo.requestFocus();
				return false;
			}
			// The generator reads index 0 as the work sheet, 1 as the first page and 2 as the
			// last, so this order must match.
			this.data = new int[]{workSheetNumber,from,to};

		} else {
			if (pageNumber < 1) {
				if (txtCurrentPageNumber.getText().trim().length() == 0)
					CommonUI.showMessage(this,
							WareHouseUtil
									.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.CurrentPageNumberRequired"));//$NON-NLS-1$
				else
					CommonUI.showMessage(this,
							WareHouseUtil
									.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidCurrentPageNumber",
											txtCurrentPageNumber.getText()));//$NON-NLS-1$
				txtCurrentPageNumber.setText(""); //$NON-NLS-1$
				txtCurrentPageNumber.requestFocus();
				return false;
			} else if (workSheetNumber == parent.workSheetNumber && pageNumber > parent.pageCounts) {
				CommonUI.showMessage(this, WareHouseUtil
						.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.Page")
						+ pageNumber
						+ WareHouseUtil
								.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.shouldnotmorethanTotalPageCounts")
						+ parent.pageCounts + "\"."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				txtCurrentPageNumber.setText(""); //$NON-NLS-1$
				txtCurrentPageNumber.requestFocus();
				return false;
			}else if((""+parent.pageNumber).equalsIgnoreCase(txtCurrentPageNumber.getText())&&(""+parent.workSheetNumber).equalsIgnoreCase(txtWorkSheetNumber.getText())){
				data = parent.vo ;		
			}else{
				// Any other page is first checked on the server, then all its rows are fetched
				// with offset 0 and Integer.MAX_VALUE as the limit.
				boolean isExist = WarehouseServerActionManager.getInstance().isCycleWorkSheetPageExist(workSheetNumber, pageNumber);
				if (!isExist){
					CommonUI.showMessage(this, WareHouseUtil
							.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheetandpagedoesnotexist",new String[]{
					"" + workSheetNumber, "" + pageNumber}));
					return false;
				}	
				data = WarehouseServerActionManager.getInstance().findCycleCountListResults(workSheetNumber, pageNumber, 0, Integer.MAX_VALUE);			
			}
			
		}
		
		return true;
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintSettingPane.PhysicalInventoryCountPrint");
	}

}

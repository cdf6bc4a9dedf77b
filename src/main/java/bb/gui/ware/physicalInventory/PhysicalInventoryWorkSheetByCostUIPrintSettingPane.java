/*
 * Collects and checks the print options for the average-cost work sheet: work sheet number, one
 * page or a page range, whether the on-hand and physical count columns show, and the language. The
 * fields are prefilled from the parent screen's navigation pane, and the range checkbox switches
 * which page fields can be edited. checkInputAndGetData validates the input and leaves the data
 * the print generator reads: a three-int range, the parent's current page data, or a page fetched
 * from the server. The generator also reads the checkbox, the yes/no boxes and the getters
 * directly, so they must not change after validation passes.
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

public class PhysicalInventoryWorkSheetByCostUIPrintSettingPane extends PrintSettingPane {
    
    TableLayout layout = new TableLayout();
    JLabel lbWorkSheetNumber = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheet"));
    JLabel lbCurrentPageNumber = new JLabel();
    JCheckBox cbPagesRange =  new JCheckBox(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.PagesRange"));
    JLabel lbTo = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.To"));
    JLabel lbShowOnhand = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ShowOnhand"));
    JLabel lbShowPhysicalCount = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ShowPhysicalInventoryCount"));
    JLabel lbLanguage = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.Language"));
    
    JPanel rangePane = new JPanel(new GridLayout());
    JPanel toPane = new JPanel(new BorderLayout());
    
    
    JTextField txtWorkSheetNumber = new JTextField();
    JTextField txtCurrentPageNumber = new JTextField();
    JTextField txtFrom = new JTextField(5);
    JTextField txtTo = new JTextField(5);
    /**
     * Both default to no; together they select the visible columns and the width set the print
     * generator uses.
     */
    YesNoComboBox txtShowOnhand = new YesNoComboBox(false);
    YesNoComboBox txtShowPhysicalCount = new YesNoComboBox(false);
    LanguageComboBox txtLanguage = new LanguageComboBox();
    
    PhysicalInventoryWorkSheetByCostUI parent;
    
    public PhysicalInventoryWorkSheetByCostUIPrintSettingPane(PhysicalInventoryWorkSheetByCostUI parent) {
        super(true);
        this.parent = parent;
        init();
        // Shows the viewed page over the total; viewing page 3 of 7 gives the label text followed
        // by 3/7):.
        lbCurrentPageNumber.setText(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.PageCurrentPage") + parent.navigatePane.getPageNumber() + "/" + parent.navigatePane.getPageCounts() + "):");
        txtWorkSheetNumber.setText("" + parent.navigatePane.getWorkSheetNumber());
        txtCurrentPageNumber.setText("" + parent.navigatePane.getPageNumber());
        // The default range runs from the page being viewed to the last page, so viewing 3 of 7
        // gives 3 to 7.
        txtFrom.setText("" + parent.navigatePane.getPageNumber());
        txtTo.setText("" + parent.navigatePane.getPageCounts());
    }
    
    public int getWorkSheetNumber() {
        // Parses the raw text; unlike parseNumber, a blank or non-numeric field throws
        // NumberFormatException here, so callers read it only after checkInputAndGetData accepted
        // the input.
        return new Integer(txtWorkSheetNumber.getText()).intValue();
    }
    
    public int getCurrentPageNumber() {
        return new Integer(txtCurrentPageNumber.getText()).intValue();
    }
    
    // Empty or non-numeric input yields 0 so the validation messages below are shown
    private static int parseNumber(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    
    private void init() {  
        // From and To start read-only because range mode is off until the checkbox is ticked.
        txtFrom.setEditable(false);
        txtFrom.setHorizontalAlignment(JTextField.CENTER);
        txtTo.setEditable(false);
        txtTo.setHorizontalAlignment(JTextField.CENTER);
        
        this.setLayout(this.layout);
        
        this.add(lbWorkSheetNumber);
        this.add(txtWorkSheetNumber);    
        this.add(lbCurrentPageNumber);
        this.add(txtCurrentPageNumber);   
        this.add(cbPagesRange);
        this.add(rangePane);
        rangePane.add(txtFrom);
        rangePane.add(toPane);
        toPane.add(lbTo, BorderLayout.WEST);
        toPane.add(txtTo);
        
        
        this.add(lbShowOnhand);
        this.add(txtShowOnhand);
        this.add(lbShowPhysicalCount);
        this.add(txtShowPhysicalCount);
        
        this.add(lbLanguage);
        this.add(txtLanguage);
        
        // Toggling range mode makes From and To editable and locks the current page field, or the
        // reverse, so only the inputs of the active mode can change.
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
                ClientUtil.setTextFieldBorder(PhysicalInventoryWorkSheetByCostUIPrintSettingPane.this);
            }
        });
        
    }
    
    public String getPrintFileName() {
        // Joins the raw texts, so work sheet 12 and page 3 give 12.3; the current page field is
        // used even in range mode.
        return this.txtWorkSheetNumber.getText() + "." + txtCurrentPageNumber.getText();
    }
    
    public boolean checkInputAndGetData() throws Exception{
        // Trimming first means the blank checks and text comparisons below see no surrounding
        // spaces.
        ClientUtil.trimWindowTextFields(this);
        // All four fields are parsed before any check; a blank or non-numeric field reads as 0 so
        // the checks below report it.
        int workSheetNumber = parseNumber(txtWorkSheetNumber.getText());
        int pageNumber = parseNumber(this.txtCurrentPageNumber.getText());
        int from = parseNumber(this.txtFrom.getText());
        int to = parseNumber(this.txtTo.getText());
         
        // Checked first in both modes. Each failure shows a message, clears the offending field,
        // focuses it and returns false without assigning data.
        if (workSheetNumber < 1) {
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidWorkSheetNumber") + " " + txtWorkSheetNumber.getText());
            txtWorkSheetNumber.setText("");
            txtWorkSheetNumber.requestFocus();
            return false;
        }
        
        if (cbPagesRange.isSelected()) {
            if (from < 1) {
                // Blank, non-numeric and negative input all parse below 1, so the raw text decides
                // the message: a blank field gets the required message, anything else the invalid
                // message quoting the text.
                if(this.txtFrom.getText().trim().length() == 0){
                    CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.FromPageNumberRequired"));
                }else{
                    CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidFromPageNumber", txtFrom.getText()));
                }
                txtFrom.setText("");
                txtFrom.requestFocus();
                return false;
            }
            
            if (to < 1) {
                if(txtTo.getText().trim().length() == 0){
                    CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ToPageNumberRequired"));
                }else{
                    CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidToPageNumber", txtTo.getText()));
                }
                txtTo.setText("");
                txtTo.requestFocus();
                return false;
            }
            
            // For example, from 5 to 3 is rejected and From is cleared.
            if (from > to) {
                CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.FromPage") + from + WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.shouldnotmorethanToPage") + to +"\".");
                txtFrom.setText("");
                txtFrom.requestFocus();
                return false;
            }
            
            // Only the upper bound is checked, against the parent's page count or, for another work
            // sheet, for existence, so this check relies on from <= to having passed first.
            if (workSheetNumber == parent.navigatePane.getWorkSheetNumber() && to > parent.navigatePane.getPageCounts()) {
                CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ToPage") + to + WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.shouldnotmorethanTotalPageCounts")  + parent.navigatePane.getPageCounts() +"\".");
                txtTo.setText("");
                txtTo.requestFocus();
                return false;
            }
            if (workSheetNumber != parent.navigatePane.getWorkSheetNumber() && !WarehouseServerActionManager.getInstance().isPhysicalWorkSheetPageExist(workSheetNumber, to)) {
                CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheetandpagedoesnotexist", new String[]{workSheetNumber+"",to+""}));
                txtTo.setText("");
                txtTo.requestFocus();
                return false;
            }
            // Range mode stores only the numbers; the generator fetches each page itself while
            // printing.
            data = new int[]{workSheetNumber, from, to};
            return true;
        }else{
            if (pageNumber < 1) {
                if(this.txtCurrentPageNumber.getText().trim().length() == 0) {
                    CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.CurrentPageNumberRequired"));
                }else{
                    CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidCurrentPageNumber", txtCurrentPageNumber.getText()));
                }
                txtCurrentPageNumber.setText("");
                txtCurrentPageNumber.requestFocus();
                return false;
            }
            
            // The page count bound applies only to the work sheet the parent shows; other sheets
            // go to the server existence check below.
            if (workSheetNumber == parent.navigatePane.getWorkSheetNumber() && pageNumber > parent.navigatePane.getPageCounts()) {
                CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.Page") + pageNumber + WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.shouldnotmorethanTotalPageCounts") + parent.navigatePane.getPageCounts() +"\".");
                txtCurrentPageNumber.setText("");
                txtCurrentPageNumber.requestFocus();
                return false;
            }
             
            // the page already shown in the parent can be printed without reloading
            if((("" + parent.navigatePane.getPageNumber()).equalsIgnoreCase(txtCurrentPageNumber.getText())) && (("" + parent.navigatePane.getWorkSheetNumber()).equalsIgnoreCase(this.txtWorkSheetNumber.getText()))){
                data =  parent.vo;
                return true;
            }
            
            boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetPageExist(workSheetNumber, pageNumber);
            // Unlike the other failures, this one leaves the fields as typed and moves no focus.
            if(!isExist) {
                CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheetandpagedoesnotexist", new String[]{workSheetNumber+"",pageNumber+""}));
                return false;
            }
            // Loads all rows of one page with the same call the generator makes per page in range
            // mode.
            data = WarehouseServerActionManager.getInstance().findPhysicalInventoryListResultsWithAvgCost(workSheetNumber, pageNumber, 0, Integer.MAX_VALUE);
            return true; 
        }

    }
    
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }
    
    @Override
    public String getPrintDialogTitle(){
        return WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.PhysicalInventoryCountWithAvgCostPrint");
    }
}

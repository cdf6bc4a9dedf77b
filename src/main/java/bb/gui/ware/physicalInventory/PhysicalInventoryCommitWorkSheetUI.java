/*
 * Tab screen listing the counted parts of one physical-inventory work sheet, with a lookup bar to
 * switch work sheet and toggle the uncommitted-only filter, plus edit and print actions. The
 * fields workSheetNumber, showUnCommitOnly and vo hold what is currently loaded. setVO installs a
 * PhysicalInventoryWorkSheetVO into them and the table, and both lookup and retrieveVO fetch rows
 * from WarehouseServerActionManager before feeding it. Printing goes through
 * getConcretSettingPane, which stores the pane that getConcretGenerator then hands to the
 * generator, so those two calls must come in that order.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PhysicalInventoryCommitWorkSheetUI extends ClientUI  implements DetailUI,PrintableDetailUI
{
	HyperElementTable table = new HyperElementTable();
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit|close");
    JPanel mainPane = new JPanel(new BorderLayout());
    JPanel lookupPane = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
	JLabel lbWs = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.WorkSheet"));
	JTextField txtWorkSheetNumber = new JTextField(5);
	JLabel lbShowUnCommitOnly = new JLabel(WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.ShowUnCommittedItemOnly"));
	/**
	 * The checkbox is applied only when a lookup runs; until then showUnCommitOnly keeps the
	 * filter of the loaded rows.
	 */
	JCheckBox txtShowUnCommitOnly = new JCheckBox("",true);
	private BB2UIButton btnLookup = new BB2UIButton();
	  
	/**
	 * Work sheet whose rows are loaded; retrieveVO and the edit action reload it.
	 */
	int workSheetNumber;
	int pageNumber;
	/**
	 * Rows currently in the table, also handed to printing through getTemplatePrintData and reused
	 * by the setting pane.
	 */
	ArrayList vo;
	boolean showUnCommitOnly;
	PhysicalInventoryCommitWorkSheetPrintSettingPane settingPane;
	
    public PhysicalInventoryCommitWorkSheetUI()
    {
        initTable();
        init();
        ClientUtil.setupWindow(this);
    }
    
    /**
     * Title, lookup field, checkbox and table are all brought in line with the given VO's rows,
     * work sheet, page and filter.
     */
    public void setVO(PhysicalInventoryWorkSheetVO vo){
        this.vo = vo.getVo();
        this.workSheetNumber = vo.getWorkSheetNumber();
        this.pageNumber = vo.getPageNumber();
        this.showUnCommitOnly = vo.isShowUnCommitOnly();
        this.setTitle(WareHouseUtil.getString("PhysicalInventoryCommitWorkSheetUI.CountedPartsListforWorkSheet")+" "+workSheetNumber);
        txtWorkSheetNumber.setText(""+workSheetNumber);
        txtShowUnCommitOnly.setSelected(showUnCommitOnly);
        table.installTableData(this.vo);
    }
    
	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		int workSheetNumber = 0;
		// A null key means reload the current work sheet with the current filter.
		if(key == null ){
			workSheetNumber = this.workSheetNumber;
		}else{
			String text = (String)key;
			workSheetNumber = new Integer(text);
			// Existence is checked only when the key names another work sheet; with 5 loaded, key
			// "5" reloads directly, while key "7" is checked and, if it exists, becomes the
			// current work sheet before the fetch.
			if(this.workSheetNumber != workSheetNumber){
				boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetExist(workSheetNumber);
				if(!isExist)
					return null;
				else
					this.workSheetNumber = workSheetNumber;
			}
		}
		// Uses the stored filter, not the checkbox, so a refresh keeps the filter of the last
		// lookup.
		ArrayList vo = (ArrayList)WarehouseServerActionManager.getInstance().findCommitPhysicalInventoryListResults(workSheetNumber,showUnCommitOnly,0,Integer.MAX_VALUE);
		// Rows are replaced only when the server returns a list.
		if(vo != null){		
			this.vo = vo;
			return new PhysicalInventoryWorkSheetVO(vo,workSheetNumber,showUnCommitOnly);
		}
		else 
			return null;
	}
	@Override
	public Object getLookUpPK(String text) {
		// The raw lookup text is the key; retrieveVO parses it.
		return text;
	}

    private void init()
    {  	    
    	mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
	    add(mainPane);	    
        add(windowButtonPane, BorderLayout.SOUTH);	    
        mainPane.add(new JScrollPane(table));     
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {          	
            	try{
            		PhysicalInventoryCommitWorkSheetUpdateUI ui = new PhysicalInventoryCommitWorkSheetUpdateUI();
            		// Rows are fetched fresh for the edit tab rather than taken from vo, with the
            		// stored work sheet and filter.
            		ArrayList result = (ArrayList)WarehouseServerActionManager.getInstance().findCommitPhysicalInventoryListResults(workSheetNumber,showUnCommitOnly,0,Integer.MAX_VALUE);
                    ui.setVO(new PhysicalInventoryWorkSheetVO(result,workSheetNumber,showUnCommitOnly));
                    AbstractMainUI.getInstance().showTab(ui);
                } catch (ServerActionException e1) {
                    e1.printStackTrace();                    
                    CommonUI.showException(PhysicalInventoryCommitWorkSheetUI.this,e1);
	        	}
            }
        });
        //look up listener
        btnLookup.setToolTipText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.2LookUp"));
        btnLookup.setText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.2LookUp"));
        btnLookup.setIcon(IconStore.SEARCH_ICON);
        btnLookup.setMnemonic('L');
        windowButtonPane.getLeftButtonPane().add(lookupPane);
        lookupPane.add(lbWs);
        lookupPane.add(txtWorkSheetNumber);
        lookupPane.add(lbShowUnCommitOnly);
        lookupPane.add(txtShowUnCommitOnly);
        lookupPane.add(btnLookup);
        lookupPane.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        ClientUtil.setupEnterKey(lookupPane,btnLookup);
        btnLookup.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {        		        		
        		btnLookup_Action();
        	}      	
        });
    }    
    
    private void btnLookup_Action(){
        int workSheetNumber;
        try {
            workSheetNumber =  new Integer(txtWorkSheetNumber.getText());
        } catch (NumberFormatException ex) {
            // non-numeric input is reported as an invalid work sheet number below
            workSheetNumber = 0;
        }
	    // Values under 1 are rejected, including the 0 set for non-numeric text, e.g. "-2" or
	    // "abc".
	    if(workSheetNumber<1){
	    	CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.InvalidWorkSheetNumber") +
						" "+txtWorkSheetNumber.getText() );
	        txtWorkSheetNumber.setText("");
	        txtWorkSheetNumber.requestFocus();
	        return;
	    }
        try {            
        	// Existence is checked before any state changes, so a lookup of a missing work sheet
        	// leaves the previous list and filter in place.
        	boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetExist(workSheetNumber);
    		if(!isExist){
    			CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.WorkSheet") + workSheetNumber + WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.doesnotexist"));
            	return;
    		}
        	this.workSheetNumber = workSheetNumber;
        	// The checkbox is read only here, making it the filter for later refreshes, edits and
        	// print reuse.
        	showUnCommitOnly = txtShowUnCommitOnly.isSelected();
        	ArrayList vo = (ArrayList)WarehouseServerActionManager.getInstance().findCommitPhysicalInventoryListResults(this.workSheetNumber,showUnCommitOnly,0,Integer.MAX_VALUE);
            setVO(new PhysicalInventoryWorkSheetVO(vo,this.workSheetNumber,showUnCommitOnly));
        } catch (ServerActionException e) {
        	ClientUtil.showException(this,e);
        }
    }

    private void initTable(){
    	// Builds the screen columns; the print generator builds its own with the last flag set to
    	// true.
    	PhysicalInventoryActionManager.initCommitTable(table,false,false);
    }
    
    
	public TemplateGenerator getConcretGenerator() {
		// Uses the pane saved by getConcretSettingPane, whose loaded data the generator reads.
		return new PhysicalInventoryCommitWorkSheetPrintGenerator(settingPane);
	}

	public PrintSettingPane getConcretSettingPane() {
		PrintSettingPane settingPane = new PhysicalInventoryCommitWorkSheetPrintSettingPane(this);
		// Saved so getConcretGenerator can hand the same pane, with its checked data, to the
		// generator.
		return this.settingPane = (PhysicalInventoryCommitWorkSheetPrintSettingPane)settingPane;
	}

	public Object[] getTemplatePrintData() {
		// The loaded row list is passed as the single template item.
		return new Object[]{vo};
	}

}

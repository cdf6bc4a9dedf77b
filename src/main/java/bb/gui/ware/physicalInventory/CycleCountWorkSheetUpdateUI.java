/*
 * Shows one page of a cycle-count worksheet in an editable table, lets the user add a part to that
 * page, and lets them jump to another worksheet and page. Edits to a row's new on-hand quantity or
 * new location are queued in agents by the table listener, and each action that leaves the current
 * data (OK, add, lookup) first sends that queue to the server through updateCycleCount.
 * setWorkSheetAndPageNumber has to run before setVO, because setVO builds the title, page label
 * and lookup fields from the stored worksheet, page and page count. After an add or a lookup the
 * page is fetched again from the server and reinstalled through setVO.
 */
package bb.gui.ware.physicalInventory;

import bb.common.AddPhysicalInventoryAgent;
import bb.common.CycleCountAgent;
import bb.common.CycleCountListResult;
import bb.common.CycleCountPK;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class CycleCountWorkSheetUpdateUI extends ClientUI{
	/**
	 * The listener in initTable casts each row node's user object to CycleCountListResult, so rows
	 * installed here must carry that type.
	 */
	HyperElementTable table = CycleCountActionManager.initCycleCountWorkSheetTable(true,true,false,false);
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|ok,addCancel");

    JPanel mainPane = new JPanel(new BorderLayout());

    JPanel lookupPane = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
	JLabel lbWs = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.WorkSheet"));
	JTextField txtWs = new JTextField(10);
	JLabel lbPg = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.Page"));
	JTextField txtPg = new JTextField(10);
	private BB2UIButton btnLookup = new BB2UIButton();

    JPanel addPane = new JPanel(new GridLayout(1,0,5,0));

    JPanel partNumberPane = new JPanel(new GridLayout(0,1));
    JPanel partTypePane = new JPanel(new GridLayout(0,1));
    JPanel locationPane = new JPanel(new GridLayout(0,1));
    JPanel qtyPane = new JPanel(new GridLayout(0,1));
    JPanel qtytxtPane = new JPanel(new BorderLayout());

    JLabel lbPartNumber = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.Part"));
    PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    JLabel lbPartType = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.PartType"));
    PartTypeComboBox txtPartType = new PartTypeComboBox();
    JLabel lbLocation = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.Location"));
    JTextField txtLocation = new JTextField(10);
    JLabel lbQty = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.NewOnhandQty"));
    NumberTextField txtQty = new NumberTextField(10);
    BB2UIButton btnAdd = new BB2UIButton(IconStore.ADD_ICON);
    /**
     * Current worksheet, page and total page count; setWorkSheetAndPageNumber sets all three, and
     * a successful lookup replaces worksheet and page but never pageCounts.
     */
    private int workSheetNumber;
    private int pageNumber;
    private int pageCounts;
    /**
     * Pending row edits, one entry per qualifying property change, so editing the same row twice
     * queues two agents; add and lookup clear it after sending it, while the OK handler sends it
     * without clearing.
     */
    private ArrayList<CycleCountAgent> agents = new ArrayList<CycleCountAgent>();
    
    public CycleCountWorkSheetUpdateUI(){
    	// The edit listener is attached before init lays out the window, so it is in place before
    	// any data is installed.
    	initTable();
    	init();
    }
    
    /**
     * Only stores the values; nothing on screen changes until setVO is called.
     */
    public void setWorkSheetAndPageNumber(int workSheetNumber,int pageNumber,int pageCounts){
    	this.workSheetNumber = workSheetNumber;
    	this.pageNumber = pageNumber;
    	this.pageCounts = pageCounts;
    }
    
	/**
	 * With worksheet 3, page 2 and 5 pages, the page label ends in " 2/5):" and the lookup fields
	 * show 3 and 2; the old rows are cleared before the new collection is installed, so rows do
	 * not pile up across reloads.
	 */
	public void setVO(Collection vo) {
		setTitle(WareHouseUtil.getString("CycleCountWorkSheetUI.CycleCountforWorkSheet") + workSheetNumber + "." + WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.Page") + pageNumber);
		lbPg.setText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.PageCurrentPage") + " " + pageNumber + "/" + pageCounts + "):");
		txtWs.setText(""+workSheetNumber);
		txtPg.setText(""+pageNumber);
		table.getDataBox().clear();
		table.installTableData(vo);
		ClientUtil.setupWindow(this);
		ClientUtil.setUpdateHighlightBorder(this);
	}
	
	/**
	 * Places the table above the add-part panel and the lookup fields inside the left side of the
	 * bottom button bar, then wires the OK, add and lookup buttons.
	 */
	private void init(){
		btnLookup.setToolTipText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.2LookUp"));
		btnLookup.setText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.2LookUp"));
		btnLookup.setIcon(IconStore.SEARCH_ICON);
		btnLookup.setMnemonic('L');
        mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        add(mainPane);
        add(windowButtonPane,BorderLayout.SOUTH);
        mainPane.add(new JScrollPane(table));
        mainPane.add(addPane,BorderLayout.SOUTH);
        lookupPane.setOpaque(false);
        windowButtonPane.getLeftButtonPane().add(lookupPane);
        lookupPane.add(lbWs);
        lookupPane.add(txtWs);
        lookupPane.add(lbPg);
        lookupPane.add(txtPg);
        lookupPane.add(btnLookup);
        ClientUtil.setupEnterKey(lookupPane, btnLookup);
        addPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.2AddPartToThisPage"),new Insets(-2,5,5,5)));
        addPane.add(partNumberPane);
        partNumberPane.add(lbPartNumber);
        partNumberPane.add(txtPartNumber);
        addPane.add(partTypePane);
        partTypePane.add(lbPartType);
        partTypePane.add(txtPartType);
        addPane.add(locationPane);
        locationPane.add(lbLocation);
        locationPane.add(txtLocation);
        addPane.add(qtyPane);
        qtyPane.add(lbQty);
        qtyPane.add(qtytxtPane);
        qtytxtPane.add(txtQty);
        qtytxtPane.add(btnAdd,BorderLayout.EAST);
        windowButtonPane.getOkButton().addActionListener(new ActionListener(){
        	public void actionPerformed(final ActionEvent e){
        		try{
        			// The server is called only when edits are queued; if that call throws, the
        			// error is shown and the detail window is not opened.
        			if(!agents.isEmpty()){
        				WarehouseServerActionManager.getInstance().updateCycleCount(agents);
        			}
        			CycleCountActionManager.showCycleCountDetailUI(CycleCountWorkSheetUpdateUI.this, workSheetNumber, pageNumber,false);
        		}catch(final ServerActionException e1){
        			ClientUtil.showException(CycleCountWorkSheetUpdateUI.this,e1);
        		}
        
        	}
        });
        btnAdd.addActionListener(new ActionListener(){
        	public void actionPerformed(final ActionEvent e){
        		btnAdd_Action();
        	}
        });
        btnLookup.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		btnLookup_Action();
        	}
        });
	}

	private void initTable(){
		// Collect edited on-hand/location values; they are sent to the server on OK, add or lookup.
		table.getDataBox().addElementPropertyChangeListener(
				new PropertyChangeListener(){
					public void propertyChange(final PropertyChangeEvent evt) {
						// Events with no old value are ignored, so only changes to a value that
						// was already set are queued.
						if(evt.getOldValue() == null){
							return;
						}
						// Property names are compared case-insensitively, and changes to any other
						// property are ignored.
						if(evt.getPropertyName().equalsIgnoreCase("CP:bb2.newOnhand") || evt.getPropertyName().equalsIgnoreCase("CP:bb2.newLocation")){
							CycleCountAgent agent = new CycleCountAgent();
							// This key is replaced below by the row's own key from result.getPk(),
							// so that is the key queued for the server.
							agent.setPk(new CycleCountPK(workSheetNumber,pageCounts,table.getSelectedRow()));
							CycleCountListResult result = (CycleCountListResult)((BB2Node)evt.getSource()).getUserObject();
							// Each agent carries both values: the edited one from the event and
							// the other from the row, e.g. setting on-hand to 12 on a row whose
							// new location is A1 queues count 12 with location A1.
							if(evt.getPropertyName().equalsIgnoreCase("CP:bb2.newOnhand")){
								agent.setPhysicalCount((BigDecimal)evt.getNewValue());
								agent.setLocation(result.getNewLocation());
							}else{
								agent.setPhysicalCount(result.getNewOnhand());
								agent.setLocation((String)evt.getNewValue());
							}
							
							agent.setPk(result.getPk());
							agents.add(agent);
						}
					}
				}
		);
	}
	
	/**
	 * Checks part number, then location, then whether the part exists on the server; the first
	 * failing check shows its message and focuses its field, and the add is sent only when all
	 * pass.
	 */
	private void btnAdd_Action(){
		// Fields are trimmed first, so the part key and location are read after trimming.
		ClientUtil.trimWindowTextFields(this);
		String pn = txtPartNumber.getText();
		String pt = txtPartType.getSelectedItem().toString();
		// Built before validation; it is used only by the existence check and the add agent.
		PartPK partPk = new PartPK(pn,pt);
		String location = txtLocation.getText();
		BigDecimal qty = txtQty.getTextNumberZero();
		if(ClientUtil.isNullObject(pn)){
			CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.MissingPart"));
			txtPartNumber.requestFocus();
		}else if(ClientUtil.isNullObject(location)){
			CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.MissingLocation"));
			txtLocation.requestFocus();
		}else if (!PartActionManager.isPartExistent(partPk)){
			CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.Part")+pn + " , " +pt+ " "+WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.doesnotexist"));
			txtPartNumber.requestFocus();
		}else{
			AddPhysicalInventoryAgent agent = new AddPhysicalInventoryAgent();
			agent.setLocation(location);
			agent.setNewOnhand(qty);
			agent.setPageNumber(pageNumber);
			agent.setPartPk(partPk);
			agent.setWorkSheetNumber(workSheetNumber);
			try{
    			// Queued edits are saved first and cleared only once that call returns; if it
    			// throws, the queue is kept and the add is skipped.
    			if(!agents.isEmpty()){
    				WarehouseServerActionManager.getInstance().updateCycleCount(agents);
    			}
    			agents.clear();
				WarehouseServerActionManager.getInstance().addCycleCount(agent);
				// Fetches the current worksheet page again with range arguments 0 and
				// Integer.MAX_VALUE and reinstalls it, so the table shows the server's rows after
				// the add.
				setVO(WarehouseServerActionManager.getInstance().findCycleCountListResults(workSheetNumber,pageNumber,0,Integer.MAX_VALUE));
			}catch(final ServerActionException e1){
				ClientUtil.showException(this,e1);
			}
		}
	}
	
	// Blank or non-numeric text yields 0 so it is reported as an invalid number
	private static int parseNumber(String text) {
		try {
			// Integer.parseInt does not trim, so " 3", "3.0" and numbers beyond int range also
			// become 0.
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	
	/**
	 * The local worksheet and page numbers shadow the fields; the fields change only when every
	 * check below passes.
	 */
	private void btnLookup_Action(){
		// Blank or non-numeric text in either field is treated as invalid (0), so the checks below
		// show their messages.
		int workSheetNumber = parseNumber(txtWs.getText());
		int pageNumber = parseNumber(txtPg.getText());
		// Zero and negative input land here along with unparseable text, e.g. "-1" or "abc"; the
		// field is then cleared and refocused.
		if(workSheetNumber < 1){
			CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.InvalidWorkSheetNumber")+ " "+ txtWs.getText());
			txtWs.setText("");
			txtWs.requestFocus();
		}else if(pageNumber < 1){
			// A blank page field gets the "required" message, and any other value below 1 gets the
			// "invalid" message showing the entered text.
			if (txtPg.getText().trim().length() == 0){
				CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.CurrentPageNumberRequired"));
			}else {
				CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidCurrentPageNumber",txtPg.getText()));
			}
			txtPg.setText("");
			txtPg.requestFocus();
		}else if (pageNumber > pageCounts){
			CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.Page") + pageNumber+ WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.shouldnotmorethan")+" "+pageCounts+".");
			txtPg.setText("");
			txtPg.requestFocus();
		}else {
			this.workSheetNumber = workSheetNumber;
			this.pageNumber = pageNumber;
			try{
				// Queued table edits are saved before the reload replaces the table rows.
				if(!agents.isEmpty()){
					WarehouseServerActionManager.getInstance().updateCycleCount(agents);
				}
				agents.clear();
				setVO(WarehouseServerActionManager.getInstance().findCycleCountListResults(workSheetNumber,pageNumber,0,Integer.MAX_VALUE));
			}catch(final ServerActionException e1){
				ClientUtil.showException(this,e1);
			}
		}
	}
}

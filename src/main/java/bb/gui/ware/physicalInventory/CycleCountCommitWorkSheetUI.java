/*
 * Window that lists the counted parts of one cycle-count worksheet. It has a lookup bar for
 * switching worksheet and filter, an edit button that opens an update tab, and print support. The
 * fields workSheetNumber, showUnCommitOnly and vo hold the current state. setVO writes them and
 * fills the table, while lookup and retrieveVO reload them. The print setting pane reads these
 * fields to skip a server call. getConcretSettingPane must run before getConcretGenerator, because
 * the generator is built from the settingPane field that the former assigns.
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
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class CycleCountCommitWorkSheetUI extends ClientUI implements
	DetailUI, PrintableDetailUI {
    HyperElementTable table = new HyperElementTable();

    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit|close");

    JPanel mainPane = new JPanel(new BorderLayout());

    // worksheet lookup controls
    JPanel lookupPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));

    JLabel lbWs = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.WorkSheet")); //$NON-NLS-1$

    JTextField txtWorkSheetNumber = new JTextField(10);

    JLabel lbShowUnCommitOnly = new JLabel(WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.ShowUnCommittedItemOnly")); //$NON-NLS-1$

    JCheckBox txtShowUnCommitOnly = new JCheckBox("", true);//$NON-NLS-1$

    private BB2UIButton btnLookup = new BB2UIButton();

    int workSheetNumber;

    /**
     * The rows on display; the print setting pane reuses this same collection when its number and
     * filter match.
     */
    Collection vo;

    boolean showUnCommitOnly;
    CycleCountCommitWorkSheetPrintSettingPane settingPane;

    public CycleCountCommitWorkSheetUI() {
	super();
	initTable();
	init();
	ClientUtil.setupWindow(this);
    }

    /**
     * Updates the state fields, title, lookup controls and table together, so the lookup bar
     * always shows the loaded worksheet.
     */
    public void setVO(CycleCountWorkSheetVO vo) {
	this.vo = vo.getVo();
	this.workSheetNumber = vo.getWorkSheetNumber();
	this.showUnCommitOnly = vo.isShowUnCommitOnly();
	setTitle(WareHouseUtil.getString("PhysicalInventoryCommitWorkSheetUI.CountedPartsListforWorkSheet") + " " + workSheetNumber); //$NON-NLS-1$ //$NON-NLS-2$
	this.txtWorkSheetNumber.setText("" + workSheetNumber);//$NON-NLS-1$
	this.txtShowUnCommitOnly.setSelected(showUnCommitOnly);
	table.installTableData(this.vo);
    }

    /**
     * A null key reloads the current worksheet. A string key is parsed, and non-numeric text
     * throws NumberFormatException. A different number must exist or null is returned. The filter
     * used is the stored showUnCommitOnly, not the checkbox.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
    	int workSheetNumber = 0;
    	if(key == null){
    		workSheetNumber = this.workSheetNumber;
    	}else {
    		String text = (String) key;
    		workSheetNumber = new Integer(text);
    		if(this.workSheetNumber != workSheetNumber){
    			boolean isExist = WarehouseServerActionManager.getInstance()
        		.isCycleWorkSheetExist(workSheetNumber);
    			if (!isExist) return null;
    			
    			// The window's number changes only after the existence check passes.
    			this.workSheetNumber = workSheetNumber;
    		}
    	}
		ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance()
				.findCommitCycleCountListResults(workSheetNumber,
						showUnCommitOnly, 0, Integer.MAX_VALUE);
		if (vo != null) {
			this.vo = vo;
			// The table is not refilled here; the caller receives the wrapped rows.
			return new CycleCountWorkSheetVO(vo, workSheetNumber, showUnCommitOnly);
		}
	return null;
    }

    /**
     * The key is the raw text; retrieveVO parses it.
     */
    public Object getLookUpPK(String text) {
	return text;
    }

    private void init() {
	mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

	add(mainPane);
	add(windowButtonPane, BorderLayout.SOUTH);
	mainPane.add(new JScrollPane(table));

	windowButtonPane.getUpdateButton().addActionListener(
		new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			try {

			    
			    // Edit fetches fresh rows for the current number and filter instead of reusing vo,
			    // so the update tab gets the latest data.
			    CycleCountCommitWorkSheetUpdateUI ui = new CycleCountCommitWorkSheetUpdateUI();
			    ArrayList result = (ArrayList) WarehouseServerActionManager
				    .getInstance()
				    .findCommitCycleCountListResults(
					    workSheetNumber, showUnCommitOnly, 0,
					    Integer.MAX_VALUE);
			    ui.setVO(new CycleCountWorkSheetVO(result, workSheetNumber,
					    showUnCommitOnly));
			    AbstractMainUI.getInstance().showTab(ui);
			} catch (ServerActionException e1) {
			    e1.printStackTrace();
			    CommonUI.showException(
				    CycleCountCommitWorkSheetUI.this, e1);
			}
		    }

		});

	btnLookup.setToolTipText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.2LookUp")); //$NON-NLS-1$
	btnLookup.setText(WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.2LookUp")); //$NON-NLS-1$
	btnLookup.setIcon(IconStore.SEARCH_ICON);
	btnLookup.setMnemonic('L');

	windowButtonPane.getLeftButtonPane().add(lookupPane);
	lookupPane.add(lbWs);
	lookupPane.add(txtWorkSheetNumber);
	lookupPane.add(lbShowUnCommitOnly);
	lookupPane.add(txtShowUnCommitOnly);
	lookupPane.add(btnLookup);
	lookupPane.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));

	// Pressing Enter inside the lookup bar triggers the lookup button.
	ClientUtil.setupEnterKey(lookupPane, btnLookup);
	btnLookup.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		btnLookup_Action();
	    }
	});
    }

    private void btnLookup_Action() {
	// Non-numeric or empty text is treated as an invalid worksheet number.
	int workSheetNumber;
	// An unparseable entry becomes 0, so the check below rejects it along with zero and negative
	// numbers.
	try {
	    workSheetNumber = new Integer(txtWorkSheetNumber.getText())
		    .intValue();
	} catch (NumberFormatException ex) {
	    workSheetNumber = 0;
	}
	if (workSheetNumber < 1) {
	    CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.InvalidWorkSheetNumber") + " " //$NON-NLS-1$ //$NON-NLS-2$
		    + txtWorkSheetNumber.getText());
	    txtWorkSheetNumber.setText(""); //$NON-NLS-1$
	    txtWorkSheetNumber.requestFocus();
	    return;
	}
	try {

	    boolean isExist = WarehouseServerActionManager.getInstance()
		    .isCycleWorkSheetExist(workSheetNumber);
	    if (!isExist) {
		CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.WorkSheet") //$NON-NLS-1$
			+ workSheetNumber + WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.doesnotexist")); //$NON-NLS-1$
		return;
	    }
	    // State is changed only after the worksheet is confirmed to exist, so a failed lookup
	    // keeps the previous worksheet on screen.
	    this.workSheetNumber = workSheetNumber;
	    // Unlike retrieveVO, the lookup takes the filter from the checkbox.
	    this.showUnCommitOnly = txtShowUnCommitOnly.isSelected();

	    ArrayList vo = (ArrayList) WarehouseServerActionManager
		    .getInstance().findCommitCycleCountListResults(
			    workSheetNumber, showUnCommitOnly, 0,
			    Integer.MAX_VALUE);
	    setVO(new CycleCountWorkSheetVO(vo, workSheetNumber, showUnCommitOnly));
	} catch (ServerActionException e) {
	    ClientUtil.showException(this, e);
	}

    }

    private void initTable() {
		CycleCountActionManager.initCommitTable(table, false);
    }
    
    public TemplateGenerator getConcretGenerator() {
    	// Reads the settingPane field assigned by getConcretSettingPane.
    	return new CycleCountCommitWorkSheetPrintGenerator(settingPane);
	}

	public PrintSettingPane getConcretSettingPane() {
		// Keeps the pane so the generator created next can read its loaded data.
		return settingPane = new CycleCountCommitWorkSheetPrintSettingPane(this);
	}
	
	public Object[] getTemplatePrintData() {
		// The print data is the current row collection wrapped in a one-element array.
		return new Object[]{vo};
	}

}

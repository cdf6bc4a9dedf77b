/*
 * Wraps a purchase order list UI in a print window where each row carries a checkedItem flag, and
 * only checked rows are printed. The constructor takes the list's table and pane; init adds Select
 * All and Unselect All buttons and a data box listener that marks each row checked as it is added.
 * When printing, getConcretSettingPane collects the PO numbers of checked rows into a
 * PurchaseOrderPrintSettingPane and keeps it in printSettingPane. getConcretGenerator needs that
 * field, so the setting pane must be requested first, and both return null when there are no rows
 * or nothing is checked.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

public class PurchaseOrderHomePagePrintPOByVendorIDUI extends ClientUI implements PrintableDetailUI {
    /**
     * Holds the collection last given to setVO; getTemplatePrintData hands it to printing.
     */
    Collection vo;
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print|close");
    HyperElementTable table = null;
    JPanel mainPane = new JPanel(new BorderLayout());
    /**
     * Set by getConcretSettingPane and reset to null whenever that method finds nothing to print.
     */
    PurchaseOrderPrintSettingPane printSettingPane;
	JLabel lbMessage = new JLabel(PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.Allcheckeditemswillbeprint"));
	BB2UIButton btnSelectAll = new BB2UIButton();
	BB2UIButton btnUnSelectAll = new BB2UIButton();
	PurchaseOrderHomePagePrintPOByVendorIDListUI ui;

    public PurchaseOrderHomePagePrintPOByVendorIDUI(PurchaseOrderHomePagePrintPOByVendorIDListUI ui) {
    	this.ui=ui;
    	// The table must be taken from the list UI before init runs, because init registers the
    	// listener on it and makes it editable.
    	table = (HyperElementTable) ui.getTable();
        	
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
		btnSelectAll
			.setText(PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.SelectAll"));
		btnUnSelectAll
		 .setText(PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.UnSelectAll"));
        //Set components' properties.
        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);
        mainPane.add(ui.getMainPane(),BorderLayout.CENTER);
		windowButtonPane.getLeftButtonPane().add(btnSelectAll);
		windowButtonPane.getLeftButtonPane().add(btnUnSelectAll);
		windowButtonPane.getLeftButtonPane().add(lbMessage);
        table.setEditable(true);
        
		// Newly added rows start out checked.
		table.getDataBox().addDataBoxListener(new DataBoxListener() {
			public void elementAdded(DataBoxEvent event) {
				// The flag is set on each element as it enters the data box, so rows loaded after
				// this listener is registered start checked; rows already present keep whatever
				// flag they had.
				event.getElement().putClientProperty("checkedItem",
						Boolean.TRUE);
			}

			public void elementRemoved(DataBoxEvent event) {
			}

			public void elementsCleared(DataBoxEvent event) {
			}
		});
        
		btnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnSelectAll_Action();
			}
		});
		btnUnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnUnSelectAll_Action();
			}
		});
        
    }
    
    public void setVO(Collection vo) {
        // A null collection is ignored, which leaves the previous data and title in place.
        if (vo == null) return;
        this.vo = vo;
        setTitle(PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.PrintPOsFromTo"));
        table.installTableData(vo);
    }
    
    public PrintSettingPane getConcretSettingPane() {
    	// An empty table shows the no-data message and clears printSettingPane, so a later
    	// getConcretGenerator also yields null.
    	if(table.getDataBox().isEmpty()) {
    		CommonUI.showNoData(this);
    		printSettingPane = null;
    		return null;
    	}
    	
    	Vector result = new Vector();
    	Element element;
    	for(Iterator it=table.getDataBox().iterator();it.hasNext();) { 
    		element=(Element)it.next();
    		// Boolean.TRUE.equals treats a missing flag (null) as unchecked; each row's user
    		// object must be a PurchaseOrderListResult so its PO number can be read.
    		if(Boolean.TRUE.equals(element.getClientProperty("checkedItem")))
    			result.addElement(((PurchaseOrderListResult)element.getUserObject()).getPoNumber());
    	}
    	
    	// When rows exist but none is checked, the user is told nothing is selected, and the same
    	// null path as for an empty table follows.
    	if(result.isEmpty()) {
    		CommonUI.showMessage(this, PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.noselecteditems"));
    		printSettingPane = null;
    		return null;    		
    	}

        printSettingPane = new PurchaseOrderPrintSettingPane(result);
        return printSettingPane;
    }
    
    public TemplateGenerator getConcretGenerator() {
        if (printSettingPane == null)
            return null;
        // The generator is built from the setting pane kept by the last getConcretSettingPane
        // call.
        return new PurchaseOrderHomePagePrintPOByVendorIDPrintGenerator(printSettingPane);
    }
    
    /**
     * Sets the flag to TRUE on every row in the data box; btnUnSelectAll_Action does the same with
     * FALSE.
     */
    void btnSelectAll_Action() {
    	for(Iterator it=table.getDataBox().iterator();it.hasNext();) 
    		((Element)it.next()).putClientProperty("checkedItem",Boolean.TRUE);		
	}

	void btnUnSelectAll_Action() {
    	for(Iterator it=table.getDataBox().iterator();it.hasNext();) 
    		((Element)it.next()).putClientProperty("checkedItem",Boolean.FALSE);		
	}	
    
    public Object[] getTemplatePrintData() {
        // The one-element array holds the collection from setVO, or null if setVO was never called
        // with data.
        Object[] data = {vo};
        return data;
    }
}

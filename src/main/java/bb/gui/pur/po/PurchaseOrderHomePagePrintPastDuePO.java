/*
 * Shows the vendors that have past due purchase orders in a table with a check flag per row, and
 * lets the user print them or drill into one vendor's open items. retrieveVO fetches the vendor
 * list from the server and setVO installs it, and the data box listener marks each new row
 * checked; Select All and Unselect All rewrite that flag on all rows. Clicking a total-items link
 * opens a new tab listing the vendor's open purchase order items by arrival date up to the current
 * time. Printing uses no setting pane: getConcretGenerator builds the generator from this window
 * itself unless the table is empty.
 */
package bb.gui.pur.po;

import bb.common.BB2TimeFactory;
import bb.common.PartDueAddressListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

public class PurchaseOrderHomePagePrintPastDuePO
			extends ClientUI
			implements DetailUI, PrintableDetailUI {
    /**
     * Holds the list last passed to setVO, which getTemplatePrintData returns.
     */
    Collection vo;

    ButtonPane windowButtonPane
    		= ButtonPaneFactory.createButtonPane("help,print,refresh|close");
    /**
     * Columns come from the named XML resource; the hyperlink set below refers to its
     * bb2.totalItems column.
     */
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/PartDueAddressListResult.xml");
    JPanel mainPane = new JPanel(new BorderLayout());
    JPanel tablePane = new JPanel(new BorderLayout());
	JPanel optionPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	BB2UIButton btnSelectAll = new BB2UIButton();
	BB2UIButton btnUnSelectAll = new BB2UIButton();

    public PurchaseOrderHomePagePrintPastDuePO() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
		btnSelectAll
			.setText(PurchasingUtil.getString("PurchaseOrderHomePagePrintPastDuePO.SelectAll"));
		btnUnSelectAll
		 .setText(PurchasingUtil.getString("PurchaseOrderHomePagePrintPastDuePO.UnSelectAll"));
        //Set components' properties.
        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);
        // Ten-pixel margin on the top, left and right, and none at the bottom above the button
        // bar.
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(tablePane);
		optionPane.add(btnSelectAll);
		optionPane.add(btnUnSelectAll);
		optionPane
			.setBorder(new EmptyBorder( 0, 10, 0, 0 ));
		
		windowButtonPane.getLeftButtonPane().add(optionPane);

        tablePane.add(new JScrollPane(table));
        table.setEditable(true);
        // A click on a total-items cell passes that cell's value to totalItems_Action, which casts
        // it to PartDueAddressListResult.
        table.setHyperAction("bb2.totalItems", new HyperLinkAction() {
            public void hyperLinkClicked(int row, int column, Object value) {
                totalItems_Action(value);
            }
        });
        
		// Newly added rows start out checked.
		table.getDataBox().addDataBoxListener(new DataBoxListener() {
			public void elementAdded(DataBoxEvent event) {
				// Each element is flagged as it enters the data box, so rows installed by setVO
				// start checked; select-all and unselect-all later overwrite this flag.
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

    /**
     * Loads the vendors that have past due purchase orders; the key is not used.
     * @param key Object: Primary key
     * @return Object The vendor list.
     */
    public Object retrieveVO(Object key) throws ServerActionException{
    	return PurchasingServerActionManager.getInstance().findPoDueVendors();
    }

    public Object getLookUpPK(String returnChoice) {
    	// No lookup key is offered: callers get null whatever returnChoice is.
    	return null;
    }

    public void setVO(ArrayList vo) {
        // Null is ignored, so the previous rows and title stay.
        if (vo == null) return;
        this.vo = vo;
        setTitle(PurchasingUtil.getString("PurchaseOrderHomePagePrintPastDuePO.2PrintPastDuePOs"));        
        table.installTableData(vo);
    }
    
    void totalItems_Action(Object value) {
        // Final so the anonymous list UI below can read the vendor's address id in its queries.
        final PartDueAddressListResult result = (PartDueAddressListResult) value;
        // The anonymous subclass fixes the search: arrival date from a null start up to now,
        // status OPEN, this vendor's address id, and every other filter empty. The count and page
        // queries pass identical values, so the totals match the pages.
        PurchaseOrderItemListUI ui = new PurchaseOrderItemListUI(false) {
            protected String getConfFileName() {
				// The item list's columns are read from this configuration file name.
				return "PurchaseOrderByDate.xml";
			}
            
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
				.findPurchaseOrderItemByDate("ARRIVAL DATE", null,
						BB2TimeFactory.getBB2Time(), "OPEN", "", "", "",
						result.getAddressId(), "", "", "", "", "", "", "",
						false, "", firstIndex, maxLength);	            
			}

			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
					.getPurchaseOrderItemCountByDate("ARRIVAL DATE", null,
						BB2TimeFactory.getBB2Time(), "OPEN", "", "", "",
						result.getAddressId(), "", "", "", "", "", "", "",
						false, "");	
			}

        };
		ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Title"));
		// The header shows the address id and the local date strings for the null start and the
		// current time, the same bounds the queries use.
		ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.HeaderTitle",
				new String[]{result.getAddressId(),ClientUtil.getDateLocalString(null),
						ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time())}));
		// The item list opens as a tab of the main window instead of inside this window.
		AbstractMainUI.getInstance().showTab(ui);
    }	    

	/**
	 * Each row's checkedItem flag is set to TRUE; btnUnSelectAll_Action below sets FALSE.
	 */
	void btnSelectAll_Action() {
    	for(Iterator it=table.getDataBox().iterator();it.hasNext();) 
    		((Element)it.next()).putClientProperty("checkedItem",Boolean.TRUE);		
	}

	void btnUnSelectAll_Action() {
    	for(Iterator it=table.getDataBox().iterator();it.hasNext();) 
    		((Element)it.next()).putClientProperty("checkedItem",Boolean.FALSE);		
	}    
    
    public PrintSettingPane getConcretSettingPane() {
    	// Always null: this window offers no print settings, and its generator is built without
    	// one.
    	return null;
    }

    public TemplateGenerator getConcretGenerator() {
		// An empty table shows the no-data message and yields no generator; otherwise the
		// generator receives this window.
		if(table.getDataBox().isEmpty()) {
			CommonUI.showNoData(this);
			return null;
		}
        return new PurchaseOrderHomePagePrintPastDuePOPrintGenerator(this);
    }

    public Object[] getTemplatePrintData() {
        // Wraps the list from setVO in a one-element array, or null if setVO has not yet been
        // given data.
        return new Object[]{vo};
    }    
}

/*
 * List of parts to roll up for a bill number and type, paged from the server. The user checks
 * rows, and the parts under each checked bill are then gathered to open a rollup screen. The
 * constructor stores the two filter values that getTotalCount and queryFromServer send, adds a
 * bottom button pane with check-all and uncheck-all buttons, and hides the add and edit buttons.
 * nextPerformed turns each checked row into a BillPK, and an AbstractDetailThread merges the
 * results for all keys into one set and hands it to a new RollupUI tab.
 */
package bb.gui.ware.inventory;

import bb.common.BillPK;
import bb.common.RollUPPartStandardCostResult;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BaseListTable;
import bb.gui.eng.part.PartListUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.WaitingUI;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPopupMenu;

import twaver.table.TTable;

public class RollUpListUI extends PartListUI 
{
    /**
     * Filters sent with both the count query and the page query; they are set once, in the
     * constructor.
     */
    private String billNumberInput = "";
    private String bnType = "";
    
    public RollUpListUI(String billNumberInput, String bnType) 
    {
        super(false);
        this.billNumberInput = billNumberInput;
        this.bnType = bnType;
        // The spec string decides which buttons appear on each side of the pane.
        ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|gotoDetail,cancel");
        add(buttonPane, BorderLayout.SOUTH);
        // Component 0 of the right-hand pane is cast to BB2UIButton, wired to nextPerformed and
        // relabelled with the Go To text.
        BB2UIButton btnNext = (BB2UIButton) buttonPane.getRightButtonPane().getComponent(0);
        btnNext.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                nextPerformed();
            }
        });
        btnNext.setText(WareHouseUtil.getString("RollUpListUI.GotoButton")); 

        // Add and edit are hidden, so the screen only selects rows and does not create or change
        // parts.
        getOperationPane().getAddButton().setVisible(false);
        getOperationPane().getEditButton().setVisible(false);

        BB2UIButton btnCheckAll = new BB2UIButton(WareHouseUtil.getString("RollUpListUI.CheckAll"));
        btnCheckAll.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                getTable().getTableModel().checkPublishedRows();
            }
        });

        BB2UIButton btnUnCheckAll = new BB2UIButton(WareHouseUtil.getString("RollUpListUI.UnCheckAll"));
        btnUnCheckAll.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                getTable().getTableModel().uncheckPublishedRows();
            }
        });
        buttonPane.getLeftButtonPane().add(btnCheckAll);
        buttonPane.getLeftButtonPane().add(btnUnCheckAll);
    }

    @Override
    public int getTotalCount() throws ServerActionException 
    {
        // Count and page queries send the same two filters, so the pager's total matches the rows
        // it can fetch.
        return EngServerActionManager.getInstance().getPartBasicInfoToRollUPCount(billNumberInput, bnType);
    }

    @Override
    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
    {
        // firstIndex and maxLength are passed to the server unchanged to fetch one page.
        return EngServerActionManager.getInstance().findPartBasicInfoToRollUP(billNumberInput, bnType, firstIndex, maxLength);
    }

    @Override
    protected TTable createTable() 
    {
        BaseListTable table = (BaseListTable) super.createTable();
        // The check column is made visible because nextPerformed acts only on checked rows.
        table.getCheckColumn().setVisible(true);
        return table;
    }

    @Override
    public String getHeaderTitle() {
        return WareHouseUtil.getString("RollUpListUI.Title"); 
    }

    @Override
    public JPopupMenu createTableColumnSelectionMenu(TTable table) {
        // An empty popup menu leaves the table with no column choices to offer.
        return new JPopupMenu();
    }

    private void nextPerformed() 
    {
        TTable table = getTable();
        // Each checked row arrives as a Vector of its cell values.
        Vector allCheckedRows = table.getTableModel().getAllCheckedRowData();

        // A null or empty selection shows a message instead, and no thread is started.
        if (allCheckedRows != null && !allCheckedRows.isEmpty()) 
        {            
            final Vector<BillPK> allPKs = new Vector<BillPK>();
                
            Iterator it = allCheckedRows.iterator();
            while (it.hasNext()) 
            {
                Vector row = (Vector) it.next();
                
                // Cells 2 and 3 are read as part number and part type, so this depends on the
                // column order of the inherited table.
                String partNumber = row.get(2).toString();
                String partType = row.get(3).toString();
                BillPK pk = new BillPK(partNumber, partType);
                
                allPKs.addElement(pk);
            }            
            
            // The server calls are made in queryFromServer, and the set it returns is passed to
            // actionPerformed, which opens the RollupUI tab.
            AbstractDetailThread thread = new AbstractDetailThread(this) 
            {
                @Override
                public Object queryFromServer() throws ServerActionException 
                {
                    // A HashSet keeps only one of any results that are equal, so a part returned
                    // under two checked bills is listed once.
                    HashSet<RollUPPartStandardCostResult> data = new HashSet<RollUPPartStandardCostResult>();
                    
                    Iterator<BillPK> it = allPKs.iterator();
                    while(it.hasNext())
                    {
                        BillPK pk = it.next();
                        String message = WareHouseUtil.getString("RollUpListUI.CheckingTitle", pk.getBillNumber());
                        // The waiting dialog's title is updated for each bill to show which bill
                        // is being checked.
                        WaitingUI.getInstance().setHeadTitle(message);
                        Collection<RollUPPartStandardCostResult> parts = EngServerActionManager.getInstance().getPartsToRollUPunder(pk);
                        
                        // A null collection from the server for a bill is skipped, so that bill
                        // adds nothing to the set.
                        if(parts != null)
                        {
                            Iterator<RollUPPartStandardCostResult> resultIT = parts.iterator();
                            while(resultIT.hasNext())
                            {
                                RollUPPartStandardCostResult result = resultIT.next();
                                data.add(result);
                            }
                        }
                    }
                    
                    return data;
                }

                @Override
                public void actionPerformed(Object vo) throws Exception 
                {                    
                    // vo is the set built by queryFromServer above.
                    HashSet<RollUPPartStandardCostResult> data = (HashSet<RollUPPartStandardCostResult>) vo;
                    RollupUI ui = new RollupUI(data);
                    AbstractMainUI.getInstance().showTab(ui);                    
                }
                
            };
            
            thread.execute();  
        } else {
            // Reached when nothing is checked: the user is told that no BOM was selected.
            CommonUI.showMessage(this, WareHouseUtil.getString("RollUpListUI.NoBOMChecked")); 
        }
    }
}

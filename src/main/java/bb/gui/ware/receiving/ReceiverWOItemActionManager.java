/*
 * Supplies actions for a list of receiver items: open the item's purchase order, open its receiver
 * in a new tab, or open its part, which goes to the tool screen for tool-room parts. Each listener
 * acts only when exactly one row is selected, and reads that row's last cell as the
 * ReceiverItemVO, returning quietly if it is null. getDetailUI builds a ReceiverItemUI for a given
 * item, while getAddUI returns null.
 */
package bb.gui.ware.receiving;

import bb.common.PartPK;
import bb.common.ReceiverItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.pur.po.PurchaseOrderActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class ReceiverWOItemActionManager extends AbstractActionManager
{
	private ActionListener poAction  = null;
	private ActionListener rnAction  = null;
	private ActionListener partAction  = null;
    
    public ReceiverWOItemActionManager(AbstractListUI ui)
    {
    	super(ui);
    	
    	poAction = new ActionListener()
    	{
			public void actionPerformed(ActionEvent e) 
			{
				AbstractListUI ui = getListUI();
				if (ui.getTable().getSelectedRowCount() == 1)
				{
					Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
					// The row vector's last element holds the value object behind the visible
					// cells.
					Object o=  currentRow.get(currentRow.size()-1);
					ReceiverItemVO obj = (ReceiverItemVO)o;
					if(obj == null)return;
					PurchaseOrderActionManager.showPurchaseOrder(getListUI(),obj.getPurchaseOrderNumber());
				}
			}
    	};
    	
    	rnAction = new ActionListener()
    	{
			public void actionPerformed(ActionEvent e) 
			{
				AbstractListUI ui = getListUI();
				if (ui.getTable().getSelectedRowCount() == 1)
				{
					Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
					Object o=  currentRow.get(currentRow.size()-1);
					ReceiverItemVO obj = (ReceiverItemVO)o;
					// The key is needed because the receiver number comes from it.
					if(obj == null || obj.getPk() == null )return;
					 ClientUI clientUI = ReceiverActionManager.createReceiver(getListUI(),obj.getPk().getReceiverNumber());
                     // The created receiver screen is shown as a tab in the main window.
                     AbstractMainUI.getInstance().showTab(clientUI);
					
				}			
			}
    	};
    	
    	partAction = new ActionListener()
    	{
			public void actionPerformed(ActionEvent e) 
			{
				AbstractListUI ui = getListUI();
				if (ui.getTable().getSelectedRowCount() == 1)
				{
					Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
					Object o=  currentRow.get(currentRow.size()-1);
					ReceiverItemVO obj = (ReceiverItemVO)o;
					if(obj == null || obj.getPk() == null )return;
                    String partFrom = obj.getPartFrom();
                    PartPK partPk = new PartPK(obj.getPartNumber() , obj.getPartType());
                    // Case-insensitive match on "TOOL ROOM"; any other value, including null,
                    // opens the part screen.
                    if( "TOOL ROOM".equalsIgnoreCase(partFrom) )
                    {
                        ToolActionManager.showTool(getListUI(), partPk);
                    }
                    else
                    {
                        PartActionManager.showPart(getListUI(), partPk);
                    }
				}
			}
    	};
    }
    
    protected ClientUI getAddUI()
    {
        return null;
    }

    /**
     * Returns null for a null item; otherwise each call makes a new ReceiverItemUI filled with the
     * given item.
     */
    protected ClientUI getDetailUI(Object vo)
    {
    	if(vo == null )return null;
        ReceiverItemVO itemVo = (ReceiverItemVO)vo;
        if(itemVo == null )return null;
        ReceiverItemUI ui = new ReceiverItemUI();
        ui.setVO(itemVo); 
        return ui;
    }
    
    public ActionListener getPOAction()
    {
    	return poAction;
    }
    
    public ActionListener getReceiverAction()
    {
    	return rnAction;
    }
    
    public ActionListener getPartAction()
    {
    	return partAction;
    }

}

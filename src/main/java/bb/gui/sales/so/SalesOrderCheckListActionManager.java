/*
 * Action manager behind the sales order check list, holding the row actions the list's UI calls.
 * Each row action takes the selected row's last cell as its SalesOrderCheckListResult and works
 * from its customer id or sales order number. Review approves one selected order after
 * confirmation and refreshes the list; detail fetches the full order for a read view; edit opens
 * the update view unless the order is closed; add opens the new sales order dialog.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderCheckListResult;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * <p>Description: Sales Order Check List</p>
 */

public class SalesOrderCheckListActionManager extends AbstractActionManager {

    /**
     * Listeners built once in the constructor and handed out through the getters at the end.
     */
    private ActionListener customerAction = null;
    private ActionListener reviewAction = null;
    private ActionListener salesmanAction = null;

	public SalesOrderCheckListActionManager(AbstractListUI ui){
		super(ui);


        customerAction = new ActionListener(){
						public void actionPerformed(ActionEvent e){
								AbstractListUI ui = getListUI();
								// Acts only on a single selected row; with none or several
								// selected, the click does nothing.
								if (ui.getTable().getSelectedRowCount() == 1){
                      //get selected row
                      Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
                      //search vo
                      Object o=currentRow.get(currentRow.size()-1);
                      // The row's last cell holds the result object, not a display value.
                      SalesOrderCheckListResult vo=(SalesOrderCheckListResult)o;

                      String customerID = vo.getCustomerId();
                      //open UI
                      CVAddressActionManager.showCustomerVendorAddress(ui,customerID,false);
								}
                               
						}
				};
        
        salesmanAction = new ActionListener(){
            public void actionPerformed(ActionEvent e){
            }
     };
     
     reviewAction = new ActionListener(){
         public void actionPerformed(ActionEvent e) {
             // Same single-row rule as the customer action, checked before the confirm prompt.
             if (getListUI().getTable().getSelectedRowCount() != 1) {
                 return;
             }
             if (CommonUI.showWarningConfirm(getListUI(), BB2Translator.getString("StatusPane.SureApprove"),
                                             JOptionPane.YES_NO_OPTION) ==
                 JOptionPane.YES_OPTION) {

                 try {
                     //get selected vo
                     Vector currentRow = (Vector) getListUI().getTable().getTableModel().
                         getSelectedRows().get(0);
                     Object o = currentRow.get(currentRow.size() - 1);
                     SalesOrderCheckListResult result = (SalesOrderCheckListResult) o;
                     // Reloads the full order by its number, because reviewSalesOrder takes a
                     // SalesOrderVO rather than the check-list row.
                     SalesOrderVO vo=SalesServerActionManager.getInstance().
                             getSalesOrderById(result.getSoNumber());
                     //set status to reviewed
                     SalesServerActionManager.getInstance().reviewSalesOrder(vo);
                     // Refreshes the list after the review so the row reflects the new state; a
                     // server error skips the refresh and is shown against the list.
                     getRefreshAction().actionPerformed(null);
                 } catch (ServerActionException ex) {
                     ClientUtil.showException(getListUI(), ex);
                 }

             }

         }
     };
        
        

	}

	protected ClientUI getAddUI(){
        // Add opens, in a dialog, the same pane used for new sales orders elsewhere.
        return AddUI.createAddDialog(new SalesOrderAddPane(),SalesUtil.getString("SalesOrderActionManager.AddNewSalesOrder"));
    }


    protected void deleteVO(Object o) throws ServerActionException {
		}


	/**
	 * Returns null when the fetch fails: server errors are shown to the user, while any other
	 * exception is only printed.
	 */
	protected ClientUI getDetailUI(Object o) {

				SalesOrderCheckListResult infoVO=(SalesOrderCheckListResult)o;
        try {
			SalesOrderVO vo = SalesServerActionManager.getInstance().
					getSalesOrderById(infoVO.getSoNumber());

        SalesOrderUI ui = new SalesOrderUI();
        ui.setVO(vo);
        return ui;
        } catch (ServerActionException ex) {
            ClientUtil.showException(getListUI(), ex);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

	protected ClientUI getEditUI(Object vo) {
        // Status is compared to Closed without regard to case; a closed order shows a message
        // naming its number and yields no edit view.
        SalesOrderCheckListResult infoVO = (SalesOrderCheckListResult) vo;
        //if closed already, not allow to edit
        if(infoVO.getStatus().equalsIgnoreCase("Closed")){
            CommonUI.showMessage(this.getListUI(),
                                 SalesUtil.getString("SalesOrderCheckListActionManager.Can", infoVO.getSoNumber()));
            return null;
        }
        // Edit reuses the shared update view keyed by sales order number.
        return SalesOrderActionManager.createUpdateUI(getListUI(),infoVO.getSoNumber());
    }


   
    public ActionListener getCustomerAction() {
            return customerAction;
    }

    public ActionListener getReviewAction() {
        return reviewAction;
    }

    public ActionListener getSalesmanAction() {
            return salesmanAction;
    }
}

/*
 * Search pane with four criteria (AP number, vendor, buyer code and status) whose print-icon
 * button opens an APHomePagePrintAPUI for choosing which APs to print. getSearchResultUI reads the
 * criteria on the calling thread and returns the still-empty window right away, while a background
 * thread runs the server query. Showing and closing the waiting dialog, filling the table and
 * closing the window are all queued onto the Swing event thread with invokeLater.
 */
package bb.gui.acc.ap;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.WaitingUI;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * APHomePagePrintAPByVendorIDSearchPane simply extends HomePageMultiRowSearchPane.
 */
public class APHomePagePrintAPByVendorIDSearchPane extends HomePageMultiRowSearchPane
{

    public APHomePagePrintAPByVendorIDSearchPane()
    {
        // Labels and components are parallel arrays. The status combo's selected text is passed to
        // findAPs unchanged.
        super(
        new String[] {
                AccountingUtil.getString("APHomePagePrintAPByVendorIDSearchPane.AP"),
                AccountingUtil.getString("APHomePagePrintAPByVendorIDSearchPane.VendorID"),
                AccountingUtil.getString("APHomePagePrintAPByVendorIDSearchPane.BuyerCode"),
                AccountingUtil.getString("APHomePagePrintAPByVendorIDSearchPane.Status")
        },
        new JComponent[] {
                new JTextField(),
                new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
                new JTextField(),
                new GeneralStatusComboBox(new String[] {"OPEN", "CLOSED", "CANCELLED", "ALL"})
        },PurchasingUtil.getString("PurchaseOrderHomePage.2Print")
        );
        getSearchButton().setIcon(IconStore.PRINT_ICON);
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        // Trimming runs before the fields are read, so the criteria carry no surrounding
        // whitespace.
        ClientUtil.trimWindowTextFields(this);
        // The indices assume each input follows its label as a child of this pane, so input k sits
        // at 2k+1; for example, status (k = 3) is at 7. Reordering the components breaks these
        // casts.
        final String apNumber = ((JTextField) this.getComponent(1)).getText();
        final String vendorId = ((AddressBrowserPickPane) this.getComponent(3)).getText();
        final String buyerCode = ((JTextField) this.getComponent(5)).getText();
        // The combo must have a selection, because toString is called on it.
        final String status = ((JComboBox) this.getComponent(7)).getSelectedItem().toString();
        final APHomePagePrintAPUI ui = new APHomePagePrintAPUI();
        Thread thread = new Thread()
                {
                      public void run()
                      {
                          try
                          {
                               // The waiting dialog is shown on the event thread, while the query
                               // below runs on this worker thread.
                               SwingUtilities.invokeLater(new Runnable()
                               {
                                  public void run()
                                  {

                                      WaitingUI waiting = WaitingUI.getInstance();
                                      waiting.setVisible(true);
                                  }
                               });
                               Collection vo = AccountingServerActionManager.getInstance().findAPs(apNumber, vendorId, buyerCode, status);
                               // Only a null result closes the window with a no-data message; an
                               // empty collection takes the else branch and fills an empty table.
                               if(vo==null)
                               {
                                   SwingUtilities.invokeLater(new Runnable()
                                   {
                                       public void run()
                                       {
                                           WaitingUI.getInstance().dispose();
                                           CommonUI.showNoData(ui);
                                           ui.dispose();
                                       }
                                   });
                               }
                               else
                               {
                                   // Copied to a final local so the anonymous Runnable can capture
                                   // it.
                                   final Collection voFinal = vo;
                                   SwingUtilities.invokeLater(new Runnable()
                                   {
                                      public void run()
                                      {
                                          ui.setVO(voFinal);
                                          // Columns are packed again once the rows exist, because
                                          // the pack after thread.start may run before any data
                                          // arrives.
                                          ui.table.packColumns();
                                          WaitingUI.getInstance().dispose();
                                      }
                                   });
                               }
                          }
                          catch (ServerActionException ex)
                          {
                              // On a server error the waiting dialog and the empty window are closed.
                              SwingUtilities.invokeLater(new Runnable()
                              {
                                  public void run()
                                  {
                                      WaitingUI.getInstance().dispose();
                                      ui.dispose();
                                  }
                              });
                              // The error is reported after the closing of the dialog and window
                              // has been queued.
                              ClientUtil.showException(ex);
                          }
                      }
                };
        thread.start();
        // Runs while the query may still be pending, so it can only size the columns to an empty
        // table.
        ui.table.packColumns();
        ui.setTitle(AccountingUtil.getString("APHomePagePrintAPByVendorIDSearchPane.PrintAP"));
        return ui;
    }
}

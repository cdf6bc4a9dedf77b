/*
 * Base list screen for accounts receivable aging, whose rows hold CustomerStatementTotalResult
 * values. Subclasses supply the rest, while this class fixes the info pane
 * (ARAgingTotalTablePane), the action manager (ARAgingActionManager) and the table. Building the
 * table first loads, once, the collection of locked customers into a shared field. The table's
 * renderer then reads that field to color the first column: red for a customer on hold, and a
 * highlight for a customer found in that collection. Two static builders produce the column lists,
 * one for this table and for totals, one with optional terms and average-days columns.
 */
package bb.gui.acc.ar;

import bb.common.CustomerStatementTotalResult;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.ARCustomerStatementRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * UI for Accounting AR Aging
 * 
 */
public abstract class ARAgingListUI extends AbstractListUI
{
  /**
   * Null means not loaded yet. initCustomersOnCreditLimit fills it once, and no shown code resets
   * it, so later changes on the server are not picked up.
   */
  protected Collection<CustomerVendorAddressInfoVO> customersOnCreditLimit = null;

  public ARAgingListUI()
  {
    // The constructor removes the search button from the operation pane.
    getOperationPane().getSearchButton().removeSearchButton();
  }
  
  @Override
  protected Class getVOClass()
  {
    return CustomerStatementTotalResult.class;
  }

  @Override
  protected boolean hasInfoPane()
  {
    return true;
  }
  
  @Override
  public ListUIInfoPane getInfoPane()
  {
    // Each call builds a new ARAgingTotalTablePane bound to this UI.
    return new ARAgingTotalTablePane(this);
  }

  @Override
  protected TTable createTable()
  {
    try
    {
      // Loading happens before the table exists, so a server failure shows the exception, disposes
      // this UI and returns no table.
      initCustomersOnCreditLimit();
    }
    catch (ServerActionException e1)
    {
      ClientUtil.showException(e1);
      dispose();
      return null;
    }
      
    HyperElementTable table = new HyperElementTable()
    {
      @Override
      public Component prepareRenderer(TableCellRenderer renderer, int row, int col)
      {
        Component c = super.prepareRenderer(renderer, row, col);
        try
        {
          // Once the collection is loaded this call does nothing, so it costs nothing per cell. If
          // loading fails here, the renderer returns null instead of the prepared component.
          initCustomersOnCreditLimit();
        }
        catch (ServerActionException e)
        {
          // ShouldNotHappenException
          return null;
        }
        // Only column 0 (the customer ID) is colored. Other columns keep whatever the superclass
        // renderer set.
        if (col == 0)
        {
          BB2Node n = (BB2Node) getElementByRowIndex(row);
          CustomerStatementTotalResult r = (CustomerStatementTotalResult) n.getUserObject();
          // Hold takes precedence. A held customer is always red, even if also in the locked list,
          // and the list is searched only for customers not on hold.
          if (!r.isCustomerHold())
          {
            // A linear scan with equals on the IDs. The first match sets the highlight and
            // returns; with no match the background is left as the superclass set it.
            for (CustomerVendorAddressInfoVO vo : customersOnCreditLimit)
            {
              if (vo.getId().equals(r.getCustomerId()))
              {
                c.setBackground(ColorStore.BACKGROUND_HIGHLIGHT_FIELD);
                return c;
              }
            }
          }
          else 
          {
            c.setBackground(Color.red);
          }
        }

        return c;
      }
    };
    
    // With isTotal false, the ID column uses CVAddressRenderer and the Detail column is keyed
    // "bb2.text:Detail".
    table.registerElementClassAttributes(BB2Node.class, initARAgingTableAttributes(false));
    table.setList(true);
    table.initExtendColumn();

    return table;
  }

  /**
   * Lazy, one-time load. An empty result is non-null, so it also counts as loaded and is not
   * fetched again.
   */
  private void initCustomersOnCreditLimit() throws ServerActionException
  {
    if (customersOnCreditLimit == null)
    {
      // The company setting picks between the permission-aware query and the plain one. Both pass
      // true and the range 0 to Integer.MAX_VALUE, so the result is not capped in practice.
      if (CompanySettingsUtil.isSeparateCVAddress(this))
        customersOnCreditLimit = AddressServerActionManager.getInstance().findAllLockedCustomerWithCustomerPermission(true, 0, Integer.MAX_VALUE);
      else
        customersOnCreditLimit = AddressServerActionManager.getInstance().findAllLockedCustomer(true, 0, Integer.MAX_VALUE);
    }
  }

  @Override
  protected AbstractActionManager createActionManager()
  {
    return new ARAgingActionManager(this);
  }

  @Override
  public boolean hasTitlePane()
  {
    return false;
  }
  
  /**
   * Builds 16 columns: ID, name, parent, terms, average days to pay, currency, total, current,
   * seven aging buckets and Detail. With isTotal true, the ID column is only centered and the
   * Detail column gets an empty key.
   */
  public static ArrayList<ElementAttribute> initARAgingTableAttributes(boolean isTotal)
  {
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    
    attributes.add(HyperElementTable.createClientProperty("bb2.customerId", AccountingUtil.getString("ARAgingListUI.ID"), false, 
        isTotal ? new CenteredRenderer() : new CVAddressRenderer()));
    // The customer name column passes a boolean in place of a renderer, using a different
    // createClientProperty overload from its neighbours.
    ElementAttribute att = HyperElementTable.createClientProperty("bb2.customerName", AccountingUtil.getString("ARAgingListUI.Customer"), false, true);
    attributes.add(att);
    attributes.add(HyperElementTable.createClientProperty("bb2.parent", AccountingUtil.getString("ARAgingListUI.Parent"), false, new CVAddressRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.terms", AccountingUtil.getString("ARAgingListUI.terms"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.avgDaysToPay", AccountingUtil.getString("ARAgingListUI.AvgDaysToPay"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.currency", AccountingUtil.getString("ARAgingListUI.Currency"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.totalBalance", AccountingUtil.getString("ARAgingListUI.TotalBalance"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.current", AccountingUtil.getString("ARAgingListUI.Current"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due1To30Total", AccountingUtil.getString("ARAgingListUI.30Days"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due31To60Total", AccountingUtil.getString("ARAgingListUI.60Days"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due61To90Total", AccountingUtil.getString("ARAgingListUI.90Days"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due91To120Total", AccountingUtil.getString("ARAgingListUI.120Days"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due121To180Total", AccountingUtil.getString("ARAgingListUI.180Days"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due181To365Total", AccountingUtil.getString("ARAgingListUI.365Days"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due366Total", AccountingUtil.getString("ARAgingListUI.366moreDays"), false));
    
    // Detail comes last and is drawn by ARCustomerStatementRenderer. It is the only column built
    // with the two extra trailing flags.
    attributes.add(HyperElementTable.createClientProperty(isTotal ? "" : "bb2.text:Detail", AccountingUtil.getString("ARAgingListUI.Detail"), 
        false, new ARCustomerStatementRenderer(), false, true));

    return attributes;
  }
  
  /*
   * Create attribute dynamically
   */
  public static ArrayList<ElementAttribute> initARAgingTableAttributes(boolean isTotal, boolean printTerms, boolean printAvgDaysToPay)
  {
    // Unlike the other builder, this one has no Parent or Detail column, and Terms and Avg Days To
    // Pay appear only when asked for. There are 12 columns always, so printTerms false with
    // printAvgDaysToPay true gives 13, placed right after the name.
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    
    attributes.add(HyperElementTable.createClientProperty("bb2.customerId", AccountingUtil.getString("ARAgingListUI.ID"), false, 
        isTotal ? new CenteredRenderer() : new CVAddressRenderer()));
    ElementAttribute att = HyperElementTable.createClientProperty("bb2.customerName", AccountingUtil.getString("ARAgingListUI.Customer"), false, true);
    attributes.add(att);
    if (printTerms)
      attributes.add(HyperElementTable.createClientProperty("bb2.terms", AccountingUtil.getString("ARAgingListUI.Terms"), false, new CenteredRenderer()));
    if (printAvgDaysToPay)
      attributes.add(HyperElementTable.createClientProperty("bb2.avgDaysToPay", AccountingUtil.getString("ARAgingListUI.AvgDaysToPay"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.currency", AccountingUtil.getString("ARAgingListUI.Currency"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.totalBalance", AccountingUtil.getString("ARAgingListUI.TotalBalance"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.current", AccountingUtil.getString("ARAgingListUI.Current"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due1To30Total", AccountingUtil.getString("ARAgingListUI.30Days"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due31To60Total", AccountingUtil.getString("ARAgingListUI.60Days"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due61To90Total", AccountingUtil.getString("ARAgingListUI.90Days"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due91To120Total", AccountingUtil.getString("ARAgingListUI.120Days"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due121To180Total", AccountingUtil.getString("ARAgingListUI.180Days"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due181To365Total", AccountingUtil.getString("ARAgingListUI.365Days"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.due366Total", AccountingUtil.getString("ARAgingListUI.366moreDays"), false));

    return attributes;
  }
}

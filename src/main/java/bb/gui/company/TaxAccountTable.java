/*
 * A table of sales or purchase tax accounts; the constructor flag picks which rate column to show
 * and which server finder initData uses. When editable, the rate and account cells accept edits
 * and two link columns, update and remove, are added. Each link sends the row's TaxAccountVO to
 * the server: remove also drops the row from the data box, and update shows a success message. The
 * constructor only sets up columns and actions; rows appear once initData is called.
 */
package bb.gui.company;

import bb.common.TaxAccountVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.RightRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.Element;
import twaver.ElementAttribute;

public class TaxAccountTable extends HyperElementTable
{
    /**
     * Set first in the constructor and read again by initData to choose the finder, so it must
     * match the column built.
     */
    private boolean isSales = true;

    public TaxAccountTable(boolean editable, boolean isSales)
    {
        this.isSales = isSales;
        ArrayList<ElementAttribute> as = new ArrayList<ElementAttribute>();

        as.add(HyperElementTable.createClientProperty("bb2.ii", CompanySettingsUtil.getString("TaxAccountVO.Item"), false, new CenteredRenderer()));
        if (isSales)
        {
            // Only one rate column exists per table, chosen by isSales.
            as.add(HyperElementTable.createClientProperty("bb2.salesTaxRate", CompanySettingsUtil.getString("TaxAccountVO.SalesTaxRate"), editable, new RightRenderer()));
        }
        else
        {
            as.add(HyperElementTable.createClientProperty("bb2.purchaseTaxRate", CompanySettingsUtil.getString("TaxAccountVO.PurchaseTaxRate"), editable, new RightRenderer()));
        }
        as.add(HyperElementTable.createClientProperty("bb2.accountNumber", CompanySettingsUtil
          .getString("TaxAccountVO.Account"), editable));
        // Read-only tables get no update or remove columns, so their link actions never fire.
        if (editable)
        {
            // These column keys must equal the keys given to setHyperAction in setAction.
            as.add(HyperElementTable.createClientProperty("bb2.text:Update", CompanySettingsUtil.getString("TaxAccountVO.2Update"), false,
              new CenteredHyperRenderer()));
            as.add(HyperElementTable.createClientProperty("bb2.text:Remove", CompanySettingsUtil.getString("TaxAccountVO.2Remove"), false,
              new CenteredHyperRenderer()));
        }
        setEditable(editable);
        registerElementClassAttributes(BB2Node.class, as);
        // Runs after the attributes are registered.
        initExtendColumn();

        // Registers the link actions last, after the columns exist.
        setAction();
    }

    public void initData()
    {
        try
        {
            // Fetches every account in one call, offset 0 with Integer.MAX_VALUE as the limit; a
            // failure shows the error and leaves the current rows in place.
            if (isSales)
            {
                Collection col = CompanySettingServerActionManager.getInstance().findAllSalesTaxAccount(0, Integer.MAX_VALUE);
                installTableData(col);
            }
            else
            {
                Collection pcol = CompanySettingServerActionManager.getInstance().findAllPurchaseTaxAccount(0, Integer.MAX_VALUE);
                installTableData(pcol);
            }
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
        }
    }

    private void setAction()
    {
        HyperLinkAction removeAction = new HyperLinkAction()
            {
                public void hyperLinkClicked(int row, int column, Object value)
                {
                    Element element = getElementByRowIndex(row);
                    // The row's user object is cast straight to TaxAccountVO, so every installed
                    // row must hold one.
                    TaxAccountVO vo = (TaxAccountVO) getElementByRowIndex(row).getUserObject();
                    try
                    {
                        CompanySettingServerActionManager.getInstance().deleteTaxAccount(vo);
                    }
                    catch (ServerActionException e)
                    {
                        ClientUtil.showException(e);
                        // On a failed delete the method returns early and the row stays visible.
                        return;
                    }
                    // The row is removed from the table only after the server delete succeeds.
                    getDataBox().removeElement(element);
                }
            };
        this.setHyperAction("bb2.text:Remove", removeAction);
        HyperLinkAction updateAction = new HyperLinkAction()
            {
                public void hyperLinkClicked(int row, int column, Object value)
                {
                    TaxAccountVO vo = (TaxAccountVO) getElementByRowIndex(row).getUserObject();
                    try
                    {
                        // Sends the row's user object as it stands at the time of the click.
                        CompanySettingServerActionManager.getInstance().updateTaxAccount(vo);
                    }
                    catch (ServerActionException e)
                    {
                        ClientUtil.showException(e);
                        return;
                    }
                    // The success message shows only when no exception was raised.
                    CommonUI.showMessage(TaxAccountTable.this,
                      CompanySettingsUtil.getString("TaxPurTablePanel.TaxUpdateSuccessed"));
                }
            };

        this.setHyperAction("bb2.text:Update", updateAction);
    }
}

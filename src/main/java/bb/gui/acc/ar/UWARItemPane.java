/*
 * Edits the invoice's line items as one wizard step. An AbstractItemOperatePane works on the
 * invoice's item list through an ARInvoiceItemTable and supplies BOM, part-edit and total panes. A
 * TotalCalculate on the same table pushes running totals into the shared totals pane. beforeLeave
 * checks the freight input and only then writes the items and freight back to the invoice.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractBomEditUI;
import bb.gui.swing.AbstractItemOperatePane;
import bb.gui.swing.AbstractPartEditUI;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.TotalCalculate;

import java.awt.BorderLayout;
import java.math.BigDecimal;

import javax.swing.JPanel;

public class UWARItemPane extends DefaultUIUpdateItemPane{
    AccountsReceivableVO vo;
    
    AbstractItemOperatePane mainPane;
    
    public UWARItemPane(AccountsReceivableVO vo) {
        // vo must not be null, because its item list is read when the operate pane is built.
        // totalPane is final so the anonymous classes below share the one instance.
        this.vo = vo;
        ARInvoiceItemTable table = new ARInvoiceItemTable(false);
        
        
        final ARItemUpdateTotalPane totalPane = new ARItemUpdateTotalPane();
        
        mainPane = new AbstractItemOperatePane(vo, vo.getAccountsReceivableItems(), table, false, false) {
            public AbstractBomEditUI getBomEditUI() {
                return new AbstractBomEditUI() {
                    // Builds an item for the chosen part, treated as an INVENTORY part, through
                    // the accounting server and gives it the next invoice item number. On a server
                    // error the exception is shown and null is returned.
                    public Object getSinalItemFromTree(Object o, 
                            PartPK pk, BigDecimal qty) {
                        AccountsReceivableVO vo = (AccountsReceivableVO)o;
                        AccountsReceivableItemVO item = null;
                        BB2Part part = new BB2Part(pk, "INVENTORY");
                        try {
                            item = AccountingServerActionManager.getInstance().
                                    initAccountsReceivableItemVO(vo, part, qty);
                            item.getPk().setInvoiceItemNumber(getNextItemNumber());
                        }
                        catch(ServerActionException ex) {
                            ClientUtil.showException(ex);
                        }
                        return item;
                    }
                };
            }

            public AbstractPartEditUI getPartItemEditUI() {
                return new ARPartEditPane(UWARItemPane.this);
            }

            public JPanel getTotalPane(Object vo) {
                totalPane.setDate(vo);
                return totalPane;
            }

            public String getNextItemNumber() {
                return getTable().getNextItemNumber("pk.invoiceItemNumber", 3);
            }
        };
        
        // Totals use listPrice as the unit price and qtyShipped as the quantity, and each result
        // is shown in totalPane.
        new TotalCalculate(table, "AR") {

            public void doSetTotal(ItemTotalObject total) {
                totalPane.setDynamicData(total);
            }

            public String getPricePerUnitProperty() {
                return "listPrice";
            }

            public String getQuantityOrdered() {
                return "qtyShipped";
            }
        };
        
        this.setLayout(new BorderLayout());
        this.add(mainPane);
    }
    
    public String getTitle() {
        return AccountingUtil.getString("UWARItemPane.Title");
    }

    /**
     * Appends the invoice number plus a closing quote and period to the localized prefix.
     */
    public String getDescription() {
        return AccountingUtil.getString("UWARItemPane.Description") + vo.getInvoiceNumber() + "'.";
    }

    public boolean isFinishable() {
        return true;
    }

    public boolean isCancelable() {
        return true;
    }

    public void afterActive() {
        
    }

    /**
     * If the freight input fails its check, false is returned and nothing is written, so the step
     * cannot be left until freight is valid.
     */
    public boolean beforeLeave() {
        ARItemUpdateTotalPane totalPane = (ARItemUpdateTotalPane)mainPane.getTotalPane();
        boolean checkResult = totalPane.checkFreightInput();
        if(checkResult) {
            vo.setAccountsReceivableItems(mainPane.getItems());
            vo.setFreightTotal(totalPane.getFreightValue());
            return true;
        }
        else {
            return false;
        }
    }

    public void doHelp() { 
    }
}

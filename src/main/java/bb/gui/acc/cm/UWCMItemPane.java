/*
 * Edits the line items of an AccountsReceivableVO by wrapping an AbstractItemOperatePane over the
 * VO's item list. An anonymous subclass of that pane supplies the pieces specific to this
 * document. These are: turning a part picked from a tree into a new item, the part edit pane, the
 * totals pane and item numbering. beforeLeave copies the edited items and the freight total back
 * into the VO. It blocks leaving when the freight input fails its check.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableItemPK;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.BB2TimeFactory;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.acc.ar.ARInvoiceItemTable;
import bb.gui.acc.ar.ARItemUpdateTotalPane;
import bb.gui.acc.ar.ARPartEditPane;
import bb.gui.swing.AbstractBomEditUI;
import bb.gui.swing.AbstractItemOperatePane;
import bb.gui.swing.AbstractPartEditUI;
import bb.gui.swing.DefaultUIUpdateItemPane;

import java.awt.BorderLayout;
import java.math.BigDecimal;

import javax.swing.JPanel;

public class UWCMItemPane extends DefaultUIUpdateItemPane
{
  AccountsReceivableVO vo;
  AbstractItemOperatePane mainPane;

  public UWCMItemPane(AccountsReceivableVO vo){ this.vo = vo;

    this.mainPane = new AbstractItemOperatePane(vo, vo.getAccountsReceivableItems(), new ARInvoiceItemTable(true), false, false)
    {
      public AbstractBomEditUI getBomEditUI()
      {
        return new AbstractBomEditUI()
        {
          // Builds one item for a part picked from the tree. The parent's invoice number plus the
          // next item number from the enclosing pane (via getFather()) make its key. The part
          // number, part type and quantity ordered come from the pick, and the date shipped comes
          // from BB2TimeFactory.
          public Object getSinalItemFromTree(Object o, PartPK pk, BigDecimal qty)
          {
            AccountsReceivableVO vo = (AccountsReceivableVO)o;
            AccountsReceivableItemVO item = new AccountsReceivableItemVO();
            AccountsReceivableItemPK itemPk = new AccountsReceivableItemPK();
            itemPk.setInvoiceNumber(vo.getInvoiceNumber());
            itemPk.setInvoiceItemNumber(getFather().getNextItemNumber());
            item.setPk(itemPk);
            item.setPartNumber(pk.getPartNumber());
            item.setPartType(pk.getPartType());
            item.setQtyOrdered(qty);
            item.setDateShipped(BB2TimeFactory.getBB2Time());
            return item;
          }
        };
      }

      public AbstractPartEditUI getPartItemEditUI()
      {
        ARPartEditPane pane = new ARPartEditPane(UWCMItemPane.this);
        // isCMPane is called on the edit pane before it is handed to the item pane.
        pane.isCMPane();
        return pane;
      }

      public JPanel getTotalPane(Object vo) {
        ARItemUpdateTotalPane totalPane = new ARItemUpdateTotalPane();
        totalPane.setDate(vo);
        return totalPane;
      }

      public String getNextItemNumber()
      {
        // Numbers new items from the table's "pk.invoiceItemNumber" column; the same method feeds
        // the key built for tree-picked items above.
        return getTable().getNextItemNumber("pk.invoiceItemNumber", 3);
      }
    };
    setLayout(new BorderLayout());
    add(this.mainPane);
  }

  public boolean beforeLeave()
  {
    ClientUtil.trimWindowTextFields(this);
    if (this.vo != null) {
      // Items are copied before the freight check. So even when leaving is refused, the VO already
      // holds the edited item list.
      this.vo.setAccountsReceivableItems(this.mainPane.getItems());
      // The cast relies on getTotalPane returning the ARItemUpdateTotalPane created in
      // getTotalPane(Object) above.
      boolean checkFreight = ((ARItemUpdateTotalPane)this.mainPane.getTotalPane()).checkFreightInput();
      if (!checkFreight) {
        return false;
      }
      this.vo.setFreightTotal(((ARItemUpdateTotalPane)this.mainPane.getTotalPane()).getFreightValue());
    }
    return true;
  }
}

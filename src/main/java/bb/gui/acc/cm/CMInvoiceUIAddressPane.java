/*
 * Row of three address panels, customer, bill-to and ship-to, placed side by side. setVO fills
 * each panel from the matching address info of an AccountsReceivableVO.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.OrderAddressPane;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class CMInvoiceUIAddressPane extends JPanel{
  /**
   * 布局
   */
  GridLayout layout = new GridLayout();

  /**
   * 客户界面
   */
  OrderAddressPane customerPane = new OrderAddressPane();

  /**
   * BillTo界面
   */
  OrderAddressPane billToPane = new OrderAddressPane();

  /**
   * ShipTo界面
   */
  OrderAddressPane shipToPane = new OrderAddressPane();

  /**
   * 构造函数
   */
  public CMInvoiceUIAddressPane() {
    init();
  }

  /**
   * 初始化
   */
  private void init(){
    // The no-argument GridLayout has one row, so the three panes share a single row in equal
    // widths with 3-pixel gaps.
    layout.setColumns(3);
    layout.setHgap(3);
    layout.setVgap(3);
    this.setLayout(layout);

    customerPane.setTitle(AccountingUtil.getString("ARInvoiceUIAddressPane.CustomerTitle"));
    billToPane.setTitle(AccountingUtil.getString("ARInvoiceUIAddressPane.BillToTitle"));
    shipToPane.setTitle(AccountingUtil.getString("ARInvoiceUIAddressPane.ShipToTitle"));

    // The order of adding sets the left-to-right order: customer, bill-to, ship-to.
    this.add(customerPane,null);
    this.add(billToPane,null);
    this.add(shipToPane,null);
  }

  /**
   * 设置vo
   * @param vo AccountsReceivableVO
   */
  public void setVO(AccountsReceivableVO vo){
    // vo must not be null; CMInvoiceUI only calls this after its own null check.
    customerPane.setVO(vo.getCustomerAddressInfo());
    billToPane.setVO(vo.getBillToAddressInfo());
    shipToPane.setVO(vo.getShipToAddressInfo());
  }
}

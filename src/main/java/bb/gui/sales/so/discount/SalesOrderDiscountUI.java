/*
 * Read-only detail window for one discount record, with buttons that open the edit wizard or a new
 * add dialog as main tabs. setVO stores the record, sets the title from code and customer type,
 * and fills a non-editable general pane. The edit button and retrieveVO use the stored key, so
 * setVO must run before either.
 */
package bb.gui.sales.so.discount;

import bb.common.PartDiscountVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

public class SalesOrderDiscountUI extends ClientUI implements DetailUI {
  private PartDiscountVO vo;
  private SalesOrderDiscountGeneralPane generalPane = new SalesOrderDiscountGeneralPane(false);
  private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh@false,edit,add|close");

  public SalesOrderDiscountUI() {
    init();
    ClientUtil.setupWindow(this);
  }

  private void init() {
    generalPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    add(generalPane);
    add(windowButtonPane, BorderLayout.SOUTH);
    windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The wizard is built for the stored key. On a server error it is null and the error has
        // already been shown, so no tab opens.
        ClientUI ui = SalesOrderDiscountActionManager.showSalesOrderPartDiscountUpdateUI(SalesOrderDiscountUI.this, vo.getPk());
        if (ui != null) AbstractMainUI.getInstance().showTab(ui);
      }
    });
    windowButtonPane.getAddButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // A new add pane per click, so each dialog starts with an empty record.
        ClientUI ui = AddUI.createAddDialog(new SalesOrderDiscountAddPane(), SalesUtil.getString("SalesOrderDiscountUI.2AddPartDiscount"));
        AbstractMainUI.getInstance().showTab(ui);
      }
    });
  }

  public void setVO(PartDiscountVO vo) {
    this.vo = vo;
    setTitle(SalesUtil.getString("SalesOrderDiscountUI.DiscountCode", new String[]{vo.getPk().getDCode(), vo.getPk().getCustomerType()}));
    generalPane.setVO(vo);
  }

  public Object getLookUpPK(String text) {
    // Lookup by text is not supported; the result is always null.
    return null;
  }

  public Object retrieveVO(Object key) throws ServerActionException {
    // The key argument is ignored, and the record is reloaded by the stored vo's key.
    return SalesServerActionManager.getInstance().getPartDiscountVOByPk(vo.getPk());
  }

}

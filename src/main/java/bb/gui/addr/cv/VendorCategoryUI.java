/*
 * Detail window for one vendor category. setVO stores the record, builds the window title from its
 * id and fills a general pane that cannot be edited. The edit button opens the update window, and
 * the add button opens a blank add dialog; each is shown as a tab in the main window. retrieveVO
 * re-reads the record by the id held in vo, so setVO must have been called first.
 */
package bb.gui.addr.cv;

import bb.common.VendorCategoriesVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class VendorCategoryUI
    extends ClientUI
    implements DetailUI {
  private VendorCategoriesVO vo;
  /**
   * Built with false, so the description is display-only here; editing goes through the update
   * window.
   */
  private VendorCategoryGeneralPane generalPane = new VendorCategoryGeneralPane(false); // 常规
  private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
      "help,refresh@false,edit,add|close");

  public VendorCategoryUI() {
    init();
    ClientUtil.setupWindow(this);
  }

  private void init() {
    JPanel mainPane = new JPanel(new BorderLayout());

    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    generalPane.setBorder(ClientUtil.createGeneralTitleBorder(new Insets(0, 10, 0, 10)));
    mainPane.add(generalPane, BorderLayout.CENTER);
    add(mainPane);
    add(windowButtonPane, BorderLayout.SOUTH);

    // vo is read at click time, so this button depends on setVO having run before it is pressed.
    windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ClientUI ui = VendorCategoryActionManager.showVendorCategoryUpdateUI(
            VendorCategoryUI.this, vo.getVendorCategory());
        AbstractMainUI.getInstance().showTab(ui);
      }
    });

    windowButtonPane.getAddButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ClientUI ui = AddUI.createAddDialog(new VendorCategoryAddPane(),
                                            AddressUtil.getString(
                "CVAddressHomePage.2AddVendorCategory")); //增加供应商类型
        AbstractMainUI.getInstance().showTab(ui);
      }
    });
  }

  /**
   * Title example: for category "RAW" it reads the localized "VendorCategory 'RAW' Properties"
   * text.
   */
  public void setVO(VendorCategoriesVO vo) {
    this.vo = vo;
    String title = AddressUtil.getString("VendorCategoryUI.VendorCategory") + " '"
        + vo.getVendorCategory() + "'"; //供应商类型
    setTitle(title + " " + AddressUtil.getString("VendorCategoryUI.Properties")); //属性
    generalPane.setVO(vo);
  }

  /**
   * Always returns null; no key is derived from presentation text.
   */
  public Object getLookUpPK(String presentation) {
    return null;
  }

  /**
   * Looks up by the id of the record already held rather than by the pk argument.
   */
  public Object retrieveVO(Object pk) throws ServerActionException {
    return AddressServerActionManager.getInstance().getVendorCategoriesById(vo.getVendorCategory());
  }

}

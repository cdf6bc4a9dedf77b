/*
 * Handles list actions for vendor categories: add opens a dialog, detail and edit re-read the
 * category by id from the server, and delete removes it by category key. The static helpers show a
 * category in a main tab or build a one-step update wizard. That wizard's finish action sends the
 * updated VO to the server and then shows a fresh VendorCategoryUI. Server errors in the helpers
 * are shown to the user rather than thrown.
 */
package bb.gui.addr.cv;

import bb.common.VendorCategoriesVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class VendorCategoryActionManager extends AbstractActionManager
{
  public VendorCategoryActionManager(VendorCategoryListUI ui)
  {
    super(ui);
  }

  protected ClientUI getAddUI()
  {
    return AddUI.createAddDialog(new VendorCategoryAddPane(), AddressUtil.getString("CVAddressHomePage.2AddVendorCategory"));
  }

  /**
   * Re-reads the category by id, so the detail view shows the server's current record, not the
   * list row.
   */
  protected ClientUI getDetailUI(Object vo) throws ServerActionException
  {
    VendorCategoryUI ui = new VendorCategoryUI();
    VendorCategoriesVO result = AddressServerActionManager.getInstance().getVendorCategoriesById(((VendorCategoriesVO) vo).getVendorCategory());
    ui.setVO(result);
    return ui;
  }

  protected void deleteVO(Object vo) throws ServerActionException
  {
    String category = ((VendorCategoriesVO) vo).getVendorCategory();
    AddressServerActionManager.getInstance().deleteVendorCategories(category);
  }

  protected ClientUI getEditUI(Object vo) throws ServerActionException
  {
    // Uses the list UI as parent, so errors from building the edit view are shown over it.
    return showVendorCategoryUpdateUI(getListUI(), ((VendorCategoriesVO) vo).getVendorCategory());
  }

  protected boolean isDeletable()
  {
    return true;
  }

  public static void showVendorCategoryUI(Component parent, String vendorCategory)
  {
    try
    {
      VendorCategoriesVO vo = AddressServerActionManager.getInstance().getVendorCategoriesById(vendorCategory);
      VendorCategoryUI ui = new VendorCategoryUI();
      ui.setVO(vo);
      AbstractMainUI.getInstance().showTab(ui);
    }
    catch (ServerActionException e)
    {
      ClientUtil.showException(parent, e);
    }
  }

  /**
   * Returns null after showing the error when the category cannot be read.
   */
  public static ClientUI showVendorCategoryUpdateUI(Component parent, String vendorCategory)
  {
    try
    {
      VendorCategoriesVO result = AddressServerActionManager.getInstance().getVendorCategoriesById(vendorCategory);

      Vector<UpdateStep> steps = new Vector<UpdateStep>();
      steps.addElement(new UWVendorCategoryPane(result));
      UpdateFinishAction finishAction = new AbstractFinishAction(result, parent)
      {
        public Object submitToServer() throws ServerActionException
        {
          // Submits the vo held by the finish action, which was built from the category read
          // above.
          return AddressServerActionManager.getInstance().updateVendorCategories((VendorCategoriesVO) vo);
        }

        public ClientUI getDetailUI()
        {
          return new VendorCategoryUI();
        }
      };
      // Title is the localized update text followed by the category in single quotes, for example
      // "...'C1'".
      ClientUI ui = UpdateUIFactory.createUpdateUI(AddressUtil.getString("VendorCategoryActionManager.Update") + "'" + vendorCategory + "'", steps, finishAction);
      return ui;
    }
    catch (ServerActionException e)
    {
      ClientUtil.showException(parent, e);
      return null;
    }
  }

}

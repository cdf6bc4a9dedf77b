/*
 * Connects the catalog list screen's add, view, edit and delete actions to catalog dialogs and to
 * SalesServerActionManager calls. Editing goes through a one-step update wizard built by
 * createUpdateUI, which CatalogAddPane also opens right after a new catalog is added.
 * showCatalogUI opens a catalog by its ID in a main-window tab.
 */
package bb.gui.sales.so;

import bb.common.CatalogVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class CatalogActionManager extends AbstractActionManager {
  public CatalogActionManager(CatalogListUI ui) {
    super(ui);
  }

  protected ClientUI getAddUI() {
    return AddUI.createAddDialog(new CatalogAddPane(),SalesUtil.getString("SalesOrderHomePage.AddCatalogTitle"));
  }

  protected ClientUI getDetailUI(Object o) {
    CatalogDetailUI ui = new CatalogDetailUI();
    ui.setVO((CatalogVO)o);
    return ui;
  }

  protected void deleteVO(Object o) throws ServerActionException {
    SalesServerActionManager.getInstance().deleteCatalog(((CatalogVO)o).getCatalogID());
  }

  protected ClientUI getEditUI(Object o) {
    return createUpdateUI(getListUI(), (CatalogVO)o);
  }

  public static ClientUI createUpdateUI(Component c, CatalogVO o){
    try {
      Vector<UpdateStep> steps = new Vector<UpdateStep>();

      UWCatalogUI pane = new UWCatalogUI(o);
      steps.addElement(pane);

      // On finish the catalog is saved and then read again by the ID that updateCatalog returns,
      // and that re-read object is the result.
      UpdateFinishAction finishAction = new AbstractFinishAction(o, c) {
        public ClientUI getDetailUI() throws Exception {
          return new CatalogDetailUI();
        }

        public Object submitToServer() throws Exception {
          String id=SalesServerActionManager.getInstance().updateCatalog(o);
          return SalesServerActionManager.getInstance().getCatalog(id);
        }
      };
      return UpdateUIFactory.createUpdateUI(SalesUtil.
                                            getString(
          "CatalogActionManager.UpdateCatalog")
                                            , steps, finishAction);
    } catch (Exception ex) {
      // Any failure while building the wizard is shown against c and null is returned, so callers
      // receive no UI.
      ClientUtil.showException(c, ex);
      return null;
    }

  }

  public static void showCatalogUI(Component parent, String catalogID){
    try {
      CatalogVO vo = SalesServerActionManager.getInstance().getCatalog(catalogID);
      // An unknown ID shows a no-data message instead of opening a tab.
      if (vo == null) {
        String msg = AccountingUtil.getString(
            "APCashierHomePageCheckLookupPane.NoData");
        CommonUI.showMessage(parent, msg);
      }
      else {
        CatalogDetailUI ui = new CatalogDetailUI();
        ui.setVO(vo);
        ui.setTitle(SalesUtil.getString(
                    "CatalogHomePageLookupPane.Catalog"));
        AbstractMainUI.getInstance().showTab(ui);
      }
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(ex);
    }
  }

}

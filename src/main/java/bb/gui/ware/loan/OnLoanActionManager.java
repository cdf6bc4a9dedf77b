/*
 * Builds the client windows for on-loan records: the add dialog, a read-only detail tab, a
 * multi-step update wizard, and standalone viewers for on-loan receiver and shipper records. Apart
 * from the add dialog, each path first fetches the record from WarehouseServerActionManager by
 * loan number or id. It then hands the value object to a UI through setVO before showing it.
 * Server errors are caught and shown through ClientUtil.showException, except in getDetailUI,
 * which throws them to its caller. The static factories let the add pane and home page panes open
 * the same dialog and wizard.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanListResult;
import bb.common.OnLoanVO;
import bb.common.OnloanReceiverVO;
import bb.common.OnloanShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.OnLoanReceiverUI;
import bb.gui.ware.shipping.OnLoanShipperDetailUI;

import java.awt.Component;
import java.util.Vector;

public class OnLoanActionManager extends AbstractActionManager {
  public OnLoanActionManager(AbstractListUI ui) {
    super(ui);
  }

  protected ClientUI getAddUI() {
    return createAddUI();
  }

  /**
   * The list row only carries an OnLoanListResult summary, so the full OnLoanVO is reloaded by its
   * loan number before the detail view is built; a ServerActionException goes to the caller.
   */
  protected ClientUI getDetailUI(Object o) throws ServerActionException {
    OnLoanListResult infoVO = (OnLoanListResult) o;
    OnLoanVO vo = WarehouseServerActionManager.
                   getInstance().getOnLoanByLoanNumber(
        infoVO.getLoanNumber());
    OnLoanUI ui = new OnLoanUI();
    ui.setVO(vo);
    return ui;
  }

  /**
   * Opens the update wizard parented to the list UI; if the fetch fails, createUpdateUI has
   * already shown the error and this returns null.
   */
  protected ClientUI getEditUI(Object vo) {
    OnLoanListResult infoVO = (OnLoanListResult) vo;
    return createUpdateUI(getListUI(), infoVO.getLoanNumber());
  }

  public static ClientUI createAddUI() {
    return AddUI.createAddDialog(new OnLoanAddPane(),
                                 WareHouseUtil.getString(
        "OnLoanHomePage.2AddOnLoan"));
  }

  public static void showOnLoan(Component parent, String loanNumber) {
    try {
      OnLoanVO vo = WarehouseServerActionManager.
                     getInstance().
          getOnLoanByLoanNumber(loanNumber);
      // A null result is treated as an unknown loan number and reported with a message naming that
      // number, instead of opening an empty tab.
      if (vo == null) {
        CommonUI.showMessage(parent,
                             WareHouseUtil.getString(
            "OnLoanActionManager.OnLoandoesnotexist", loanNumber));
      }
      else {
        OnLoanUI ui = new OnLoanUI();
        ui.setVO(vo);
        AbstractMainUI.getInstance().showTab(ui);
      }
    }
    catch (ServerActionException e) {
      ClientUtil.showException(parent, e);
    }
  }

  public static ClientUI createUpdateUI(Component parent,
                                        String loanNumber) {
    try {
      OnLoanVO vo = WarehouseServerActionManager.
                     getInstance().
          getOnLoanByLoanNumber(loanNumber);
      // The steps are added in display order (overview, general, items, description), and all of
      // them share the one OnLoanVO fetched above, which the finish action also receives.
      Vector<UpdateStep> steps = new Vector<UpdateStep>();
      steps.add(new UWOnLoanOverviewPane(vo));
      steps.add(new UWOnLoanGeneralPane(vo));
      steps.add(new UWOnLoanItemPane(vo));
      steps.add(new UWOnLoanDescriptionPane(vo));

      UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
        // updateOnLoan returns the loan number, which is used to re-read the saved record, so the
        // result is the server's stored copy rather than the edited object.
        public Object submitToServer() throws Exception {
          String onloanNumber = WarehouseServerActionManager.
                                 getInstance().
              updateOnLoan( (OnLoanVO) this.vo);
          return WarehouseServerActionManager.getInstance().
              getOnLoanByLoanNumber(onloanNumber);
        }

        public ClientUI getDetailUI() throws Exception {
          return new OnLoanUI();
        }
      };
      // The wizard title is the localized update label followed by a space and the loan number.
      return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString(
          "OnLoanActionManager.UpdateOnLoan") +
                                            " " + loanNumber, steps,
                                            finishAction);
    }
    catch (ServerActionException e) {
      ClientUtil.showException(parent, e);
      // The error has already been shown here, so callers such as OnLoanAddPane.getFollowingUI
      // receive null.
      return null;
    }
  }

	/**
	 * Receiver and shipper viewers open their own window through setVisible rather than a
	 * main-window tab, and they report errors without a parent component.
	 */
	public static void showOnloanReceiver(String id){
		try {
			OnloanReceiverVO vo=WarehouseServerActionManager.
					getInstance().getOnloanReceiver(id);
			OnLoanReceiverUI ui=new OnLoanReceiverUI();
			ui.setVO(vo);
			ui.setVisible();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	public static void showOnloanShipper(String id){
		try {
			OnloanShipperVO shipperVo = WarehouseServerActionManager
			    .getInstance().getOnloanShipperById(id);
			OnLoanShipperDetailUI ui = new OnLoanShipperDetailUI();
			ui.setVO(shipperVo);
			ui.setVisible();

		} catch (ServerActionException se) {
			ClientUtil.showException(se);
		}
	}
}

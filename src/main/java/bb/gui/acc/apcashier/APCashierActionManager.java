/*
 * Drives the AP check list screen. It builds two listeners for that list, one opening the check
 * run behind the selected check and one showing the selected check's vendor address; both act only
 * when exactly one row is selected. Each takes the AccountPayableCheckVO from the last cell of the
 * selected row's Vector. getDetailUI and the static showCheckUI both reload the check from the
 * server by its check number before filling an APaccountCheckDetailUI. isUpdateable and isAddable
 * both return false.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class APCashierActionManager extends AbstractActionManager{

        @Override
        protected boolean isUpdateable(){
            return false;
          }

          private ActionListener checkRunAction = null;
          private ActionListener idAction = null;

          public APCashierActionManager(APCheckListUI ui) {
            super(ui);
             checkRunAction = new ActionListener(){
                        @Override
                        public void actionPerformed(ActionEvent e) {
                          // Zero or several selected rows do nothing; the row's last element must
                          // be the AccountPayableCheckVO, or the cast fails.
                          if (ui.getTable().getSelectedRowCount() == 1) {
                            Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                            Object o = currentRow.get(currentRow.size() - 1);
                            AccountPayableCheckVO info = (AccountPayableCheckVO) o;
                            // The prefix test is case-insensitive: "check_run_7" becomes
                            // "CHECK_RUN_7" and opens the run, while any other number only shows a
                            // message beside that number.
                            if(info.getCheckRunNumber().toUpperCase().startsWith("CHECK_RUN")){
                                ClientUI window = APCheckRunActionManager.createAPCheckRun(ui,info.getCheckRunNumber());
                                // createAPCheckRun may return null, in which case no tab is
                                // opened.
                                if (window != null) {
                                    AbstractMainUI.getInstance().showTab(window);
                                }
                            }else{
                                CommonUI.showMessage(ui, info.getCheckRunNumber() + "  " + AccountingUtil.getString("APCashierActionManager.isnotaCHECKRUN"));
                            }

                          }
                        }
                    };

                   idAction = new ActionListener(){
                        @Override
                        public void actionPerformed(ActionEvent e) {
                          // Same single-row rule and row layout as the check run listener; the
                          // vendor address view gets false as its last argument.
                          if (ui.getTable().getSelectedRowCount() == 1) {
                            Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                            Object o = currentRow.get(currentRow.size() - 1);
                            AccountPayableCheckVO info = (AccountPayableCheckVO) o;
                            CVAddressActionManager.showCustomerVendorAddress(ui, info.getVendorId(),false);
                          }
                        }
                    };

            
          }

        
        @Override
        protected ClientUI getDetailUI(Object vo) {
            APaccountCheckDetailUI ui = new APaccountCheckDetailUI();
            AccountPayableCheckVO APvo = (AccountPayableCheckVO)vo;
            // If the reload throws, the exception is shown and APvo keeps the list's own VO, so
            // the detail still opens with that data.
            try {            APvo = AccountingServerActionManager.getInstance().getAccountPayableCheckByCheckNo(APvo.getCheckNumber());
            } catch (Exception e) {                ClientUtil.showException(e);
            }
            // A null from the server makes getDetailUI return null instead of a window.
            if (APvo != null) {                ui.setVO(APvo);                return ui;
            } else {                return null;
            }
        }

        @Override
        protected ClientUI getAddUI() {
              // Builds a single-check add dialog, although isAddable reports false.
              AddUI dlg = AddUI.createAddDialog(new APCashierAddSingleCheckPane(), AccountingUtil.getString("APCashierActionManager.AddSingleCheck"));
              return dlg;
        }

        public ActionListener getCheckRunAction() {
            return checkRunAction;
        }

        public ActionListener getIdAction() {
            return idAction;
        }

        @Override
        protected boolean isAddable(){
            return false;
        }

        /**
         * Reloads the check by number and opens its detail in a new tab; a missing check shows a
         * no-data notice, and any exception is shown relative to parent.
         */
        public static void showCheckUI(Component parent, String checkNumber) {
            try {
                AccountPayableCheckVO vo = AccountingServerActionManager.getInstance().getAccountPayableCheckByCheckNo(checkNumber);
                if (vo == null) {
                    CommonUI.showNoData(parent);
                    return;
                }
                APaccountCheckDetailUI ui = new APaccountCheckDetailUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            } catch (Exception e) {
                ClientUtil.showException(parent, e);
            }
        }
        
}

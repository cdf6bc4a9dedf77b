/*
 * Makes sure the company settings point at an existing address-book entry and, when the id is
 * blank or unknown, asks the user to pick one. check fetches the settings on the calling thread
 * and queues doCheck on the Swing event thread. doCheck and the private showUpdateCompanyID call
 * each other: an unknown or empty pick reopens the picker through updateCompanyID, and a valid
 * pick is saved with updateCompanyId. The public showUpdateCompanyID opens the same picker with a
 * translated message and the standard cancel text.
 */
package bb.gui.main;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.log.oper.LogUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CancelButton;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class CompanyInitializeChecker {

    /**
     * Shared between nested picker dialogs: reset at the start of every private
     * showUpdateCompanyID call and set after a successful save, so an outer call can report a save
     * made by an inner one.
     */
    private static boolean companyIdSaved;

    public static void check() {
        try {
            CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
            final String companyAddressID = vo.getId();
            // The id is final so the queued runnable can use it; a failed settings load is
            // likewise shown later, on the event thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    doCheck(companyAddressID);
                }
            });

        } catch (final ServerActionException ex) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    ClientUtil.showException(ex);
                }
            });

        }

    }

    private static boolean doCheck(String id) {
        // A null or blank id opens the picker with the no-address message and counts as a failed
        // check.
        if (id == null || id.trim().equals("")) {
            updateCompanyID(null);
            return false;
        }
        boolean exist = false;
        try {
            exist = AddressServerActionManager.getInstance().isAddressExistent(id);

        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
        }
        if (!exist) {
            CommonUI.showMessage(null, "Address '" + id + "' does not exist");

            // Returns false even if the nested picker then saves a valid id; callers see that
            // outcome through companyIdSaved.
            updateCompanyID(id);
            return false;
        }
        return true;
    }

    private static void updateCompanyID(String currentCompanyAddressID) {
        String message = null;
        if (currentCompanyAddressID == null) {
            message = "Your company does not have address information in address book. \n" + "Please select company address #:\n";
        } else {
            message = "Your company address # '" + currentCompanyAddressID + "' " + "does not exist in address book. \n"
                    + "Please select a new one:\n";
        }

        showUpdateCompanyID(AbstractMainUI.getInstance(), currentCompanyAddressID, message, "Remind me later");

    }

    private static boolean showUpdateCompanyID(Component parent, String currentCompanyAddressID, String message, String cancelText) {
        companyIdSaved = false;
        String okOption = LogUtil.getString("CompanyInitializeChecker.okOption");
        String title = LogUtil.getString("CompanyInitializeChecker.title");
        AddressBrowserPickPane pane = new AddressBrowserPickPane(false, false, Constant.CVAddressType.DEPARTMENT);
        pane.setText(currentCompanyAddressID);
        ClientUtil.setupWindow(pane);
        Object[] messages = new Object[] { message, pane };
        String[] options = new String[] { okOption, cancelText };
        int answer = JOptionPane.showOptionDialog(ClientUtil.getWindowForComponent(parent), messages, title, JOptionPane.DEFAULT_OPTION,
                JOptionPane.QUESTION_MESSAGE, IconStore.HEADER_ICON, options, options[0]);
        // showOptionDialog returns -1 when the dialog is closed and 1 for the cancel text; both
        // lead to false.
        if (answer >= 0) {
            String option = options[answer];
            if (option.equals(okOption)) {
                String input = pane.getText();
                // An empty entry shows this message and then still goes through doCheck, which
                // reopens the picker for a new choice.
                if(input == null ||input.trim().length()==0){
                    CommonUI.showMessage(parent, "Address ID cannot be empty");
                }
                // doCheck returns true only for an existing address; otherwise it has already
                // opened a nested picker, whose save result is left in companyIdSaved.
                boolean checkOK = doCheck(input);
                if (checkOK) {
                    try {
                        CompanyVO companyVO = CompanySettingServerActionManager.getInstance().updateCompanyId(input);
                        companyIdSaved = true;
                        // On A2 clients the bill-to and ship-to ids are set to the saved company
                        // id and written back in a second update; if that update throws,
                        // companyIdSaved is already true but this call returns false.
                        if (ClientUtil.isA2()) {
                        	// A2客户端：收货、收票地址同样设为公司地址
    				        companyVO.setBillToId(companyVO.getId());
    				        companyVO.setShipToId(companyVO.getId());
    	        			CompanySettingServerActionManager.getInstance().updateCompanySettings(companyVO);
    	        		}
    	        		CommonUI.showSuccess(parent);
    	        		return true;
    			        
                    } catch (ServerActionException ex) {
                        ClientUtil.showException(ex);
                        return false;
                    }
                }
                return companyIdSaved;
            }
        }
        return false;
    }

    public static boolean showUpdateCompanyID(Component parent) {
        try {
            CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
            String currentCompanyAddressID = vo.getId();
            String message = LogUtil.getString("CompanyInitializeChecker.message");
            // Returns true only when a new id was saved; if the settings fail to load, the error
            // is shown and false is returned.
            return showUpdateCompanyID(parent, currentCompanyAddressID, message, new CancelButton().getText());
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }

        return false;
    }

}

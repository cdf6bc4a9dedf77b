/*
 * Takes a CSR number typed on the home page and opens the update wizard for it. When the server
 * returns no request, it shows a not-found message and returns null instead.
 */
package bb.gui.sales.so;

import bb.common.SGCustomerServiceRequestVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SGCustomerServiceRequestHomePageUpdatePane extends HomePageSingleTextFieldSearchPane {

    public SGCustomerServiceRequestHomePageUpdatePane() {
        super(SalesUtil.getString("SGCustomerServiceRequestHomePageUpdatePane.UpdateCustomerServiceRequest"), false);
    }

    public ClientUI getSearchResultUI(String input) throws
        ServerActionException {
        // This read only checks that the request exists; createUpdateUI reads it again by the same
        // number.
        SGCustomerServiceRequestVO vo = SalesServerActionManager.getInstance().getSGCustomerServiceRequest(input);


        if (vo == null) {
                          ClientUtil.showMessage(this,SalesUtil.getString("SGCustomerServiceRequestHomePageUpdatePane.ThisCSRNumberisNotExist"));
                          return null;
                      }
        // Returns null if that second read fails, after its error has been shown.
        ClientUI ui = SGCustomerServiceRequestActionManager.createUpdateUI(this,input);

        return ui;
    }

}

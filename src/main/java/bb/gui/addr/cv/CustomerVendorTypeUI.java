/*
 * Detail tab for one customer or vendor type: a general pane plus a button bar. The edit button
 * opens the update wizard, and the add button opens an add dialog of the same kind. setVO sets the
 * window title and fills the pane. The button handlers and retrieveVO read the stored VO, so setVO
 * must be called before they run.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorTypeVO;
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

public class CustomerVendorTypeUI extends ClientUI implements DetailUI {
    private CustomerVendorTypeVO vo;
    private CustomerVendorTypeGeneralPane generalPane;
    private ButtonPane windowButtonPane;
    
    public CustomerVendorTypeUI() {
        // Passing false makes the type and comments fields read-only here; edits go through the
        // update wizard instead.
        generalPane = new CustomerVendorTypeGeneralPane(false);
        windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh@false,edit,add|close"); //$NON-NLS-1$
        init();
        ClientUtil.setupWindow(this);
    }
    
    private void init() {
        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder(new Insets(0, 10, 0, 10)));
        mainPane.add(generalPane);
        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);

        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The builder returns null after showing a server error, which is why the result
                // is checked before a tab is opened.
                ClientUI ui = CustomerVendorTypeActionManager.showCustomerVendorTypeUpdateUI(CustomerVendorTypeUI.this, vo.getIi());
                if (ui != null) {
                    AbstractMainUI.getInstance().showTab(ui);
                }
            }
        });
        
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The new type's kind matches the one shown: a VO with a customer type opens a
                // customer add pane and title.
                ClientUI ui = AddUI.createAddDialog(
                        new CustomerVendorTypeAddPane(vo.getCustomerType() != null),
                        vo.getCustomerType() != null ? AddressUtil.getString("CustomerVendorTypeUI.2AddCustomerType") :
                            AddressUtil.getString("CustomerVendorTypeUI.2AddVendorType"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
    }
    
    public void setVO(CustomerVendorTypeVO vo) {
        this.vo = vo;
        // Title example for customer type A: the customer type label, a space, a quote and a
        // space, then A, a quote, a space and the properties label, giving <CustomerType> " A"
        // <Properties>.
        String title = ""; //$NON-NLS-1$
        if (vo.getCustomerType() != null) {
            title += AddressUtil.getString("CVAddressHomePage.CustomerType") + " " + "\" " + vo.getCustomerType() + ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        } else {
            title += AddressUtil.getString("CVAddressHomePage.VendorType") + " " + "\" " + vo.getVendorType() + ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        }
        setTitle(title + "\" " + AddressUtil.getString("CVAddressHomePage.Properties")); //$NON-NLS-1$
        generalPane.setVO(vo);
    }
    
    public Object getLookUpPK(String text) {
        return null;
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        // The key argument is not used; the stored VO's id is read again from the server.
        return AddressServerActionManager.getInstance().getCustomerVendorTypeByID(vo.getIi());
    }
}

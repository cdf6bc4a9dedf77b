/*
 * Pane for the company ID and name. The picker button fills both fields from a chosen department
 * address, and setVO fills them from stored settings. saveUIData first makes sure an address with
 * that ID exists, then writes the ID and name into the company settings on the server. checkError
 * reads the vo held by the pane, which setVO or a successful save sets.
 */
package bb.gui.company.init;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintPageEvents;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CVAddressTarget;
import bb.gui.swing.TableLayout;
import bb.gui.swing.picker.PickerUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Add or display current company info in the system.
 */

public class SetCompanyAddressPane extends JPanel implements InitializePane {

    private JTextField txtId = new JTextField();

    private BB2UIButton btnPicker = new BB2UIButton(IconStore.PICK_PN_ICON);

    private JTextField txtName = new JTextField();

    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0,
            5));

    private BB2UIButton btnAdd = new BB2UIButton("Set Company ID");

    private JPanel mainPane = new JPanel(new TableLayout());

    private JPanel idPane = new JPanel(new BorderLayout());

    CompanyVO vo = null;

    public SetCompanyAddressPane() {
        mainPane.add(new JLabel("ID:"));

        idPane.add(txtId);
        idPane.add(btnPicker, BorderLayout.EAST);
        mainPane.add(idPane);
        mainPane.add(new JLabel("Name:"));
        mainPane.add(txtName);
        mainPane.add(new JLabel(""));
        setLayout(new BorderLayout());
        add(mainPane);

        buttonPane.add(btnAdd);

        btnPicker.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    pickId();
                } catch (Exception ex) {
                    ClientUtil.showException(ex);
                }
            }
        });

    }

    /**
     * Reads the selection right after setVisible returns; a null or empty selection leaves both
     * fields unchanged.
     */
    private void pickId() throws Exception {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(this),
                new CVAddressTarget(Constant.CVAddressType.DEPARTMENT), false);
        ui.setVisible(true);
        Object result = ui.getSelectedObject();
        if (result == null || result.toString().isEmpty()) {
            return;
        }
        // A full address info object supplies both ID and name; any other result is taken as the
        // ID string, and the name is looked up.
        if (result instanceof CustomerVendorAddressInfoVO) {
            CustomerVendorAddressInfoVO info = (CustomerVendorAddressInfoVO) result;
            txtId.setText(info.getId());
            txtName.setText(info.getName());
        } else {
            // result is id
            txtId.setText(result.toString());
            CustomerVendorAddressVO cvo = CVAddressActionManager.getAddressVO(
                    this, Constant.CVAddressType.DEPARTMENT, result.toString());
            // If no address is found, the ID is still set but the name keeps its previous text.
            if (cvo != null) {
                txtName.setText(cvo.getName());
            }
        }
    }

    private void add() throws Exception {
        saveUIData();
    }

    public void setVO(CompanyVO vo) {
        this.vo = vo;
        txtId.setText(vo.getId());
        txtName.setText(vo.getCompanyName());
    }

    public void initUIData() {

    }

    public boolean saveUIData() {

        try {
            String id = txtId.getText();
            String name = txtName.getText();
            // Empty means zero length, so text made only of spaces passes this check.
            if (id.isEmpty() || name.isEmpty()) {
                CommonUI.showMessage(this, "ID or Name is empty");
                return false;
            }
            // A new address is created only when none has this ID; a company setting decides
            // whether it is stored as a department or as a customer/vendor address.
            if (!CVAddressActionManager.isAddressExistent(id)) {
                CustomerVendorAddressVO newVO = new CustomerVendorAddressVO();
                newVO.setId(id);
                newVO.setName(name);
                if (CompanySettingsUtil.isSeparateCVAddress(this)) {
                    AddressServerActionManager.getInstance()
                            .addDepartment(newVO);
                } else {
                    AddressServerActionManager.getInstance()
                            .addCustomerVendorAddress(newVO);
                }
            }
            CompanySettingServerActionManager.getInstance().updateCompanyId(
                    txtId.getText());
            // Cleared after the ID update so that the next read fetches settings that include the
            // new ID. The name is then set on that copy and saved, and the object the server
            // returns replaces vo.
            CompanySettingServerActionManager.clearCache();
            this.vo = CompanySettingServerActionManager.getInstance()
                    .getCompanySettings();
            this.vo.setCompanyName(txtName.getText());
            this.vo = CompanySettingServerActionManager.getInstance()
                    .updateCompanySettings(this.vo);
            // Print-side cached data is also cleared after the settings change.
            PrintPageEvents.clearCache();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return false;
        }

        return true;
    }

    @Override
    public String checkError() {
        // Returns an empty string, not null, when a company ID is present.
        if (vo.getCompanyId() == null || vo.getCompanyId().isEmpty())
            return "Company ID is Empty";
        return "";
    }

    public String getInitStep() {

        return "SetCompanyId";
    }
}

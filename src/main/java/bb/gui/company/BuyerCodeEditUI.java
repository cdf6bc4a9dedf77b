/*
 * Edits one buyer code in a window. The constructor fills the fields from the given VO, and the OK
 * button runs updateVO. That method checks that the department ID exists, copies the fields into
 * the same VO and sends it to the server. It then closes the window and opens the detail tab for
 * the server's reply, going through the list's refresh when a list UI was given. The VO is changed
 * in place, so the caller's object holds the edits.
 */
package bb.gui.company;

import bb.common.BuyerCodeVO;
import bb.common.Constant;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class BuyerCodeEditUI extends ClientUI {
    JPanel mainPane = new JPanel();
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    JTabbedPane tabPane = new JTabbedPane();
    BorderLayout mainPaneLayout = new BorderLayout();
    BuyerCodeVO vo = null;
    JPanel pane = new JPanel();
    // -2.0 = preferred size, -1.0 = fill
    TableLayoutEx layout = new TableLayoutEx(new double[]{-2.0, -1.0},
            new double[]{-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -1.0, -1.0},
            10, 10);
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JTextField txtBuyerCode = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    JTextField txtBuyerName = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField txtActionType = new JTextField();
    JLabel jLabel6 = new JLabel();
    /**
     * Department ID picker restricted to department addresses; init links it to the department
     * name field through setNameComponent.
     */
    AddressBrowserPickPane txtDepartmentId = new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT);
    JLabel jLabel7 = new JLabel();
    JTextField txtDepartmentName = new JTextField();
    JLabel jLabel15 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtDescription = new JTextArea();
    JTextArea txtComments = new JTextArea();

    /**
     * Null when opened from the add pane; decides whether updateVO refreshes a list before showing
     * details.
     */
    AbstractListUI listUI = null;

    /**
     * Used after a new code is created, where there is no list to refresh.
     */
    public BuyerCodeEditUI(BuyerCodeVO vo) {
        this(vo, null);
    }

    public BuyerCodeEditUI(BuyerCodeVO vo, AbstractListUI listUI) {
        // If init or filling fails, the error is shown but the window is still set up below.
        try {
            this.vo = vo;
            this.listUI = listUI;

            init();
            // With a null VO the fields stay empty.
            if (vo != null) {
                txtBuyerCode.setText(vo.getBuyerCode());
                txtBuyerName.setText(vo.getBuyerName());
                txtActionType.setText(vo.getActionType());
                txtDepartmentId.setText(vo.getDepartmentId());
                txtDepartmentName.setText(vo.getDepartment());
                txtDescription.setText(vo.getDescription());
                txtComments.setText(vo.getComments());
            }
        } catch (Exception ex) {
            ClientUtil.showException(this, ex);
        }
        ClientUtil.setupWindow(this);
        // add highlight when mouse on
        ClientUtil.setUpdateHighlightBorder(this);
    }

    private void init() {
        setLayout(new BorderLayout());
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(0);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        setTitle(CompanySettingsUtil.getString("BuyerCodeUI.Title"));
        pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        pane.setLayout(layout);
        jLabel2.setText(CompanySettingsUtil.getString("BuyerCodeUI.BuyerName"));
        jLabel3.setText(CompanySettingsUtil.getString("BuyerCodeUI.ActionType"));
        jLabel5.setText(CompanySettingsUtil.getString("BuyerCodeUI.BuyerCode"));
        jLabel6.setText(CompanySettingsUtil.getString("BuyerCodeUI.DepartmentName"));
        // The department ID label is marked required, matching the existence check in updateVO.
        jLabel7.setText(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("BuyerCodeUI.DepartmentID")));
        jLabel15.setText(CompanySettingsUtil.getString("BuyerCodeUI.Description"));
        txtDescription.setLineWrap(true);
        txtDescription.setWrapStyleWord(true);
        txtDescription.setRows(3);
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtComments.setRows(3);


        add(mainPane, BorderLayout.CENTER);
        mainPane.add(tabPane, BorderLayout.CENTER);
        tabPane.add(pane, CompanySettingsUtil.getString("BuyerCodeUI.General"));
        add(windowButtonPane, BorderLayout.SOUTH);
        // Row 0 of the layout is left empty. Rows 1 to 5 take their preferred height, and rows 6
        // and 7 (description and comments) share any extra height.
        pane.add(jLabel5, "0,1");
        pane.add(txtBuyerCode, "1,1");
        pane.add(jLabel2, "0,2");
        pane.add(txtBuyerName, "1,2");
        pane.add(jLabel3, "0,3");
        pane.add(txtActionType, "1,3");
        pane.add(jLabel7, "0,4");
        pane.add(txtDepartmentId, "1,4");
        txtDepartmentId.setNameComponent(txtDepartmentName);
        pane.add(jLabel6, "0,5");
        pane.add(txtDepartmentName, "1,5");
        pane.add(jLabel15, "0,6");
        pane.add(new JScrollPane(txtDescription), "1,6");
        pane.add(new JLabel(CompanySettingsUtil.getString("BuyerCodeUI.Comments")), "0,7");
        pane.add(new JScrollPane(txtComments), "1,7");

        // Only the OK button gets a listener here; the other buttons come from the factory.
        windowButtonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateVO();
            }
        });
    }

    /**
     * Trims every text field first, so both the existence check and the stored values are free of
     * surrounding spaces.
     */
    public void updateVO() {
        ClientUtil.trimWindowTextFields(this);
        String deptID = txtDepartmentId.getText();
        boolean exists = CVAddressActionManager.isAddressExistent(deptID, Constant.CVAddressType.DEPARTMENT);
        // For an unknown department the message names the ID and focus moves to the picker. The
        // window stays open and nothing is sent to the server.
        if (!exists) {
            CommonUI.showMessage(null, AddressUtil.getString("CVAddressActionManager.departmentid", deptID));
            txtDepartmentId.requestFocus();
        } else {
            // The VO is changed before the server call. If the update throws, the VO keeps the
            // edits while the window stays open.
            vo.setBuyerName(txtBuyerName.getText());
            vo.setActionType(txtActionType.getText());
            vo.setDepartmentId(txtDepartmentId.getText());
            vo.setDepartment(txtDepartmentName.getText());
            vo.setDescription(txtDescription.getText());
            vo.setComments(txtComments.getText());
            try {
                // The server's returned VO, not the local one, is what the detail tab shows; it is
                // final so the inner RefreshAction can use it.
                final BuyerCodeVO tempVO = CompanySettingServerActionManager.getInstance().updateBuyerCode(vo);
                CompanySettingConst.clearBuyerCodes();
                // Closes only after the update succeeded; on an exception this line is skipped and
                // the window remains.
                dispose();
                // refresh the List
                if (listUI != null) {
                    // Clicks the list's refresh button, then passes WindowUtil.invokeRefresh an
                    // action that opens the detail tab for the updated code.
                    listUI.getOperationPane().getRefreshButton().doClick();
                    WindowUtil.invokeRefresh(listUI, new RefreshAction() {
                        public void actionPerformed() {
                            //display detail
                            BuyerCodeUI ui = new BuyerCodeUI();
                            ui.setVO(tempVO);
                            AbstractMainUI.getInstance().showTab(ui);
                        }
                    });
                } else {
                    // With no list to refresh, the detail tab opens directly.
                    BuyerCodeUI ui = new BuyerCodeUI();
                    ui.setVO(tempVO);
                    AbstractMainUI.getInstance().showTab(ui);
                }
            } catch (ServerActionException ex) {
                ClientUtil.showException(this, ex);
            }
        }
    }
}

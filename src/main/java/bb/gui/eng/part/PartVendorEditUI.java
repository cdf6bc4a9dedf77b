/*
 * Modal dialog for adding or editing one vendor record of a part listed in a `HyperElementTable`.
 * In edit mode the constructor takes the `PartVendorVO` of the table's last selected node, and
 * `initData` copies it into the fields. In add mode OK starts disabled. `addVendor` then asks for
 * a vendor address id, fetches a new `PartVendorVO` from the server for the owner's part, numbers
 * it and fills the form, and only then enables OK. The OK handler validates price and lead time,
 * writes every field back into `partVendor` and adds it to the table in add mode. When "preferred"
 * is checked, it also clears the preferred flag on every other row.
 */
package bb.gui.eng.part;

import bb.common.Constant;
import bb.common.PartVendorVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.base.CurrencyComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Fields without an access modifier are package-visible, and so reachable from other classes in
 * this package.
 */
public class PartVendorEditUI extends JDialog {
    JPanel pane = new JPanel();
    BorderLayout layout = new BorderLayout();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");
    JPanel centerPane = new JPanel();
    // two columns (label, field) and one row per form line
    TableLayoutEx centerLayout = new TableLayoutEx(
            new double[]{
                    -2.0,
                    -1.0
            },
            new double[]{
                    -2.0,
                    -2.0,
                    -2.0,
                    -2.0,
                    -2.0,
                    -2.0,
                    -2.0,
                    -2.0,
                    -2.0,
                    -2.0,
                    -2.0,
                    -2.0,
                    -2.0,
                    -2.0},
            5, 5);
    JLabel lbVendorId = new JLabel();
    JPanel vendorPane = new JPanel();
    JLabel lbQ = new JLabel();
    JTextField txtQualityCode = new JTextField();
    JLabel lbR = new JLabel();
    JTextField txtRatingCode = new JTextField();
    JLabel lbP = new JLabel();
    JLabel lbPrice = new JLabel();
    JTextField txtPrice = new JTextField();
    JLabel lbCurrency = new JLabel();
    JComboBox currencyComboBox = new CurrencyComboBox(false);
    JLabel lbDate = new JLabel();
    JDatePicker txtDate = new JDatePicker();
    JLabel lbOverDueDate = new JLabel(EngineeringUtil.getString("UWPartVendorPane.OverDueDate"));
    JDatePicker txtOverDueDate = new JDatePicker();
    JLabel lbLeadTime = new JLabel();
    JTextField txtLeadTime = new JTextField();
    JLabel lbRemark = new JLabel();
    JTextArea txtRemark = new JTextArea();
    BorderLayout vendorLayout = new BorderLayout();
    JTextField txtID = new JTextField();
    JLabel lbName = new JLabel();
    JTextField txtName = new JTextField();
    JLabel lbRFQ = new JLabel(EngineeringUtil.getString("PartVendorEditUI.RFQ"));
    JTextField txtRFQ = new JTextField();

    BrowserButton btnID = new BrowserButton();
    /**
     * The table whose rows are `BB2Node` elements that carry `PartVendorVO` user objects. It
     * receives new records and is scanned for preferred flags.
     */
    private HyperElementTable table = null;
    /**
     * Fixed at construction. It decides whether OK inserts a new row or only refreshes the
     * selected one.
     */
    private boolean isAdd = false;
    JPanel jPanel1 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JCheckBox cbP = new JCheckBox();
    JScrollPane jScrollPane1 = new JScrollPane();
    String rfq = "";
    UWPartVendorPane owner;
    /**
     * The record the form writes into on OK. In add mode it stays null until `addVendor` succeeds,
     * which is why OK stays disabled until then.
     */
    PartVendorVO partVendor;

    public PartVendorEditUI(UWPartVendorPane owner, String title, HyperElementTable table, boolean isAdd) {
        super(ClientUtil.getWindowForComponent(owner), title);
        setModal(true);
        this.table = table;
        this.isAdd = isAdd;
        // Edit mode reads the last element of the selection model, so a row must be selected when
        // the dialog opens.
        if (!isAdd) {
            partVendor = (PartVendorVO) table.getDataBox().getSelectionModel().lastElement().getUserObject();
        }
        this.owner = owner;
        // `init()` must build the fields before `initData()` writes into them. `pack()` then sizes
        // the dialog to the filled layout.
        init();
        initData();
        pack();
        ClientUtil.setupWindow(this);
    }

    private void init() {


        txtName.setColumns(30);
        // In add mode there is no record to save yet, so OK stays disabled until a vendor is
        // picked.
        buttonPane.getOkButton().setEnabled(!isAdd);
        // Cancel, not OK, is set as the root pane's default button.
        getRootPane().setDefaultButton(buttonPane.getCancelButton());
        setLocationRelativeTo(getOwner());
        pane.setLayout(layout);
        centerPane.setLayout(centerLayout);
        lbVendorId.setText(EngineeringUtil.getString("PartVendorEditUI.VendorID"));
        txtName.setText("");
        // Vendor id and name are display-only. They change only through the vendor pick in
        // `addVendor`.
        txtName.setEditable(false);
        lbQ.setText(EngineeringUtil.getString("PartVendorEditUI.Q"));
        txtQualityCode.setText("");
        lbR.setText(EngineeringUtil.getString("PartVendorEditUI.R"));
        txtRatingCode.setText("");
        lbP.setText(EngineeringUtil.getString("PartVendorEditUI.P"));
        lbPrice.setText(EngineeringUtil.getString("PartVendorEditUI.Price"));
        txtPrice.setText("");
        lbCurrency.setText(EngineeringUtil.getString("PartVendorEditUI.Currency"));
        lbDate.setText(EngineeringUtil.getString("PartVendorEditUI.EffectiveDate"));
        lbLeadTime.setText(EngineeringUtil.getString("PartVendorEditUI.LeadTime"));
        txtLeadTime.setText("");
        lbRemark.setText(EngineeringUtil.getString("PartVendorEditUI.Remarks"));
        txtRemark.setText("");
        txtRemark.setColumns(3);
        vendorPane.setLayout(vendorLayout);
        txtID.setEditable(false);
        txtID.setText("");
        lbName.setText(EngineeringUtil.getString("PartVendorEditUI.VendorName"));
        btnID.setText("");
        btnID.setIcon(IconStore.PICK_PN_ICON);
        btnID.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnID_actionPerformed(e);
            }
        });
        vendorLayout.setHgap(0);
        jPanel1.setLayout(gridLayout1);
        gridLayout1.setColumns(2);
        cbP.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
        cbP.setText("");
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(pane);
        pane.add(buttonPane, BorderLayout.SOUTH);
        pane.add(centerPane, BorderLayout.CENTER);
        vendorPane.add(txtID, java.awt.BorderLayout.CENTER);
        vendorPane.add(jPanel1, java.awt.BorderLayout.EAST);
        jPanel1.add(btnID, null);
        centerPane.add(lbVendorId, "0,0");
        centerPane.add(vendorPane, "1,0");
        centerPane.add(lbName, "0,1");
        centerPane.add(txtName, "1,1");
        centerPane.add(lbQ, "0,2");
        centerPane.add(txtQualityCode, "1,2");
        centerPane.add(lbR, "0,3");
        centerPane.add(txtRatingCode, "1,3");
        centerPane.add(lbP, "0,4");
        // The checkbox constraint adds left/centre alignment so the checkbox keeps its own width
        // instead of filling the cell.
        centerPane.add(cbP, "1,4,l,c");
        centerPane.add(lbPrice, "0,5");
        centerPane.add(PermissionPanel.getCostPanel(txtPrice), "1,5");
        centerPane.add(lbCurrency, "0,6");
        centerPane.add(currencyComboBox, "1,6");
        centerPane.add(lbDate, "0,7");
        centerPane.add(txtDate, "1,7");
        centerPane.add(lbOverDueDate, "0,8");
        centerPane.add(txtOverDueDate, "1,8");
        centerPane.add(lbLeadTime, "0,9");
        centerPane.add(txtLeadTime, "1,9");
        centerPane.add(lbRFQ, "0,10");
        centerPane.add(txtRFQ, "1,10");
        centerPane.add(lbRemark, "0,11");
        // The remarks scroll pane spans column 1 from row 11 through row 13, the last of the
        // layout's 14 rows.
        centerPane.add(jScrollPane1, "1,11,1,13");
        jScrollPane1.getViewport().add(txtRemark, null);

        //vendor id
        txtID.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter in the vendor id field opens the vendor pick, but only when the field
                // holds non-blank text.
                if (e.getKeyCode() == KeyEvent.VK_ENTER && !txtID.getText().trim().isEmpty()) {
                    btnID_actionPerformed(null);
                }
            }
        });


        //save action
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // All text fields are trimmed first, so both the checks below and the saved values
                // ignore surrounding spaces.
                ClientUtil.trimWindowTextFields(PartVendorEditUI.this);
                // The label text, with its trailing colon removed, names the field in the
                // validation message. A failed check returns and leaves the dialog open.
                if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(EngineeringUtil.getString("PartVendorEditUI.Price")), txtPrice, PartVendorEditUI.this))
                    return;
                if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(EngineeringUtil.getString("PartVendorEditUI.LeadTime")), txtLeadTime, PartVendorEditUI.this))
                    return;
                partVendor.setEffectiveDate(txtDate.getSelectedDate());
                partVendor.setOverdueDate(txtOverDueDate.getSelectedDate());
                partVendor.setVendorId(txtID.getText());
                partVendor.setVendorName(txtName.getText());
                partVendor.setQualityCode(txtQualityCode.getText());
                partVendor.setRatingCode(txtRatingCode.getText());
                partVendor.setPreferred(cbP.isSelected());
                partVendor.setVendorPrice(ClientUtil.getDecimalControlledString(txtPrice.getText()));
                partVendor.setVendorCurrency("" + currencyComboBox.getSelectedItem());
                // Lead time is rounded half-up to one decimal: "2.45" becomes 2.5 and "3" becomes
                // 3.0.
                partVendor.setVendorLeadTime(new BigDecimal(ClientUtil.getStringNumber(txtLeadTime.getText())).setScale(1, BigDecimal.ROUND_HALF_UP));
                partVendor.setRequestForQuote(txtRFQ.getText());
                partVendor.setRemarks(txtRemark.getText());
                // Only add mode inserts the record. In edit mode `partVendor` is already the
                // selected row's user object and was changed in place above.
                if (isAdd) {
                    table.addElement(partVendor);
                }
                // Every row is visited. The row whose VO equals `partVendor` is marked preferred
                // and all others are cleared, then each node is redrawn. Leaving the box unchecked
                // does not touch the other rows.
                if (cbP.isSelected()) {
                    for (Object object : table.getDataBox().getAllElements()) {
                        BB2Node node = (BB2Node) object;
                        PartVendorVO vo = (PartVendorVO) node.getUserObject();
                        if (partVendor.equals(vo)) {
                            vo.setPreferred(true);
                        } else {
                            vo.setPreferred(false);
                        }
                        node.updateUI();
                    }
                }
                // In edit mode the selected node is redrawn so the table shows the changed values.
                if (!isAdd) table.getDataBox().getSelectionModel().lastElement().updateUI();

                dispose();
            }
        });
    }

    public void initData() {
        // Runs only in edit mode. A null price is shown as a controlled-decimal "0", and a null
        // lead time as an empty field.
        if (!isAdd && partVendor != null) {
            txtID.setText(partVendor.getVendorId());
            txtName.setText(partVendor.getVendorName());
            txtQualityCode.setText(partVendor.getQualityCode());
            txtRatingCode.setText(partVendor.getRatingCode());
            cbP.setSelected(partVendor.isPreferred());
            txtPrice.setText(ClientUtil.getStringControlledDecimal(partVendor.getVendorPrice() == null ? "0" : partVendor.getVendorPrice().toString()));
            currencyComboBox.setSelectedItem(partVendor.getVendorCurrency());
            txtDate.setSelectedDate(partVendor.getEffectiveDate());
            txtOverDueDate.setSelectedDate(partVendor.getOverdueDate());
            txtLeadTime.setText(partVendor.getVendorLeadTime() == null ? "" : "" + partVendor.getVendorLeadTime());
            txtRemark.setText(partVendor.getRemarks());
            txtRFQ.setText(partVendor.getRequestForQuote());
        }
    }

    /**
     * The event is ignored, which is why the Enter key handler can pass null.
     */
    public void btnID_actionPerformed(ActionEvent e) {
        addVendor();

    }

    /**
     * Returns true only when a vendor was found and copied into the form. In every other case it
     * returns false, and in add mode OK stays disabled.
     */
    public boolean addVendor() {
        // OK is disabled again in add mode before the pick, so a failed or cancelled pick cannot
        // leave an earlier enablement in place.
        buttonPane.getOkButton().setEnabled(!isAdd);
        AddressBrowserPickPane addressBrowser = new AddressBrowserPickPane(Constant.CVAddressType.VENDOR);
        ClientUtil.addStringPopupMenu(addressBrowser.getTextField());
        JPanel configPane = new JPanel(new BorderLayout());
        configPane.add(new JLabel(EngineeringUtil.getString("PartVendorEditUI.VendorID")), BorderLayout.NORTH);
        configPane.add(addressBrowser, BorderLayout.CENTER);
        // Shows the vendor address picker in an input dialog and waits for the user's choice.
        int result = CommonUI.getInputValue(this, EngineeringUtil.getString("PartVendorEditUI.PleaseinputvendorID"), configPane);
        // Any result other than OK is treated as the user cancelling the input dialog.
        if (result != JOptionPane.OK_OPTION)
            return false;
        String id = addressBrowser.getText();
        // A blank id shows a "required" message. Otherwise the id is trimmed before the existence
        // check and the server call.
        if (id.trim().equals("")) {
            CommonUI.showMessage(this, EngineeringUtil.getString("PartVendorEditUI.IDRequired"));
            return false;
        }
        id = id.trim();
        // When the existence check fails, the method returns without further messages or field
        // changes.
        if (!CVAddressActionManager.isAddressExistent(this, id))
            return false;
        try {
            // The server builds the vendor record from the owner's part key and the address id. A
            // `ServerActionException` is reported at the catch below, and focus returns to the id
            // field.
            PartVendorVO vendor = EngServerActionManager.getInstance().InitPartVendorVoByAddressId(owner.vo.getPk(), id);
            // A null record, or one without a key, is treated as "vendor does not exist".
            if (vendor == null || vendor.getPk() == null) {
                CommonUI.showMessage(this, EngineeringUtil.getString("PartVendorEditUI.Vendor0doesntexist", id));
                txtID.requestFocus();
                return false;
            }
            // Add mode replaces `partVendor` with the server's record and fills every field from
            // it. Edit mode keeps the existing record and changes only id and name, so the other
            // edits in the form are kept.
            if (isAdd) {
                partVendor = vendor;
                // The new record's vendor item is the table's next item number for the
                // `pk.vendorItem` property, stored as a `Byte`.
                partVendor.getPk().setVendorItem(new Byte(table.getNextItemNumber("pk.vendorItem", 3)));
                txtID.setText(vendor.getVendorId());
                txtName.setText(vendor.getVendorName());
                txtQualityCode.setText(vendor.getQualityCode());
                txtRatingCode.setText(vendor.getRatingCode());
                // A newly picked vendor always starts as not preferred. A null price is shown as
                // "0".
                cbP.setSelected(false);
                String price = vendor.getVendorPrice() != null ? ClientUtil.getNumberStringControlledDecimal(vendor.getVendorPrice()) : "0";
                txtPrice.setText(price);
                currencyComboBox.setSelectedItem(vendor.getVendorCurrency());
                txtDate.setSelectedDate(vendor.getEffectiveDate());
                txtOverDueDate.setSelectedDate(vendor.getOverdueDate());
                txtLeadTime.setText(vendor.getVendorLeadTime() == null ? "" : vendor.getVendorLeadTime() + "");
                txtRemark.setText(vendor.getRemarks());
            } else {
                txtID.setText(vendor.getVendorId());
                txtName.setText(vendor.getVendorName());
            }
            // Reached only after a successful lookup, so OK is enabled in both modes.
            buttonPane.getOkButton().setEnabled(true);
            return true;
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
            txtID.requestFocus();
            return false;
        }

    }

    /**
     * A small dialog that places a vendor address picker and a button pane. Its constructor
     * attaches no listeners to either.
     */
    class AddPartVendorDialog extends JDialog {
        AddressBrowserPickPane addressBrowser = new AddressBrowserPickPane(Constant.CVAddressType.VENDOR);
        ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");

        public AddPartVendorDialog() {
            ClientUtil.addStringPopupMenu(addressBrowser.getTextField());
            JPanel configPane = new JPanel(new BorderLayout());
            configPane.add(new JLabel(EngineeringUtil.getString("PartVendorEditUI.VendorID")), BorderLayout.NORTH);
            configPane.add(addressBrowser, BorderLayout.CENTER);
            setSize(200, 100);
            add(configPane);
            add(buttonPane);
        }
    }

}

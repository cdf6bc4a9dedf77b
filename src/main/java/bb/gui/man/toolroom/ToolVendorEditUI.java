/*
 * Modal dialog that adds or edits one tool-vendor row in a PartVendorTable. In edit mode the
 * constructor takes the vendor object from the table's most recently selected node, and initData
 * copies its fields into the form. In add mode the object is only created once the vendor lookup
 * in addVendor succeeds, so OK stays disabled until then. The OK handler validates price and lead
 * time, writes every field back into partVendor, appends it to the table when adding, and, if
 * Preferred is ticked, clears that flag on every other row before the dialog closes.
 */
package bb.gui.man.toolroom;

import bb.common.Constant;
import bb.common.ToolVendorVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.base.CurrencyComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartVendorTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JTextFieldInputVerifier;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.lang.NumberUtils;

public class ToolVendorEditUI extends JDialog {
    JPanel pane = new JPanel();
    BorderLayout layout = new BorderLayout();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");
    JPanel centerPane = new JPanel();
    TableLayout centerLayout = new TableLayout(3,3,true);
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
    CurrencyComboBox currencyComboBox = new CurrencyComboBox(false);
    JLabel lbDate = new JLabel();
    JDatePicker txtDate = new JDatePicker();
    JLabel lbLeadTime = new JLabel();
    JTextField txtLeadTime = new JTextField();
    JLabel lbRFQ = new JLabel(ManufacturingUtil.getString("ToolVendorEditUI.RFQ#"));
    JTextField txtRFQ = new JTextField();
    JLabel lbRemark = new JLabel();
    JTextArea txtRemark = new JTextArea();
    BorderLayout vendorLayout = new BorderLayout();
    JTextField txtID = new JTextField();
    JLabel lbName = new JLabel();
    JTextField txtName = new JTextField();
    BrowserButton btnID = new BrowserButton();
    /**
     * Vendor table the dialog reads its selection from and writes into; it also supplies the next
     * vendor item number for new rows.
     */
    private PartVendorTable table = null;
    /**
     * Fixed for the dialog's life: decides whether a row is loaded at construction, whether OK
     * starts enabled and whether OK appends a new row.
     */
    private boolean isAdd = false;
    JPanel jPanel1 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JCheckBox cbP = new JCheckBox();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Its vo's key identifies the tool when the server builds a vendor object in addVendor.
     */
    UWToolVendorPane owner;
    /**
     * Object the form edits; in edit mode it is the selected node's user object, and in add mode
     * it stays null until addVendor succeeds.
     */
    ToolVendorVO partVendor;

    public ToolVendorEditUI(UWToolVendorPane owner, String title, PartVendorTable table, boolean isAdd) {
        super(ClientUtil.getWindowForComponent(owner), title);
        this.setModal(true);
        this.table = table;
        this.isAdd = isAdd;
        this.owner=owner;
        if(!isAdd) {

            // Edit mode expects at least one selected row; the last element of the selection model
            // is the row being edited.
            partVendor = (ToolVendorVO) table.getDataBox().getSelectionModel().lastElement().getUserObject();

        }
        // init must run before initData, because initData writes into fields that init has
        // labelled and laid out.
        init();
        initData();
        pack();
        // Setting the size after pack replaces the packed size, so the dialog always opens at 500
        // by 550.
        this.setSize(500, 550);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        // In add mode OK starts disabled because partVendor is still null and the OK handler
        // writes into it; addVendor enables OK after a successful lookup.
        buttonPane.getOkButton().setEnabled(!isAdd);
        // Enter activates Cancel rather than OK, so a stray Enter cannot save the row.
        this.getRootPane().setDefaultButton(buttonPane.getCancelButton());
        this.setLocationRelativeTo(getOwner());
        pane.setLayout(layout);
        centerPane.setLayout(centerLayout);
        lbVendorId.setText(ManufacturingUtil.getString("ToolVendorEditUI.VendorID"));
        txtName.setText("");
        txtName.setEditable(false);
        lbQ.setText(ManufacturingUtil.getString("ToolVendorEditUI.Q"));
        txtQualityCode.setText("");
        lbR.setText(ManufacturingUtil.getString("ToolVendorEditUI.R"));
        txtRatingCode.setText("");
        lbP.setText(ManufacturingUtil.getString("ToolVendorEditUI.P"));
        lbPrice.setText(ManufacturingUtil.getString("ToolVendorEditUI.Price"));
        txtPrice.setText("");
        lbCurrency.setText(ManufacturingUtil.getString("ToolVendorEditUI.Currency"));
        lbDate.setText(ManufacturingUtil.getString("ToolVendorEditUI.EffectiveDate"));
        lbLeadTime.setText(ManufacturingUtil.getString("ToolVendorEditUI.LeadTime"));
        txtLeadTime.setText("");
        lbRemark.setText(ManufacturingUtil.getString("ToolVendorEditUI.Remarks"));
        txtRemark.setText("");
        vendorPane.setLayout(vendorLayout);
        txtID.setEditable(false);
        txtID.setText("");
        lbName.setText(ManufacturingUtil.getString("ToolVendorEditUI.VendorName"));
        btnID.setText("");
        // The browse button opens the vendor picker; the event itself is ignored.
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
        // Labels and their fields are added alternately, so the order of these add calls sets the
        // order of rows in the form.
        centerPane.add(lbVendorId);
        centerPane.add(vendorPane);
        this.add(pane);
        pane.add(buttonPane, BorderLayout.SOUTH);
        pane.add(centerPane, BorderLayout.CENTER);
        vendorPane.add(txtID, BorderLayout.CENTER);
        vendorPane.add(jPanel1, BorderLayout.EAST);
        jPanel1.add(btnID, null);
        centerPane.add(lbName);
        centerPane.add(txtName);
        centerPane.add(lbQ);
        centerPane.add(txtQualityCode);
        centerPane.add(lbR);
        centerPane.add(txtRatingCode);
        centerPane.add(lbP);
        centerPane.add(cbP, null);
        centerPane.add(lbPrice);
        centerPane.add(PermissionPanel.getCostPanel(txtPrice));
        centerPane.add(lbCurrency);
        centerPane.add(currencyComboBox);
        centerPane.add(lbDate);
        centerPane.add(txtDate);
        centerPane.add(lbLeadTime);
        centerPane.add(txtLeadTime);
        centerPane.add(lbRFQ);
        centerPane.add(txtRFQ);
        centerPane.add(lbRemark);
        centerPane.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(txtRemark, null);
        // Enter in the ID field repeats the vendor lookup, but only when the field holds non-blank
        // text; passing null is fine because the handler ignores the event.
        txtID.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == e.VK_ENTER) {
                    if(!txtID.getText().trim().isEmpty()){
                        btnID_actionPerformed(null);

                    }
                }
            }
        });
        // Price must be digits with an optional fraction, so "12.50" passes while "12." and "-3"
        // fail; lead time allows digits only, and the empty string also matches because of the
        // star.
        txtPrice.setInputVerifier(new JTextFieldInputVerifier("^\\d+(\\.\\d+)?$"));
        txtLeadTime.setInputVerifier(new JTextFieldInputVerifier("^[0-9]*$"));
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Fields are trimmed first so every check below sees the trimmed text.
                ClientUtil.trimWindowTextFields(ToolVendorEditUI.this);
                // On a failed check the handler returns and the dialog stays open for correction.
                if (!ClientUtil.isDoubleDigit(ManufacturingUtil.getString("ToolVendorEditUI.Price"), txtPrice, ToolVendorEditUI.this)) {
                    return;
                }
                // The lead time is stored as a short, so it may not pass 32767.
                if(!ClientUtil.isInteger(ManufacturingUtil.getString("ToolVendorEditUI.LeadTime"), txtLeadTime, ToolVendorEditUI.this)
                        || !ClientUtil.isDoubleDigit(ManufacturingUtil.getString("ToolVendorEditUI.LeadTime"), txtLeadTime, ToolVendorEditUI.this, false, true, null, new BigDecimal(Short.MAX_VALUE))) {
                    return;
                }
                // partVendor is the object taken from the selected node, and only that node is
                // refreshed afterwards, so an edit depends on writing into this object.
                partVendor.setEffectiveDate(txtDate.getSelectedDate());
                partVendor.setVendorId(txtID.getText());
                partVendor.setVendorName(txtName.getText());
                partVendor.setQualityCode(txtQualityCode.getText());
                partVendor.setRatingCode(txtRatingCode.getText());
                partVendor.setPreferred(cbP.isSelected());
                // getStringNumber is applied before parsing, mirroring how initData formats the
                // price for display.
                partVendor.setVendorPrice(NumberUtils.createBigDecimal(ClientUtil.getStringNumber(txtPrice.getText())));
                // Concatenating with an empty string turns the selected item into text; with no
                // selection the result is the text "null".
                partVendor.setVendorCurrency(currencyComboBox.getSelectedItem() + "");
                // stringToInt gives 0 for text it cannot parse, and the range check above keeps
                // the value within a short, so 120 stays 120.
                partVendor.setVendorLeadTime((short) NumberUtils.stringToInt(ClientUtil.getStringNumber(txtLeadTime.getText())));
                partVendor.setRequestForQuote(txtRFQ.getText());
                partVendor.setRemarks(txtRemark.getText());
                // Only a new row is appended; an edited row is already in the table.
                if (isAdd) {
                    table.addElement(partVendor);
                }

                // At most one row stays preferred: the row equal to partVendor is set true and
                // every other row false, and each node is repaint-refreshed. In add mode the
                // just-appended object matches itself. When the box is unticked, other rows keep
                // their flags.
                if (cbP.isSelected()) {
                    for (Object o : table.getDataBox().getAllElements()) {
                        BB2Node node=(BB2Node)o;
                        ToolVendorVO item=(ToolVendorVO)node.getUserObject();
                        if (partVendor.equals(item)) {
                            item.setPreferred(true);
                        } else {
                            item.setPreferred(false);
                        }
                        node.updateUI();
                    }
                }
                // Refresh the edited node so its changed values show.
                if(!isAdd) {
                    table.getDataBox().getSelectionModel().lastElement().updateUI();
                }
                // Columns are resized to fit the new values before the dialog closes.
                table.packColumns();
                dispose();
            }
        });
    }

    /**
     * Fills the form only in edit mode; in add mode it leaves the defaults that init set, and
     * addVendor fills the form later.
     */
    public void initData() {

        if (!isAdd && partVendor != null) {
            txtID.setText(partVendor.getVendorId());
            txtName.setText(partVendor.getVendorName());
            txtQualityCode.setText(partVendor.getQualityCode());
            txtRatingCode.setText(partVendor.getRatingCode());
            cbP.setSelected(partVendor.isPreferred());
            // A missing price is shown as "0" rather than as an empty field.
            txtPrice.setText(ClientUtil.getStringControlledDecimal(partVendor.getVendorPrice() == null ? "0" : partVendor.getVendorPrice().toString()));
            currencyComboBox.setSelectedItem(partVendor.getVendorCurrency());
            txtDate.setSelectedDate(partVendor.getEffectiveDate());
            // Concatenation turns the short lead time into text, for example 14 becomes "14".
            txtLeadTime.setText(partVendor.getVendorLeadTime() + "");
            txtRemark.setText(partVendor.getRemarks());
            txtRFQ.setText(partVendor.getRequestForQuote());
        }
    }

    public void btnID_actionPerformed(ActionEvent e) {
        addVendor();
    }
    /**
     * Prompts for a vendor address ID, checks it, and asks the server for a vendor object for this
     * tool. Cancel, a blank ID, an unknown address, an empty server result or a server error each
     * return false. Success fills the form and enables OK, then returns true. OK is first disabled
     * in add mode, so a failed repeat lookup leaves OK disabled even if an earlier lookup had
     * already filled the form.
     */
    public boolean addVendor() {
        buttonPane.getOkButton().setEnabled(!isAdd);
        AddressBrowserPickPane addressBrowser = new AddressBrowserPickPane(Constant.CVAddressType.VENDOR);
        int result = CommonUI.getInputValue(this, EngineeringUtil.getString("PartVendorEditUI.PleaseinputvendorID"), addressBrowser);
        if (result != JOptionPane.OK_OPTION) {
            return false;
        }
        String id = addressBrowser.getText();
        // A blank or spaces-only entry is rejected before trimming, so "  " counts as missing.
        if (id.trim().equals("")) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("ToolVendorEditUI.IDRequired"));
            return false;
        }
        id = id.trim();
        // An ID with no matching address ends the lookup here with false.
        if (!CVAddressActionManager.isAddressExistent(this, id)) {
            return false;
        }
        try {
            // The server builds the vendor object from the tool's key and the chosen address ID; a
            // null result or one without a key means no vendor for that ID.
            ToolVendorVO vendor = ManServerActionManager.getInstance().InitToolVendorVoByAddressId(owner.vo.getPk(), id);
            if (vendor == null || vendor.getPk() == null) {
                CommonUI.showMessage(this, EngineeringUtil.getString("PartVendorEditUI.Vendor0doesntexist", id));
                txtID.requestFocus();
                return false;
            }
            if (isAdd) {
                // Adding replaces partVendor with the server's object and gives its key the next
                // vendor item number from the table's "pk.vendorItem" column.
                partVendor = vendor;
                (partVendor.getPk()).setVendorItem(new Byte(table.getNextItemNumber("pk.vendorItem", 3)));
                txtID.setText(vendor.getVendorId());
                txtName.setText(vendor.getVendorName());
                txtQualityCode.setText(vendor.getQualityCode());
                txtRatingCode.setText(vendor.getRatingCode());
                // A new row always starts as not preferred, whatever the server returned.
                cbP.setSelected(false);
                // A missing price is shown as "0".
                String price = vendor.getVendorPrice() != null ? ClientUtil.getNumberStringControlledDecimal(vendor.getVendorPrice()) : "0";
                txtPrice.setText(price);
                currencyComboBox.setSelectedItem(vendor.getVendorCurrency());
                txtDate.setSelectedDate(vendor.getEffectiveDate());
                txtLeadTime.setText(vendor.getVendorLeadTime() + "");
                txtRemark.setText(vendor.getRemarks());
            } else {
                // When editing, only the ID and name change; all other fields keep the user's
                // values, and OK then writes the new ID and name into the existing row.
                txtID.setText(vendor.getVendorId());
                txtName.setText(vendor.getVendorName());
            }
            buttonPane.getOkButton().setEnabled(true);
            return true;
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
            txtID.requestFocus();
            return false;
        }
    }
}

/*
 * Collects the fields of a new customer service incident in one form and sends it to the server.
 * add() trims every text field, then checks in order that a customer id is entered, that the
 * customer exists, that a part number is entered, and that the part exists for the chosen type and
 * origin; it returns false at the first failed check. Only when every check passes does it copy
 * all fields into a new incident and keep the incident the server returns. getFollowingUI uses the
 * number of that kept incident to open the update wizard, so it yields a UI only after a
 * successful add().
 */
package bb.gui.cs.incident;

import bb.common.Constant;
import bb.common.CustomerServiceIncidentVO;
import bb.common.PartBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class IncidentAddPane extends AddActionPane {
    TableLayout layout = new TableLayout(0, 0);

    JLabel jLabel1 = new JLabel();
    JLabel partnumberLabel = new JLabel();
    JLabel parttypeLabel = new JLabel();
    JLabel partfromLabel = new JLabel();
    JLabel lbReportedBy = new JLabel();
    JLabel lbCustomerEmail = new JLabel();
    JLabel lbStatus = new JLabel();
    JLabel lbPriority = new JLabel();
    JLabel lbRevision = new JLabel();
    JLabel lbOpenDate = new JLabel();
    JLabel lbDueDate = new JLabel();
    JLabel lbClosedDate = new JLabel();
    JLabel lbWONumber = new JLabel();
    JLabel lbSONumber = new JLabel();
    JLabel lbShortDescription = new JLabel();
    JLabel lbDetailedDescription = new JLabel();

    /**
     * Customer picker limited to customer-type addresses; its text is the customer id that add()
     * checks.
     */
    AddressBrowserPickPane txtID = new bb.gui.swing.AddressBrowserPickPane(Constant.CVAddressType.CUSTOMER);
    private PartFromComboBox txtPartFrom = new PartFromComboBox();
    private PartTypeComboBox txtPartType = new PartTypeComboBox();
    private JTextField txtPartNum = new JTextField();
    JTextField txtReportedBy = new JTextField();
    JTextField txtCustomerEmail = new JTextField();
    /**
     * The status and priority values offered here are stored as plain text on the incident through
     * toString of the selected item.
     */
    JComboBox txtStatus = new GeneralStatusComboBox(new String[]{"OPEN", "IN PROGRESS", "CLOSED"});
    JComboBox txtPriority = new GeneralStatusComboBox(new String[]{"NORMAL", "HIGH", "LOW"});
    JTextField txtRevision = new JTextField();
    JDatePicker txtOpenDate = new JDatePicker();
    JDatePicker txtDueDate = new JDatePicker(null);
    JDatePicker txtClosedDate = new JDatePicker(null);
    JTextField txtWONumber = new JTextField();
    JTextField txtSONumber = new JTextField();
    JTextArea txtShortDescription = new JTextArea();
    JTextArea txtDetailedDescription = new JTextArea();

    /**
     * Opens the part picker, and its choice fills the part number and part type fields.
     */
    JButton btnPickPart = new BB2UIButton(IconStore.PICK_PN_ICON);

    /**
     * The part number field sits in the center and the pick button on the east edge, so both share
     * one form cell.
     */
    JPanel partPane = new JPanel(new BorderLayout());

    /**
     * The incident returned by the server after a successful add(). It stays null until then, and
     * getFollowingUI returns null while it is null.
     */
    CustomerServiceIncidentVO incident;

    public IncidentAddPane() {
        init();
    }

    private void init() {
        jLabel1.setText(CustomerServiceUtil.getString("IncidentAddPane.CustomerID"));
        partnumberLabel.setText(CustomerServiceUtil.getString("IncidentAddPane.Part"));
        parttypeLabel.setText(CustomerServiceUtil.getString("IncidentAddPane.PartType"));
        partfromLabel.setText(CustomerServiceUtil.getString("IncidentAddPane.PartFrom"));
        lbReportedBy.setText(CustomerServiceUtil.getString("IncidentAddPane.ReportedBy"));
        lbCustomerEmail.setText(CustomerServiceUtil.getString("IncidentAddPane.CustomerEmail"));
        lbStatus.setText(CustomerServiceUtil.getString("IncidentAddPane.Status"));
        lbPriority.setText(CustomerServiceUtil.getString("IncidentAddPane.Priority"));
        lbRevision.setText(CustomerServiceUtil.getString("IncidentAddPane.CustomersPartNumberRevision"));
        lbOpenDate.setText(CustomerServiceUtil.getString("IncidentAddPane.OpenDate"));
        lbDueDate.setText(CustomerServiceUtil.getString("IncidentAddPane.DueDate"));
        lbClosedDate.setText(CustomerServiceUtil.getString("IncidentAddPane.ClosedDate"));
        lbWONumber.setText(CustomerServiceUtil.getString("IncidentAddPane.OriginalWorkOrderNumber"));
        lbSONumber.setText(CustomerServiceUtil.getString("IncidentAddPane.OriginalSalesOrderNumber"));
        lbShortDescription.setText(CustomerServiceUtil.getString("IncidentAddPane.ShortIncidentDescription"));
        lbDetailedDescription.setText(CustomerServiceUtil.getString("IncidentAddPane.DetailedDescription"));

        // Marks the customer id and part labels as required, matching the checks add() makes.
        ClientUtil.setRequisiteLabel(partnumberLabel);
        ClientUtil.setRequisiteLabel(jLabel1);

        setLayout(layout);
        // The short description shows two visible rows and the detailed description three.
        txtShortDescription.setRows(2);
        txtDetailedDescription.setRows(3);

        // Each label is added just before its field.
        add(jLabel1, null);
        add(txtID, null);

        add(lbReportedBy);
        add(txtReportedBy);
        add(lbCustomerEmail);
        add(txtCustomerEmail);
        add(lbStatus);
        add(txtStatus);
        add(lbPriority);
        add(txtPriority);
        partPane.add(txtPartNum);
        partPane.add(btnPickPart, BorderLayout.EAST);

        add(partnumberLabel);
        add(partPane);
        add(parttypeLabel);
        add(txtPartType);
        add(partfromLabel);
        add(txtPartFrom);
        add(lbRevision);
        add(txtRevision);
        add(lbOpenDate);
        add(txtOpenDate);
        add(lbDueDate);
        add(txtDueDate);
        add(lbClosedDate);
        add(txtClosedDate);
        add(lbWONumber);
        add(txtWONumber);
        add(lbSONumber);
        add(txtSONumber);
        add(lbShortDescription);
        // Both text areas sit in scroll panes, so longer text scrolls inside its area.
        add(new JScrollPane(txtShortDescription));
        add(lbDetailedDescription);
        add(new JScrollPane(txtDetailedDescription));

        btnPickPart.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    pickPart_actionPerformed(e);
                }
            }
        );
    }

    /**
     * Copies only the values the picked part actually has; a null number or type leaves that field
     * unchanged.
     */
    void pickPart_actionPerformed(ActionEvent e) {
        PartBasicInfo part = EngineeringUtil.pickPartBasicInfo(this);
        // A picker closed without a choice returns no part.
        if (part == null)
            return;
        String partNumber = part.getPartPk().getPartNumber();
        String partType = part.getPartPk().getPartType();

        if (partNumber != null) {
            txtPartNum.setText(partNumber);
        }
        if (partType != null)
            txtPartType.setSelectedItem(partType);
    }

    public boolean add() throws Exception {
        // Trimming comes first, so a field holding only spaces counts as empty in the checks
        // below.
        ClientUtil.trimWindowTextFields(this);

        String id = txtID.getText();

        // An empty id stops the add with a message and moves focus to the picker's text field.
        if (id.equals("")) {
            CommonUI.showMessage(this, CustomerServiceUtil.getString("IncidentAddPane.MissingCustomerID"));
            txtID.getTextField().requestFocus();
            return false;
        }

        // A non-empty id must match an existing address. On failure its text is selected, so
        // typing replaces it.
        if (!CVAddressActionManager.isAddressExistent(id)) {
            CommonUI.showMessage(this, CustomerServiceUtil.getString("IncidentAddPane.InvalidCustomerID", id));
            txtID.getTextField().selectAll();
            txtID.getTextField().requestFocus();
            return false;
        }

        // The part number is required; the localized part label, passed through
        // StringUtil.removeLastColon, names the field for this check.
        if (ClientUtil.isNullString(StringUtil.removeLastColon(CustomerServiceUtil.getString("IncidentAddPane.Part")), txtPartNum, this)) {
            return false;
        }

        // The part must exist for the selected type and origin. Both combo selections are read
        // with toString, so each combo needs a selected item.
        if (!PartActionManager.isBB2PartExistent(txtPartNum, txtPartType.getSelectedItem().toString(), txtPartFrom.getSelectedItem().toString(), true)) {
            return false;
        }

        // Every form value, including the three dates, is copied onto a new incident only after
        // all the checks have passed.
        CustomerServiceIncidentVO vo = new CustomerServiceIncidentVO();

        vo.setCustomerId(txtID.getText());
        vo.setReportBy(txtReportedBy.getText());
        vo.setCustomerEmail(txtCustomerEmail.getText());
        vo.setStatus(txtStatus.getSelectedItem().toString());
        vo.setPriority(txtPriority.getSelectedItem().toString());
        vo.setPartNumber(txtPartNum.getText());
        vo.setPartType(txtPartType.getSelectedItem().toString());
        vo.setPartFrom(txtPartFrom.getSelectedItem().toString());
        vo.setRevision(txtRevision.getText());
        vo.setOpenDate(txtOpenDate.getSelectedDate());
        vo.setDueDate(txtDueDate.getSelectedDate());
        vo.setClosedDate(txtClosedDate.getSelectedDate());
        vo.setOriginalWorkOrderNumber(txtWONumber.getText());
        vo.setOriginalSalesOrderNumber(txtSONumber.getText());
        vo.setDescription(txtShortDescription.getText());
        vo.setDetailDescription(txtDetailedDescription.getText());
        vo.setCsEmail(txtCustomerEmail.getText());

        // The incident the server returns is kept, not vo, and its number drives the next step.
        incident = CSServerActionManager.getInstance().addIncident(vo);
        return true;
    }

    /**
     * Called after add(). It opens the update wizard for the new incident, or returns no UI when
     * nothing was added.
     */
    public ClientUI getFollowingUI() throws Exception {
        if (incident != null) {
            return IncidentActionManager.createUpdateUI(this, incident.getIncidentNumber());
        }
        else {
            return null;
        }
    }
}

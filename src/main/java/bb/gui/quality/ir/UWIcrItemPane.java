/*
 * Edits one item of an inspection conformance report: part, vendor, quantities, inspector, check
 * date, reference documents, comments and status, with a table of inspection checks below. The
 * constructor builds two side-by-side field panels, wires the table's add, edit and delete
 * buttons, loads the item through setVO, and only then attaches listeners that keep the reject
 * quantity equal to checked minus qualified. beforeLeave runs field checks in a fixed order:
 * number formats, inspector, non-negative quantities, qualified not above checked, vendor
 * existence, server-side purchase or work order quantity limits, and the validator list. Only when
 * all of them pass does it copy the fields and the table rows into the item value object.
 */
package bb.gui.quality.ir;

import bb.common.BB2Part;
import bb.common.Constant;
import bb.common.InspectionConformanceReportItemInfo;
import bb.common.PurchaseOrderItemPK;
import bb.common.WorkOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2PartValidator;
import bb.gui.base.DataValidator;
import bb.gui.base.EmptyCheckValidator;
import bb.gui.base.JDateField;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.quality.QualityUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Table rows edited here are held in the table's data box and reach the item object only when
 * beforeLeave succeeds.
 */
public class UWIcrItemPane extends JPanel implements UpdateStep {

    private JTextField txtIcrNumber = new DisplayTextField();
    private JTextField txtIcrItemNumber = new DisplayTextField();
    private JTextField txtPurchaseOrder = new DisplayTextField();
    private JTextField txtWorkOrder = new DisplayTextField();
    /**
     * Bound to the description and revision fields in the constructor and then made non-editable,
     * so the part shown is the one setVO loads.
     */
    private PartEditBrowersPane txtPartNumber = new PartEditBrowersPane();
    private JTextField txtPartRevision = new DisplayTextField();
    private AddressBrowserAndPickPane txtVendorId = new AddressBrowserAndPickPane(Constant.CVAddressType.VENDOR);
    private JTextField txtVendorName = new DisplayTextField();
    private NumberTextField txtQtyCheck = new NumberTextField();
    private NumberTextField txtQtyQualified = new NumberTextField();
    /**
     * Display-only value kept equal to checked minus qualified by cacReject; beforeLeave parses
     * this text to get the stored reject quantity.
     */
    private JTextField txtRejectQty = new DisplayTextField();
    private EmployeePickerPane txtUser = new EmployeePickerPane(true, true);
    private JDateField txtDateCheck = new JDateField();
    private JTextField txtLastChangeBy = new DisplayTextField();
    private JTextArea txtPartDescription = new JTextArea(2, 2);
    private BB2RefDocListPane txtRefdoc1 = new BB2RefDocListPane(true);
    private BB2RefDocListPane txtRefdoc2 = new BB2RefDocListPane(true);
    private JTextArea txtComments = new JTextArea(3, 3);
    /**
     * Starts as an empty object and is replaced by setVO only when the constructor receives a
     * non-null object.
     */
    private InspectionConformanceReportItemInfo vo = new InspectionConformanceReportItemInfo();
    private JPanel generalPane = new JPanel();
    private JPanel leftPane = new JPanel();
    private JPanel rightPane = new JPanel();
    IRTablePane tablePane = new IRTablePane(true);

    /**
     * Checked in list order by isValidate, part number first and then check date; the first
     * failure stops the check.
     */
    ArrayList<DataValidator> validators = new ArrayList<DataValidator>();
    private JLabel lbStatus = new JLabel(QualityUtil.getString("IcrDetailUI.Status"));
    private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] { "OPEN", "IN PROGRESS",
            "CLOSED", "CANCELLED" });

    public UWIcrItemPane(InspectionConformanceReportItemInfo vo) {
        this.setLayout(new BorderLayout());
        // Links the part picker to the description and revision fields, so both are filled from
        // the part instead of typed in.
        txtPartNumber.bindParentComponent(txtPartDescription, txtPartRevision);
        // One row with any number of columns: the left and right field panels end up side by side
        // with equal widths.
        generalPane.setLayout(new GridLayout(1, 0, 10, 10));
        leftPane.setLayout(new TableLayout(10, 5, true));
        rightPane.setLayout(new TableLayout(10, 5, true));

        leftPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.IcrNumber")));
        leftPane.add(txtIcrNumber);

        leftPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.IcrItemNumber")));
        leftPane.add(txtIcrItemNumber);

        leftPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.PO")));
        leftPane.add(txtPurchaseOrder);

        leftPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.WO")));
        leftPane.add(txtWorkOrder);

        leftPane.add(new JLabel(ClientUtil.getRequisiteLabelString(QualityUtil.getString("IcrDetailUI.VendorID"))));
        leftPane.add(txtVendorId);

        leftPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.VendorName")));
        leftPane.add(txtVendorName);

        leftPane.add(new JLabel(ClientUtil.getRequisiteLabelString(QualityUtil.getString("IcrDetailUI.PartNumber"))));
        leftPane.add(txtPartNumber);

        leftPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.PartRevision")));
        leftPane.add(txtPartRevision);

        leftPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.PartDescription")));
        leftPane.add(new JScrollPane(txtPartDescription, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER));
        txtPartDescription.setEditable(false);
        txtPartDescription.setWrapStyleWord(true);
        txtPartDescription.setLineWrap(true);
        leftPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.RefDoc1")));
        leftPane.add(txtRefdoc1);

        rightPane.add(lbStatus);
        rightPane.add(txtStatus);

        rightPane.add(new JLabel(ClientUtil.getRequisiteLabelString(QualityUtil.getString("IcrDetailUI.Inspector"))));
        rightPane.add(txtUser);

        rightPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.LastChangeBy")));
        rightPane.add(txtLastChangeBy);

        rightPane.add(new JLabel(ClientUtil.getRequisiteLabelString(QualityUtil.getString("IcrDetailUI.DateCheck"))));
        rightPane.add(txtDateCheck);

        rightPane.add(new JLabel(ClientUtil.getRequisiteLabelString(QualityUtil.getString("IcrDetailUI.CheckQty"))));
        rightPane.add(txtQtyCheck);

        rightPane
                .add(new JLabel(ClientUtil.getRequisiteLabelString(QualityUtil.getString("IcrDetailUI.QtyQualified"))));
        rightPane.add(txtQtyQualified);

        rightPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.RejectQty")));
        rightPane.add(txtRejectQty);

        rightPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.RefDoc2")));
        rightPane.add(txtRefdoc2);
        rightPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.Comments")));
        rightPane.add(new JScrollPane(txtComments));

        generalPane.add(leftPane);
        generalPane.add(rightPane);

        this.add(generalPane, BorderLayout.CENTER);
        // Loads the checks straight from the constructor argument; setVO installs the same list
        // again once it has stored the object.
        tablePane.table.installTableData(vo.getItem().getIcrItemChecks());
        this.add(tablePane, BorderLayout.SOUTH);
        tablePane.btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addItem();
            }
        });
        tablePane.btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                editItem();
            }
        });
        tablePane.btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deleteItem();
            }
        });

        // The part number can't be typed; it only shows the part that setVO loads.
        txtPartNumber.setEditable(false);

        // Fields are filled before the document listeners below are attached, so loading the
        // quantities doesn't trigger cacReject and the stored reject quantity is shown unchanged.
        setVO(vo);
        ClientUtil.setupWindow(this);

        validators.add(new BB2PartValidator(txtPartNumber, QualityUtil.getString("IcrDetailUI.PartNumber")));
        validators.add(new EmptyCheckValidator(txtDateCheck, QualityUtil.getString("IcrDetailUI.DateCheck")));

        // Any insert or removal in either quantity field recalculates the reject quantity at once;
        // changedUpdate is left empty because it reports attribute changes, not text changes.
        txtQtyQualified.getDocument().addDocumentListener(new DocumentListener() {

            public void changedUpdate(DocumentEvent e) {
            }

            public void insertUpdate(DocumentEvent e) {
                cacReject();
            }

            public void removeUpdate(DocumentEvent e) {
                cacReject();
            }
        });

        txtQtyCheck.getDocument().addDocumentListener(new DocumentListener() {

            public void changedUpdate(DocumentEvent e) {
            }

            public void insertUpdate(DocumentEvent e) {
                cacReject();
            }

            public void removeUpdate(DocumentEvent e) {
                cacReject();
            }
        });
    }

    /**
     * Opens the inspection item editor in add mode, passing this pane plus the report and item
     * numbers from the item key.
     */
    private void addItem() {
        IRInspectionItemEditPane addPane = new IRInspectionItemEditPane(this, QualityUtil
                .getString("UWIcrPane.AddPartInspectionItem"), true, vo.getItem().getPk().getIcrNumber(),vo.getItem().getPk().getIcrItemNumber());
        addPane.setVisible(true);
    }

    /**
     * Edit needs exactly one selected row; with none or several selected it returns without any
     * message.
     */
    private void editItem() {
        if (tablePane.table.getSelectedRowCount() != 1) {
            return;
        }
        // Same editor as addItem, but with the flag set to false for update mode.
        IRInspectionItemEditPane ui = new IRInspectionItemEditPane(this, QualityUtil
                .getString("UWIcrPane.UpdatePartInspectionItem"), false, vo.getItem().getPk().getIcrNumber(),vo.getItem().getPk().getIcrItemNumber());
        ui.setVisible(true);
    }

    /**
     * Removes the selected rows only from the table's data; the item object keeps its old check
     * list until beforeLeave copies the table back.
     */
    private void deleteItem() {
        tablePane.table.getDataBox().removeSelectedElements();
    }

    /**
     * Subtracts qualified from checked using BigDecimal, with getTextNumberZero reading each
     * field; for example, checked 10 and qualified 7.5 show a reject of 2.5, and qualified above
     * checked shows a negative value, which beforeLeave later refuses.
     */
    private void cacReject() {
        txtRejectQty.setText((txtQtyCheck.getTextNumberZero().subtract(txtQtyQualified.getTextNumberZero()))
                .toString());
    }

    /**
     * A null argument leaves every field empty and keeps the empty default item object.
     */
    private void setVO(InspectionConformanceReportItemInfo vo) {
        if (vo != null) {
            this.vo = vo;
            txtIcrNumber.setText(vo.getItem().getPk().getIcrNumber());

            txtPurchaseOrder.setText(vo.getPurchaseOrder());
            txtWorkOrder.setText(vo.getWorkOrder());

            txtPartNumber.setBB2Part(new BB2Part(vo.getItem().getPartNumber(), vo.getItem().getPartType(), vo.getItem()
                    .getPartFrom()));
            txtVendorId.setText(vo.getVendorId());
            txtVendorName.setText(vo.getVendorName());
            // Quantities are formatted by ClientUtil.getNumberString with 4 as its second
            // argument, and the reject quantity is loaded as stored, not recalculated.
            txtQtyCheck.setText(ClientUtil.getNumberString(vo.getItem().getQtyCheck(), 4));
            txtQtyQualified.setText(ClientUtil.getNumberString(vo.getItem().getQtyQualified(), 4));
            txtRejectQty.setText(ClientUtil.getNumberString(vo.getItem().getQtyReject(), 4));
            txtUser.setText(vo.getItem().getInspector());
            txtLastChangeBy.setText(vo.getLastChangeUser());
            txtDateCheck.setDate(vo.getItem().getDateCheck());
            txtPartRevision.setText(vo.getItem().getPartRevision());
            txtPartDescription.setText(vo.getItem().getPartDescription());
            txtIcrItemNumber.setText(vo.getItem().getPk().getIcrItemNumber());
            txtComments.setText(vo.getItem().getComments());
            txtRefdoc1.setRefDoc(vo.getItem().getRefDocOnes());
            txtRefdoc2.setRefDoc(vo.getItem().getRefDocTwoes());
            txtStatus.setSelectedItem(vo.getItem().getStatus());
            tablePane.table.installTableData(vo.getItem().getIcrItemChecks());
        }
    }

    public boolean beforeLeave() {
        // Each check shows its own message and stops at the first failure, so the user sees one
        // problem at a time.
        if (!ClientUtil.isDoubleDigit(QualityUtil.getString("IcrDetailUI.CheckQty"), txtQtyCheck, this, false)) {// 是否为Qty
            return false;
        }
        if (!ClientUtil.isDoubleDigit(QualityUtil.getString("IcrDetailUI.QtyQualified"), txtQtyQualified, this, false)) {// 是否为Qty
            return false;
        }
        if (ClientUtil.isNullString(QualityUtil.getString("IcrDetailUI.Inspector"), txtUser.getTextField(), this)) {// 是否为空
            return false;
        }

        // Both quantities must be zero or more; a negative checked quantity such as -1 is refused
        // here before any server call.
        if (txtQtyCheck.getTextNumberZero().compareTo(BigDecimal.ZERO) < 0) {
            CommonUI.showMessage(this, QualityUtil.getString("IcrAddItemPane.QuantityCheckCantbeSmallerthanZero"));
            return false;
        }
        if (txtQtyQualified.getTextNumberZero().compareTo(BigDecimal.ZERO) < 0) {
            CommonUI.showMessage(this, QualityUtil.getString("IcrAddItemPane.QuantityCheckCantbeSmallerthanZero"));
            return false;
        }
        // Refuses qualified above checked, for example checked 5 and qualified 6, which would give
        // a negative reject quantity.
        if (txtQtyCheck.getTextNumberZero().compareTo(txtQtyQualified.getTextNumberZero()) < 0) {
            CommonUI.showMessage(this, QualityUtil.getString("IcrAddItemPane.QuantityRejectCantbeSmallerthanZero"));
            return false;
        }

        // The vendor id must name an existing address, otherwise the leave is refused.
        if (!CVAddressActionManager.isAddressExistent(this, txtVendorId.getText())){
			return false;
		}

        // The item number also serves as the line key for the purchase order and work order
        // lookups below.
        String icrItemNum = txtIcrItemNumber.getText();// ICR 项目编号
        String po = txtPurchaseOrder.getText();// 订单号
        String wo = txtWorkOrder.getText();// 工单号
        BigDecimal qtyCheck = txtQtyCheck.getTextNumberZero();
        // The purchase order limit applies only when a purchase order number is present; an empty
        // number skips the check.
        if (po != null && !po.equalsIgnoreCase("")) {
            BigDecimal poTotalnum = BigDecimal.ZERO;
            try {
                poTotalnum = PurchasingServerActionManager.getInstance().getPurchaseOrderItemByPk(
                        new PurchaseOrderItemPK(po, icrItemNum)).getQuantityOrdered();// 获取订单号的总数量
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
            // If the server lookup fails, the error is shown and the ordered quantity stays zero,
            // so any positive checked quantity is then refused; for example, ordered 100 and
            // checked 120 is refused, while checked 100 passes.
            if (poTotalnum.compareTo(qtyCheck) < 0) {
                CommonUI
                        .showMessage(this, QualityUtil
                                .getString("IcrAddItemPane.QuantityCheckCantbeBigthanQuantityOrder"));
                return false;
            }
        }
        // The work order line's quantity caps the checked quantity in the same way, and is
        // likewise skipped when no work order number is present.
        if (wo != null && !wo.equalsIgnoreCase("")) {
            BigDecimal woTotalnum = BigDecimal.ZERO;
            try {
                woTotalnum = WorkOrderServerActionManager.getInstance().getWorkOrderItemById(
                        new WorkOrderItemPK(wo, icrItemNum)).getQuantity();
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
            if (woTotalnum.compareTo(qtyCheck) < 0) {
                CommonUI
                        .showMessage(this, QualityUtil.getString("IcrAddItemPane.QuantityCheckCantbeBigthanQuantity"));
                return false;
            }
        }
        // An exception from a validator is shown, and the leave is refused as if validation had
        // failed.
        try {
			if (!isValidate(validators)){
				return false;
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
			return false;
		}

        // From here on every check has passed, so the item object is changed only for a complete,
        // valid entry.
        vo.getItem().setPartNumber(txtPartNumber.getPartNumber());
        vo.getItem().setPartType(txtPartNumber.getPartType());
        vo.getItem().setPartFrom(txtPartNumber.getPartFrom());
        vo.getItem().setQtyCheck(txtQtyCheck.getTextNumberZero());
        vo.getItem().setQtyQualified(txtQtyQualified.getTextNumberZero());
        // The reject quantity is read from its display text, which the listeners keep equal to
        // checked minus qualified.
        vo.getItem().setQtyReject(new BigDecimal(ClientUtil.getStringNumber(txtRejectQty.getText().trim())));
        vo.getItem().setInspector(txtUser.getText());
        vo.getItem().setStatus(txtStatus.getSelectedItem().toString());
        vo.getItem().setDateCheck(txtDateCheck.getDate());
        vo.getItem().setPartDescription(txtPartDescription.getText());
        vo.getItem().setPartRevision(txtPartRevision.getText());
        // Replaces the item's check list with the table's current rows, which brings in the adds,
        // edits and deletes made in the table.
        vo.getItem().setIcrItemChecks(tablePane.table.getAllObject());
        vo.getItem().setComments(txtComments.getText());
        return true;
    }

    /**
     * Returns false at the first validator that fails, and true for an empty list; an exception
     * from a validator goes to the caller.
     */
    private boolean isValidate(ArrayList<DataValidator> validators) throws Exception {
        Iterator<DataValidator> it = validators.iterator();
        while (it.hasNext()) {
            DataValidator validator = it.next();
            if (!validator.isValidate()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The remaining step callbacks do nothing or return true, so only beforeLeave can stop the
     * step.
     */
    public void afterActive() {
    }

    public boolean beforeFinish() {
        return true;
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

}

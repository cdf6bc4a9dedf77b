/*
 * Modal dialog for adding or editing one line item of a purchase-order survey report. If it is
 * given a tree node, the node's user object becomes the item being edited and fills the fields;
 * with no node, a new item is started that takes its survey-report number from the parent table
 * pane's report. As the user types, the received and qualified quantities are checked against the
 * ordered quantity. Pressing OK runs a full check, copies the fields into the value object, then
 * either adds the new object to the parent's item table or refreshes the edited node, and closes
 * the dialog.
 */
package bb.gui.quality.ir;

import bb.common.BB2Part;
import bb.common.POSurveyReportItemPK;
import bb.common.POSurveyReportItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CancelButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.OKWithoutCloseButton;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class POSurveyReportItemAddUI extends JDialog {
    /**
     * A null vo marks add mode; addOrUpdate creates the object only when OK succeeds, and in edit
     * mode vo is the node's own user object.
     */
    BB2Node node = null;
    POSurveyReportItemVO vo = null;
    /**
     * The owning table pane; it supplies the report number for new items and the item table that
     * receives them.
     */
    UWPOSurveyReportTablePane parent = null;
    private OKWithoutCloseButton btnOK = new OKWithoutCloseButton();
    private CancelButton btnCancel = new CancelButton();
    private JPanel mainPane = new JPanel(new TableLayout());
    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private JTextField txtSrNumber = new DisplayTextField();
    private JTextField txtSrItemNumber = new DisplayTextField();
    private PartPKPane txtPartNumber = new PartPKPane();
    private NumberDisplayTextField txtQuantityOrdered = new NumberDisplayTextField();
    private NumberTextField txtQuantityQualified = new NumberTextField();
    private NumberTextField txtQuantityReceived = new NumberTextField();
    private JTextField txtUnit = new DisplayTextField();
    private JTextField txtDescription = new DisplayTextField();
    private JTextField txtDwg = new JTextField();
    private JTextField txtPackCondition = new JTextField();
    private JTextField txtSpecification = new JTextField();
    private JTextField txtTestReport = new JTextField();
    private JTextField txtSrResult = new JTextField();
    
    /**
     * Add-mode constructor: with no node, the dialog starts a new item.
     */
    public POSurveyReportItemAddUI(UWPOSurveyReportTablePane parent) {
        this(parent, null);
    }
    
    /**
     * The dialog's owner window is taken from the parent component, so it opens over the window
     * that holds the table pane.
     */
    public POSurveyReportItemAddUI(UWPOSurveyReportTablePane parent, BB2Node node) {
        super(ClientUtil.getWindowForComponent(parent));
        this.parent = parent;
        setModal(true);
        setLayout(new BorderLayout());
        this.setSize(500, 500);
        JPanel mPane = new JPanel(new BorderLayout());
        mPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
        this.add(mPane);
        mPane.add(mainPane);
        setTitle(QualityUtil.getString("POSurveyReportItemAddUI.EditPOSurveyReportItem"));
        mainPane.setBorder(ClientUtil.createTitleBorder(""));
        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.add(btnOK);
        buttonPane.add(btnCancel);

        mainPane.add(new JLabel(ManufacturingUtil.getString("POSurveyReportItemAddUI.SrNumber")));
        mainPane.add(txtSrNumber);
        mainPane.add(new JLabel(ManufacturingUtil.getString("POSurveyReportItemAddUI.SrItemNumber")));
        mainPane.add(txtSrItemNumber);
        mainPane.add(new JLabel(ManufacturingUtil.getString("POSurveyReportItemAddUI.PartNumber")));
        mainPane.add(txtPartNumber);
        mainPane.add(new JLabel(ManufacturingUtil.getString("POSurveyReportItemAddUI.Description")));
        mainPane.add(txtDescription);
        mainPane.add(new JLabel(ManufacturingUtil.getString("POSurveyReportItemAddUI.Unit")));
        mainPane.add(txtUnit);
        mainPane.add(new JLabel(ManufacturingUtil.getString("POSurveyReportItemAddUI.QuantityOrdered")));
        mainPane.add(txtQuantityOrdered);
        mainPane.add(new JLabel(ManufacturingUtil.getString("POSurveyReportItemAddUI.QuantityReceived")));
        mainPane.add(txtQuantityReceived);
        mainPane.add(new JLabel(ManufacturingUtil.getString("POSurveyReportItemAddUI.QuantityQualified")));
        mainPane.add(txtQuantityQualified);
        mainPane.add(new JLabel(ManufacturingUtil.getString("POSurveyReportItemAddUI.Dwg")));
        mainPane.add(txtDwg);
        mainPane.add(new JLabel(QualityUtil.getString("POSurveyReportItemAddUI.Specification")));
        mainPane.add(txtSpecification);
        mainPane.add(new JLabel(QualityUtil.getString("POSurveyReportItemAddUI.TestReport")));
        mainPane.add(txtTestReport);
        mainPane.add(new JLabel(QualityUtil.getString("POSurveyReportItemAddUI.PackCondition")));
        mainPane.add(txtPackCondition);
        mainPane.add(new JLabel(ManufacturingUtil.getString("POSurveyReportItemAddUI.SrResult")));
        mainPane.add(txtSrResult);
        
        // Edit mode loads the existing item into the fields; add mode fills only the survey-report
        // number, which parent.vo must therefore hold when the dialog is built.
        if (node != null) {
            this.node = node;
            vo = (POSurveyReportItemVO)node.getUserObject();
            setVO(vo);
        } else {
            txtSrNumber.setText(parent.vo.getSrNumber()); // 把 Detail 的内容设到子对象里面
        }
        btnOK.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                addOrUpdate();
            }
            
        });
        // One listener is shared by both editable quantity fields, so any insert, removal or
        // attribute change in either one re-runs the live check.
        DocumentListener l = new DocumentListener() {

            @Override
            public void changedUpdate(DocumentEvent e) {
                POSurveyReportItemAddUI.this.checkInput(true);
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                POSurveyReportItemAddUI.this.checkInput(true);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                POSurveyReportItemAddUI.this.checkInput(true);
            }
            
        };
        // Only received and qualified are watched, because the ordered quantity is a display field
        // that the user does not edit here.
        txtQuantityReceived.getDocument().addDocumentListener(l);
        txtQuantityQualified.getDocument().addDocumentListener(l);
        ClientUtil.setupWindow(this);
    }
    
        
        
        
    /**
     * Returns false when a rule fails and shows the matching message. The listener argument picks
     * the mode: live checks while typing skip fields that are still empty, and the OK check
     * validates both fields' number format first.
     */
    private boolean checkInput(boolean listener) {
        BigDecimal qr = txtQuantityReceived.getTextNumberNull();
        BigDecimal qq = txtQuantityQualified.getTextNumberNull();
        if (listener) {
            // While typing, a field that gives no number yet (getTextNumberNull returned null) is
            // not an error, so the live check stays silent until both fields hold numbers.
            if (qr == null || qq == null)
                return true;
        } else {
            // On OK, both quantity fields must first pass ClientUtil.isDoubleDigit, which is given
            // each field's label, the field itself and this dialog; the range checks below run
            // only if both pass.
            if (!ClientUtil.isDoubleDigit(ManufacturingUtil.getString("POSurveyReportItemAddUI.QuantityReceived"), txtQuantityReceived, this) ||
                !ClientUtil.isDoubleDigit(ManufacturingUtil.getString("POSurveyReportItemAddUI.QuantityQualified"), txtQuantityQualified, this))
                return false;
        }
        // The values are read again with getTextNumberZero, so the comparisons below always work
        // on non-null BigDecimals.
        BigDecimal qty = txtQuantityOrdered.getTextNumberZero();
        qr = txtQuantityReceived.getTextNumberZero();
        qq = txtQuantityQualified.getTextNumberZero();
        // Received may not exceed ordered: with ordered 10 and received 12, compareTo returns 1
        // and the first message is shown; 10 against 10.00 compares as equal, so the scale of the
        // number does not matter.
        if (qr.compareTo(qty) > 0) {
            CommonUI.showMessage(this, QualityUtil.getString("PoSurveyReportItemTable.QuantityReceivedCantbeBiggerthanQuantityOrdered"));
            return false;
        }
        // Qualified may not exceed received: received 8 and qualified 9 fails here, even if 8 is
        // within the ordered amount.
        if (qq.compareTo(qr) > 0) {
            CommonUI.showMessage(this, QualityUtil.getString("PoSurveyReportItemTable.QuantityQualifiedCantbeBiggerthanQuantityReceived"));
            return false;
        }
        return true;
    }
    
    /**
     * Copies an existing item into the fields; the key parts come from the item's PK, and the
     * three part values are combined into one BB2Part for the part pane.
     */
    private void setVO(POSurveyReportItemVO vo) {
        txtSrNumber.setText(vo.getPk().getSrNumber());
        txtSrItemNumber.setText(vo.getPk().getSrItemNumber());
        txtPartNumber.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()));
        // Quantities are formatted with ClientUtil.getNumberString before they are shown, and
        // setDataForVO parses them back with ClientUtil.getStringNumber.
        txtQuantityOrdered.setText(ClientUtil.getNumberString(vo.getQuantityOrdered()));
        txtQuantityQualified.setText(ClientUtil.getNumberString(vo.getQuantityQualified()));
        txtQuantityReceived.setText(ClientUtil.getNumberString(vo.getQuantityReceived()));
        txtUnit.setText(vo.getUnit());
        txtDescription.setText(vo.getDescription());
        txtDwg.setText(vo.getDwg());
        txtSpecification.setText(vo.getSpecification());
        txtTestReport.setText(vo.getTestReport());
        txtPackCondition.setText(vo.getPackCondition());
        txtSrResult.setText(vo.getSrResult());
    }
    
    /**
     * The dialog closes only when the OK check passes; after a failed check it stays open with its
     * contents intact.
     */
    private void addOrUpdate() {
        if (!checkInput(false))
            return;
        if (vo == null) {
            vo = new POSurveyReportItemVO();
            setDataForVO(vo);
            // In add mode the new object is handed to the parent's item table; in edit mode the
            // object was changed in place, so updateUI on its node is enough to refresh how it is
            // shown.
            parent.poSurveyReportItemTable.addElement(vo);
        } else {
            setDataForVO(vo);
            this.node.updateUI();
        }
        this.dispose();
    }
    
    /**
     * Writes the fields into the given object, in both add and edit mode.
     */
    private void setDataForVO(POSurveyReportItemVO vo) {
        // A new PK object is created on every call and replaces any key the object already had,
        // built from the two key fields shown in the dialog.
        POSurveyReportItemPK pk = new POSurveyReportItemPK();
        vo.setPk(pk);
        String srNumber = txtSrNumber.getText();
        pk.setSrNumber(srNumber);
        String srItemNumber = txtSrItemNumber.getText();
        pk.setSrItemNumber(srItemNumber);
        // Each quantity string goes through ClientUtil.getStringNumber and then the BigDecimal
        // constructor, which throws NumberFormatException on text it cannot parse.
        vo.setQuantityOrdered(new BigDecimal(ClientUtil.getStringNumber(txtQuantityOrdered.getText())));
        vo.setQuantityQualified(new BigDecimal(ClientUtil.getStringNumber(txtQuantityQualified.getText())));
        vo.setQuantityReceived(new BigDecimal(ClientUtil.getStringNumber(txtQuantityReceived.getText())));
        vo.setUnit(txtUnit.getText());
        vo.setDescription(txtDescription.getText());
        vo.setDwg(txtDwg.getText());
        vo.setTestReport(txtTestReport.getText());
        vo.setSpecification(txtSpecification.getText());
        vo.setPackCondition(txtPackCondition.getText());
        vo.setSrResult(txtSrResult.getText());
    }
    
}

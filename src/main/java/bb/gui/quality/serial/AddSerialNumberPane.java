/*
 * Collects the fields of a new serial-number certificate in a Swing form, checks them, and sends
 * them to the quality server as a PartCertificateVO. An optional source record fills in the part,
 * revision, comments and the three order references, and add() sends that record's certificate
 * number along with the new record. The work, purchase and sales order rows each have a refresh
 * button. It looks up that order item on the server and copies its part number and type into the
 * form. add() keeps the key the server returns in the pk field, and getFollowingUI() then uses it
 * to open the update view of the new serial number.
 */
package bb.gui.quality.serial;

import bb.common.PartCertificateVO;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderItemVO;
import bb.common.SerialNumberPK;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class AddSerialNumberPane extends AddActionPane {
    JPanel mainPane = new JPanel(new TableLayout(10, 5, true));

    JLabel jLabel1 = new JLabel();
    JTextField txtSerialNumber = new JTextField();
    JLabel jLabel2 = new JLabel();
    PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    JLabel jLabel3 = new JLabel();
    PartTypeComboBox txtPartType = new PartTypeComboBox();
    JLabel jLabel4 = new JLabel();
    JTextField txtRevision = new JTextField();
    JLabel jLabel5 = new JLabel();
    JDatePicker txtDate = new JDatePicker();
    JLabel jLabel6 = new JLabel();
    JTextField txtWONumber = new JTextField();
    JLabel jLabel7 = new JLabel();
    JTextField txtPONumber = new JTextField();
    JLabel jLabel8 = new JLabel();
    JTextField txtSONumber = new JTextField();
    JLabel jLabel9 = new JLabel();
    JTextField txtRefNumber = new JTextField();
    JLabel jLabel10 = new JLabel();
    JTextField txtCertificateDescription = new JTextField();
    JLabel jLabel11 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtComments = new JTextArea();

    JLabel lbFrom = new JLabel();
    PartFromComboBox txtPartFrom = new PartFromComboBox();
    /**
     * All three refresh buttons call refresh_partNumber, which tells them apart by comparing the
     * event source with these fields, so each must stay a distinct instance.
     */
    BB2UIButton btnRefreshFromWO = new BB2UIButton(IconStore.REFRESH_ICON);
    BB2UIButton btnRefreshFromPO = new BB2UIButton(IconStore.REFRESH_ICON);
    BB2UIButton btnRefreshFromSO = new BB2UIButton(IconStore.REFRESH_ICON);
    
    /**
     * Caption placed between an order number field and its item field on the same row.
     */
    JLabel lbWOItem = new JLabel(QualityUtil.getString("Serialdetail.Item"), SwingConstants.CENTER);
    JLabel lbPOItem = new JLabel(QualityUtil.getString("Serialdetail.Item"), SwingConstants.CENTER);
    JLabel lbSOItem = new JLabel(QualityUtil.getString("Serialdetail.Item"), SwingConstants.CENTER);
    JTextField txtWOItem = new JTextField();
    JTextField txtPOItem = new JTextField();
    JTextField txtSOItem = new JTextField();

    /**
     * Key returned by the server from the last add(). It stays null until an add succeeds, and
     * getFollowingUI() opens nothing while it is null.
     */
    SerialNumberPK pk = null;
    /**
     * Source record whose certificate number add() sends to the server together with the new
     * record.
     */
    PartCertificateVO oldVo = new PartCertificateVO();

    public AddSerialNumberPane() {
        init();
    }

    /**
     * Fills the form from an existing record. Serial number, date, part type, reference number and
     * part source keep their defaults.
     */
    public AddSerialNumberPane(PartCertificateVO oldVo) {
        init();

        if (oldVo != null) {
            this.oldVo = oldVo;
            txtPartNumber.setText(oldVo.getPartNumber());
            txtRevision.setText(oldVo.getRevision());
            txtComments.setText(oldVo.getComments());
            // Order references are kept as "order.item" and split on the literal dot, so "W100.3"
            // fills the order field with "W100" and the item field with "3". A value with no dot
            // goes wholly into the order field. A value that splits into three or more parts fills
            // neither field.
            String woAll = oldVo.getWorkerOrderNumber();
            String[] woItem = woAll.split("\\.");
            if(woItem.length == 1){
                txtWONumber.setText(woAll);
            } else if (woItem.length == 2) {
                txtWONumber.setText(woItem[0]);
                 txtWOItem.setText(woItem[1]);
            }
            // The purchase order reference goes through the same one-or-two-part split as the work
            // order.
            String poAll = oldVo.getPurchaseOrderNumber();
            String[] poItem = poAll.split("\\.");
            if(poItem.length == 1){
                txtPONumber.setText(poAll);
            } else if (poItem.length == 2) {
                txtPONumber.setText(poItem[0]);
                 txtPOItem.setText(poItem[1]);
            }
            // The sales order reference goes through the same split again.
            String soAll = oldVo.getSalesOrderNumber();
            String[] soItem = soAll.split("\\.");
            if(soItem.length == 1){
                txtSONumber.setText(soAll);
            } else if (soItem.length == 2) {
                txtSONumber.setText(soItem[0]);
                 txtSOItem.setText(soItem[1]);
            }
        }
    }

    /**
     * Builds the form: sets the localized captions, adds label and input pairs to mainPane in
     * display order, nests each order row, marks the required labels and wires the refresh
     * buttons. Both constructors call it first, before any field is filled.
     */
    private void init() {
        setLayout(new BorderLayout());
        jLabel1.setText(QualityUtil.getString("Serialdetail.Serial"));
        txtSerialNumber.setText("");
        lbFrom.setText(QualityUtil.getString("Serialdetail.partfrom"));
        jLabel2.setText(QualityUtil.getString("Serialdetail.Part"));
        txtPartNumber.setText("");
        jLabel3.setText(QualityUtil.getString("Serialdetail.PartType"));
        jLabel4.setText(QualityUtil.getString("Serialdetail.Revision"));
        txtRevision.setText("");
        jLabel5.setText(QualityUtil.getString("Serialdetail.Date"));
        jLabel6.setText(QualityUtil.getString("Serialdetail.WO"));
        txtWONumber.setText("");
        jLabel7.setText(QualityUtil.getString("Serialdetail.po"));
        txtPONumber.setText("");
        jLabel8.setText(QualityUtil.getString("Serialdetail.so"));
        txtSONumber.setText("");
        jLabel9.setText(QualityUtil.getString("Serialdetail.Ref"));
        txtRefNumber.setText("");
        jLabel10.setText(QualityUtil.getString(
                "Serialdetail.CertificateDescription"));
        // The description is fixed text the user cannot edit, and add() copies it into every
        // record it submits.
        txtCertificateDescription.setEditable(false);
        txtCertificateDescription.setText("SERIAL NUMBER");
        jLabel11.setText(QualityUtil.getString("Serialdetail.Comments"));

        add(mainPane, BorderLayout.CENTER);

        // Components go in as caption, then input, so a new field needs its label added just
        // before it to keep the pairs aligned.
        mainPane.add(jLabel1, null);
        mainPane.add(txtSerialNumber, null);
        mainPane.add(jLabel2, null);
        mainPane.add(txtPartNumber, null);
        mainPane.add(jLabel3, null);
        mainPane.add(txtPartType, null);
        mainPane.add(lbFrom, null);
        mainPane.add(txtPartFrom, null);
        mainPane.add(jLabel4, null);
        mainPane.add(txtRevision, null);
        mainPane.add(jLabel5, null);
        mainPane.add(txtDate, null);
        mainPane.add(jLabel6, null);
        // Each order row nests two BorderLayouts. The order number sits on the left, the item
        // caption in the centre and the item number on the right, with the refresh button to the
        // right of the whole group.
        JPanel woPane = new JPanel(new BorderLayout());
        JPanel woNumberPane = new JPanel(new BorderLayout());
        txtWONumber.setColumns(10);
        txtWOItem.setColumns(6);
        woNumberPane.add(txtWONumber, BorderLayout.WEST);
        woNumberPane.add(lbWOItem);
        woNumberPane.add(txtWOItem, BorderLayout.EAST);
        woPane.add(btnRefreshFromWO, BorderLayout.EAST);
        woPane.add(woNumberPane);
        mainPane.add(woPane, null);
        mainPane.add(jLabel7, null);
        JPanel poPane = new JPanel(new BorderLayout());
        JPanel poNumberPane = new JPanel(new BorderLayout());
        txtPONumber.setColumns(10);
        txtPOItem.setColumns(6);
        poNumberPane.add(txtPONumber, BorderLayout.WEST);
        poNumberPane.add(lbPOItem);
        poNumberPane.add(txtPOItem, BorderLayout.EAST);
        poPane.add(btnRefreshFromPO, BorderLayout.EAST);
        poPane.add(poNumberPane);
        mainPane.add(poPane, null);
        mainPane.add(jLabel8, null);
        JPanel soPane = new JPanel(new BorderLayout());
        JPanel soNumberPane = new JPanel(new BorderLayout());
        txtSONumber.setColumns(10);
        txtSOItem.setColumns(6);
        soNumberPane.add(txtSONumber, BorderLayout.WEST);
        soNumberPane.add(lbSOItem);
        soNumberPane.add(txtSOItem, BorderLayout.EAST);
        soPane.add(btnRefreshFromSO, BorderLayout.EAST);
        soPane.add(soNumberPane);
        mainPane.add(soPane, null);
        mainPane.add(jLabel9, null);
        mainPane.add(txtRefNumber, null);
        mainPane.add(jLabel10, null);
        mainPane.add(txtCertificateDescription, null);
        mainPane.add(jLabel11, null);
        mainPane.add(jScrollPane1, null);
        // The comment area sits in the scroll pane's viewport, so long text scrolls inside the
        // pane.
        jScrollPane1.getViewport().add(txtComments, null);

        // Only serial number and part number get the required marking, matching the two fields
        // add() refuses when empty.
        ClientUtil.setRequisiteLabel(jLabel1);
        ClientUtil.setRequisiteLabel(jLabel2);

        btnRefreshFromPO.setToolTipText("Refresh part");
        btnRefreshFromSO.setToolTipText("Refresh part");
        btnRefreshFromWO.setToolTipText("Refresh part");

        btnRefreshFromPO.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refresh_partNumber(e);
            }
        });
        btnRefreshFromSO.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refresh_partNumber(e);
            }
        });
        btnRefreshFromWO.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refresh_partNumber(e);
            }
        });

    }

    /**
     * Checks the form and submits it, returning true only when the server returns a key. Each
     * failed check shows a message, moves focus to the field at fault and returns false before the
     * add request is sent.
     */
    public boolean add() throws Exception {
        ClientUtil.trimWindowTextFields(this);

        String serialNumber = txtSerialNumber.getText();
        String pn = txtPartNumber.getText();
        String pa = txtPartType.getSelectedItem().toString();

        if (serialNumber == null || serialNumber.length() == 0) {
            CommonUI.showMessage(this,
                                 QualityUtil.getString("Serialdetail.Missingserialnumber"));
            txtSerialNumber.requestFocus();
            return false;
        }
        // The limit is 30 characters, so a 31-character serial number is refused here.
        if (serialNumber.length() > 30) {
            CommonUI.showMessage(this,
                                 QualityUtil.getString(
                    "Serialdetail.SerialnumberTooLong"));
            txtSerialNumber.requestFocus();
            return false;
        }
        // A single quote anywhere in the serial number is refused.
        if (serialNumber.indexOf('\'') >= 0) {
            CommonUI.showMessage(this,
                                 QualityUtil.getString(
                    "AddSerialNumberPane.SerialNumberCannotContainsSingleQuote"));
            txtSerialNumber.requestFocus();
            return false;
        }
        if (pn.equals("")) {
            CommonUI.showMessage(this,
                                 QualityUtil.getString(
                                         "Serialdetail.Missingpartnumber"));
            txtPartNumber.requestFocus();
            return false;
        }

        /**
         * Part From:INVENTORY,method:根据part的信息去查询
         */
        if (txtPartFrom.getSelectedItem().toString().equalsIgnoreCase("INVENTORY") &&
            !PartActionManager.isPartExistent(new PartPK(pn, pa), false)) {
            // Reached only when the source reads INVENTORY, ignoring case, and no part exists for
            // this number and type. A source other than INVENTORY or TOOL ROOM skips both
            // existence checks.
            CommonUI.showMessage(this,
                                 QualityUtil.getString(
                                         "Serialdetail.Parta") +
                                 pn + "," + pa +
                                 QualityUtil.getString(
                                         "Serialdetail.doesnotexist"));
            txtPartNumber.requestFocus();
            // Selecting the whole part number lets the user type a replacement at once.
            txtPartNumber.getTextField().selectAll();
            return false;
        }
        /**
         * Part From:TOOL ROOM,method:根据tool的信息去查询
         */
        if (txtPartFrom.getSelectedItem().toString().equalsIgnoreCase("TOOL ROOM") &&
            !ToolActionManager.isToolExistent(new PartPK(pn, pa))) {
            // The same refusal for TOOL ROOM, where the part number and type are looked up as a
            // tool instead of a part.
            CommonUI.showMessage(this,
                                 QualityUtil.getString(
                                         "Serialdetail.Tool") +
                                 pn + "," + pa +
                                 QualityUtil.getString(
                                         "Serialdetail.doesnotexist"));
            txtPartNumber.requestFocus();
            txtPartNumber.getTextField().selectAll();
            return false;
        }

        // The serial number becomes the new record's certificate number, so it is refused if it
        // already exists as either a serial number or a certificate number.
        if (QualityServerActionManager.getInstance().isSerialNumberExist(
                        serialNumber) ||
            QualityServerActionManager.getInstance().
            isCertificateNumberExist(serialNumber)) {
            CommonUI.showMessage(this,
                                 QualityUtil.getString(
                                         "Serialdetail.DuplicateSerialNumber",
                                         serialNumber));
            txtSerialNumber.requestFocus();
            return false;
        } else {
            // Each order reference is rebuilt as "number.item" and passed through getOrderNumber,
            // so the stored form matches what the second constructor splits apart.
            PartCertificateVO vo = new PartCertificateVO();
            vo.setCertificateDate(txtDate.getSelectedDate());
            vo.setCertificateDescription(txtCertificateDescription.getText());
            vo.setCertificateNumber(serialNumber);
            vo.setComments(txtComments.getText());
            vo.setPartNumber(pn);
            vo.setPartType(pa);
            // The part source is stored as the text shown in the combo box, the same text the
            // existence checks above compare.
            vo.setPartFrom(txtPartFrom.getSelectedItem().toString());
            vo.setPurchaseOrderNumber(getOrderNumber(txtPONumber.getText() + "." + txtPOItem.getText()));
            vo.setReferenceNumber(txtRefNumber.getText());
            vo.setRevision(txtRevision.getText());
            vo.setSalesOrderNumber(getOrderNumber(txtSONumber.getText() + "." + txtSOItem.getText()));
            vo.setWorkerOrderNumber(getOrderNumber(txtWONumber.getText() + "." + txtWOItem.getText()));
            vo.setCompanyName(ClientContext.getCompany());
            // oldVo is never null, because the field starts as an empty PartCertificateVO and the
            // second constructor keeps an empty one when it is given null.
            pk = QualityServerActionManager.getInstance().addSerialNumber(vo, oldVo.getCertificateNumber());
            // The returned key stays in the field for getFollowingUI, and a null key is reported
            // as failure.
            if (pk != null)
                return true;
            else
                return false;
        }
    }

    /**
     * Fills part number and type from the order item named in the row whose refresh button was
     * pressed. The event source picks the row, and any source other than the work and purchase
     * order buttons is treated as the sales order row. An empty order or item number shows a
     * message and leaves the part fields unchanged.
     */
    private void refresh_partNumber(ActionEvent e) {
        // This local PartPK is separate from the SerialNumberPK field of the same name and stays
        // null unless a lookup succeeds.
        PartPK pk = null;
        String orderNumber = null;
        String itemNumber = null;
        if(e.getSource().equals(btnRefreshFromWO)){
            orderNumber = txtWONumber.getText();
            itemNumber = txtWOItem.getText();
            if(orderNumber.equals("")){
                CommonUI.showMessage(this,QualityUtil.getString("AddSerialNumberPane.WONumberRequired"));
                txtWONumber.requestFocus();
                return;
            }
            if(itemNumber.equals("")){
                CommonUI.showMessage(this,QualityUtil.getString("AddSerialNumberPane.WOItemNumberRequired"));
                txtWOItem.requestFocus();
                return;
            }
        }else if(e.getSource().equals(btnRefreshFromPO)){
            orderNumber = txtPONumber.getText();
            itemNumber = txtPOItem.getText();
            if(orderNumber.equals("")){
                CommonUI.showMessage(this,QualityUtil.getString("AddSerialNumberPane.PONumberRequired"));
                txtPONumber.requestFocus();
                return;
            }
            if(itemNumber.equals("")){
                CommonUI.showMessage(this,QualityUtil.getString("AddSerialNumberPane.POItemNumberRequired"));
                txtPOItem.requestFocus();
                return;
            }
        }else{
            orderNumber = txtSONumber.getText();
            itemNumber = txtSOItem.getText();
            if(orderNumber.equals("")){
                CommonUI.showMessage(this,QualityUtil.getString("AddSerialNumberPane.SONumberRequired"));
                txtSONumber.requestFocus();
                return;
            }
            if(itemNumber.equals("")){
                CommonUI.showMessage(this,QualityUtil.getString("AddSerialNumberPane.SOItemNumberRequired"));
                txtSOItem.requestFocus();
                return;
            }
        }
        // Trimming and upper-casing come after the empty checks, so an entry of " w100 " is sent
        // to the server as "W100".
        orderNumber = orderNumber.trim().toUpperCase();
        itemNumber = itemNumber.trim().toUpperCase();
        if (e.getSource().equals(btnRefreshFromWO)) {
            try {
                WorkOrderItemVO vo = WorkOrderServerActionManager.getInstance().
                                     getWorkOrderItemById(new
                        WorkOrderItemPK(orderNumber,itemNumber));
                // A missing order item shows the no-data message and leaves the part fields as
                // they were.
                if (vo == null) {
                    CommonUI.showNoData(this);
                    return;
                }
                pk = new PartPK(vo.getPartNumber(), vo.getPartType());
            } catch (ServerActionException se) {
                ClientUtil.showException(se);
            }
        } else {
            if (e.getSource().equals(btnRefreshFromPO)) {
                try {
                    PurchaseOrderItemVO vo =
                            PurchasingServerActionManager.getInstance().
                            getPurchaseOrderItemByPk(new
                            PurchaseOrderItemPK(orderNumber,itemNumber));
                    if (vo == null) {
                        CommonUI.showNoData(this);
                        return;
                    }
                    pk = new PartPK(vo.getPartNumber(), vo.getPartType());
                } catch (ServerActionException se) {
                    ClientUtil.showException(se);
                }
            } else {
                try {
                    SalesOrderItemVO vo =
                            SalesServerActionManager.getInstance().
                            getSalesOrderItemByPk(new SalesOrderItemPK(orderNumber,itemNumber));
                    if (vo == null) {
                        CommonUI.showNoData(this);
                        return;
                    }
                    pk = new PartPK(vo.getPartNumber(), vo.getPartType());
                } catch (ServerActionException se) {
                    ClientUtil.showException(se);
                }
            }
        }
        // The lookup failed and the error has already been shown
        if (pk == null) {
            return;
        }
        // Number and type are both taken from the one order item, so the form never mixes a part
        // number with the type of another lookup.
        txtPartNumber.setText(pk.getPartNumber());
        txtPartType.setSelectedItem(pk.getPartType());
    }

    /**
     * Returns the update view for the serial number just added, or null when no add has succeeded
     * on this pane.
     */
    public ClientUI getFollowingUI() throws Exception {
        if (pk != null) {
            return SerialNumberActionManager.createUpdateUI(this, pk);
        }
        return null;
    }
    
    // Drops the separating dot left over when the order or item number is empty
    private String getOrderNumber(String orderNumber) {
        // An empty order number with item "3" gives ".3", which becomes "3" here. Order "W100"
        // with an empty item gives "W100.", which the next check cuts to "W100". Both empty gives
        // ".", which becomes "". replaceFirst removes the first character, and the startsWith
        // check ensures that character is the dot.
        if(orderNumber.startsWith("."))
            orderNumber = orderNumber.replaceFirst(".", "");
        if(orderNumber.endsWith(".")){
            orderNumber = orderNumber.substring(0, orderNumber.length()-1);
        }
        return orderNumber;
    }
}

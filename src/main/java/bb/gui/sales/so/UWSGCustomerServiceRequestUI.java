/*
 * Shows one customer service request value object in a Swing panel and lets an UpdateStep flow
 * edit part of it. The constructor keeps the given object and lays out three stacked grids:
 * request, customer and status; part and sales order; approval and disposal. It then copies the
 * object's values into the widgets. When the flow leaves the step, beforeLeave writes most widget
 * values back into that same object, so the caller sees the edits through its own reference. The
 * object must be non-null before construction, since setVO reads it without a check.
 */
package bb.gui.sales.so;

import bb.common.SGCustomerServiceRequestVO;
import bb.gui.ClientUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.VerticalLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWSGCustomerServiceRequestUI extends JPanel implements UpdateStep{

    JLabel lbCSRNumber = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.CSRNumber")), lbServiceType = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.ServiceType")), lbPriority = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.Priority"));
    JLabel lbCustomerID = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.CustomerID")), lbStatus = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.Status")), lbLastChangeUser = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.LastChangeUser")), lbLastChangeDate = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.LastChangeDate")), lbCSRDate = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.CSRDate")), lbRequestor = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.Requestor"));
    JLabel lbPartNumber = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.PartNumber")), lbRevsion = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.Revision")), lbDescription = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.Description"));
    JLabel lbSONumber = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.SONumber")), lbSOItemNumber = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.SOItemNumber")), lbSerial = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.Serial"));
    JLabel lbEquipCondition = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.EquipmentCondition")), lbReqDescription = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.RequireDescription"));
    JLabel lbRequireDate = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.RequierDate")), lbLocation = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.Location")), lbContact = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.Contact"));
    JLabel lbPhone = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.Phone")), lbEmail = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.Email")), lbDisposalDescription = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.DisposalDescription"));
    JLabel lbDisposalBy = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.DisposalBy")), lbApproved = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.Approved")), lbApprovedBy = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.ApprovedBy"));
    JLabel lbCSINumber = new JLabel(SalesUtil.getString("UWSGCustomerServiceRequestUI.CSINumber"));
    
    JTextField txtCSRNumber = new DisplayTextField(), txtServiceType = new JTextField(), txtPriority = new DisplayTextField(), txtCustomerID = new DisplayTextField();
    JTextField txtLastChangeUser= new DisplayTextField(), txtRequestor = new DisplayTextField(), txtPartNumber = new DisplayTextField();
    JTextField txtRevision = new JTextField(), txtSONumber = new DisplayTextField(), txtSOItemNumber = new DisplayTextField();
    JTextField txtSerial = new DisplayTextField(), txtEquipCondition = new DisplayTextField(), txtLocation = new DisplayTextField();
    JTextField txtContact = new DisplayTextField(), txtPhone = new DisplayTextField(), txtEmail = new DisplayTextField(), txtDisposalBy = new JTextField();
    JTextField txtApprovedBy = new JTextField(), txtCSINumber = new JTextField();
    JComboBox txtStatus = new JComboBox(new String[]{"OPEN", "CLOSED", "NOT APPROVED"});
    JTextArea txtDescription = new JTextArea(), txtReqDescription = new JTextArea(), txtDisposalDescription = new JTextArea();
    DisplayTextField txtLastChangeDate = new DisplayTextField(), txtRequireDate = new DisplayTextField();
    JDatePicker txtCSRDate = new JDatePicker(), txtApproved = new JDatePicker();
    
    // -2.0 = preferred size, -1.0 = fill remaining space
    TableLayoutEx tablelayout = new TableLayoutEx(new double[]{-2.0, -1.0, -2.0,
                                        -1.0, -2.0, -1.0}, new double[]{-2.0,
                                        -2.0, -2.0, -2.0, -2.0,
                                        -2.0, -2.0, -2.0, -2.0});

    /**
     * Four columns alternate a preferred-width label column with a field column that takes the
     * leftover width, over five preferred-height rows; unlike the six-column layout above, this
     * one is given the extra 5, 5 arguments.
     */
    TableLayoutEx tablelayout1 = new TableLayoutEx(new double[]{-2.0, -1.0, -2.0,
                                        -1.0}, new double[]{-2.0, -2.0, -2.0,
                                        -2.0, -2.0}, 5, 5);
    /**
     * Holds the caller's object itself, not a copy: setVO reads from it and beforeLeave writes
     * into it.
     */
    SGCustomerServiceRequestVO vo = null;
    /**
     * partPane and approvePane are both built on the one tablelayout1 instance, so any change to
     * that layout object's columns or rows reaches both panes at once.
     */
    JPanel mainPane = new JPanel(tablelayout), partPane = new JPanel(tablelayout1), approvePane = new JPanel(tablelayout1);

    /**
     * init must run before setVO so every widget exists when values are copied in; vo must not be
     * null, as setVO calls its getters without a check.
     */
    public UWSGCustomerServiceRequestUI(SGCustomerServiceRequestVO vo){
        this.vo = vo;
        init();
        setVO();
    }
    
    /**
     * Constraint strings read as column,row. In mainPane, columns 0-1, 2-3 and 4-5 form three
     * label and field pairs down rows 0 to 3, and row 4 holds the request description under all of
     * them.
     */
    private void init(){
        setLayout(new VerticalLayout(5));
        add(mainPane);
        add(new JSeparator(JSeparator.HORIZONTAL));
        add(partPane);
        add(new JSeparator(JSeparator.HORIZONTAL));
        add(approvePane);
        //Main Pane
        mainPane.add(lbCSRNumber, "0,0");
        mainPane.add(txtCSRNumber, "1,0");
        mainPane.add(lbCSRDate, "0,1");
        mainPane.add(txtCSRDate, "1,1");
        mainPane.add(lbServiceType, "0,2");
        mainPane.add(txtServiceType, "1,2");
        mainPane.add(lbRequestor, "0,3");
        mainPane.add(txtRequestor, "1,3");
        
        mainPane.add(lbCustomerID, "2,0");
        mainPane.add(txtCustomerID, "3,0");
        mainPane.add(lbContact, "2,1");
        mainPane.add(txtContact, "3,1");
        mainPane.add(lbPhone, "2,2");
        mainPane.add(txtPhone, "3,2");
        mainPane.add(lbEmail, "2,3");
        mainPane.add(txtEmail, "3,3");
        
        mainPane.add(lbStatus, "4,0");
        mainPane.add(txtStatus, "5,0");
        mainPane.add(lbPriority, "4,1");
        mainPane.add(txtPriority, "5,1");
        mainPane.add(lbCSINumber,"4,2");
        mainPane.add(txtCSINumber,"5,2");
        mainPane.add(lbRequireDate, "4,3");
        mainPane.add(txtRequireDate, "5,3");
        // The l,t suffix pins the label to the left and top of its cell so it lines up with the
        // first line of the three-row text area, which "1,4,5,4" stretches across columns 1 to 5.
        mainPane.add(lbReqDescription, "0,4,l,t");
        // A new JTextField's border is borrowed so the text area is framed like the single-line
        // fields around it; the same step is repeated for the other two text areas.
        txtReqDescription.setBorder((new JTextField()).getBorder());
        txtReqDescription.setRows(3);
        txtReqDescription.setEditable(false);
        mainPane.add(txtReqDescription, "1,4,5,4");
        //Part Pane
        partPane.add(lbPartNumber, "0,0");
        partPane.add(txtPartNumber, "1,0");
        partPane.add(lbRevsion, "0,1");
        partPane.add(txtRevision, "1,1");
        partPane.add(lbSerial,"0,2");
        partPane.add(txtSerial, "1,2");

        // Cells come from the constraint strings, not the add order: equipment condition lands on
        // row 4 and spans columns 1 to 3, below the description that is added later on row 3.
        partPane.add(lbEquipCondition, "0,4");
        partPane.add(txtEquipCondition, "1,4,3,4");
        partPane.add(lbLocation, "2,0");
        partPane.add(txtLocation, "3,0");
        partPane.add(lbSONumber, "2,1");
        partPane.add(txtSONumber, "3,1");
        partPane.add(lbSOItemNumber, "2,2");
        partPane.add(txtSOItemNumber, "3,2");
        partPane.add(lbDescription, "0,3,l,t");
        txtDescription.setBorder((new JTextField()).getBorder());
        txtDescription.setRows(3);
        partPane.add(txtDescription, "1,3,3,3");
        

        //Approve Pane
        approvePane.add(lbApprovedBy, "0,0");
        approvePane.add(txtApprovedBy, "1,0");
        approvePane.add(lbApproved, "0,1");
        approvePane.add(txtApproved, "1,1");
        approvePane.add(lbDisposalBy, "0,2");
        approvePane.add(txtDisposalBy, "1,2");
        
        approvePane.add(lbLastChangeUser, "2,0");
        approvePane.add(txtLastChangeUser, "3,0");
        approvePane.add(lbLastChangeDate, "2,1");
        approvePane.add(txtLastChangeDate, "3,1");
        approvePane.add(lbDisposalDescription, "0,3,l,t");
        txtDisposalDescription.setRows(3);
        txtDisposalDescription.setBorder((new JTextField()).getBorder());
        approvePane.add(txtDisposalDescription, "1,3,3,3");

    }
    
    /**
     * Copies each value of vo into its widget. The CSR and approved dates go into date pickers,
     * while the last change and required dates are shown only as text formatted by
     * ClientUtil.getDateLocalString.
     */
    private void setVO(){
        txtApproved.setSelectedDate(vo.getApproved());
        txtApprovedBy.setText(vo.getApprovedBy());
        txtContact.setText(vo.getContact());
        txtCSINumber.setText(vo.getCsiNumber());
        txtCSRDate.setSelectedDate(vo.getCsrDate());
        txtCSRNumber.setText(vo.getCsrNumber());
        txtCustomerID.setText(vo.getCustID());
        txtDescription.setText(vo.getDescription());
        txtDisposalBy.setText(vo.getDisposalBy());
        txtDisposalDescription.setText(vo.getDisposalDescription());
        txtEmail.setText(vo.getEmail());
        txtEquipCondition.setText(vo.getEquipCondition());
        txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
        txtLastChangeUser.setText(vo.getLastChangeUser());
        txtLocation.setText(vo.getLocation());
        // Part number and part type share one field joined by a comma, so "P100" and "A" display
        // as "P100,A"; beforeLeave does not read this field back.
        txtPartNumber.setText(vo.getPartNumber() + "," + vo.getPartType());
        txtPhone.setText(vo.getPhone());
        txtPriority.setText(vo.getPriority());
        txtReqDescription.setText(vo.getReqDescription());
        txtRequestor.setText(vo.getRequestor());
        txtRequireDate.setText(ClientUtil.getDateLocalString(vo.getRequireDate()));
        txtRevision.setText(vo.getRevsion());
        txtSerial.setText(vo.getSerial());
        txtServiceType.setText(vo.getServiceType());
        txtSOItemNumber.setText(vo.getSalesOrderItemNumber());
        txtSONumber.setText(vo.getSalesOrderNumber());
        // The combo matches by equals against its three fixed strings. A stored "CLOSED" selects
        // that entry, but a value outside the list, such as "closed", leaves the current selection
        // (initially "OPEN") in place, and beforeLeave then writes that selection back. A null
        // status clears the selection.
        txtStatus.setSelectedItem(vo.getStatus());
    }
    
    
    /**
     * The remaining UpdateStep hooks either do nothing or return true unconditionally, so this
     * step never blocks finishing or cancelling and its help action is empty.
     */
    @Override
    public void afterActive() {

    }

    @Override
    public boolean beforeFinish() {
        return true;
    }

    /**
     * Always returns true, so leaving is never held back. CSR number, last change user and date,
     * part number, required date, serial, and sales order and item numbers are not copied back and
     * keep whatever vo already held. Text read from a field is never null: a null loaded by setVO
     * comes back as an empty string.
     */
    @Override
    public boolean beforeLeave(){
        vo.setApproved(txtApproved.getDate());
        vo.setApprovedBy(txtApprovedBy.getText());
        vo.setContact(txtContact.getText());
        vo.setCsiNumber(txtCSINumber.getText());
        vo.setCsrDate(txtCSRDate.getDate());
        vo.setCustID(txtCustomerID.getText());
        vo.setDescription(txtDescription.getText());
        vo.setDisposalBy(txtDisposalBy.getText());
        vo.setDisposalDescription(txtDisposalDescription.getText());
        vo.setEmail(txtEmail.getText());
        vo.setEquipCondition(txtEquipCondition.getText());
        vo.setLocation(txtLocation.getText());
        vo.setPhone(txtPhone.getText());
        vo.setPriority(txtPriority.getText());
        vo.setReqDescription(txtReqDescription.getText());
        vo.setRequestor(txtRequestor.getText());
        vo.setRevsion(txtRevision.getText());
        // getSelectedItem returns one of the three status strings, or null when the request was
        // loaded with no status, in which case the status stays null.
        vo.setStatus(txtStatus.getSelectedItem() == null ? null : txtStatus.getSelectedItem().toString());
        vo.setServiceType(txtServiceType.getText());
        return true;
    }

    @Override
    public void doHelp() {

    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isFinishable() {
        return true;
    }

}

/*
 * Shows a check run as a tree table grouped by vendor id and keeps its amounts and check numbers
 * consistent while the user edits them. setVO fills the data box from a set of check-run items: a
 * folder row per vendor holding that vendor's item rows and a vendor total row, plus one grand
 * total row. A property listener on the data box then handles edits. A changed check number is
 * rejected if another row already has it; otherwise it is copied to the vendor's item rows. A
 * changed amount to be paid is checked against the document's prefix, and the vendor and grand
 * totals are shifted by the change. prepareRenderer and isCellEditable share one rule: check
 * numbers are edited on folder rows, and amounts on item rows.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.HyperTTreeTable;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.TDataBox;

public class APSetupWirePaymentTree extends HyperTTreeTable{
    /**
     * Used to name rows: ID_STRING prefixes each vendor folder name, and TOTAL_STRING ends each
     * vendor total and names the grand total.
     */
    private String TOTAL_STRING=AccountingUtil.getString("ARPrepaymentWiretransferListUI.Total");
    private String ID_STRING=AccountingUtil.getString("ARPrepaymentWiretransferListUI.ID");
    /**
     * Grand sums over every item, reset and rebuilt on each setVO call and copied into the grand
     * total row.
     */
    private BigDecimal apTotal;
    private BigDecimal paidToDate=BigDecimal.ZERO;
    private BigDecimal due;
    private BigDecimal vendorTotal;
    private BigDecimal checkTotal;
    /**
     * Grand total row, rebuilt by setVO. It is null until setVO has run, yet the amount handler
     * reads it.
     */
    private AccountPayableCheckRunItemVOAddNode allTotalNode=null;
    /**
     * Check numbers entered on rows without an AP number; a replaced number is removed.
     * getOldWireNum hands out this live vector.
     */
    private Vector<String> oldWireNum=new Vector<String>();
    private boolean isAP;
    /**
     * Guard against re-entry: the handler's own putClientProperty calls fire new change events on
     * the same box.
     */
    private boolean isAdjusting=false;

    public APSetupWirePaymentTree(TDataBox box,boolean isAP) {
        super(box);
        this.isAP=isAP;
        // The XML layout for the node class depends on isAP: payment columns when true, prepayment
        // columns when false.
        setElementClass(AccountPayableCheckRunItemVOAddNode.class);
        if (isAP){
            registerElementClassXML(AccountPayableCheckRunItemVOAddNode.class,"/bb/gui/conf/resource/APAddWireTransferMakePayment.xml");
        }else{
            registerElementClassXML(AccountPayableCheckRunItemVOAddNode.class,"/bb/gui/conf/resource/APAddWireTransferMakePrepayment.xml");
        }
        getColumnByName("table.column.tree").setDisplayName(AccountingUtil.getString("APSetupWirePaymentTreeUI.CheckRunTree"));
        initExtendColumn();
        getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
            	// A nested event raised by this handler's own writes, such as a revert or a total
            	// update, returns here, so it is neither validated again nor added to the totals
            	// twice.
            	if(isAdjusting){
            		return;
            	}
            	isAdjusting=true;
            	try {
                AccountPayableCheckRunItemVOAddNode node=(AccountPayableCheckRunItemVOAddNode)evt.getSource();
                // The event name is the client-property key with a CP: prefix, so both forms of
                // the key appear below.
                if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.checkNumber")) {//check number changed
                    String checkNumberKey = "bb2.checkNumber";
                    String oldCheckNumber=(String)evt.getOldValue();
                    String newCheckNumber=(String)evt.getNewValue();
                    Iterator<BB2Node> it=getDataBox().iterator();
                    while (it.hasNext()) {
                        BB2Node element = it.next();
                        // The edited row and its direct children are skipped, because the children
                        // receive this same number when it is propagated further down.
                        if (element == node || element.getParent() == node) {
                            continue;
                        }
                        String check = (String) element.getClientProperty(checkNumberKey);
                        // The match ignores case. A row with no check number gives null here,
                        // which never matches.
                        if (newCheckNumber.equalsIgnoreCase(check)) {
                            // Restoring the old value fires another event, which the isAdjusting
                            // guard swallows.
                            node.putClientProperty(checkNumberKey, oldCheckNumber);
                            CommonUI.showMessage(APSetupWirePaymentTree.this,GeneralUtil.getString("RefDoc1ForPOPane.Duplicate"));
                            isAdjusting=false;
                            return;
                        }
                    }
                    // Only rows without an AP number pass on their number, which makes the vendor
                    // folder rows the source for their children.
                    if (ClientUtil.isNullObject(node.getApNumber())){
                        oldWireNum.add((String)evt.getNewValue());
                        for (Object o: node.getChildren()){
                            AccountPayableCheckRunItemVOAddNode child=(AccountPayableCheckRunItemVOAddNode)o;
                            // Children without an AP number, such as the vendor total row, keep no
                            // check number.
                            if (ClientUtil.isNullObject(child.getClientProperty("bb2.pk.apNumber")))
                                continue;
                            child.putClientProperty("bb2.checkNumber", evt.getNewValue());
                        }
                        // The number that was replaced is no longer in use, so it leaves the list.
                        if (oldWireNum.contains(evt.getOldValue()))
                            oldWireNum.remove(evt.getOldValue());
                    }
                } else if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.toBePaid") && !ClientUtil.isNullObject(node.getApNumber())) {
                    // For an item row, the parent is the vendor folder that setVO placed it under.
                    AccountPayableCheckRunItemVOAddNode parent = (AccountPayableCheckRunItemVOAddNode) node.getParent();
                    BigDecimal singleTotal=null;
                    String apNumber=(String)node.getClientProperty("bb2.pk.apNumber");
                    BigDecimal due=(BigDecimal)node.getClientProperty("bb2.due");
                    // APP must be tested before AP, because "APP..." also starts with "AP" and
                    // would otherwise be handled as a payment.
                    if (apNumber.toUpperCase().startsWith("APP")){//prepayment
                        if (((BigDecimal)evt.getNewValue()).compareTo(due)>0){
                            // A result other than Yes means the user declined, so the amount is
                            // reset to the due value.
                            if (JOptionPane.YES_OPTION!=JOptionPane.showConfirmDialog(APSetupWirePaymentTree.this,AccountingUtil.getString("ARPrepaymentWiretransferListUI.Totalpaidishigherthantotaldue"))){
                                node.putClientProperty("bb2.toBePaid", due);
                            }
                        }
                    }else if(apNumber.toUpperCase().startsWith("AP")){//payment
                        if (((BigDecimal)evt.getNewValue()).compareTo(due)>0){
                            if (JOptionPane.YES_OPTION!=JOptionPane.showConfirmDialog(APSetupWirePaymentTree.this,AccountingUtil.getString("ARPrepaymentWiretransferListUI.TotalpaidishigherthanAPPaymenttotal"))){
                                node.putClientProperty("bb2.toBePaid", due);
                            }
                        }
                    }else if(apNumber.toUpperCase().startsWith("DM")){//debit memo
                        // A debit memo amount must be zero or negative. A positive entry is reset
                        // to due without asking.
                        if (((BigDecimal)evt.getNewValue()).compareTo(BigDecimal.ZERO)>0){
                            CommonUI.showMessage(APSetupWirePaymentTree.this,AccountingUtil.getString("APMakePaymentCheckRunTree.Paymentshouldbenegative"));
                            node.putClientProperty("bb2.toBePaid", due);
                        }
                        // Due is negative for a debit memo, so a value below due means paying back
                        // more than is owed, and the user must confirm it.
                        if (((BigDecimal)evt.getNewValue()).compareTo(due)<0){
                            if (JOptionPane.YES_OPTION!=JOptionPane.showConfirmDialog(APSetupWirePaymentTree.this,AccountingUtil.getString("ARPrepaymentWiretransferListUI.TotalpaidishigherthanAPPaymenttotal"))){
                                node.putClientProperty("bb2.toBePaid", due);
                            }
                        }

                    }
                    // The vendor total is the first sibling with no AP number, and it moves by the
                    // change. The new value is read back from the row, so a reset is counted.
                    // Example: subtotal 300, row 100 changed to 150 with due 120 and refused; the
                    // row becomes 120 and the subtotal 300-100+120=320.
                    for (Object o: parent.getChildren()){
                        AccountPayableCheckRunItemVOAddNode child=(AccountPayableCheckRunItemVOAddNode)o;
                        if (!ClientUtil.isNullObject(child.getClientProperty("bb2.pk.apNumber")))
                            continue;
                        singleTotal =(BigDecimal)child.getClientProperty("bb2.toBePaid");
                        singleTotal=singleTotal.subtract((BigDecimal)evt.getOldValue());
                        singleTotal=singleTotal.add((BigDecimal)node.getClientProperty("bb2.toBePaid"));
                        child.putClientProperty("bb2.toBePaid", singleTotal);
                        break;
                    }
                    // Grand total is kept by delta: old value subtracted, new (the row's, put
                    // back to due where refused) added, as for the subtotal. Example:
                    // total 500, a line goes from 100 to 150, total becomes 550. Requires setVO to
                    // have run so allTotalNode is set.
                    BigDecimal allTotal=(BigDecimal)allTotalNode.getClientProperty("bb2.toBePaid");
                    allTotal=allTotal.subtract((BigDecimal)evt.getOldValue());
                    allTotal=allTotal.add((BigDecimal)node.getClientProperty("bb2.toBePaid"));
                    allTotalNode.putClientProperty("bb2.toBePaid", allTotal);
                }
            	} finally {
				isAdjusting=false;
            	}
            }
        });
    }

    /**
     * Rebuilds the whole tree from check-run items of unknown order. Each item's vendor id picks
     * its folder, which is created the first time that id is seen. The items' amounts are summed
     * into a vendor total and into the grand total fields. Every amount getter used here must
     * return non-null, since each one is added to a BigDecimal.
     */
    public void setVO(Set set) {
        checkTotal = BigDecimal.ZERO;
        vendorTotal = BigDecimal.ZERO;
        apTotal = BigDecimal.ZERO;
        paidToDate = BigDecimal.ZERO;
        due = BigDecimal.ZERO;
        // Rows from an earlier call are dropped, and allTotalNode is replaced further down.
        getDataBox().clear();
        
        Iterator it=set.iterator();
        AccountPayableCheckRunItemVOAddNode newParent=null;
        HashMap<String,AccountPayableCheckRunItemVOAddNode> parentMap=new HashMap<String,AccountPayableCheckRunItemVOAddNode>();
        HashMap<String,AccountPayableCheckRunItemVO> totalMap=new HashMap<String,AccountPayableCheckRunItemVO>();
        while (it.hasNext()){
            AccountPayableCheckRunItemVO item=(AccountPayableCheckRunItemVO)it.next();
            apTotal = apTotal.add(item.getApTotal());
            paidToDate = paidToDate.add(item.getPaid());
            due = due.add(item.getDue());
            checkTotal = checkTotal.add(item.getToBePaid());
            vendorTotal = vendorTotal.add(item.getVendorTotal());
            String id=item.getVendorId();
            // On the first item of a vendor, that vendor's folder row and its zeroed total
            // accumulator are created together, keyed by the vendor id.
            if (!parentMap.keySet().contains(id)){//first entry of the group
                AccountPayableCheckRunItemVO newVO= new AccountPayableCheckRunItemVO();
                // Null amounts mark a folder row. With both to-be-paid and AP number null, the
                // renderer and isCellEditable make only the check number editable here.
                newVO.setToBePaid(null);
                newVO.setDue(null);
                newVO.setPaid(null);
                newVO.setApTotal(null);
                if (isAP) {
                    newVO.setVendorTotal(null);
                    newVO.setStatus("");
                }
                newParent=new AccountPayableCheckRunItemVOAddNode(newVO);
                newParent.putClientProperty("element.tree.icon", IconStore.FOLDER_ICON);
                newParent.setName(ID_STRING + id);
                box.addElement(newParent);
                parentMap.put(id, newParent);
                //initialize total
                AccountPayableCheckRunItemVO newTotalVO= new AccountPayableCheckRunItemVO();
                // The amounts start at zero rather than null, so the adds below work and the total
                // row is not taken for a folder row.
                newTotalVO.setMemo(null);
                if (isAP) {
                    newTotalVO.setVendorTotal(BigDecimal.ZERO);
                    newTotalVO.setStatus("");
                }
                newTotalVO.setToBePaid(BigDecimal.ZERO);
                newTotalVO.setDue(BigDecimal.ZERO);
                newTotalVO.setPaid(BigDecimal.ZERO);
                newTotalVO.setApTotal(BigDecimal.ZERO);
                totalMap.put(id, newTotalVO);
            }
            //process same id
            AccountPayableCheckRunItemVO totalItem=totalMap.get(id);
            // This local apTotal hides the field of the same name. The field already received the
            // grand sum for this item a few lines above.
            BigDecimal apTotal=totalItem.getApTotal().add(item.getApTotal());
            totalItem.setApTotal(apTotal);
            totalItem.setPaid(totalItem.getPaid().add(item.getPaid()));
            totalItem.setDue(totalItem.getDue().add(item.getDue()));
            totalItem.setToBePaid(totalItem.getToBePaid().add(item.getToBePaid()));
            if (isAP) {
                totalItem.setVendorTotal(totalItem.getVendorTotal().add(item.getVendorTotal()));
            }
            totalMap.put(id, totalItem);
            //add new element
            AccountPayableCheckRunItemVOAddNode element = new AccountPayableCheckRunItemVOAddNode(item );
            // Each item row goes under its vendor folder, after that folder was added to the box.
            element.setParent(parentMap.get(id));
            box.addElement(element);
        }

        //add total
        Set tatalSet=totalMap.keySet();
        // Vendor total rows are added after every item, each under its own folder. HashMap order
        // only changes which folder gets its total first.
        Iterator tit=tatalSet.iterator();
        while (tit.hasNext()){
            String cn=(String)tit.next();
            AccountPayableCheckRunItemVO totalSingle=totalMap.get(cn);
            AccountPayableCheckRunItemVOAddNode singleTotal = new AccountPayableCheckRunItemVOAddNode(totalSingle);
            singleTotal.setName(cn+" "+TOTAL_STRING);
            singleTotal.putClientProperty("element.tree.icon", IconStore.TOTAL_ICON);
            singleTotal.setParent(parentMap.get(cn));
            box.addElement(singleTotal);
        }
        

        // The grand total has no parent, so it sits at the top level after the vendor folders. It
        // is built from the field sums gathered above.
        AccountPayableCheckRunItemVO newTotalVO= new AccountPayableCheckRunItemVO();
        newTotalVO.setToBePaid(checkTotal);
        newTotalVO.setApTotal(apTotal);
        newTotalVO.setPaid(paidToDate);
        newTotalVO.setDue(due);
        if (isAP){
            newTotalVO.setVendorTotal(vendorTotal);
            newTotalVO.setStatus("");
        }
        allTotalNode = new AccountPayableCheckRunItemVOAddNode(newTotalVO);
        allTotalNode.setName(TOTAL_STRING);
        allTotalNode.putClientProperty("element.tree.icon", IconStore.TOTAL_ICON);
        box.addElement(allTotalNode);
        // All folders are expanded, and the tree column is widened before the other columns are
        // packed.
        getTree().expandAll();
        getColumnByIndex(0).setPreferredWidth(150);
        packColumns();
    }


    // red border for editable column
    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
        // A red border marks a cell the user may edit, following the same row tests as
        // isCellEditable.
        Component component = super.prepareRenderer(renderer, row, col);
        Element node = getElementByRowIndex(row);
        if (node == null)
            return component;
        Object checkTotal=node.getClientProperty("bb2.toBePaid");
        Object apNum=node.getClientProperty("bb2.pk.apNumber");
        // Column 8, the check number, is marked on folder rows, where both to-be-paid and AP
        // number are null. Rows with either value get an empty border.
        if (col == 8) {
            if (ClientUtil.isNullObject(checkTotal) && ClientUtil.isNullObject(apNum)) {
                if (getColumnByIndex(col).isEditable() && isEditable() && col != 0) {
                    ((JComponent) component).setBorder(BorderFactory.createLineBorder(Color.RED));
                }
            } else
                ((JComponent) component).setBorder(BorderFactory.createEmptyBorder());
        }
        // Columns 9 and 10 are marked only on item rows, which have both values. Total rows have a
        // to-be-paid amount but no AP number, so they get an empty border.
        if (col == 9 || col == 10) {
            if (!ClientUtil.isNullObject(checkTotal) && !ClientUtil.isNullObject(apNum)) {
                if (getColumnByIndex(col).isEditable() && isEditable() && col != 0)
                    ((JComponent) component).setBorder(BorderFactory.createLineBorder(Color.RED));
            } else
                ((JComponent) component).setBorder(BorderFactory.createEmptyBorder());
        }
        return component;
    }

    // set whether the table cell is editable or not
    @Override
    public boolean isCellEditable(int row, int col) {
        // The superclass answer is the default for columns that have no rule here.
        boolean isEdit = super.isCellEditable(row, col);
        // The first row is never editable, whatever the element or column.
        if (row==0)
            return false;
        Element node = getElementByRowIndex(row);
        if (node == null)
            return false;
        Object checkTotal=node.getClientProperty("bb2.toBePaid");
        Object apNum=node.getClientProperty("bb2.pk.apNumber");
        // A folder row whose column is not editable falls through to the superclass answer rather
        // than false.
        if (col == 8) {// check number
            if (ClientUtil.isNullObject(checkTotal) && ClientUtil.isNullObject(apNum)) {
                if (getColumnByIndex(col).isEditable() && isEditable() && col != 0) {
                    return true;
                }
            } else
                return false;
        }
        // On item rows, the amount columns follow the column's and the table's editable flags. On
        // every other row they are locked.
        if (col == 9 || col == 10) {
            if (!ClientUtil.isNullObject(checkTotal) && !ClientUtil.isNullObject(apNum)) {
                if (getColumnByIndex(col).isEditable() && isEditable() && col != 0) {
                    return true;
                }
            } else
                return false;
        }
        return isEdit;
    }

    /**
     * The vector is the live field and is not copied, so changes by the caller affect this table's
     * record.
     */
    public Vector<String> getOldWireNum(){
        return oldWireNum;
    }
}

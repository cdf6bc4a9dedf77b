/*
 * Shows payment-run items in a tree table grouped by customer: each customer gets a folder row
 * holding its item rows and a subtotal row, and a grand total row sits at the top level. setVO
 * builds the whole tree and must run before any paid edit, because the paid handling reads the
 * grand total node it creates. A single element listener reacts to edits. A payment number typed
 * on a customer row is checked against other customers' rows and then copied down to its own item
 * rows. A paid amount typed on an item row is passed on by difference to that customer's subtotal
 * and the grand total.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunItemVO;
import bb.common.BB2Util;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.server.AddressServerActionManager;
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

import twaver.TDataBox;

public class ARSetupWireAndPaymentRunTree extends HyperTTreeTable{
	/**
	 * Localized label used to name the grand total row and, after the customer id, each subtotal
	 * row.
	 */
	private String TOTAL_STRING = AccountingUtil.getString("ARPrepaymentWiretransferListUI.Total");
	/**
	 * Prefix put before the customer id in each folder row's name; the listener strips it off to
	 * get back an id for the address lookup.
	 */
	private String ID_STRING = AccountingUtil.getString("ARPrepaymentWiretransferListUI.ID") ;
    /**
     * Payment numbers currently set on customer rows: a new number is added and the replaced one
     * removed. Callers get this same vector through getOldWireNum.
     */
    private Vector<String> oldWireNum = new Vector<String>();
	/**
	 * Grand sums over all items, reset and rebuilt by each setVO call and then copied into the
	 * grand total row.
	 */
	private BigDecimal arTotal , paidToDate , due , checkTotal;
	/**
	 * Grand total row, null until setVO runs; the paid branch of the listener reads and updates it
	 * directly.
	 */
	private ARPaymentRunItemVOAddNode allTotalNode = null;
	/**
	 * Guards against re-entry: the listener changes client properties itself, which fires the
	 * listener again, and while this is true those nested events are ignored.
	 */
	private boolean isAdjusting = false;
    /**
     * Caches customer id to address parent so repeated duplicate checks avoid server calls.
     */
    private HashMap<String , String> addrMap = new HashMap<String , String>();
	
	public ARSetupWireAndPaymentRunTree(TDataBox box , boolean isAR) {
		super(box);
        // The flag only picks the XML column layout and the tree column title; all other behaviour
        // is the same for both modes.
        setElementClass(ARPaymentRunItemVOAddNode.class);
		if (isAR) {
			registerElementClassXML(ARPaymentRunItemVOAddNode.class,
					"/bb/gui/conf/resource/ARAddPaymentRunSingleSetupReceivable.xml");
			getColumnByName("table.column.tree").setDisplayName(
					AccountingUtil.getString("ARSetupWireAndPaymentRunTree.TreeColumnName"));
		} else {
			registerElementClassXML(
					ARPaymentRunItemVOAddNode.class,
					"/bb/gui/conf/resource/ARAddPrepaymentRunSingleSetupReceivable.xml");
			getColumnByName("table.column.tree").setDisplayName(
					AccountingUtil.getString("ARPSetupWireAndPaymentRunTree.TreeColumnName"));
		}
		initExtendColumn();
		getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// Any putClientProperty made below, such as a revert or a copy to children, comes
				// back here and stops at this check.
				if(isAdjusting)
					return;
				isAdjusting = true;
				try {
				ARPaymentRunItemVOAddNode node = (ARPaymentRunItemVOAddNode) evt.getSource();
				// Only customer rows can edit this column (see isCellEditable), so node is
				// normally a folder row whose name is the prefix plus the customer id.
				if(evt.getPropertyName().equalsIgnoreCase( "CP:bb2.paymentNumber")) {
					String checkNumberKey = "bb2.paymentNumber";
					String oldCheckNumber = (String) evt.getOldValue();
					String newCheckNumber = (String) evt.getNewValue();
					Iterator<BB2Node> it = getDataBox().iterator();
                    String nodeId = node.getName().replace(ID_STRING, "");
                    String nodeParent = getAddressParent(nodeId);
					// Skips the rows a number may share with the edited one and compares it with
					// the rest, ignoring case. For example, customer A enters W1 while a row under
					// customer B holds W1; if A and B have different non-blank address parents and
					// neither is the other's parent, A's edit is undone and a message is shown.
					while(it.hasNext()) {
						BB2Node element = it.next();
						if(element == node) {
							continue;						
						}
						if(element.getParent() == node)
						{
                            // skip the node's own children.
                            continue;
                        }
						if(element.getParent() == node.getParent())
						{
                            // check under same customer.
                            continue;
                        }
						// Customer rows are all top-level, so when a customer row is edited the
						// other customer rows are never compared; the check runs against rows
						// nested under other customers.
						if(element.getParent() == null && node.getParent() == null)
						{
                            // if both parent are null.
                            continue;
                        }
                        String elementId = element.getName().replace(ID_STRING, "");
                        String elementParent = getAddressParent(elementId);
                        // getAddressParent can return null, so nodeParent is tested for null before
                        // equals, for when the edited node has no resolvable address.
                        if (nodeId.equals(elementParent) || elementId.equals(nodeParent) || (nodeParent != null && nodeParent.equals(elementParent)))
						{
                            // one is the parent of another , or these two are the brother under same parent.
                            continue;
                        }
                        // If only one side has an address parent, the rows are still compared.
                        if (!BB2Util.isNotEmptyString(nodeParent) && !BB2Util.isNotEmptyString(elementParent))
						{
                            // if both address parent are blank , means both customer no parent address.
                            continue;
                        }
						String check = (String) element.getClientProperty(checkNumberKey);
						if(newCheckNumber.equalsIgnoreCase(check)) {
                            // Runs while isAdjusting is still true, so this revert does not
                            // trigger another duplicate check.
                            node.putClientProperty(checkNumberKey, oldCheckNumber);
                            CommonUI.showMessage(ARSetupWireAndPaymentRunTree.this, GeneralUtil.getString("RefDoc1ForPOPane.Duplicate"));
                            isAdjusting = false;
                            return;
						}
					}
					// Rows without an AR number are folder or total rows; a number typed on an
					// item row stops here without being recorded or copied.
					if(ClientUtil.isNullObject(node.getArNumber())) {
						oldWireNum.add((String) evt.getNewValue());
						// Copies the number only to children that carry an AR number, leaving the
						// subtotal row blank.
						for(Object o : node.getChildren()) {
							ARPaymentRunItemVOAddNode child = (ARPaymentRunItemVOAddNode) o;
							if(!ClientUtil.isNullObject(child.getClientProperty("bb2.pk.arNumber"))) {
								child.putClientProperty("bb2.paymentNumber", evt.getNewValue());
							}
						}
						if(oldWireNum.contains(evt.getOldValue()))
							oldWireNum.remove(evt.getOldValue());
					}else {
						isAdjusting = false;
						return;
					}
				}else if(evt.getPropertyName().equalsIgnoreCase("CP:bb2.paid")) {
					// A paid edit on a detail row adjusts the customer subtotal and the grand
					// total by the difference new (the row's paid, put back to due where refused)
					// minus old. For example, old 100 and new 80 lowers both totals by 20.
					if(!ClientUtil.isNullObject(node.getArNumber())) {
						// The prompt and the totals update only run when the row has a parent with
						// children.
						ARPaymentRunItemVOAddNode parent = (ARPaymentRunItemVOAddNode) node.getParent();
						BigDecimal singleTotal = null;
						String arNumber = (String) node.getClientProperty("bb2.pk.arNumber");
						BigDecimal due = (BigDecimal) node.getClientProperty("bb2.due");
						if(arNumber.toUpperCase().startsWith("I")){
							if(((BigDecimal)evt.getNewValue()).compareTo(due)>0)
								if(JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(ARSetupWireAndPaymentRunTree.this, AccountingUtil.getString("ARPrepaymentWiretransferListUI.TotalpaidishigherthanInvoicetotal"))) {
									node.putClientProperty("bb2.paid", due);
								}
						}else if(arNumber.toUpperCase().startsWith("CM")) {
							if(((BigDecimal)evt.getNewValue()).compareTo(due)<0)
								if(JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(ARSetupWireAndPaymentRunTree.this, AccountingUtil.getString("ARPrepaymentWiretransferListUI.TotalpaidishigherthanInvoicetotal"))) {
									node.putClientProperty("bb2.paid", due);
								}
						}else if(arNumber.toUpperCase().startsWith("ARP")) {
							if(((BigDecimal)evt.getNewValue()).compareTo(due)>0)
								if(JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(ARSetupWireAndPaymentRunTree.this, AccountingUtil.getString("ARPrepaymentWiretransferListUI.Totalpaidishigherthantotaldue"))) {
									node.putClientProperty("bb2.paid", due);
								}
						}
						// The subtotal row is the first child without an AR number; setVO adds it
						// after all item rows, so only one such child is expected.
						for(Object o : parent.getChildren()) {
							ARPaymentRunItemVOAddNode child = (ARPaymentRunItemVOAddNode) o;
							if(ClientUtil.isNullObject(child.getClientProperty("bb2.pk.arNumber"))){
								singleTotal = (BigDecimal) child.getClientProperty("bb2.paid");
								singleTotal = singleTotal.subtract((BigDecimal) evt.getOldValue());
								singleTotal = singleTotal.add((BigDecimal) node.getClientProperty("bb2.paid"));
								child.putClientProperty("bb2.paid", singleTotal);
								break;
							}else {
								continue;
							}
						}
						// Uses the node's current paid rather than the new value from the event,
						// so a value reset to due above is what the totals receive.
						BigDecimal allTotal = (BigDecimal) allTotalNode.getClientProperty("bb2.paid");
						allTotal = allTotal.subtract((BigDecimal) evt.getOldValue());
						allTotal = allTotal.add((BigDecimal) node.getClientProperty("bb2.paid"));
						allTotalNode.putClientProperty("bb2.paid", allTotal);
					}
				}
				} finally {
				isAdjusting = false;
				}
			}
		});
	}

    /**
     * Looks the id up in the cache first and only goes to the server on a miss. A lookup that
     * finds no address is not stored, and a stored null parent reads back as a miss, so both are
     * fetched again on the next call. A server error is shown to the user and the result is null.
     */
    private String getAddressParent(String id) {
        try {
            String parent = addrMap.get(id);
            if (parent == null) {
                CustomerVendorAddressVO cva = AddressServerActionManager.getInstance().getCustomerVendorAddressById(id);
                if (cva != null) {
                    parent = cva.getParent();
                    addrMap.put(id, parent);
                }
            }
            return parent;
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return null;
        }
    }

    /**
     * Rebuilds the tree from a set of ARPaymentRunItemVO, discarding all existing rows. For
     * example, items of customer C1 paid 100 and 50 plus one of C2 paid 30 give C1 subtotal 150,
     * C2 subtotal 30 and grand total 180.
     */
    @SuppressWarnings("unchecked")
	public void setVO(Set set) {
		due = BigDecimal.ZERO;
		checkTotal = BigDecimal.ZERO;
		paidToDate = BigDecimal.ZERO;
		arTotal = BigDecimal.ZERO;
		getDataBox().clear();
		Iterator it = set.iterator();
		HashMap<String, ARPaymentRunItemVOAddNode> parentMap = new HashMap<String, ARPaymentRunItemVOAddNode>();
		HashMap<String, ARPaymentRunItemVO> totalMap = new HashMap<String, ARPaymentRunItemVO>();
		ARPaymentRunItemVOAddNode newParent = null;
		while(it.hasNext()) {
			ARPaymentRunItemVO item = (ARPaymentRunItemVO) it.next();
			arTotal = arTotal.add(item.getArTotal());
			paidToDate = paidToDate.add(item.getPaidToDate());
			due = due.add(item.getDue());
			checkTotal = checkTotal.add(item.getPaid());
			String id = item.getCustomerId();
			// The first item of a customer creates both its folder row, whose amounts are null so
			// they show blank, and a subtotal VO starting at zero.
			if(!parentMap.keySet().contains(id)) {
				ARPaymentRunItemVO newVO = new ARPaymentRunItemVO();
				newVO.setArTotal(null);
				newVO.setPaidToDate(null);
				newVO.setDue(null);
				newVO.setPaid(null);
				newVO.setPayDate(null);
				newVO.setStatus("");
				newParent = new ARPaymentRunItemVOAddNode(newVO);
				newParent.putClientProperty("element.tree.icon", IconStore.FOLDER_ICON);
				newParent.setName(ID_STRING + id);
				box.addElement(newParent);
				parentMap.put(id, newParent);
				ARPaymentRunItemVO newTotalVO = new ARPaymentRunItemVO();
				newTotalVO.setMemo(null);
				newTotalVO.setDue(BigDecimal.ZERO);
				newTotalVO.setPaid(BigDecimal.ZERO);
				newTotalVO.setPayDate(null);
				newTotalVO.setStatus("");
				totalMap.put(id, newTotalVO);
			}
			// Each item adds its amounts into its customer's subtotal VO and also into the grand
			// sums above.
			ARPaymentRunItemVO totalItem = totalMap.get(id);
			BigDecimal apTotal = totalItem.getArTotal().add(item.getArTotal());
			totalItem.setArTotal(apTotal);
			totalItem.setPaidToDate(totalItem.getPaidToDate().add(item.getPaidToDate()));
			totalItem.setDue(totalItem.getDue().add(item.getDue()));
			totalItem.setPaid(totalItem.getPaid().add(item.getPaid()));
			totalMap.put(id, totalItem);
			ARPaymentRunItemVOAddNode element = new ARPaymentRunItemVOAddNode(item);
			element.setParent(parentMap.get(id));
			box.addElement(element);
		}
		// Subtotal rows are added only after every item row, so each one ends up last under its
		// folder, where the paid handling looks for it.
		Set tatalSet = totalMap.keySet();
		Iterator tit = tatalSet.iterator();
		while(tit.hasNext()) {
			String cn = (String) tit.next();
			ARPaymentRunItemVO totalSingle = totalMap.get(cn);
			ARPaymentRunItemVOAddNode singleTotal = new ARPaymentRunItemVOAddNode(totalSingle);
			singleTotal.setName(cn + " " + TOTAL_STRING);
			singleTotal.putClientProperty("element.tree.icon", IconStore.TOTAL_ICON);
			singleTotal.setParent(parentMap.get(cn));
			box.addElement(singleTotal);
		}
		// The grand total row has no parent, which puts it at the top level beside the folders.
		ARPaymentRunItemVO newTotalVO = new ARPaymentRunItemVO();
		newTotalVO.setPaidToDate(paidToDate);
		newTotalVO.setArTotal(arTotal);
		newTotalVO.setPaid(checkTotal);
		newTotalVO.setDue(due);
		newTotalVO.setPayDate(null);
		newTotalVO.setStatus("");
		allTotalNode = new ARPaymentRunItemVOAddNode(newTotalVO);
		allTotalNode.setName(TOTAL_STRING);
		allTotalNode.putClientProperty("element.tree.icon", IconStore.TOTAL_ICON);
		box.addElement(allTotalNode);
		getTree().expandAll();
		getColumnByIndex(0).setPreferredWidth(150);
		packColumns();
	}
	
	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
		// Red borders mark the cells that isCellEditable opens: the payment number on customer
		// rows, which have neither paid nor AR number, and paid and memo on item rows, which have
		// both. Other rows get an empty border in these columns.
		Component component = super.prepareRenderer(renderer, row, col);
		if(getElementByRowIndex(row) == null)
			return component;
		Object checkTotal = getElementByRowIndex(row).getClientProperty("bb2.paid");
		Object apNum = getElementByRowIndex(row).getClientProperty("bb2.pk.arNumber");
		if(col == getCheckNumCol()) {
			if(ClientUtil.isNullObject(checkTotal)&&ClientUtil.isNullObject(apNum)) {
				if(getColumnByIndex(col).isEditable()&&isEditable()&&col != 0) {
					((JComponent) component).setBorder(BorderFactory.createLineBorder(Color.RED));
				}
			}else {
				((JComponent) component).setBorder(BorderFactory.createEmptyBorder());
			}
		}
		if(col == getCheckTotalCol()||col == getMemoCol()) {
			if(!ClientUtil.isNullObject(checkTotal)&&!ClientUtil.isNullObject(apNum)) {
				if(getColumnByIndex(col).isEditable()&&isEditable()&&col != 0) {
					((JComponent) component).setBorder(BorderFactory.createLineBorder(Color.RED));
				}
			}else {
				((JComponent) component).setBorder(BorderFactory.createEmptyBorder());
			}
		}
		return component;
	}
	
	/**
	 * Row 0 is never editable. The payment number and paid or memo columns follow the same row
	 * rules that prepareRenderer uses for its red borders, and every other cell falls back to the
	 * inherited decision.
	 */
	@Override
	public boolean isCellEditable(int row , int col) {
		boolean isEdit = super.isCellEditable(row, col);
		if(row == 0)
			return false;
		Object checkTotal = getElementByRowIndex(row).getClientProperty("bb2.paid");
		Object apNum = getElementByRowIndex(row).getClientProperty("bb2.pk.arNumber");
		if(col == getCheckNumCol()) {
			if(!ClientUtil.isNullObject(checkTotal)||!ClientUtil.isNullObject(apNum)) {
				return false;
			}else {
				if(getColumnByIndex(col).isEditable()&&isEditable()&&col != 0) {
					return true;
				}
			}
		}
		if(col == getCheckTotalCol() || col == getMemoCol()) {
			if(ClientUtil.isNullObject(checkTotal)||ClientUtil.isNullObject(apNum)) {
				return false;
			}else {
				if(getColumnByIndex(col).isEditable()&&isEditable()&&col != 0) {
					return true;
				}
			}
		}
		// Also reached when a column or the table is not editable, so the inherited result
		// decides.
		return isEdit ;
	}
	
	/**
	 * Returns the live vector, not a copy, so changes made by the caller affect the list kept
	 * here.
	 */
	public Vector<String> getOldWireNum(){
		return oldWireNum ;
	}
	
	/**
	 * Fixed column indexes used by both prepareRenderer and isCellEditable, so they must match the
	 * column order loaded from the XML layout.
	 */
	private int getCheckNumCol() {
		return 7;
	}
	
	private int getCheckTotalCol() {
		return 8;
	}
	
	private int getMemoCol() {
		return 9;
	}
}

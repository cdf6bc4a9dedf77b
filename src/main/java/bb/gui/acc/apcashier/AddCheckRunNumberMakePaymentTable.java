/*
 * Tree table listing the items of one check run, one node per item plus a final total node, with
 * the isAP flag choosing the XML column layout and whether vendor invoice and vendor total are
 * filled and summed. setVO rebuilds the data box from a set of items, and the renderer stripes
 * rows and paints the last row yellow.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunItemVO;
import bb.gui.IconStore;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperTTreeTable;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;

import javax.swing.table.TableCellRenderer;

import twaver.TDataBox;

/**
 * Title:从CheckRunNumber中加入付款支票和付款预付款支票
 */

public class AddCheckRunNumberMakePaymentTable extends HyperTTreeTable {
	
	/**
	 * Light grey used for even rows in the striping.
	 */
	public static final Color INTERVAL_COLOR = new Color(0xee, 0xee, 0xee);
	
	/**
	 * Fixed at construction; chooses the XML layout and whether vendor columns are filled and
	 * totalled.
	 */
	private boolean isAP;
	
	public AddCheckRunNumberMakePaymentTable(TDataBox dataBox, boolean isAP) {
		super(dataBox);
		this.isAP = isAP;
		this.setElementClass(BB2Node.class);
		if (isAP) {
			this.registerElementClassXML(BB2Node.class, "/bb/gui/conf/resource/AddChecksFromCheckRunNumber.xml");
		} else {
			this.registerElementClassXML(BB2Node.class, "/bb/gui/conf/resource/AddPrepaymentChecksFromCheckRunNumber.xml");
		}
		this.initExtendColumn();
	}
	 
	/**
	 * Clears the box, then adds one node per AccountPayableCheckRunItemVO while summing AP total,
	 * paid and, when isAP, vendor total. An empty set still adds a total node, with zero sums. The
	 * total node is added last so the renderer can paint it as the final row.
	 */
	public void setVO(Set ds) {
		this.getDataBox().clear();
		Iterator it = ds.iterator();
		BigDecimal vendorTotalTotal = BigDecimal.ZERO;
		BigDecimal totalTotal = BigDecimal.ZERO;
		BigDecimal paidTotal = BigDecimal.ZERO;
		while (it.hasNext()) {
			AccountPayableCheckRunItemVO vo = (AccountPayableCheckRunItemVO) it.next();
			BB2Node node = new BB2Node();
			node.setName(vo.getVendorId());
			node.putClientProperty("element.tree.icon", IconStore.FILE_ICON);
			node.putClientProperty("vendorId", vo.getVendorId());
			// The vendor name is set only when address info is present, so that cell stays blank
			// otherwise.
			if (vo.getCustomerAddressInfo() != null) { 
				node.putClientProperty("customerAddressInfo.name", vo.getCustomerAddressInfo().getName());
			}
			node.putClientProperty("pk.apNumber", vo.getPk().getApNumber());
			if (isAP) {
				node.putClientProperty("vendorInvoice", vo.getVendorInvoice());
				vendorTotalTotal = vendorTotalTotal.add(vo.getVendorTotal());
				node.putClientProperty("vendorTotal", vo.getVendorTotal());
			} 
			totalTotal = totalTotal.add(vo.getApTotal());
			node.putClientProperty("apTotal", vo.getApTotal());
			paidTotal = paidTotal.add(vo.getPaid());
			node.putClientProperty("paid", vo.getPaid());
			node.putClientProperty("memo", vo.getMemo());
			node.putClientProperty("checkNumber", vo.getCheckNumber());
			this.getDataBox().addElement(node);
		}
		BB2Node node = new BB2Node();
		node.putClientProperty("element.tree.icon", IconStore.TOTAL_ICON);
		node.setName(AccountingUtil.getString("AddCheckRunNumberMakePaymentUI.Total"));
		if (isAP) {
			node.putClientProperty("vendorTotal", vendorTotalTotal);
		}
		node.putClientProperty("apTotal", totalTotal);
		node.putClientProperty("paid", paidTotal);
		this.getDataBox().addElement(node);
		this.getTree().expandAll();
		this.getColumnByIndex(0).setPreferredWidth(150);
		packColumns();
	}
	
	public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
		Component comp = super.prepareRenderer(renderer,row,col);

		// A selected row keeps the renderer's selection colour unchanged.
		if (this.getSelectedRow() == row) {
			return comp;
		}
		// The final row is the total node that setVO adds last.
		if (row + 1 == this.getRowCount()) {
			comp.setBackground(Color.YELLOW);
			return comp;
		}
		// Alternates stripes: row 0 grey, row 1 white, row 2 grey, and so on.
		if (row % 2 == 0) {
			comp.setBackground(INTERVAL_COLOR);
		} else {
			comp.setBackground(Color.white);
		}
		return comp;
	}

}

/*
 * Wizard step that lists the shipper's items in a table above a totals panel, where subtotal and
 * tax are editable. The constructor creates the totals panel first, because init sets its border
 * and adds it to the layout. It then fills the panel from the shipper's AR amounts. On leaving,
 * the step asks the user to confirm if any item has a zero list price, checks the totals input,
 * and copies freight, subtotal, tax and the recalculation flags into the MakeInvoiceAgent. The
 * constructor reads vo before its null check, so vo must be non-null.
 */
package bb.gui.ware.shipping;

import bb.common.MakeInvoiceAgent;
import bb.common.ShipperItemPK;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class UWMakeInvoiceItemPane extends JPanel implements UpdateStep {
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	JTabbedPane tab = new JTabbedPane();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel tablePane = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane scroll = new JScrollPane();
	ShipperItemTable table = new ShipperItemTable(true);
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel southPane = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	TotalNumbersPane numberPane;
	ShipperVO vo = null;
	MakeInvoiceAgent agent = null;

	public UWMakeInvoiceItemPane(ShipperVO vo, MakeInvoiceAgent agent) {
		// The second and third flags are true when vo's ArNetSet and ArTaxSet values are not null.
		numberPane = new TotalNumbersPane(true, !ClientUtil.isNullObject(vo.getArNetSet()), !ClientUtil.isNullObject(vo
				.getArTaxSet()), false, 1);
		numberPane.setTaxEditable();
		numberPane.setSubTotalEditable();
		this.init();
		this.vo = vo;
		this.agent = agent;
		if (vo != null) {
			numberPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getArNet()));
			numberPane.setTax(ClientUtil.getNumberStringWithTwoDigits(vo.getArTax()));
			numberPane.setFreight(ClientUtil.getNumberStringWithTwoDigits(vo.getArFreight()));
			// The grand total is taken from vo.getArTotal as shown; it is not computed here from
			// the other three amounts.
			numberPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getArTotal()));
			table.installTableData(vo.getShipperItems());
		}
	}

	private void init() {
		this.setLayout(this.layout);
		this.mainPane.setLayout(this.borderLayout1);
		this.tablePane.setLayout(this.borderLayout2);
		this.layout.setVgap(10);
		this.southPane.setLayout(this.borderLayout6);
		this.borderLayout6.setHgap(5);
		this.numberPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
		this.add(this.mainPane, BorderLayout.CENTER);
		this.mainPane.add(this.tab, BorderLayout.CENTER);
		this.tab.add(this.tablePane, WareHouseUtil.getString("UWShipperItemPane.Items"));
		this.tablePane.add(this.scroll, BorderLayout.CENTER);
		this.tablePane.add(this.southPane, BorderLayout.SOUTH);
		this.scroll.getViewport().add(this.table, null);
		this.southPane.add(this.numberPane, BorderLayout.CENTER);
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return WareHouseUtil.getString("UWShipperItemPane.Description", this.vo.getShipperNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWShipperItemPane.Title");
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		String itemNumbers = "";
		ArrayList<ShipperItemPK> receiverItemPKs = new ArrayList<ShipperItemPK>();
		// Builds a space-separated list of item numbers with a zero list price. For example, items
		// 1 and 3 at zero give "1 3 ". An empty list means no warning is shown.
		for (Iterator it = this.vo.getShipperItems().iterator(); it.hasNext();) {
			ShipperItemVO item = (ShipperItemVO) it.next();
			receiverItemPKs.add(item.getPk());
			// compareTo treats 0 and 0.00 as equal, which BigDecimal.equals would not, because
			// equals also compares scale.
			if (item.getListPrice().compareTo(BigDecimal.ZERO) == 0) {
				itemNumbers = itemNumbers + item.getPk().getShipperItemNumber() + " ";
			}
		}
		// Any answer other than Yes stays on the page.
		if (!itemNumbers.equalsIgnoreCase("")
				&& JOptionPane.YES_OPTION != CommonUI.showWarningConfirm(this, WareHouseUtil.getString("UWMakePayableItemPane.TheCostisZero", itemNumbers), JOptionPane.YES_NO_OPTION)) {
			return false;
		}
		if (this.agent != null) {
			// If the totals panel rejects its input, the step stays on this page and nothing is
			// copied to the agent.
			if (!numberPane.checkInput()) {
				return false;
			}
			this.agent.setFreight(numberPane.getFreight());
			this.agent.setSubTotal(numberPane.getSubTotal());
			this.agent.setTax(numberPane.getTax());
			// The two flags are sent as Boolean.TRUE or null, never Boolean.FALSE, so the agent
			// gets null when no recalculation was requested.
			if (numberPane.getReCalSubTotal()) {
				this.agent.setReCalSubTotal(Boolean.TRUE);
			} else {
				this.agent.setReCalSubTotal(null);
			}
			if (numberPane.getReCalTax()) {
				this.agent.setReCalTax(Boolean.TRUE);
			} else {
				this.agent.setReCalTax(null);
			}
		}
		return true;
	}
}

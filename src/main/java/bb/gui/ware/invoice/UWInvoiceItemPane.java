/*
 * Shows the line items of a proforma invoice in a table on a tab, with a totals pane below it, as
 * one step of a multi-step editor. The constructor fills the totals and hands a list copy of the
 * invoice items to the table. beforeLeave validates the totals pane, then writes freight and the
 * item list back into the same value object. The list `data` is the shared state: the table
 * receives that list reference, and beforeLeave turns it back into a set.
 */
package bb.gui.ware.invoice;

import bb.common.ProformaInvoiceVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class UWInvoiceItemPane extends JPanel implements
		UpdateStep {
	/**
	 * Any exception from init or loading is printed and swallowed, so the panel can still appear,
	 * partly filled. A null amount is shown as "0.00", and subtotal and grand total are both
	 * filled from getArTotal.
	 */
	public UWInvoiceItemPane(ProformaInvoiceVO v) {
		try {
			init();
			vo = v;
			if (vo != null) {
				numberPane.setSubTotal(vo.getArTotal() == null ? "0.00" : vo
						.getArTotal().toString());
				numberPane.setTax(vo.getArTax() == null ? "0.00" : vo.getArTax()
						.toString());
				numberPane.setFreight(vo.getArFreight() == null ? "0.00" : vo
						.getArFreight().toString());
				numberPane.setGrantTotal(vo.getArTotal() == null ? "0.00" : vo
						.getArTotal().toString());
				if (vo.getProformaInvoiceItems() != null) {
					// Copying the item collection into a LinkedList gives the table an ordered
					// list, with rows in the collection's iteration order.
					data = new LinkedList(vo.getProformaInvoiceItems()); 
					// Pass the ship-to address to the table
					table.setShipToId(vo.getShipTo());
					// The ship-to id is given to the table before the rows are installed.
					table.installTableData(data);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(borderLayout1);
		tablePane.setLayout(borderLayout2);
		addPane.setLayout(addPaneLayout);
		addPaneLayout.setColumns(2);
		addPaneLayout.setHgap(10);
		layout.setVgap(10);
		// Fixes the table viewport's preferred size at 800 by 400 pixels.
		scroll.setPreferredSize(new Dimension(800, 400));
		southPane.setLayout(borderLayout6);
		borderLayout6.setHgap(5);
		gridLayout1.setColumns(4);
		gridLayout1.setHgap(10);

		this.add(mainPane, java.awt.BorderLayout.CENTER);
		this.add(addPane, java.awt.BorderLayout.SOUTH);
		mainPane.add(tab, java.awt.BorderLayout.CENTER);
		tab.add(tablePane, SalesUtil.getString("UWSalesOrderItemPane.Items")); 
		
		tablePane.add(scroll, java.awt.BorderLayout.CENTER);
		tablePane.add(southPane, java.awt.BorderLayout.SOUTH);
		scroll.getViewport().add(table, null);
		

		southPane.add(numberPane, java.awt.BorderLayout.CENTER);
	}

	public void afterActive() {
	}

	/**
	 * Only an explicit YES in the cancel warning allows cancelling; any other answer returns false
	 * and keeps the editor open.
	 */
	public boolean beforeCancel() { 
		int answer = CommonUI.showCancelWarningMessage(this);
		if (answer != JOptionPane.YES_OPTION) { 
			return false;
		} else { 
			return true;
		}
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return WareHouseUtil.getString("UWInvoiceItemPane.Itemsinformationof") + vo.getPfInvoiceNumber() + "'.";
	}

	public String getTitle() { 
		return WareHouseUtil.getString("UWInvoiceItemPane.Itemsinformation");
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
		if (vo != null) {
			// If the totals pane rejects its input, the step is kept and nothing is written to the
			// invoice.
			if (!numberPane.checkInput()) { 
				return false;
			}
			// Only freight is copied back from the totals pane; the other amounts stay as they
			// were in the value object.
			vo.setArFreight(numberPane.getFreight());
			// Converting to a HashSet drops list order and merges items that are equal by equals.
			vo.setProformaInvoiceItems(new HashSet(data));
		}
		return true;
	}

	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	JPanel addPane = new JPanel();
	JTabbedPane tab = new JTabbedPane();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel tablePane = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane scroll = new JScrollPane();
	ProformaInvoiceItemsTable table = new ProformaInvoiceItemsTable();
	GridLayout addPaneLayout = new GridLayout();
	
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel southPane = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	DeleteButton btnRemove = new DeleteButton();
	
	TotalNumbersPane numberPane = new TotalNumbersPane(true, false, 1);

	GridLayout gridLayout1 = new GridLayout();

	/**
	 * Starts empty, so an invoice that had no item collection gets an empty set from beforeLeave.
	 */
	List data = new LinkedList();
	ProformaInvoiceVO vo = null;
}

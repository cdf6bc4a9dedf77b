/*
 * Lets the user review and change the items of a request for quote, with a totals pane under the
 * item table and two add panes below. A TotalCalculate bound to the table pushes subtotal, tax and
 * grand total into numberPane whenever the table's items change. A single part or tool creates a
 * new item that is opened in an UpdateRfqItemUI tab, while the BOM pane appends its items straight
 * to the table. In both cases the new item copies default values from the last row and takes the
 * table's next item number. beforeLeave copies freight and the table's items back into vo.
 */
package bb.gui.pur.rfq;

import bb.common.PartPK;
import bb.common.RequestForQuoteItemVO;
import bb.common.RequestForQuoteVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.TotalNumbersPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.AddBomItemPane;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AbstractPOSOItemAddPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.OrderUtil;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TotalCalculate;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * This class is the update wizard pane , which let end user update the
 * items and the summary of cost. Here user can modify record or add new item
 */
public class UWRfqItemPane extends DefaultUIUpdateItemPane {

	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();

	/**
	 * Two cells, addressed below as "0,0" for the single-item add pane and "1,0" for the BOM add
	 * pane.
	 */
	JPanel addPane = new JPanel(new TableLayoutEx(
			new double[] { -1, -2 },
			new double[] { -2 },
			10, 0));

	JTabbedPane tab = new JTabbedPane();

	BorderLayout mainPaneLayout = new BorderLayout();

	JPanel tablePane = new JPanel();

	BorderLayout tablePaneLayout = new BorderLayout(0, 2);

	JScrollPane scroll = new JScrollPane();

	RfqItemsTable table = new RfqItemsTable();

	JPanel addPartItem = null;

	AddBomItemPane addBomItem;

	BorderLayout spareLayout1 = new BorderLayout();

	BorderLayout spareLayout2 = new BorderLayout();

	JPanel southPane = new JPanel();

	BorderLayout southPaneLayout = new BorderLayout();

	FlowLayout operationPaneLayout = new FlowLayout(FlowLayout.RIGHT, 0, 0);

	JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);

	JButton btnRemove = new BB2UIButton(IconStore.DELETE_ICON);

	JPanel operationPane = new JPanel();

	TotalNumbersPane numberPane = new TotalNumbersPane(true,false,0);

	GridLayout itemGridLayout = new GridLayout();

	/**
	 * Must be set before init runs, because init reads the quote number to choose between part and
	 * tool mode.
	 */
	RequestForQuoteVO vo = null;

	/**
	 * Constructor.
	 */
	public UWRfqItemPane(RequestForQuoteVO vo) {
		super();
		// Assigned before init for that reason; the null check below only guards the filling of
		// totals and items.
		this.vo = vo;
		init();
		if (vo != null) {
			// Missing totals show as "0.000" until TotalCalculate replaces them with two-digit
			// strings.
			numberPane
					.setSubTotal(vo.getSubTotal() == null ? "0.000" : vo.getSubTotal().toString());
			numberPane.setTax(vo.getTotalTax() == null ? "0.000" : vo.getTotalTax().toString());
			numberPane.setFreight(vo.getTotalFreight() == null ? "0.000" : vo.getTotalFreight()
					.toString());
			numberPane.setGrantTotal(vo.getGrantTotal() == null ? "0.000" : vo.getGrantTotal()
					.toString());
			if (vo.getRequestForQuoteItem() != null) {
				// Table data is only installed when the item list is non-null, leaving an empty
				// table otherwise.
				table.installTableData(vo.getRequestForQuoteItem());
			}
		}
	}

	/**
	 * Init the components of this pane.
	 */
	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(mainPaneLayout);
		tablePane.setLayout(tablePaneLayout);
		layout.setVgap(10);
		scroll.setPreferredSize(new Dimension(680, 200));

		southPane.setLayout(southPaneLayout);

		// operationPane
		btnEdit.setText(PurchasingUtil.getString("UWRfqItemPane.Edit"));

		btnEdit.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnEdit_actionPerformed(e);
			}
		});

		btnRemove.setText(PurchasingUtil.getString("UWRfqItemPane.Remove"));

		btnRemove.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnRemove_actionPerformed(e);
			}
		});

		operationPane.setLayout(operationPaneLayout);

		southPaneLayout.setHgap(5);

		itemGridLayout.setColumns(4);
		itemGridLayout.setHgap(10);

		this.add(mainPane, BorderLayout.CENTER);
		this.add(addPane, BorderLayout.SOUTH);
		// keep the totals in sync with the table
		new TotalCalculate(table, "PO") {
			public void doSetTotal(ItemTotalObject total) {
				numberPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(total
						.getGrandTotal()));
				numberPane.setTax(ClientUtil.getNumberStringWithTwoDigits(total
						.getTaxTotal()));
				numberPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(total
						.getSubTotal()));
				numberPane.reCalculateFreight();
			}
			
			public String getPricePerUnitProperty() {
				return "costPerUnit";
			}
			
			public String getQuantityOrdered() {
				return "quantity";
			}
		};

		// request numbers starting with 'M' quote tools instead of parts
		boolean isPF =
				(vo.getRequestForQuoteNumber().charAt(0) == 'M');

		// The second flag is false in tool mode and true otherwise.
		addPartItem = new AbstractPOSOItemAddPane(false, !isPF) {

			public void operationAfterCheck() throws Exception {
				RequestForQuoteItemVO item = null;
				if (!isPF) {
					// The number is the table's next value for pk.requestForQuoteItemNumber, so it
					// depends on the items currently in the table.
					item =
							PurchasingServerActionManager.getInstance()
									.initRequestForQuoteItemForPart(
											UWRfqItemPane.this.vo.getRequestForQuoteNumber(),
											table.getNextItemNumber("pk.requestForQuoteItemNumber",
													3), getPartPK(),
											getQuantity(), UWRfqItemPane.this.vo.getLanguage());
				} else {
					item =
							ManServerActionManager.getInstance().initRequestForQuoteItemForTool(
									UWRfqItemPane.this.vo.getRequestForQuoteNumber(),
									table.getNextItemNumber("pk.requestForQuoteItemNumber",
											3), getPartPK(),
									getQuantity(), UWRfqItemPane.this.vo.getLanguage());
				}
				// A null result from the server adds nothing and only shows the no-data message.
				if (item == null) {
					CommonUI.showNoData(this);
					return;
				}
				OrderUtil.restItemPartDescription(UWRfqItemPane.this.vo, item);
				// The reverse iterator's first node is the table's last row; its defaults are
				// copied only when the table has at least one item.
				if (table.getDataBox().size() > 0) {
					BB2Node lastNode = (BB2Node) table.getDataBox().iteratorReverse().next();
					RequestForQuoteItemVO lastItem =
							(RequestForQuoteItemVO) lastNode.getUserObject();
					OrderUtil.copyRFQItemDefaultValue(lastItem, item);
				}
				// The item is not added to the table here; it opens in an edit tab with true,
				// while editing an existing row passes false.
				UpdateRfqItemUI editUI = new UpdateRfqItemUI(item, UWRfqItemPane.this, true);
				AbstractMainUI.getInstance().showTab(editUI);
			}

		};

		addBomItem = new AddBomItemPane(this, false) {

			public void operationAfterCheck() throws Exception {
				// The map goes from part key to quantity. A null or non-positive quantity is
				// skipped, and the check uses floatValue, so a quantity such as 1E-50 becomes 0.0
				// and is skipped as well.
				Map map = this.getSelectedItem();
				Iterator it = map.keySet().iterator();
				while (it.hasNext()) {
					PartPK pk = (PartPK) it.next();
					BigDecimal qty = (BigDecimal) map.get(pk);
					if (qty == null || qty.floatValue() <= 0)
						continue;
					// Each part has its own try, so a server failure for one part is shown and the
					// loop goes on with the rest.
					try {
						RequestForQuoteItemVO item = null;
						// This path always uses the part initialisation, whatever the quote
						// number's first letter.
						item =
								PurchasingServerActionManager.getInstance()
										.initRequestForQuoteItemForPart(
												vo.getRequestForQuoteNumber(),
												table.getNextItemNumber("pk.requestForQuoteItemNumber",
														3), pk, qty,
												vo.getLanguage());
						if (item == null)
							continue;
						OrderUtil.restItemPartDescription(vo, item);
						// Each item is added before the next loop pass, so the next part copies
						// its defaults from the item just added and gets the following item
						// number.
						if (table.getDataBox().size() > 0) {
							BB2Node lastNode = (BB2Node) table.getDataBox().iteratorReverse().next();
							RequestForQuoteItemVO lastItem =
									(RequestForQuoteItemVO) lastNode.getUserObject();
							OrderUtil.copyRFQItemDefaultValue(lastItem, item);
						}

						table.addElement(item);
					} catch (ServerActionException ex) {
						ClientUtil.showException(ex);
					}
				}
			}
		};

		addPane.add(addPartItem, "0,0");
		addPane.add(addBomItem, "1,0");

		mainPane.add(tab, BorderLayout.CENTER);
		tab.add(tablePane, PurchasingUtil.getString("UWRfqItemPane.Items"));
		tablePane.add(scroll, BorderLayout.CENTER);

		tablePane.add(southPane, BorderLayout.SOUTH);

		scroll.getViewport().add(table, null);

		operationPane.add(btnEdit, null);
		operationPane.add(btnRemove, null);
		southPane.add(numberPane, BorderLayout.CENTER);
		southPane.add(operationPane, BorderLayout.EAST);

		// The edit and remove buttons are registered with the table.
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnRemove);
	}

	/**
	 * The remove item button actionPerformed method, to remove the selected
	 * request for quote item.
	 */
	void btnRemove_actionPerformed(ActionEvent e) {
		RequestForQuoteItemVO item =
				(RequestForQuoteItemVO) table.getSelectedObject();
		try {
			// Removal is refused with a message when the server reports message items for the
			// selected item's key.
			if (PurchasingServerActionManager.getInstance().isRFQMessageItemExist(item.getPk())) {
				CommonUI.showMessage(this, PurchasingUtil
						.getString("UWRfqItemPane.RFQMessageItemExist"));
				return;

			}
			table.getTableModel().removeSelectedRows();
		} catch (ServerActionException e1) {
			ClientUtil.showException(e1);
		}
	}

	/**
	 * The edit item button actionPerformed method, to modify the selected
	 * request for quote item.
	 */
	void btnEdit_actionPerformed(ActionEvent e) {
		// With no row selected the button does nothing.
		if (table.getSelectedRow() < 0) {
			return;
		}
		RequestForQuoteItemVO item =
				(RequestForQuoteItemVO) table.getSelectedObject();
		AbstractMainUI.getInstance().showTab(new UpdateRfqItemUI(item, this, false));
	}

	/**
	 * Invoke after the dialog which this pane belong to set to be visible true.
	 */
	public void afterActive() {

	}

	public String getDescription() {
		return PurchasingUtil.getString("UWRfqItemPane.HeaderDescription",
				vo.getRequestForQuoteNumber());
	}

	public String getTitle() {
		return PurchasingUtil.getString("UWRfqItemPane.ReturnText");
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	/**
	 * Leaving is refused if the totals pane rejects its input. Otherwise only freight and the full
	 * item list are written to vo, and the other totals are not copied here.
	 */
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			if (!numberPane.checkInput()) {
				return false;
			}
			vo.setTotalFreight(numberPane.getFreight());
			vo.setRequestForQuoteItem(table.getAllObject());
		}

		return true;
	}
}

/*
 * Shows the items of an RMA receiver in an editable table, with credit memo subtotal, tax, freight
 * and grand total fields below it, and lets the user edit, remove or split items. When the table
 * changes, TotalCalculate recomputes the totals from each row's price, received quantity and tax
 * rate. beforeLeave writes the totals and rows back into the shared RMAReceiverVO, and into the
 * credit memo agent when one is given. It then compares the rows with the stored receiver, so that
 * items with NCRs are not deleted or changed without a prompt. addAction runs the beforeLeave
 * checks of this pane and its three sibling panes, saves the receiver and opens RMA receiving for
 * its RMA number.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.BB2Part;
import bb.common.MakeCreditMemoAgent;
import bb.common.RMAReceiverItemPK;
import bb.common.RMAReceiverItemVO;
import bb.common.RMAReceiverVO;
import bb.common.ReceivingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.TotalNumbersPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TotalCalculate;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUI;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.RmaReceiveUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;

public class UWRMAReceiverItemPane extends JPanel implements UpdateStep {
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	JTabbedPane tab = new JTabbedPane();
	BorderLayout mainPaneLayout = new BorderLayout();
	JPanel tablePane = new JPanel();
	BorderLayout tablePaneLayout = new BorderLayout();
	JScrollPane scroll = new JScrollPane();
	RMAReceiverItemTable table = new RMAReceiverItemTable(true);
	BorderLayout centerLayout = new BorderLayout();
	BorderLayout spareLayout = new BorderLayout();
	JPanel southPane = new JPanel();
	BorderLayout southPaneLayout = new BorderLayout();
	JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
	JButton btnRemove = new BB2UIButton(IconStore.DELETE_ICON);
	JPanel operationPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	TotalNumbersPane numberPane = new TotalNumbersPane(true, false, 1);
	/**
	 * Receiver being edited; when it is null the fields stay unfilled and beforeLeave passes
	 * without writing anything.
	 */
	RMAReceiverVO vo = null;
	/**
	 * Optional; when set, beforeLeave also copies freight, subtotal and tax into its AR fields.
	 */
	MakeCreditMemoAgent agent = null;

	/**
	 * Sibling step panes, set only by the four-argument constructor; addAction calls beforeLeave
	 * on each of them.
	 */
	UWRMAReceiverOverviewPane overViewPane;
	UWRMAReceiverGeneralPane generalPane;
	UWRMAReceiverDescriptionPane desPane;

	BB2UIButton btnAdd = new BB2UIButton(StringUtil
			.removeLastColon(WareHouseUtil
					.getString("UWRMAReceiverItemPane.2GoToRMA")), null);
	DisplayTextField txtRMANumber = new DisplayTextField();
	BB2UIButton btnSplitItem = new BB2UIButton();

	/**
	 * Builds the pane without a credit memo agent or sibling panes.
	 */
	public UWRMAReceiverItemPane(RMAReceiverVO vo) {
		this(vo,null);
	}

	public UWRMAReceiverItemPane(RMAReceiverVO vo,
			UWRMAReceiverOverviewPane overViewPane,
			UWRMAReceiverGeneralPane generalPane,
			UWRMAReceiverDescriptionPane desPane) {
		this(vo,null);
		this.overViewPane = overViewPane;
		this.generalPane = generalPane;
		this.desPane = desPane;
	}

	/**
	 * The layout is built first, so the table and number pane exist when the stored credit memo
	 * amounts and items are loaded; amounts are formatted to two digits by ClientUtil.
	 */
	public UWRMAReceiverItemPane(RMAReceiverVO vo, MakeCreditMemoAgent agent) {
		init();
		this.numberPane.setTaxEditable();
		this.numberPane.setSubTotalEditable();

		this.vo = vo;
		this.agent = agent;

		if (vo != null) {
			this.txtRMANumber.setText(vo.getRmaNumber());
			this.numberPane.setSubTotal(ClientUtil
					.getNumberStringWithTwoDigitsWithEmpty(vo.getCmSub()));
			this.numberPane.setTax(ClientUtil
					.getNumberStringWithTwoDigitsWithEmpty(vo.getCmTax()));
			this.numberPane.setFreight(ClientUtil
					.getNumberStringWithTwoDigitsWithEmpty(vo.getCmFreight()));
			this.numberPane.setGrantTotal(ClientUtil
					.getNumberStringWithTwoDigitsWithEmpty(vo.getCmTotal()));
			this.table.installTableData(vo.getItems());
		}
	}

	/**
	 * Builds the component tree and wires the listeners; it runs once, from the main constructor.
	 */
	private void init() {
		this.setLayout(layout);
		this.mainPane.setLayout(mainPaneLayout);
		this.tablePane.setLayout(tablePaneLayout);
		layout.setVgap(10);
		this.scroll.setPreferredSize(new Dimension(600, 300));
		this.southPane.setLayout(southPaneLayout);
		btnEdit.setText(WareHouseUtil.getString("UWReceiverItemPane.Edit"));
		btnEdit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				UWRMAReceiverItemPane.this.btnEdit_actionPerformed(e);
			}

		});
		btnRemove.setText(WareHouseUtil.getString("UWReceiverItemPane.Remove"));
		btnRemove.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				UWRMAReceiverItemPane.this.btnRemove_actionPerformed(e);
			}

		});

		southPaneLayout.setHgap(5);
		this.numberPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(tab, BorderLayout.CENTER);
		tab.add(tablePane, WareHouseUtil.getString("UWReceiverItemPane.Items"));
		tablePane.add(scroll, BorderLayout.CENTER);
		tablePane.add(southPane, BorderLayout.SOUTH);
		scroll.getViewport().add(table, null);
		operationPane.add(btnEdit, null);
		operationPane.add(btnRemove, null);
		operationPane.add(btnSplitItem, null);

		southPane.add(numberPane, BorderLayout.CENTER);
		southPane.add(operationPane, BorderLayout.EAST);

		btnSplitItem.setText(WareHouseUtil
				.getString("UWReceiverItemPane.SplitItem"));
		btnSplitItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				splitItem();
			}
		});
		this.btnSplitItem.setEnabled(false);
		// Split is enabled only when exactly one row is selected and its status is not CLOSED in
		// any letter case; a null last selected node leaves the button as it was.
		table.getDataBox().getSelectionModel().addDataBoxSelectionListener(
				new DataBoxSelectionListener() {

					public void selectionChanged(DataBoxSelectionEvent event) {
						if (table
								.getSelectedRowCount() != 1) {
							btnSplitItem.setEnabled(false);
						} else {
							BB2Node node = (BB2Node) table
									.getDataBox().getSelectionModel()
									.lastElement();
							if (node == null) {
								return;
							}

							RMAReceiverItemVO item = (RMAReceiverItemVO) node
									.getUserObject();
							if ("CLOSED"
									.equalsIgnoreCase(item.getStatus())) {
								btnSplitItem.setEnabled(false);
							} else {
								btnSplitItem.setEnabled(true);
							}
						}
					}
				});
		
		//Calculate the values of the number pane automatically when table data is changed
		new TotalCalculate(this.table,"RMAR"){
					@Override
					public void doSetTotal(ItemTotalObject total) {
						numberPane.setDynamicData(total);
					}
					
					// These property names tell TotalCalculate which row fields hold the unit
					// price, the quantity and the tax rate; the received quantity serves as the
					// quantity.
					@Override
					public String getPricePerUnitProperty() {
						return "price";
					}
					
					@Override
					public String getQuantityOrdered() {
						return "quantityRcv";
					}
					
					@Override
					public String getTaxRate() {
						return "taxr";
					}
					
				};
				
		// A bottom strip shows the RMA number and holds the button that opens RMA receiving for
		// it.
		JPanel addPane = new JPanel(new GridLayout(1, 2, 10, 0));
		this.add(addPane, BorderLayout.SOUTH);

		JPanel addSOPane = new JPanel(new TableLayoutEx(new double[] {
				-2.0, -1.0, -2.0 },
				new double[] { -2.0 }, 5, 5));
		addSOPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil
				.getString("UWRMAReceiverItemPane.2AddItemsfromRMA"),
				new Insets(0, 0, 0, 0)));

		addSOPane.add(new JLabel(WareHouseUtil
				.getString("UWRMAReceiverItemPane.2GoToRMA")), "0,0");
		addSOPane.add(this.txtRMANumber, "1,0");
		addSOPane.add(btnAdd, "2,0");
		addPane.add(addSOPane, null);
		this.btnAdd.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				addAction();
			}

		});

		table.setUpdateButton(this.btnEdit);
		table.setDeleteButton(this.btnRemove);
	}

	/**
	 * Removes every selected row from the table model; the change reaches the receiver only when
	 * beforeLeave copies the rows back.
	 */
	void btnRemove_actionPerformed(ActionEvent e) {
		this.table.getTableModel().removeSelectedRows();
	}

	/**
	 * Opens the selected item in an UpdateRMAReceiverItemUI tab and passes this pane along;
	 * nothing happens when no row is selected.
	 */
	void btnEdit_actionPerformed(ActionEvent e) {
		if (table.getSelectedRow() < 0) {
			return;
		}
		RMAReceiverItemVO item = ((RMAReceiverItemVO) table.getSelectedObject());
		AbstractMainUI.getInstance().showTab(new UpdateRMAReceiverItemUI(item,this));
	}

	/**
	 * Splits the last selected row in two: the entered quantity moves to a new row and the rest
	 * stays on the original, unless the item is CLOSED.
	 */
	private void splitItem() {
		if (table.getSelectedRowCount() < 0) {
			return;
		}
		BB2Node node = (BB2Node) this.table.getDataBox().getSelectionModel()
				.lastElement();
		RMAReceiverItemVO item = (RMAReceiverItemVO) node.getUserObject();
		if ("CLOSED".equalsIgnoreCase(item
				.getStatus())) {
			return;
		}
		BigDecimal qtyRcv = item.getQuantityRcv();
		String qtyStr = CommonUI.getInputText(this, WareHouseUtil
				.getString("UWReceiverItemPane.InputSplitItemQtyRecCantbebiggerthan", qtyRcv
						+ ""), "0");
		BigDecimal qty = ClientUtil.getStringBigDeciaml(qtyStr);
		// Null input returns without any change.
		if (qtyStr == null) {
			return;
		}

		// The quantity must be numeric, non-zero and strictly below the current received quantity;
		// with 10 received, 10 and 0 are rejected while 3 is accepted.
		if (qtyStr.isEmpty() || !ClientUtil.isDoubleDigit(qtyStr, false)
				|| qty.compareTo(qtyRcv) >= 0
				|| qty.compareTo(BigDecimal.ZERO) == 0) {
			CommonUI.showMessage(this, GeneralUtil
					.getString("General.InvalidInput"));
			return;
		}

		String itemNumber = item.getPk().getItemNumber();
		RMAReceiverItemVO newItem = new RMAReceiverItemVO();
		ClientUtil.copyVO(item, newItem); // 新建item，数量为填写数量
		// Example: with 10 received and 3 entered, the original row keeps 7 and the new row gets
		// 3.
		item.setQuantityRcv(item.getQuantityRcv().subtract(qty));
		newItem.setQuantityRcv(qty);

		BB2Node newNode = new BB2Node();
		newNode.setUserObject(newItem);
		// The copy gets a new key with the same receiver number and the next split item number, so
		// it is a separate row, and isCreateNCR finds no stored item to compare it with.
		newItem.setPk(new RMAReceiverItemPK());
		newItem.getPk().setReceiverNumber(item.getPk().getReceiverNumber());
		newItem.getPk().setItemNumber(getSplitItem(itemNumber));
		this.table.getDataBox().addElement(newNode);
		// Refreshes the original row so its reduced quantity is shown.
		node.updateUI();
	}

	/**
	 * Removes anything from the first underscore on, so splitting 3_A continues the series of 3.
	 * Each row whose number starts with the base and an underscore yields the character after that
	 * underscore plus one, and the largest of these wins, starting from A. Example: rows 3, 3_A
	 * and 3_B yield B and C, so the result is 3_C; with no split rows it is 3_A.
	 */
	private String getSplitItem(String itemNumber) {
		if (itemNumber.contains("_")) {
			itemNumber = itemNumber.substring(0, itemNumber.indexOf("_"));
		}
		Iterator it = this.table.getDataBox().getAllElementsReverse()
				.iterator();
		char suffix = 'A';
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			RMAReceiverItemVO item = (RMAReceiverItemVO) node.getUserObject();
			String itemNum = item.getPk().getItemNumber();
			// The base must be followed by "_", so the base "1" does not match rows such as
			// "12_A". Only the single character after the first "_" is compared.
			if (itemNum.startsWith(itemNumber + "_")) {
				char nextChar = itemNum.charAt(itemNum.indexOf("_") + 1);
				nextChar++;
				if (nextChar > suffix) {
					suffix = nextChar;
				}
			}
		}
		return itemNumber + "_" + suffix;
	}

	/**
	 * The panes are checked in a fixed order and the first failure stops the action;
	 * this.beforeLeave also writes the totals and rows into vo and may ask about NCRs. The
	 * receiver is saved before receiving is looked up, and a failed save stops the action.
	 */
	private void addAction() {
		if(this.overViewPane.beforeLeave() == false 
				|| this.generalPane.beforeLeave() == false
				|| this.beforeLeave() == false 
				 || this.desPane.beforeLeave() == false ){
			return ;
		}
		try {
		
			WarehouseServerActionManager.getInstance().updateRMAReceiver(this.vo);
		} catch (ServerActionException e1) {
			ClientUtil.showException(this, e1);
			return ;
		}
		
		try {
			ReceivingResult result = WarehouseServerActionManager.getInstance().getRmaReceivingResult(this.vo.getRmaNumber());
			
			if(result != null){
				RmaReceiveUI ui = new RmaReceiveUI();
				ui.setVO(result);
				ui.setReceiverNumber(this.vo.getReceiverNumber());
				AbstractMainUI.getInstance().showTab(ui);
				// Once the receiving tab is open, the window holding this pane is disposed; an
				// UpdateUI is first marked as a normal close.
				ClientUI updateUi = ClientUtil.getClientUIForComponent(this);
				if(updateUi != null){
					if(updateUi instanceof UpdateUI){
						((UpdateUI)updateUi).setNormalClose(true);
					}
					updateUi.dispose();
				}
			}else{
				// A null result shows a no-data message and leaves the window open.
				CommonUI.showNoData(this);
			}
			
		} catch (ServerActionException e) {
			ClientUtil.showException(this,e);
		}
	}

	@Override
	public void afterActive() {

	}

	@Override
	public boolean beforeFinish() {

		return true;
	}

	/**
	 * Fills the receiver number into the step description text.
	 */
	public String getDescription() {
		return WareHouseUtil.getString("UWReceiverItemPane.Description",
				this.vo.getReceiverNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWReceiverItemPane.ReturnText");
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

	@Override
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		if (this.vo != null) {
			// Invalid amounts stop the step before anything is written to vo.
			if(this.numberPane.checkInput() == false){
				return false;
			}
			// Only freight, subtotal and tax, plus the current rows, are written back; the grand
			// total is not.
			vo.setCmFreight(numberPane.getFreight());
			vo.setCmSub(numberPane.getSubTotal());
			vo.setCmTax(numberPane.getTax());
			vo.setItems(table.getAllObject());

			if (this.agent != null) {
				agent.setArFreight(numberPane.getFreight());
				agent.setArNet(numberPane.getSubTotal());
				agent.setArTax(numberPane.getTax());
			}
			// The result of the NCR check decides whether the step may be left.
			return isCreateNCR();
		}
		return true;
	}

	/**
	 * Returns false to block the save when a stored item with an NCR was removed or had its hqa
	 * changed, or when the user answers No to a changed quantity or sales cost. A split adds a row
	 * with a new key but lowers the original's quantity, so the original row brings up the prompt
	 * when it has an NCR.
	 */
	private boolean isCreateNCR() {
		try {
			// The comparison uses the receiver as stored on the server, not the earlier contents
			// of vo.
			RMAReceiverVO oldVO = WarehouseServerActionManager.getInstance()
					.getRMAReceiver(this.vo.getReceiverNumber());
			Set<RMAReceiverItemVO> oldItems = oldVO.getItems();
			Set<RMAReceiverItemVO> newItems = this.vo.getItems();
			HashMap<RMAReceiverItemPK, RMAReceiverItemVO> oldMap = new HashMap<RMAReceiverItemPK, RMAReceiverItemVO>();
			HashMap<RMAReceiverItemPK, RMAReceiverItemVO> newMap = new HashMap<RMAReceiverItemPK, RMAReceiverItemVO>();

			// Items are matched by primary key; new keys, such as those from splits, are absent
			// from the stored map and so are never checked.
			for (RMAReceiverItemVO item : oldItems) {
				oldMap.put(item.getPk(), item);
			}

			for (RMAReceiverItemVO item : newItems) {
				newMap.put(item.getPk(), item);
			}

			Set keys = oldMap.keySet();
			Iterator<RMAReceiverItemPK> iter = keys.iterator();
			while (iter.hasNext()) {
				RMAReceiverItemPK key = iter.next();
				RMAReceiverItemVO oldItem = oldMap.get(key);

				// The server decides whether an NCR exists, given the part and an item reference
				// formed as receiver number, a dot, then item number.
				boolean isNcr = WarehouseServerActionManager.getInstance().isMakeNcr(
						new BB2Part(oldItem.getPartNumber(),
								oldItem.getPartType(), oldItem.getPartFrom()),
						oldItem.getPk().getReceiverNumber() + "."
								+ oldItem.getPk().getItemNumber());

				if (isNcr) {
					// An item with an NCR that is missing from the current rows cannot be deleted;
					// a message is shown and the save is blocked.
					if (newMap.containsKey(key)) {
						RMAReceiverItemVO newItem = newMap.get(key);
						// A changed hqa value is never allowed once an NCR exists.
						if (oldItem.getHqa().compareTo(newItem.getHqa()) != 0) {
							ClientUtil
									.showMessage(this, WareHouseUtil
											.getString("UWRMAReceiverItemPane.RelatedNCRsHaveBeenCreated"));
							return false;
						}
						// When both quantity and cost are unchanged, the next item is checked.
						// Otherwise the dialog asks; No cancels the save and Yes goes on to check
						// the items after this one.
						if (oldItem.getQuantityRcv()
								.compareTo(newItem.getQuantityRcv()) == 0
								&& oldItem.getSalesCost().compareTo(
										newItem.getSalesCost()) == 0) {
							continue;
						}
						
						// Choosing No cancels the save.
						if(JOptionPane.NO_OPTION == JOptionPane.showConfirmDialog(ClientUtil.getClientUIForComponent(this),
								WareHouseUtil.getString("UWRMAReceiverItemPane.HasCreatedNCR"), 
								WareHouseUtil.getString("UWRMAReceiverItemPane.UpdateRMAReceiver"), 
								JOptionPane.YES_NO_OPTION)){
							return false;
						}
						continue;
						
					} else {
						ClientUtil
								.showMessage(this,
										WareHouseUtil.getString("UWRMAReceiverItemPane.DonotDelete"));
						return false;
					}
				}
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
			// A server error is shown, but the step may still be left.
			return true;
		}
		return true;
	}

}

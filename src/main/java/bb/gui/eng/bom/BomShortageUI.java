/*
 * Window that shows which parts of a BOM are short for a chosen build quantity. A header pane and
 * a tree view show the BOM, and a list view shows leaf usage. A lookup bar validates a new BOM
 * number and quantity, fetches the BOM and passes it to setVO, which refreshes every view. The
 * list view loads from the server only the first time its tab opens; a flag on the tab records
 * this, so later setVO calls reload it. Printing goes through the setting pane and generator
 * created by the two getConcret methods.
 */
package bb.gui.eng.bom;

import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.PartGeneralInfoPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.GeneralLookUpPane;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import twaver.Element;
import twaver.VisibleFilter;

public class BomShortageUI extends ClientUI implements PrintableDetailUI {

	JPanel mainPane = new JPanel(new BorderLayout(0, 10));

	/**
	 * Current BOM; the lookup reads its bill type, so setVO must run before a lookup.
	 */
	BillOnHandWithPartInfoResult vo = null;

	PartGeneralInfoPane generalPane = new PartGeneralInfoPane();

	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print|close");

	JTextField txtBomNumber = new JTextField(10);

	JTextField txtQty = new JTextField(10);

	GeneralLookUpPane lookupPane = new GeneralLookUpPane(new String[] { EngineeringUtil.getString("BomOEMPrintGenerator.Bom"),
															EngineeringUtil.getString("AddBomItemUI.Qty") }, new JComponent[] { txtBomNumber,
															txtQty }) {
		protected void lookup() {
			btnLookup_Action();
		}
	};

	BomWithInventoryTreeTable treeTable = new BomWithInventoryTreeTable(txtQty, false, true);

	/**
	 * Set only by getConcretSettingPane and read by getConcretGenerator, so the pane must be
	 * requested before the generator.
	 */
	BomShortagePrintSettingPane settingPane;

	JTabbedPane tab = new JTabbedPane();

	/**
	 * Leaf usage list, empty until its tab is first selected.
	 */
	BomOnHandLeafTable listTable = new BomOnHandLeafTable(BomOnHandLeafTable.getColumnDefination(), true);

	public BomShortageUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	/**
	 * Reloads the header, the lookup fields and the tree. The list view is refetched here,
	 * synchronously, only if it was loaded before; otherwise it waits for its tab to be opened.
	 */
	public void setVO(BomShortageUIData data) {
		vo = data.getVo();
		setTitle(EngineeringUtil.getString("BomShortageUI.PartsShortagefor") + " " + vo.getPartPk().getPartNumber());
		generalPane.setVO(vo);
		txtBomNumber.setText(vo.getBillPk().getBillNumber());
		txtQty.setText(data.getQty().toString());
		treeTable.setRoot(vo);

		Object flag = tab.getClientProperty("leafInited");
		if (flag != null && ((Boolean) flag).booleanValue()) {
			try {
				Collection result = EngServerActionManager.getInstance().getBillItemOnHandUsageResults(vo.getBillPk());
				listTable.installTableData(result, data.getQty());
			} catch (ServerActionException e) {
				ClientUtil.showException(this, e);
			}

		}

	}

	private void init() {
		add(mainPane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.add(generalPane, BorderLayout.NORTH);
		mainPane.add(tab, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getLeftButtonPane().add(lookupPane);
		initTable(treeTable);
		tab.addTab(EngineeringUtil.getString("BomUI.TreeView"), new JScrollPane(treeTable));
		tab.addTab(EngineeringUtil.getString("BomUI.ListView"), new JScrollPane(listTable));
		// This flag, stored on the tab itself, records whether the list view has been loaded.
		tab.putClientProperty("leafInited", Boolean.FALSE);

		// the list view is loaded lazily the first time its tab is selected
		tab.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Index 1 is the list view, the second tab added above.
				if (tab.getSelectedIndex() == 1) {
					Object flag = tab.getClientProperty("leafInited");
					if (flag != null && !((Boolean) flag).booleanValue()) {
						// The server query runs in queryFromServer and its result is handed to
						// actionPerformed; the flag becomes true only after the rows are
						// installed.
						AbstractDetailThread thread = new AbstractDetailThread(BomShortageUI.this) {
							public Object queryFromServer() throws ServerActionException {
								return EngServerActionManager.getInstance().getBillItemOnHandUsageResults(BomShortageUI.this.vo.getBillPk());
							}

							public void actionPerformed(Object vo) throws Exception {

								// The quantity is read from the text field at load time with
								// commas removed, so "1,200" becomes 1200.
								listTable.installTableData(vo, new BigDecimal(txtQty.getText().replaceAll(",", "")));
								tab.putClientProperty("leafInited", Boolean.TRUE);
							}
						};
						thread.execute();
					}
				}
			}
		});

	}

	private void btnLookup_Action() {
		// Invalid quantity text stops the lookup, and a zero or negative value becomes 1 before
		// the BOM number is checked.
		if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("AddBomItemUI.Qty"), txtQty, this)) {
			return;
		}

		BigDecimal qty = new BigDecimal(ClientUtil.getStringNumber(txtQty.getText()));

		if (qty.compareTo(BigDecimal.ZERO) <= 0) {
			qty = BigDecimal.ONE;
		}

		if (ClientUtil.isNullString(StringUtil.removeLastColon(EngineeringUtil.getString("BomOEMPrintGenerator.Bom")), txtBomNumber, this)) {
			return;
		}

		// The typed number is uppercased and paired with the current BOM's bill type, then checked
		// for existence before the full result is fetched.
		BillPK pk = new BillPK(txtBomNumber.getText().toUpperCase(), vo.getBillPk().getBillType());
		if (!BomActionManager.isBomExistent(pk)) {
			EngineeringUtil.showBomNotExist(this, pk);
			txtBomNumber.requestFocus();
			txtBomNumber.selectAll();
			return;
		}
		try {
			BillOnHandWithPartInfoResult temp = EngServerActionManager.getInstance().getBillOnHandWithPartInfoResultByBillPk(pk,
																ClientContext.getLanguageCode(), "");
			// setVO then refreshes the header, the tree and, if it is already loaded, the list
			// with the new BOM and quantity.
			setVO(new BomShortageUIData(temp, qty));
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}

	}

	/**
	 * Pairs a BOM with its build quantity for setVO; the one-argument constructor uses quantity 1.
	 */
	public static class BomShortageUIData {

		private BillOnHandWithPartInfoResult vo;

		private BigDecimal qty;

		public BomShortageUIData(BillOnHandWithPartInfoResult vo) {
			this(vo, BigDecimal.ONE);
		}

		public BomShortageUIData(BillOnHandWithPartInfoResult vo, BigDecimal qty) {
			this.vo = vo;
			this.qty = qty;
		}

		public BigDecimal getQty() {
			return qty;
		}

		public void setQty(BigDecimal qty) {
			this.qty = qty;
		}

		public BillOnHandWithPartInfoResult getVo() {
			return vo;
		}

		public void setVo(BillOnHandWithPartInfoResult vo) {
			this.vo = vo;
		}

	}

	public TemplateGenerator getConcretGenerator() {

		return new BomShortagePrintGenerator(settingPane);
	}

	public PrintSettingPane getConcretSettingPane() {
		settingPane = new BomShortagePrintSettingPane(this);

		return settingPane;
	}

	/**
	 * Used by both the window and the print generator. A line is visible when its quantity is
	 * positive and on-hand, on-order or on-demand is null, or when on-hand plus on-order minus
	 * on-demand is below its quantity. With 5 on hand, 2 on order and 4 on demand the result is 3,
	 * so a quantity of 4 shows and a quantity of 3 hides. Zero or negative quantities are hidden.
	 */
	public static void initTable(BomWithInventoryTreeTable table) {

		table.addVisibleFilter(new VisibleFilter() {

			public boolean isVisible(Element element) {

				BillItemOnHandWithPartInfoResult result = (BillItemOnHandWithPartInfoResult) element.getUserObject();
				// lines without a quantity are always shown
				if (result.getPartQuantity() == null) {
					return true;
				}

				if (BigDecimal.ZERO.compareTo(result.getPartQuantity()) < 0) {
					if (result.getOnhand() == null || result.getOndemand() == null || result.getOnorder() == null) {
						return true;
					}

					if (result.getOnhand().add(result.getOnorder()).subtract(result.getOndemand()).compareTo(result.getPartQuantity()) < 0) {
						return true;
					}

					return false;
				} else {
					return false;
				}

			}

		});
	}

	/**
	 * The current BOM is the only template data.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[]{vo};
	}

}

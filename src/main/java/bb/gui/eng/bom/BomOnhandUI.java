/*
 * Shows a bill of materials for one part next to that part's stock figures (on hand, on order, in
 * WIP, on demand), with a tree tab and a flat list tab. setVO is the single path that loads a
 * BomOnhandUIData into the header fields, the tree and, when already loaded, the list. The list
 * tab is otherwise filled lazily the first time it is selected, and the "leafInited" client
 * property on the tab records which of the two cases applies. The lookup pane lets the user type
 * another bill number and quantity, which are fetched and pushed through setVO. Printing reads vo,
 * txtQty and listTable straight from this window through BomOnhandUIPrintSettingPane and
 * BomOnhandUIPrintGenerator.
 */
package bb.gui.eng.bom;

import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralLookUpPane;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.InWIPBrowserPane;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;

public class BomOnhandUI extends ClientUI implements PrintableDetailUI, DetailUI {

	/**
	 * The spec string is read by ButtonPaneFactory; init later puts the lookup pane into this
	 * pane's left side.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh@false|close");

	JPanel generalPane = new JPanel();

	GridLayout gridLayout1 = new GridLayout();

	JPanel pane1 = new JPanel();

	JPanel pane3 = new JPanel();

	TableLayout tableLayout1 = new TableLayout(5, 5);

	TableLayout tableLayout2 = new TableLayout(5, 5);

	TableLayout tableLayout3 = new TableLayout(5, 5);

	TableLayout tableLayout4 = new TableLayout(5, 5);

	JPanel pane4 = new JPanel();

	JPanel pane2 = new JPanel();

	JLabel lbBomNumber = new JLabel();

	JLabel lbHand = new JLabel();

	OnHandBrowserPane txtOnHand = new OnHandBrowserPane();

	JLabel lbRevision = new JLabel();

	OnDemandBrowserPane txtOnDemand = new OnDemandBrowserPane();

	JLabel lbDemand = new JLabel();

	RevisionBrowserPane txtRevision = new RevisionBrowserPane();

	JTextField txtType = new DisplayTextField();

	JLabel lbType = new JLabel();

	DWGBrowserPane txtDwg = new DWGBrowserPane();

	JLabel jLabel5 = new JLabel();

	PartPKPane paneBom = new PartPKPane();

	JLabel lbOrder = new JLabel();

	OnOrderBrowserPane txtOnOrder = new OnOrderBrowserPane();

	JLabel lbInWip = new JLabel();

	InWIPBrowserPane txtInWip = new InWIPBrowserPane();

	JLabel jLabel6 = new JLabel();

	JTextField txtUnit = new DisplayTextField();

	JPanel jPanel1 = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel5 = new JPanel();

	JLabel lbEngDescription = new JLabel();

	BorderLayout borderLayout6 = new BorderLayout(2, 2);

	JTextArea txtPartDescription = new JTextAreaLabel();

	JPanel jPanel6 = new JPanel(); // container of tab

	JScrollPane jScrollPane1 = new JScrollPane();

	// data
	BomOnhandUIPrintSettingPane settingPane = null;

	/**
	 * Current result shown by the window; null until setVO runs, so lookup, retrieveVO, printing
	 * and the list-tab loader all need setVO to have been called first.
	 */
	BillOnHandWithPartInfoResult vo = null;

	/**
	 * Quantity last applied through setVO; the list table uses this value, not whatever text the
	 * user has since typed into txtQty.
	 */
	BigDecimal qty = null;

	/**
	 * This field and txtQty sit in the lookup pane; txtQty is also handed to both tree tables and
	 * read by the print generator.
	 */
	JTextField txtBomNumber = new JTextField(10);

	JTextField txtQty = new JTextField(10);

	/**
	 * The lookup action is routed to btnLookup_Action.
	 */
	GeneralLookUpPane lookupPane = new GeneralLookUpPane(new String[] {
			EngineeringUtil.getString("BomOEMPrintGenerator.Bom"),
			EngineeringUtil.getString("AddBomItemUI.Qty") }, new JComponent[] {
			txtBomNumber, txtQty }) {
		protected void lookup() {
			btnLookup_Action();
		}
	};

	/**
	 * Paints the on-hand cell pink when the part quantity is more than on hand: quantity 5 with on
	 * hand 3 turns pink, while 3 with 3 does not.
	 */
	BomWithInventoryTreeTable treeTable = new BomWithInventoryTreeTable(txtQty,
			false, true) {
		public Component prepareRenderer(TableCellRenderer renderer, int row,
				int col) {
			Component component = super.prepareRenderer(renderer, row, col);
			// no row select, always paint
			if (getColumnByIndex(col).getName().equalsIgnoreCase(
					"CP:bb2.onhand")) {
				// Rows of this table hold BB2Node elements carrying their values as client
				// properties.
				BB2Node node = (BB2Node) getElementByRowIndex(row);
				BigDecimal onhand = (BigDecimal) node
						.getClientProperty("bb2.onhand");
				BigDecimal qty = (BigDecimal) node
						.getClientProperty("bb2.partQuantity");
				// When either value is missing, the cell keeps whatever background the superclass
				// renderer set.
				if ((onhand != null) && (qty != null)) {
					if (qty.compareTo(onhand) > 0) {
						component.setBackground(Color.PINK);
					}
				}
			}
			return component;
		}
	};

	JTabbedPane tab = new JTabbedPane();

	BomOnHandLeafTable listTable = new BomOnHandLeafTable(
			BomOnHandLeafTable.getColumnDefination(), false);

	/**
	 * Builds the layout only; the window shows no data until setVO is called.
	 */
	public BomOnhandUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	/**
	 * generalPane uses a default GridLayout, which is one row, so its four panels sit left to
	 * right in the order they are added: pane1 (bill, on hand), pane4 (unit, on order), pane2
	 * (revision, on demand), pane3 (drawing, in WIP).
	 */
	private void init() {
		generalPane.setLayout(gridLayout1);
		// bom number
		lbBomNumber.setText(EngineeringUtil
				.getString("BomOEMPrintGenerator.Bom"));
		lbHand.setText(EngineeringUtil.getString("PartInventoryPane.OnHand"));
		lbRevision.setText(EngineeringUtil
				.getString("PartUIGeneralPane.Revision"));
		lbDemand.setText(EngineeringUtil
				.getString("PartInventoryPane.OnDemand"));
		lbType.setText(EngineeringUtil.getString("PartUIGeneralPane.PartType"));
		jLabel5.setText(EngineeringUtil
				.getString("PartUIGeneralPane.Has_Drawing"));
		lbOrder.setText(EngineeringUtil.getString("PartInventoryPane.OnOrder"));
		lbInWip.setText(EngineeringUtil.getString("PartInventoryPane.InWIp"));
		jLabel6.setText(EngineeringUtil.getString("PartUIGeneralPane.Unit"));
		jPanel1.setLayout(borderLayout1);
		lbEngDescription.setText(EngineeringUtil
				.getString("PartUIGeneralPane.Part_Description"));
		jPanel5.setLayout(borderLayout6);

		jPanel1.setBorder(ClientUtil.createGeneralTitleBorder());

		pane1.setLayout(tableLayout1);
		pane2.setLayout(tableLayout2);
		pane3.setLayout(tableLayout3);
		pane4.setLayout(tableLayout4);

		jPanel6.setLayout(new BorderLayout(0, 10));
		jPanel6.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		gridLayout1.setHgap(5);
		pane1.add(lbBomNumber, null);
		pane1.add(paneBom, null);
		pane1.add(lbHand, null);
		pane1.add(txtOnHand, null);

		add(jPanel6, BorderLayout.CENTER);
		jPanel6.add(tab, BorderLayout.CENTER);
		jPanel6.add(jPanel1, BorderLayout.NORTH);
		// general, has been drop to the container of treetable

		generalPane.add(pane1, null);
		pane2.add(lbRevision, null);
		pane2.add(txtRevision, null);
		pane2.add(lbDemand, null);
		pane2.add(txtOnDemand, null);
		generalPane.add(pane4, null);
		pane3.add(jLabel5, null);
		pane3.add(txtDwg, null);
		pane3.add(lbInWip, null);
		pane3.add(txtInWip, null);
		generalPane.add(pane2, null);
		jPanel5.add(lbEngDescription, BorderLayout.WEST);
		jPanel5.add(txtPartDescription);
		add(windowButtonPane, BorderLayout.SOUTH);

		windowButtonPane.getLeftButtonPane().add(lookupPane);
		// general end

		jPanel1.add(generalPane, BorderLayout.NORTH);
		jPanel1.add(jPanel5, BorderLayout.CENTER);
		pane4.add(jLabel6, null);
		pane4.add(txtUnit, null);
		pane4.add(lbOrder, null);
		pane4.add(txtOnOrder, null);
		generalPane.add(pane3, null);

		tab.addTab(EngineeringUtil.getString("BomUI.TreeView"),
				new JScrollPane(treeTable));
		tab.addTab(EngineeringUtil.getString("BomUI.ListView"),
				new JScrollPane(listTable));

		// False means the list tab has not been loaded yet; both the tab listener and setVO read
		// this flag.
		tab.putClientProperty("leafInited", false); // is leaf inited or not

		/* add list tab change action */
		tab.addChangeListener(new ChangeListener() {

			public void stateChanged(ChangeEvent e) {
				// Index 1 is the list view, because it was the second tab added.
				if (tab.getSelectedIndex() == 1) { // select list view

					Object flag = tab.getClientProperty("leafInited");
					if (flag == null)
						return;
					// Loads only once; after that, setVO refreshes the list itself.
					if (!((Boolean) flag).booleanValue()) {
						// init list data
						AbstractDetailThread thread = new AbstractDetailThread(
								BomOnhandUI.this) {

							// Reads the vo field when the query runs, so it uses the bill shown at
							// that moment.
							public Object queryFromServer()
									throws ServerActionException {
								return EngServerActionManager.getInstance()
										.getBillItemOnHandUsageResults(
												vo.getBillPk());
							}

							// The parameter vo here is the query result and hides the field of the
							// same name.
							public void actionPerformed(Object vo)
									throws Exception {
								// Uses the quantity stored by setVO, not the text now in the
								// quantity field.
								listTable.installTableData(vo, BomOnhandUI.this.qty);
								// Set only after the data is installed, so until then selecting
								// the tab again starts the load again.
								tab
										.putClientProperty("leafInited",
												Boolean.TRUE);
							}

						};
						thread.execute();
					}
				}
			}
		});

	}

	/**
	 * data, its result and its quantity must be non-null: qty.toString and the vo getters below
	 * are called without checks. Both fields are assigned first so every later read in this method
	 * sees the new values.
	 */
	public void setVO(BomOnhandUIData data) {
		setTitle(EngineeringUtil.getString("BomOnhandUI.Title"));
		vo = data.getVo();
		qty = data.getQty();

		// bom number, p/a
		txtBomNumber.setText(vo.getBillPk().getBillNumber());
		txtQty.setText(qty.toString());

		treeTable.setRoot(vo);

		paneBom.setPK(vo.getPartPk());
		txtDwg.setPartPK(vo.getPartPk(), vo.getDrawing());
		txtPartDescription.setText(vo.getDescription());
		txtUnit.setText(vo.getPartUnit());

		txtRevision.setPartPK(vo.getPartPk(), vo.getRevision());

		txtType.setText(vo.getPartPk().getPartType());
		txtOnHand.setPartPK(vo.getPartPk(), vo.getOnhand());
		txtOnOrder.setPartPK(vo.getPartPk(), vo.getOnorder());
		txtInWip.setPartPK(vo.getPartPk(), vo.getInWip());
		txtOnDemand.setPartPK(vo.getPartPk(), vo.getOndemand());

		// If the list was already loaded, it is queried again right here so it matches the new
		// bill; otherwise it waits for the tab listener.
		Object flag = tab.getClientProperty("leafInited");
		if ((flag != null) && ((Boolean) flag).booleanValue()) {
			// the list is inited, refresh list
			try {
				Collection result = EngServerActionManager.getInstance()
						.getBillItemOnHandUsageResults(vo.getBillPk());
				listTable.installTableData(result, qty);
			} catch (ServerActionException e) {
				ClientUtil.showException(BomOnhandUI.this, e);
			}
		}
	}

	/**
	 * The new pane is kept in settingPane because getConcretGenerator passes it on, so this must
	 * be called before getConcretGenerator.
	 */
	public PrintSettingPane getConcretSettingPane() {
		return settingPane = new BomOnhandUIPrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return new BomOnhandUIPrintGenerator(settingPane);
	}

	/**
	 * Always returns null.
	 */
	public Object getLookUpPK(String string) {
		return null;
	}

	/**
	 * The key is ignored: the current bill key, client language code and an empty string are sent
	 * again. A null answer shows a no-data message and returns null; otherwise vo is replaced and
	 * wrapped with the stored quantity.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		BillPK pk = vo.getBillPk();
		BillOnHandWithPartInfoResult tempVo = EngServerActionManager
				.getInstance().getBillOnHandWithPartInfoResultByBillPk(
						pk,
						ClientContext.getLanguageCode(),
						""
								);

		if (tempVo == null) {
			CommonUI.showNoData(this);
			return null;
		}
		this.vo = tempVo;
		return new BomOnhandUIData(tempVo, qty);
	}

	/**
	 * Steps run in order and stop at the first failure: trim the fields, check that the quantity
	 * is numeric, check that the bill number is present, check that the bill exists, fetch it,
	 * then apply it through setVO.
	 */
	private void btnLookup_Action() {
		ClientUtil.trimWindowTextFields(this);
		if (!ClientUtil.isDoubleDigit(EngineeringUtil
				.getString("AddBomItemUI.Qty"), txtQty, this))
			return;
		BigDecimal qty = new BigDecimal(ClientUtil.getStringNumber(txtQty
				.getText()));
		// A quantity of zero or below is replaced by one, so "0" or "-2" both give 1.
		if (qty.compareTo(BigDecimal.ZERO) <= 0)
			qty = BigDecimal.ONE;

		if (ClientUtil.isNullString(StringUtil.removeLastColon(EngineeringUtil
				.getString("BomOEMPrintGenerator.Bom")), txtBomNumber, this)) {
			return;
		}
		// The typed number is upper-cased, so "abc" looks up "ABC", and it reuses the bill type of
		// the bill now shown.
		BillPK pk = new BillPK(txtBomNumber.getText().toUpperCase(), this.vo
				.getBillPk().getBillType());
		// For a bill that does not exist, focus returns to the number field with its text selected
		// for retyping.
		if (!BomActionManager.isBomExistent(pk)) {
			EngineeringUtil.showBomNotExist(this, pk);
			txtBomNumber.requestFocus();
			txtBomNumber.selectAll();
			return;
		}
		try {
			BillOnHandWithPartInfoResult temp = EngServerActionManager
					.getInstance().getBillOnHandWithPartInfoResultByBillPk(pk,
							ClientContext.getLanguageCode(), "");
			this.setVO(new BomOnhandUIData(temp, qty));
		} catch (ServerActionException e) {
			ClientUtil.showException(BomOnhandUI.this, e);
		}
	}

	/**
	 * Pairs a result with the quantity to show it for; the one-argument constructor uses a
	 * quantity of one.
	 */
	public static class BomOnhandUIData {
		private BillOnHandWithPartInfoResult vo;

		private BigDecimal qty;

		public BomOnhandUIData(BillOnHandWithPartInfoResult vo) {
			this(vo, BigDecimal.ONE);
		}

		public BomOnhandUIData(BillOnHandWithPartInfoResult vo, BigDecimal qty) {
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

	/**
	 * Template printing gets only the current result.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}
}

/*
 * Shows one bill of materials in a Swing window: a general info pane at the top, a tab pane of
 * tree and list views in the middle, and a row of action buttons at the bottom. setVO receives a
 * BomUIData holding the record and a PFEP flag. From these it rebuilds every tab and hides or
 * shows buttons. Outside PFEP mode, four extra tabs load their data only the first time they are
 * selected, each guarded by a Boolean client property on the tab pane. The field vo is shared by
 * the button handlers, printing, lookup and update methods, so setVO or retrieveVO must have
 * stored a record before any of them runs.
 */
package bb.gui.eng.bom;

import bb.common.BillItemUsageResult;
import bb.common.BillPK;
import bb.common.BillWithPartInfoResult;
import bb.common.Constant;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.PartGeneralInfoPane;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.pfep.PFEPActionManager;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CopyButton;
import bb.gui.swing.PartNumberBrowsePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Bom 属性的主界面.
 */
public class BomUI extends ClientUI implements UpdateableUI, TemplatePrintableDetailUI {

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel mainPane = new JPanel();

	PartGeneralInfoPane generalPane = new PartGeneralInfoPane(true);

	protected ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);

	BomTTreeTable treeTable;

	BomLeafTable listTable;

	JPanel listPane = new JPanel();

	BorderLayout listPaneLayout = new BorderLayout(5, 0);

	JButton btnOnHand = new BB2UIButton();
	JButton btnShortages = new BB2UIButton();
	JButton btnSalesPartList = new BB2UIButton();
	JButton btnBomCost = new BB2UIButton();
	CopyButton btnCopy = new CopyButton();
	JButton btnPFEP = new BB2UIButton(EngineeringUtil.getString("BomGeneralTabPane.PFEP"));
	JButton btnMfgBom = new BB2UIButton(EngineeringUtil.getString("BomGeneralTabPane.MFGBOM"));
	JButton btnBatchDownloadDrawing = new BB2UIButton(EngineeringUtil
			.getString("BomGeneralTabPane.BatchDownloadDrawing"));
	
	BomPrintSettingPane settingPane;
	
	/**
	 * 当前Ui对应的VO.
	 */
	BillWithPartInfoResult vo = null;

	/**
	 * 是否为Pfep 视图.
	 */
	boolean showPfep;

	protected JTabbedPane tab = new JTabbedPane();

	/**
	 * Records every listener added through addTabListener so setVO can detach them before
	 * rebuilding; without this, each setVO call would stack more listeners that still point at
	 * earlier tables.
	 */
	private List<ChangeListener> tabListeners = new ArrayList<ChangeListener>();

	/**
	 * Built during field initialization, before any setVO call, so showPfep is still false here;
	 * this one instance is reused by every later setVO call.
	 */
	BomTTreeTable treeTableWithMfg = new BomTTreeTable(BomTTreeTable.getBomTree(showPfep, true), true);

	JPanel setMfgPane = new JPanel();

	public BomUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	public void setVO(BomUIData data) {

		// A null argument leaves the window exactly as it was.
		if (data == null) {
			return;
		}

		vo = data.getVo();
		showPfep = data.isShowPfep();

		// A fresh tree table is made on each call and passed through the prepareTreeTable hook
		// before use.
		treeTable = new BomTTreeTable(BomTTreeTable.getBomTree(showPfep, false), false);
		prepareTreeTable(treeTable);

		// In PFEP mode these six buttons are hidden; the PFEP and batch drawing download buttons
		// stay visible in both modes.
		btnOnHand.setVisible(!showPfep);
		btnShortages.setVisible(!showPfep);
		btnSalesPartList.setVisible(!showPfep);
		btnBomCost.setVisible(!showPfep);
		btnCopy.setVisible(!showPfep);
		btnMfgBom.setVisible(!showPfep);

		// The lookup field shows the bill number; getLookUpPK turns typed text back into a BillPK.
		windowButtonPane.getLookUpPane().setLookupText(vo.getBillPk().getBillNumber());
		if (showPfep) {
			setTitle("[" + vo.getPartPk().getPartNumber() + "," + vo.getPartPk().getPartType() + "] "
					+ EngineeringUtil.getString("BomUI.ManufacturingBOMProperties"));
		} else {
			setTitle("[" + vo.getPartPk().getPartNumber() + "," + vo.getPartPk().getPartType() + "] "
					+ EngineeringUtil.getString("BomUI.BOM_Properties"));
		}

		generalPane.setVO(vo);
		treeTable.setRoot(vo, false);
		// Old listeners refer to tables from the previous call, so they are removed before the
		// tabs are cleared and rebuilt.
		for (ChangeListener l : tabListeners) {
			tab.removeChangeListener(l);
		}
		tabListeners.clear();
		tab.removeAll();
		// PFEP mode ends with this single tab; everything below is added only for a normal BOM.
		if (showPfep) {
			tab.addTab(EngineeringUtil.getString("BomUI.BOMTreeView"), new JScrollPane(treeTable));
		} else {
			tab.addTab(EngineeringUtil.getString("BomUI.TreeView"), new JScrollPane(treeTable));
		}
		if (!showPfep) {
			listTable = new BomLeafTable(BomLeafTable.getColumnDefination());
			tab.addTab(EngineeringUtil.getString("BomUI.ListView"), new JScrollPane(listTable));
			// False means not loaded yet; the listener below checks the flag so the server is not
			// queried again after a successful load.
			tab.putClientProperty("leafInited", false);
			addTabListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// Index checks depend on the order of addTab calls: tree 0, list 1,
					// manufacturing view 2, ECN view 3, BOM tree 4.
					if (tab.getSelectedIndex() == 1) {
						Object flag = tab.getClientProperty("leafInited");
						if (flag != null && !((Boolean) flag)) {
							// queryFromServer asks the server for the item usage rows of the
							// current bill. actionPerformed installs the object it is given into
							// the list table and only then marks the tab loaded.
							AbstractDetailThread thread = new AbstractDetailThread(BomUI.this) {
								public Object queryFromServer() throws ServerActionException {
									Collection<BillItemUsageResult> result = EngServerActionManager
											.getInstance().getBillItemUsageResults(vo.getBillPk());
									return result;
								}

								public void actionPerformed(Object o) throws Exception {
									listTable.installTableData(o);
									tab.putClientProperty("leafInited", true);
								}
							};
							thread.execute();
						}
					}
				}
			});

			// Reuses the field table created at construction; its root is set on first selection
			// of index 2.
			tab.addTab(EngineeringUtil.getString("BomUI.TreeViewWithMfg"), new JScrollPane(treeTableWithMfg));// 生产视图.
			tab.putClientProperty("mfgInited", false);
			addTabListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (tab.getSelectedIndex() == 2) {
						Object flag = tab.getClientProperty("mfgInited");
						if (flag != null && !((Boolean) flag)) {
							treeTableWithMfg.setRoot(vo, true);
							tab.putClientProperty("mfgInited", true);
						}
					}
				}
			});

			// Local and final so the listener below can capture it; a new ECN table is made on
			// each setVO call.
			final BomTTreeTable treeTableWithECN = new BomTTreeTable(BomTTreeTable.getBomTree(showPfep, false, false,
					true), false);

			tab.addTab(EngineeringUtil.getString("BomUI.TreeViewWithECN"), new JScrollPane(treeTableWithECN));
			tab.putClientProperty("ecnInited", false);
			addTabListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (tab.getSelectedIndex() == 3) {
						Object flag = tab.getClientProperty("ecnInited");
						if (flag != null && !((Boolean) flag)) {
							treeTableWithECN.setRoot(vo, false);
							tab.putClientProperty("ecnInited", true);
						}
					}
				}
			});

			// Built with the first getBomTree argument set to true, the same argument a PFEP
			// window passes for its main tree, and it also goes through the prepareTreeTable hook.
			final BomTTreeTable mfgTreeTable = new BomTTreeTable(BomTTreeTable.getBomTree(true, false), false);
			prepareTreeTable(mfgTreeTable);
			// The flag and listener are set up before the tab exists; the tab added at the end of
			// this block becomes index 4.
			tab.putClientProperty("mfgTreeInited", false);
			addTabListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (tab.getSelectedIndex() == 4) {
						Object flag = tab.getClientProperty("mfgTreeInited");
						if (flag != null && !((Boolean) flag)) {
							mfgTreeTable.setRoot(vo, false);
							tab.putClientProperty("mfgTreeInited", true);
						}
					}
				}
			});

			tab.addTab(EngineeringUtil.getString("BomUI.BOMTreeView"), new JScrollPane(mfgTreeTable));
		}
	}

	/**
	 * hook.
	 * 
	 * @param treetable
	 */
	public void prepareTreeTable(BomTTreeTable treetable) {

	}

	/**
	 * Every tab listener must go through here so setVO can later detach it.
	 */
	private void addTabListener(ChangeListener l) {
		tabListeners.add(l);
		tab.addChangeListener(l);
	}

	/**
	 * Runs once from the constructor and builds the fixed layout; the tabs themselves stay empty
	 * until setVO fills them.
	 */
	private void init() {
		this.setLayout(borderLayout1);
		mainPane.setLayout(new BorderLayout(10, 10));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		listPane.setLayout(listPaneLayout);
		listPaneLayout.setHgap(2);

		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(generalPane, BorderLayout.NORTH);
		mainPane.add(listPane, BorderLayout.CENTER);
		listPane.add(tab, BorderLayout.CENTER);
		this.add(windowButtonPane, BorderLayout.SOUTH);

		// button
		btnOnHand.setText(EngineeringUtil.getString("BomUI.OnHand"));
		btnShortages.setText(EngineeringUtil.getString("BomUI.Shortages"));
		btnSalesPartList.setText(EngineeringUtil.getString("BomUI.Sales_Part_List"));

		windowButtonPane.getLeftButtonPane().add(btnCopy);
		windowButtonPane.getLeftButtonPane().add(btnOnHand);
		windowButtonPane.getLeftButtonPane().add(btnShortages);
		windowButtonPane.getLeftButtonPane().add(btnPFEP);

		btnBomCost.setText(EngineeringUtil.getString("BomUI.BOMCOST"));
		windowButtonPane.getLeftButtonPane().add(btnBomCost);

		windowButtonPane.getLeftButtonPane().add(btnMfgBom);
		windowButtonPane.getLeftButtonPane().add(btnBatchDownloadDrawing);

		// Handlers read vo when clicked, so they act on the bill most recently stored by setVO or
		// retrieveVO.
		btnOnHand.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				BomActionManager.showBomOnHand(BomUI.this, vo.getBillPk());
			}
		});

		btnShortages.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				BomActionManager.showBomShortage(BomUI.this, vo.getBillPk());
			}
		});

		btnSalesPartList.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(new BomSalesPartListUI(vo));
			}
		});

		btnBomCost.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				BomActionManager.showBOMbyCost(BomUI.this, vo.getBillPk());
			}
		});

		btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				copy_action();
			}
		});

		btnPFEP.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				pfep_action();
			}

		});

		btnMfgBom.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mfg_action();
			}

		});

		btnBatchDownloadDrawing.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				batchDownloadDrawingAction();
			}
		});
	}

	private void mfg_action() {
		BomActionManager.showBomDetail(this, vo.getBillPk(), true);
	}

	private void batchDownloadDrawingAction() {
		BomActionManager.showBatchDownloadDrawing(this, vo.getBillPk());
	}

	private void pfep_action() {
		PFEPActionManager.createPfepUI(this, vo.getBillPk());
	}

	/**
	 * Asks for a new number and trims it. The copy goes ahead only if a part with that number and
	 * the current part type exists and no bill with that key exists yet. The server then copies
	 * the bill, and an update tab opens for the new key.
	 */
	private void copy_action() {
		String bomNumber = CommonUI.getInputText(new PartNumberBrowsePane(), this, EngineeringUtil
				.getString("BomActionManager.NewBOMNumber")).trim();

		if (!ClientUtil.isNullObject(bomNumber)) {
			// The new number keeps the current part type; for example, input " B " on a bill of
			// type X is checked as part B of type X, then as bill B of type X.
			PartPK pk = new PartPK(bomNumber, vo.getPartPk().getPartType());
			if (!PartActionManager.isPartExistent(pk)) {
				EngineeringUtil.showPartNotExist(this, pk);
				return;
			}

			BillPK billPk = new BillPK(bomNumber, vo.getPartPk().getPartType());
			if (BomActionManager.isBomExistent(billPk)) {
				CommonUI.showMessage(this, EngineeringUtil.getString("BomUI.BOMalreadyexist", bomNumber));
				return;
			}

			try {
				BillPK newPk = EngServerActionManager.getInstance().copyBill(vo.getBillPk(), billPk);
				AbstractMainUI.getInstance().showTab(BomActionManager.createUpdateUI(null, newPk));
			} catch (ServerActionException e) {
				ClientUtil.showException(this, e);
			}
		}
	}
	
	@Override
	public PrintSettingPane getConcretSettingPane() {
		// Kept in a field because getConcretGenerator passes this same pane to the generator; if
		// the generator is requested first, it receives null.
		settingPane = new BomPrintSettingPane(this);
		return settingPane; 
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new BomPrintGenerator(settingPane);
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		BillPK pk = null;
		
		if (key == null) {
			pk = vo.getBillPk();
		} else {
			pk = (BillPK) key;
		}
		// The client's language code is sent along with the key.
		BillWithPartInfoResult tempvo = EngServerActionManager.getInstance().getBillWithPartInfoByBillPk(pk,
				ClientContext.getLanguageCode());

		if (tempvo != null) {
			vo = tempvo;
			return new BomUIData(vo, showPfep);
		}
		return null;
	}

	@Override
	public Object getLookUpPK(String text) {
		// Typed text is paired with the bill type of the bill already shown.
		return new BillPK(text, vo.getBillPk().getBillType());
	}

	/**
	 * Carries a record and the PFEP flag into setVO; retrieveVO also returns one.
	 */
	public static class BomUIData {

		private BillWithPartInfoResult vo;

		private boolean showPfep;

		public BomUIData(BillWithPartInfoResult vo, boolean showPfep) {
			this.vo = vo;
			this.showPfep = showPfep;
		}

		public boolean isShowPfep() {
			return showPfep;
		}

		public void setShowPfep(boolean showPfep) {
			this.showPfep = showPfep;
		}

		public BillWithPartInfoResult getVo() {
			return vo;
		}

		public void setVo(BillWithPartInfoResult vo) {
			this.vo = vo;
		}
	}

	@Override
	public ClientUI getAddUI() {
		return AddUI.createAddDialog(new AddBomPane(), EngineeringUtil.getString("BomActionManager.AddNewBOM"));
	}

	@Override
	public ClientUI getUpdateUI() {
		
		// The update window follows the current mode, choosing the PFEP variant when showPfep is
		// set.
		if (showPfep) {
			return BomActionManager.createUpdateBomPfepUI(this, vo.getBillPk());
		}
		
		return BomActionManager.createUpdateUI(this, vo.getBillPk());
	}

	@Override
	public Object[] getTemplatePrintData() {
		// Printing receives a one-element array holding the current record.
		return new Object[]{vo};
	}

	@Override
	public String getTemplatePrintType() {
		return Constant.PrintTemplateType.BOM;
	}
}

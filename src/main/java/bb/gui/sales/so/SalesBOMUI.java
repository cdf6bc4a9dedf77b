/*
 * Shows one part's sales bill of materials in a Swing window: part header fields, a tree table of
 * bill items, and cost totals by total items and by vendor pricing. The constructor lays out every
 * component once through init, and setVO then fills them from a BillSalesXResult. The field vo is
 * shared state: retrieveVO replaces it from the server, getLookUpPK reads its part type, and the
 * print data returns it. The print settings pane must be built by getConcretSettingPane before
 * getConcretGenerator runs, because the generator receives the stored pane.
 */
package bb.gui.sales.so;

import bb.common.BillPK;
import bb.common.BillSalesXResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.HoldBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Serves as a detail view, refreshed through retrieveVO and getLookUpPK, and as a printable view
 * through the three template methods at the end.
 */
public class SalesBOMUI extends ClientUI implements
		DetailUI, PrintableDetailUI {

	/**
	 * setVO puts the current part number into this pane's lookup pane as its text.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,lookup|close");
	/**
	 * Holds the bill items, which setVO loads through setRoot.
	 */
	BillItemSalesXResultTreeTable table = new BillItemSalesXResultTreeTable();

	JPanel mainPane = new JPanel(new BorderLayout(10, 10));
	JPanel generalPane = new JPanel(new BorderLayout(0, 5));
	JPanel topPane=new JPanel(new GridLayout(1,0,5,5));
	JPanel bottomPane=new JPanel(new BorderLayout(5,0));
	JLabel lbSalesItem = new JLabel();
	BooleanTextField txtSalesItem = new BooleanTextField();
	JLabel lbPart = new JLabel();
	PartPKPane partPkPane = new PartPKPane();
	JLabel lbRev = new JLabel();
	RevisionBrowserPane txtRev = new RevisionBrowserPane();
	JLabel lbHold = new JLabel();
	HoldBrowserPane txtHold = new HoldBrowserPane();
	JLabel lbDWG = new JLabel();
	DWGBrowserPane txtDWG = new DWGBrowserPane();
	JTextField txtUnit = new DisplayTextField();
	JLabel lbUnit = new JLabel();
	JLabel lbDescription = new JLabel();
	JTextField txtDescription = new DisplayTextField();
	
	/**
	 * These cost labels get their text here, while the header labels get theirs in init.
	 */
	JLabel lbListPrice = new JLabel(EngineeringUtil.getString("BomCostUI.ListPrice"));
	JTextField txtListPrice = new DisplayTextField();
	JLabel lbStdCost = new JLabel(EngineeringUtil.getString("BomCostUI.StdPrice"));
	JTextField txtStdCost = new DisplayTextField();
	JLabel lbCost= new JLabel(EngineeringUtil.getString("BomCostUI.AvgPrice"));
	JTextField txtCost = new DisplayTextField();

	JLabel lbTotalListPrice = new JLabel(EngineeringUtil.getString("BomCostUI.TotalListPrice"));
	JTextField txtTotalListPrice = new DisplayTextField();
	JLabel lbBomItemStdCost = new JLabel(EngineeringUtil.getString("BomCostUI.StdCost"));
	JTextField txtBomItemStdCost = new DisplayTextField();
	JLabel lbBomItemCost = new JLabel(EngineeringUtil.getString("BomCostUI.AvgCost"));
	JTextField txtBomItemCost = new DisplayTextField();
	
	JLabel lbLowestCost = new JLabel(EngineeringUtil.getString("BomCostUI.LowestCost"));
	JTextField txtLowestCost = new DisplayTextField();
	JLabel lbAvgCost = new JLabel(EngineeringUtil.getString("BomCostUI.AverageCost"));
	JTextField txtAvgCost = new DisplayTextField();
	JLabel lbHighestCost = new JLabel(EngineeringUtil.getString("BomCostUI.HighestCost"));
	JTextField txtHighestCost = new DisplayTextField();
	JLabel lbMissingitems = new JLabel(EngineeringUtil.getString("BomCostUI.MissingItems"));
	JTextField txtMissingitems = new DisplayTextField();
	/**
	 * Its text is set only in setVO, so the label stays empty until a result is shown.
	 */
	JLabel lbVendorMissingItems = new JLabel();
	
	/**
	 * Three columns of label and field pairs, placed side by side in the single-row grid of
	 * topPane.
	 */
	JPanel pane1 = new JPanel(new TableLayout(5,5));
	JPanel pane2 = new JPanel(new TableLayout(5,5));
	JPanel pane3 = new JPanel(new TableLayout(5,5));
	
	//总部件项成本总计
	JPanel costPane=new JPanel(new BorderLayout());
	/**
	 * Six columns in one row, with labels in the even columns and value fields in the odd ones;
	 * init places each cell with a "column,row" string.
	 */
	JPanel totalCostPane=new JPanel(
			new TableLayoutEx(new double[]{-2.0,-1.0,-2.0,-1.0,-2.0,-1.0},
			new double[]{-2.0},5,5));
	/**
	 * Same columns as totalCostPane with a second row, where init puts the missing-items count and
	 * a label spanning columns 2 to 5.
	 */
	JPanel costByVendorPane=new JPanel(
			new TableLayoutEx(new double[]{-2.0,-1.0,-2.0,-1.0,-2.0,-1.0},
			new double[]{-2.0,-2.0},5,5));

	/**
	 * The result on display; retrieveVO, getLookUpPK and getTemplatePrintData all read it.
	 */
	BillSalesXResult vo;

	/**
	 * Fields stay empty after construction until setVO is called.
	 */
	public SalesBOMUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	/**
	 * A null argument is still stored, and the method returns without touching the fields, which
	 * keep their previous text.
	 */
	public void setVO(BillSalesXResult vo) {
		this.vo=vo;
		if(vo==null){
			return;
		}
		String currency="";
		//使用企业默认货币
		currency=CompanySettingServerActionManager.getInstance().getCompanyCurrency();
		currency=currency+" ";
		txtListPrice.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getListPrice()));
		txtStdCost.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getStandardCost()));
		txtCost.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getAverageCost()));
		txtTotalListPrice.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getTotallistCost()));
		txtBomItemStdCost.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getTotalstandardCost()));
		txtBomItemCost.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getTotalaverageCost()));
		
		txtLowestCost.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getVendorLowestCost()));
		txtHighestCost.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getVendorHighestCost()));
		txtAvgCost.setText(currency+ClientUtil.getNumberStringControlledDecimal(vo.getVendorAverageCost()));
		// This is a count, so it gets no currency prefix and uses the plain number format.
		txtMissingitems.setText(ClientUtil.getNumberString(vo.getMissingItems()));

		lbVendorMissingItems.setText(EngineeringUtil.getString("BomUI.ofthePartNumbersdonothaveanyVendorInformation"));
		windowButtonPane.getLookUpPane().setLookupText(vo.getPartPk().getPartNumber());
		setTitle(EngineeringUtil.getString("PartUIGeneralPane.SalesBOMPartList"));
		
		// Only "Y", in any letter case, marks the part as saleable; any other value, including
		// null, shows false.
		txtSalesItem.setValue("Y".equalsIgnoreCase(vo.getSalesable()));
		partPkPane.setPK(vo.getPartPk());
		txtDWG.setPartPK(vo.getPartPk(), vo.getDwg());
		txtHold.setPartPK(vo.getPartPk(), vo.getHold());
		txtRev.setPartPK(vo.getPartPk(), vo.getRev());
		txtUnit.setText(vo.getUnit());
		txtDescription.setText(vo.getDescription());
		table.setRoot(vo.getItems(),false);
		
		// The titled borders are applied on each setVO call rather than once in init.
		totalCostPane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("BomCostUI.CostbyTotalItems"),
		        new Insets(0, 10, 0, 10)));	
		costByVendorPane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("BomCostUI.CostbyVendorPricing"),
		        new Insets(0, 10, 0, 10)));
	}

	//界面初始化
	private void init() {
		lbSalesItem.setText(EngineeringUtil.getString("PartUIGeneralPane.Saleable"));
		lbPart.setText(EngineeringUtil.getString("BomGeneralTabPane.PartNumber"));
		lbRev.setText(EngineeringUtil.getString("PartUIGeneralPane.Revision"));
		lbHold.setText(EngineeringUtil.getString("PartUIGeneralPane.Hold"));
		lbDWG.setText(EngineeringUtil.getString("PartUIGeneralPane.Has_Drawing"));
		lbUnit.setText(EngineeringUtil.getString("PartUIGeneralPane.Unit"));
		lbDescription.setText(EngineeringUtil.getString("PartUIGeneralPane.Part_Description"));

		add (windowButtonPane, BorderLayout.SOUTH);
		add (mainPane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.add(generalPane,BorderLayout.NORTH);
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		mainPane.add(costPane,BorderLayout.SOUTH);
		costPane.add(totalCostPane,BorderLayout.NORTH);
		costPane.add(costByVendorPane);
		generalPane.add(topPane,BorderLayout.NORTH);
		generalPane.add(bottomPane);

		topPane.add(pane1);
		topPane.add(pane2);
		topPane.add(pane3);

		pane1.add(lbPart);
		pane1.add(partPkPane);
		pane1.add(lbHold);
		pane1.add(txtHold);
		pane1.add(lbListPrice);
		pane1.add(PermissionPanel.getPricePanel(txtListPrice));
		
		pane2.add(lbUnit);
		pane2.add(txtUnit);
		pane2.add(lbDWG);
		pane2.add(txtDWG);
		pane2.add(lbStdCost);
		pane2.add(PermissionPanel.getCostPanel(txtStdCost));
		
		pane3.add(lbRev);
		pane3.add(txtRev);
		pane3.add(lbSalesItem);
		pane3.add(txtSalesItem);
		pane3.add(lbCost);
		pane3.add(PermissionPanel.getCostPanel(txtCost));
		
		totalCostPane.add(lbTotalListPrice, "0,0");
		totalCostPane.add(PermissionPanel.getPricePanel(txtTotalListPrice), "1,0");
		totalCostPane.add(lbBomItemStdCost, "2,0");
		totalCostPane.add(PermissionPanel.getCostPanel(txtBomItemStdCost), "3,0");
		totalCostPane.add(lbBomItemCost, "4,0");
		totalCostPane.add(PermissionPanel.getCostPanel(txtBomItemCost), "5,0");
		
		costByVendorPane.add(lbLowestCost, "0,0");
		costByVendorPane.add(PermissionPanel.getCostPanel(txtLowestCost), "1,0");
		costByVendorPane.add(lbAvgCost, "2,0");
		costByVendorPane.add(PermissionPanel.getCostPanel(txtAvgCost), "3,0");
		costByVendorPane.add(lbHighestCost, "4,0");
		costByVendorPane.add(PermissionPanel.getCostPanel(txtHighestCost), "5,0");
		costByVendorPane.add(lbMissingitems, "0,1");
		costByVendorPane.add(txtMissingitems, "1,1");
		costByVendorPane.add(lbVendorMissingItems, "2,1,5,1");
		
		bottomPane.add(lbDescription,BorderLayout.WEST);
		bottomPane.add(txtDescription);
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		BillSalesXResult temp=null;
		if(key==null){
			//使用部件刷新
			temp=EngServerActionManager.getInstance().getBillSalesXResult(
					new BillPK(vo.getPartPk().getPartNumber(),
							vo.getPartPk().getPartType()), ClientContext.getLanguageCode());
		}else{
			temp=EngServerActionManager.getInstance().getBillSalesXResult((BillPK) key, ClientContext.getLanguageCode());
		}
		
		if (temp != null) {
			vo=temp;
		} else {
			return null;
		}
		return vo;
	}

	@Override
	public Object getLookUpPK(String text) {
		BillPK pk =new BillPK(text,vo.getPartPk().getPartType());
		return pk;
	}
	
	/**
	 * Set by getConcretSettingPane; it stays null if getConcretGenerator is called first.
	 */
	SalesBOMPrintSettingUI printSettingPane = null;
	@Override
	public PrintSettingPane getConcretSettingPane() {
		// Each call builds a new settings pane and overwrites the stored one, so the generator
		// uses whichever pane was created last.
		return printSettingPane = new SalesBOMPrintSettingUI(this);
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new SalesBOMUIPrintGenerator(this,printSettingPane);
	}

	@Override
	public Object[] getTemplatePrintData() {
		// The template gets a one-element array holding the current vo, which is null if setVO was
		// given null.
		return new Object[]{vo};
	}

}

/*
 * Shows one asset in a three-tab panel: its usage records with add, edit and delete buttons, a bar
 * chart of cost figures, and its depreciation rows. The owning screen fills each tab through
 * setUasge, setChartData and setAssetDepreciation. setUasge also stores the asset number, which
 * AssetUsageUI reads when it creates a record. Add and edit open a modal AssetUsageUI bound to
 * this panel, and that dialog reloads itemTable after saving. Delete calls the server directly and
 * then reloads the table itself.
 */
package bb.gui.acc.asset;

import bb.common.AssetUsageVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditWithoutCloseButton;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.Node;
import twaver.chart.BarChart;

public class AssetUITabPanel extends JPanel {
	JPanel itemPane = new JPanel(new BorderLayout());
	/**
	 * An anonymous table whose instance initializer registers the usage columns for BB2Node
	 * elements. Each column key is "bb2." followed by a usage field name. Date columns get a
	 * DateRenderer, and only the return-comment column passes true as its last flag.
	 */
	HyperElementTable itemTable = new HyperElementTable(){
		{
				ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
	
				attributes.add(createClientProperty("bb2.pk.ii", AccountingUtil
								.getString("AssetUsageVO.ii"), false, false));
				attributes.add(createClientProperty("bb2.receiveDate", AccountingUtil
								.getString("AssetUsageVO.ReceiveDate"), false,new DateRenderer()));
				attributes.add(createClientProperty("bb2.receiveSign", AccountingUtil
								.getString("AssetUsageVO.ReceiveSign"), false, false));
				attributes.add(createClientProperty("bb2.receiveDepartment", AccountingUtil
								.getString("AssetUsageVO.ReceiveDepartment"), false, false));
				
				attributes.add(createClientProperty("bb2.receiveComment", AccountingUtil
								.getString("AssetUsageVO.ReceiveComment"), false, false));
				
				attributes.add(createClientProperty("bb2.returnDate", AccountingUtil
								.getString("AssetUsageVO.ReturnDate"), false,new DateRenderer()));
		
				attributes.add(createClientProperty("bb2.returnSign", AccountingUtil
								.getString("AssetUsageVO.ReturnSign"), false, false));

				attributes.add(createClientProperty("bb2.returnDepartment", AccountingUtil
								.getString("AssetUsageVO.ReturnDepartment"), false, false));
				attributes.add(createClientProperty("bb2.returnComment", AccountingUtil
								.getString("AssetUsageVO.ReturnComment"), false, true));
				
				

				this.registerElementClassAttributes(BB2Node.class,
						attributes);
				initExtendColumn();	
			}
		};

	JPanel depreciationPane = new JPanel(new BorderLayout());
	AssetDepreciationTable depreciationTable = new AssetDepreciationTable();
	
	JScrollPane itemScroll = new JScrollPane();
	JTabbedPane tab = new JTabbedPane();
	BarChart barChart = new BarChart();
	/**
	 * Only the one-argument constructor sets this, so it stays null when the no-argument
	 * constructor is used.
	 */
	AssetUI parent = null;	
	/**
	 * Empty until setUasge runs. AssetUsageUI shows this value and uses it as the asset number in
	 * the key of a new record.
	 */
	String assetNumber = "";
	AddButton btnAdd = new AddButton();
	EditWithoutCloseButton btnEdit = new EditWithoutCloseButton();
	DeleteButton btnDelete = new DeleteButton();
	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	/**
	 * X-axis labels for the first four chart values, three of them with the trailing colon
	 * stripped. setChartData appends a fifth label, purchase cost, for the total bar.
	 */
	String[] nodeName = new String[] {
			StringUtil.removeLastColon(AccountingUtil
					.getString("AssetUI.InitialPreciatedCost")),
			StringUtil.removeLastColon(AccountingUtil
					.getString("AssetUI.EstimateNetSalvage")),
			StringUtil.removeLastColon(AccountingUtil
					.getString("AssetUI.DepreciatedAccumulatedCost")),
			AccountingUtil.getString("AssetUI.UndepreciatedBalance") };
	
	public AssetUITabPanel(AssetUI ui)
	{
		parent = ui;
		init();
	}
	public AssetUITabPanel()
	{
		init();
	}

	/**
	 * Puts the usage table above a right-aligned row of buttons, then adds the tabs in this order:
	 * usage records, chart, depreciation. The three button listeners only delegate to the private
	 * record methods.
	 */
	private void init() {
		this.setLayout(new BorderLayout());
		buttonPane.add(btnAdd);
		buttonPane.add(btnEdit);
		buttonPane.add(btnDelete);
		ClientUtil.setupWindow(itemTable);
		itemScroll.getViewport().add(itemTable, null);
		itemPane.add(itemScroll,BorderLayout.CENTER);
		itemPane.add(buttonPane,BorderLayout.SOUTH);

		depreciationPane.add(new JScrollPane(depreciationTable),BorderLayout.CENTER);
		ClientUtil.setupWindow(depreciationTable);
		tab.add(itemPane, AccountingUtil.getString("AssetUsageVO.UsageRecords"));
		tab.add(barChart, AccountingUtil.getString("AssetUI.dashborder"));
		tab.add(depreciationPane, AccountingUtil.getString("AssetUI.AssetDepreciation"));
		this.add(tab, BorderLayout.CENTER);

		btnAdd.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				addRecord();				
			}			
			
		});
		btnEdit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				editRecord();				
			}			
			
		});
		btnDelete.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				deleteRecord();				
			}			
			
		});
	}
	
	/**
	 * Builds one Node that holds each input value followed by their sum, so the last bar is the
	 * total. For example, values {600, 100, 200, 100} give bars 600, 100, 200, 100 and 1000. The
	 * labels are the four nodeName entries plus purchase cost, so they line up only when four
	 * values are passed. Each call appends labels and adds a new element without clearing the
	 * earlier ones.
	 */
	public void setChartData(BigDecimal[] values){
		Element e = new Node();
		BigDecimal sum=BigDecimal.ZERO;
		for(BigDecimal s:values){
			e.addChartValue(s.doubleValue());
			sum = sum.add(s);
		}
		// last bar is the total of all values
		e.addChartValue(sum.doubleValue());
		for(String s:nodeName){
			barChart.addXScaleText(s);
		}
		barChart.addXScaleText(StringUtil.removeLastColon(AccountingUtil
				.getString("AssetUI.PurchaseCost")));
		barChart.setBarType(2);
		barChart.getDataBox().addElement(e);
	}
	
	/**
	 * Stores the asset number before installing the rows, so a later add dialog picks up the right
	 * asset.
	 */
	public void setUasge(Collection c,String assetNumber)
	{
		this.assetNumber = assetNumber;
		itemTable.installTableData(c);
	}
	public void setAssetDepreciation(Collection data)
	{
		depreciationTable.installTableData(data);
	}
	private void addRecord()
	{
		AssetUsageUI trainingUI=new AssetUsageUI(this,null);
		trainingUI.setVisible(true);
	}
	/**
	 * Needs exactly one selected row. After deleting by key, it refetches every usage row for the
	 * same asset number so the table matches the server. If the server call fails, the exception
	 * is shown and the table is left unchanged.
	 */
	private void deleteRecord() {
		if(itemTable.getSelectedRowCount()!=1){
			CommonUI.showMessage(this,HumanResourceUtil.getString("EmployeeUITrainingRecordPane.doesnotchoosedata"));
			return;
		} 
		AssetUsageVO vo=(AssetUsageVO) itemTable.getSelectedObject();
		try {
			AccountingServerActionManager.getInstance()
			.deleteAssetUsage(vo.getPk());
			Collection data = AccountingServerActionManager.getInstance().getAssetUsageById(vo.getPk().getAssetNumber());
			itemTable.installTableData(data);
		} catch (ServerActionException se) {
			ClientUtil.showException(se);
		}		
	}
	/**
	 * Needs exactly one selected row. The null check is a second guard for a selection that has no
	 * object behind it. AssetUsageUI is modal, so setVisible blocks here until the dialog closes.
	 */
	private void editRecord() {
		if(itemTable.getSelectedRowCount()!=1){
			CommonUI.showMessage(this,HumanResourceUtil.getString("EmployeeUITrainingRecordPane.doesnotchoosedata"));
			return;
		}
		AssetUsageVO currentVo=(AssetUsageVO)itemTable.getSelectedObject();
		if(currentVo!=null){
		AssetUsageUI updateUI=new AssetUsageUI(this,currentVo);
		updateUI.setVisible(true);
		}else{
			CommonUI.showMessage(this, HumanResourceUtil
					.getString("EmployeeUITrainingRecordPane.doesnotchoosedata"));
		}		
	}	
}

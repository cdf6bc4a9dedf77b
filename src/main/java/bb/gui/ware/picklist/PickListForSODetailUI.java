/*
 * Window for a sales-order pick list. It reuses PickListForBOMTreeTable for the items and shows
 * the order number and status in a single header row. setVO stores an SoPickListResult and fills
 * the header, table and title from it. retrieveVO fetches a pick list by sales order number,
 * falling back to the stored order when no key is given. Select and unselect buttons walk the
 * table's data box, and printing pairs an SO settings pane with an SO generator.
 */
package bb.gui.ware.picklist;

import bb.common.Constant;
import bb.common.SoPickListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.SOBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PickListForSODetailUI extends ClientUI implements DetailUI ,PrintableDetailUI{
	ButtonPane winbuttonpane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");
	SoPickListResult vo;
	PickListForBOMTreeTable table=new PickListForBOMTreeTable();
	JPanel mainPane=new JPanel(new BorderLayout(5,5));
	JPanel infoPane=new JPanel(new BorderLayout(5,5));
	JPanel tablePane=new JPanel(new BorderLayout(0, 0));
	JPanel buttonPane=new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
	BB2UIButton btnSelectAll = new BB2UIButton();
	BB2UIButton btnUnSelectAll = new BB2UIButton();
	SOBrowserPane txtSO=new SOBrowserPane();
	StatusTextField txtStatus=new StatusTextField();
	/**
	 * One header row split into four cells, filled as label, order field, label, status field at
	 * "0,0" through "3,0".
	 */
	TableLayoutEx layout = new TableLayoutEx(
		new double[] { -2.0, -1.0, -2.0, -1.0 },
		new double[] { -2.0 }, 5, 5);
	SOPicklistPrintSettingPane printSettingPane = null;
	
	public PickListForSODetailUI() {
		super();
		init();
		ClientUtil.setupWindow(this);
	}
	private void init(){
		btnSelectAll.setText(PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.SelectAll"));
		btnUnSelectAll.setText(PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.UnSelectAll"));
		this.add(winbuttonpane,BorderLayout.SOUTH);
		this.add(mainPane);
		// Reuses the BOM window's resource key for the header border title.
		infoPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("PickListForBOMUI.GeneralInformation"), new Insets(3,10,3,10)));
		infoPane.setLayout(layout);
		infoPane.add(new JLabel(WareHouseUtil.getString("PickListForSODetailUI.SO")),"0,0");
		infoPane.add(txtSO,"1,0");
		infoPane.add(new JLabel(WareHouseUtil.getString("PickListForSODetailUI.Status")),"2,0");
		infoPane.add(txtStatus,"3,0");
		mainPane.add(infoPane,BorderLayout.NORTH);
		mainPane.add(tablePane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		tablePane.add(new JScrollPane(table));
		buttonPane.add(btnSelectAll);
		buttonPane.add(btnUnSelectAll);
		tablePane.add(buttonPane,BorderLayout.SOUTH);
		btnSelectAll.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						btnSelectAll_Action();
					}
				});
		btnUnSelectAll.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						btnUnSelectAll_Action();
					}
				});
	}
	
	public void setVO(SoPickListResult vo) {
		// A null result is ignored, leaving the current display unchanged.
		if(vo==null)return;
		this.vo=vo;
		txtSO.setText(vo.getSalesOrderNumber());
		txtStatus.setText(vo.getStatus());
		table.installTableData(vo.getItems());
		// The order number is passed as an argument to the localized title text.
		setTitle(WareHouseUtil.getString("PickListForSODetailUI.PickListForSO",vo.getSalesOrderNumber()));
	}
	void btnSelectAll_Action(){
		// Changes selection only on nodes already in the data box, top-level rows and any children
		// loaded so far.
		Iterator it = table.getDataBox().iterator();
		while(it.hasNext()){
			BB2Node child=(BB2Node)it.next();
			child.setSelected(true);
		}
	}
	void btnUnSelectAll_Action(){
		Iterator it = table.getDataBox().iterator();
		while(it.hasNext()){
			BB2Node child=(BB2Node)it.next();
			child.setSelected(false);
		}
	}
	public Object getLookUpPK(String lookUpText) {
		// The lookup text itself serves as the key that retrieveVO receives.
		return lookUpText;
	}
	public Object retrieveVO(Object primarykey) throws ServerActionException {
		// A null or empty key falls back to the stored order, for example "" with a stored order
		// "SO1001" fetches "SO1001". That path requires setVO to have stored a result.
		if(primarykey==null||primarykey.toString().isEmpty())
			primarykey=vo.getSalesOrderNumber();
		return WarehouseServerActionManager.getInstance().getSoPickListResult(primarykey.toString());
	}
	public TemplateGenerator getConcretGenerator() {
		// printSettingPane is still null unless getConcretSettingPane has already run.
		return new SOPickListPrintGenerator(this,printSettingPane);
	}
	public PrintSettingPane getConcretSettingPane() {
		// The assignment keeps the new pane for getConcretGenerator; each call replaces the
		// previous pane.
		return (printSettingPane = new SOPicklistPrintSettingPane(this));
	}
	public String getTemplatePrintType() {
		return Constant.PrintTemplateType.PickList_For_SO;
	}
	public Object[] getTemplatePrintData() {
		return new Object[]{vo};
	}
}

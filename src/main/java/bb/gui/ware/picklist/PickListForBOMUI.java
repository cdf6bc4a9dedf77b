/*
 * Window for a BOM pick list: a header with the bill's part key and description above a
 * PickListForBOMTreeTable, plus buttons that select or clear every row. setVO stores a
 * BomPickListResult and fills the header and table from it. retrieveVO asks the server again using
 * the stored bill key and quantity, so setVO must have stored a result first. For printing,
 * getConcretSettingPane creates and remembers a settings pane that getConcretGenerator later hands
 * to the generator, and the stored result is the template print data.
 */
package bb.gui.ware.picklist;

import bb.common.BomPickListResult;
import bb.common.Constant;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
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

public class PickListForBOMUI extends ClientUI implements DetailUI ,TemplatePrintableDetailUI{
	ButtonPane winbuttonpane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");
	/**
	 * Result last given to setVO; retrieveVO and getTemplatePrintData both read it.
	 */
	BomPickListResult vo;
	PickListForBOMTreeTable table=new PickListForBOMTreeTable();
	JPanel mainPane=new JPanel(new BorderLayout(5,5));
	JPanel infoPane=new JPanel(new BorderLayout(5,5));
	JPanel tablePane=new JPanel(new BorderLayout(0, 0));
	PartPKPane partPane=new PartPKPane();
	JPanel descPane=new JPanel(new BorderLayout(5,5));
	JPanel bomPane=new JPanel(new TableLayout(5,5));
	JPanel buttonPane=new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
	BB2UIButton btnSelectAll = new BB2UIButton();
	BB2UIButton btnUnSelectAll = new BB2UIButton();
	JLabel lbDesc=new JLabel();
	JLabel lbBOM=new JLabel();
	DisplayTextField txtDesc=new DisplayTextField();
	public PickListForBOMUI() {
		super();
		init();
		ClientUtil.setupWindow(this);
	}
	private void init(){
		// Replaces the selection mode the tree table set in its own init.
		table.getTree().setTTreeSelectionMode(1);
		// The button labels reuse purchasing resource keys.
		btnSelectAll.setText(PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.SelectAll"));
		btnUnSelectAll.setText(PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.UnSelectAll"));
		lbBOM.setText(WareHouseUtil.getString("PickListForBOMUI.BOM"));
		lbDesc.setText(WareHouseUtil.getString("PickListForBOMUI.Description"));
		this.add(winbuttonpane,BorderLayout.SOUTH);
		this.add(mainPane);
		infoPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("PickListForBOMUI.GeneralInformation"), new Insets(3,10,3,10)));
		mainPane.add(infoPane,BorderLayout.NORTH);
		mainPane.add(tablePane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		// The table scrolls inside tablePane, with the select buttons placed below it.
		tablePane.add(new JScrollPane(table));
		infoPane.add(bomPane,BorderLayout.WEST);
		bomPane.add(lbBOM);
		bomPane.add(partPane);
		infoPane.add(descPane);
		descPane.add(lbDesc,BorderLayout.WEST);
		descPane.add(txtDesc);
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
	public void setVO(BomPickListResult vo) {
		// A null result is ignored, which keeps the previous result and display.
		if(vo==null)return;
		this.vo=vo;
		setTitle(WareHouseUtil.getString("PickListForBOMUI.PickListforBOM")+" "+vo.getBillPk().getBillNumber());
		// Bill number and bill type are shown as a part key, the reverse of the conversion the
		// tree table makes when it opens a BOM.
		partPane.setPK(new PartPK(vo.getBillPk().getBillNumber(),vo.getBillPk().getBillType()));
		txtDesc.setText(vo.getDescription());
		table.installTableData(vo.getItems());
	}
	public Object retrieveVO(Object primarykey) throws ServerActionException {
		// The primary key argument is not used. The refresh repeats the stored bill key and
		// quantity, so vo must already be set by setVO.
		return WarehouseServerActionManager.getInstance().getBomPickList(vo.getBillPk(), vo.getQuantity());
	}
	public Object getLookUpPK(String lookUpText) {
		// Lookup by text is not supported here; the result is always null.
		return null;
	}
	/**
	 * Set only by getConcretSettingPane; until that runs, getConcretGenerator passes null.
	 */
	BOMPicklistPrintSettingPane printSettingPane = null;
	public PrintSettingPane getConcretSettingPane()
	{
		// The assignment inside the return keeps the pane for getConcretGenerator; each call
		// builds a new pane and replaces the previous one.
		return (printSettingPane = new BOMPicklistPrintSettingPane(this));
	}
	public TemplateGenerator getConcretGenerator() {
		return new BOMPickListPrintGenerator(this,printSettingPane);
	}
	public PickListForBOMTreeTable getTable() {
		return table;
	}
	void btnSelectAll_Action(){
		// Walks every element in the table's data box. That includes children already loaded by
		// expansion, because addChildrenNode adds them to the same box. Children loaded later
		// start selected regardless of this button.
		Iterator it = table.getDataBox().iterator();
		while(it.hasNext()){
			BB2Node child=(BB2Node)it.next();
			child.setSelected(true);
		}
	}
	void btnUnSelectAll_Action(){
		// Clears selection only on nodes already in the box; a BOM node expanded afterwards still
		// gets selected children.
		Iterator it = table.getDataBox().iterator();
		while(it.hasNext()){
			BB2Node child=(BB2Node)it.next();
			child.setSelected(false);
		}
	}
	
	/* (non-Javadoc)
	 * @see bb.gui.print.TemplatePrintableDetailUI#getTemplatePrintData()
	 */
	public Object[] getTemplatePrintData() {
		// The print data is one element, the stored result.
		return new Object[]{vo};
	}

	public String getTemplatePrintType() {
		return Constant.PrintTemplateType.PickList_For_BOM;
	}
}

/*
 * Quality-assurance summary screen that shows one result as a property sheet of five counted
 * values. The constructor registers a category name, and the attribute rows in init are grouped
 * under it. setVO replaces the sheet's single node with one wrapping the new result. The open and
 * past-due NCR rows use renderers that run an NCR search when clicked.
 */
package bb.gui.manage;

import bb.common.QualityInfoCenterResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.quality.ncr.NcrHomePageDueSearchPane;
import bb.gui.quality.ncr.NcrHomePageOpenSearchPane;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTPropertySheet;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.RightHyperRenderer;
import bb.gui.ware.warehouse.InventoryTotalUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;
import twaver.table.Category;

public class QualityInfoCenterUI extends ClientUI implements DetailUI{
	ButtonPane windowButtonPane=ButtonPaneFactory.createButtonPane("help,refresh|close");
	HyperTPropertySheet sheet=new HyperTPropertySheet();
	JPanel mainPane=new JPanel(new BorderLayout());
	JPanel desPane=new JPanel(new BorderLayout());
	JTextAreaLabel lbDes=new JTextAreaLabel();
	QualityInfoCenterResult result;
	public QualityInfoCenterUI() {
		super();
		// Registered before init because every attribute created there names this category.
		Category.registerCategory("Quality_Assurance_Info_Center", ManagementUtil.getString("ManagementHomePageQualityPane.QualityInfoBox"));
		init();
		this.setTitle(ManagementUtil.getString("ManagementHomePageQualityPane.QualityInfoBox"));
		ClientUtil.setupWindow(this);
	}
	private void init() {
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		this.add(windowButtonPane,BorderLayout.SOUTH);
		this.add(mainPane,BorderLayout.CENTER);
		mainPane.add(new JScrollPane(sheet));
		ArrayList<ElementAttribute> attributes=new ArrayList<ElementAttribute>();
		// Each row names a "bb2." property of the node, a label, the Integer type and an optional
		// renderer class. The first three rows get renderers; the two reject-quantity rows pass
		// null.
		attributes.add(HyperElementTable.createClientProperty("bb2.openNcrCount", ManagementUtil.getString("QualityInfoCenterUI.OpenNCRs"),false, Integer.class, OpenNcrCountRenderer.class.getName(), null, "Quality_Assurance_Info_Center"));
		attributes.add(HyperElementTable.createClientProperty("bb2.pastDueNcrCount", ManagementUtil.getString("QualityInfoCenterUI.PastDueNCRs"),false, Integer.class, pastDueNcrCountRenderer.class.getName(), null, "Quality_Assurance_Info_Center"));
		attributes.add(HyperElementTable.createClientProperty("bb2.totalInQaByCost", ManagementUtil.getString("QualityInfoCenterUI.TotalInQAbyCost"),false, Integer.class, InventoryTotalUI.TotalInQAByCostRenderer.class.getName(), null, "Quality_Assurance_Info_Center"));
		attributes.add(HyperElementTable.createClientProperty("bb2.currentMonthRejectQty", ManagementUtil.getString("QualityInfoCenterUI.CurrentMonthRejectQty"),false, Integer.class, null, null, "Quality_Assurance_Info_Center"));
		attributes.add(HyperElementTable.createClientProperty("bb2.lastMonthRejectQty", ManagementUtil.getString("QualityInfoCenterUI.LastMonthRejectQty"),false, Integer.class, null, null, "Quality_Assurance_Info_Center"));
		// The attributes apply to BB2Node elements, which is the type setVO places in the sheet.
		sheet.registerElementClassAttributes(BB2Node.class,attributes);
		mainPane.add(desPane,BorderLayout.SOUTH);
	}
	/**
	 * A null value is ignored and the previous contents stay on screen. Otherwise the data box is
	 * cleared first, so the sheet always holds exactly one selected node carrying the result.
	 */
	public void setVO(QualityInfoCenterResult vo) {
		if(vo==null){
			return;
		}
		result=vo;
		sheet.getDataBox().clear();
		BB2Node node=new BB2Node();
		node.setUserObject(result);
		node.setSelected(true);
		sheet.getDataBox().addElement(node);
	}
	@Override
	public Object getLookUpPK(String text) {
		return null;
	}
	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		return ManageServerActionManager.getInstance().getQualityInfoCenterResult();
	}
	
	/**
	 * Clicking the open-NCR count builds a fresh open-NCR search pane and clicks its search
	 * button; the parent and value arguments are not used.
	 */
	public static class OpenNcrCountRenderer extends RightHyperRenderer implements ActionRenderer{

		@Override
		public void actionPerformed(Component parent, Object value) {
			new NcrHomePageOpenSearchPane().getSearchButton().doClick();
		}
		
	}
/**
 * Same pattern as OpenNcrCountRenderer, but it runs the past-due NCR search instead.
 */
public static class pastDueNcrCountRenderer extends RightHyperRenderer implements ActionRenderer{

		@Override
		public void actionPerformed(Component parent, Object value) {
			new NcrHomePageDueSearchPane().getSearchButton().doClick();
		}
		
	}
}

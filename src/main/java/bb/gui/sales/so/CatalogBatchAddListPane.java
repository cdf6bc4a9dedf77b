/*
 * Shows a checkable list of parts available for a catalog and, when Add is pressed, copies each
 * checked part into the parent catalog window's table as a new row. The list UI passed in supplies
 * both the embedded panel and the table, which must be an AvailablePartsForCatalogTable. A part
 * whose part key already appears in the parent's table is not added; its number and type are
 * collected in parts. That text is shown in one message after this window closes.
 */
package bb.gui.sales.so;

import bb.common.PartBasicInfo;
import bb.common.SGPartCatalogResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public class CatalogBatchAddListPane extends ClientUI{
	
	
	/**
	 * The same table the list UI displays, so select-all, unselect-all and the checked rows all
	 * act on what the user sees.
	 */
	AvailablePartsForCatalogTable table = null;
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
	JButton btnSelectAll = new BB2UIButton(BB2Translator.getString("HyperElementTable.SelectAll"));
	JButton btnUnSelectAll = new BB2UIButton(BB2Translator.getString("HyperElementTable.UnSelectAll"));
	
	UWCatalogUI parent = null;
	AbstractListUI ui = null;
	Vector vector = null;
	/**
	 * Collects skipped parts as text such as " [P100,A] "; an empty string means nothing was
	 * skipped and no message is shown.
	 */
	String parts = "";
	
	public CatalogBatchAddListPane(UWCatalogUI parent , AbstractListUI ui){
		this.parent = parent;
		this.ui = ui;
		// The cast throws ClassCastException if the list UI was built with any other table type.
		this.table =(AvailablePartsForCatalogTable)ui.getTable();
		init();
		ClientUtil.setupWindow(this);
	}
	
	
	private void init(){
		this.setLayout(new BorderLayout());
        JPanel tablePane = new JPanel(new BorderLayout());
        tablePane.add(ui.getMainPaneWithoutTitle());
        add(tablePane);
        add(buttonPane,"South");
		
		buttonPane.getOkButton().setText(BB2Translator.getString("AddButton.Add"));
		buttonPane.getRightLeftButtonPane().add(btnSelectAll);
		buttonPane.getRightLeftButtonPane().add(btnUnSelectAll);
		
		btnSelectAll.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				table.selectAll();
			}}
		);
		
		btnUnSelectAll.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				table.unSelectAll();
			}}
		);
		
		buttonPane.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				vector = table.getCheckedData();
				Iterator it = vector.iterator();
				while(it.hasNext()){
					PartBasicInfo info = (PartBasicInfo)it.next();
					SGPartCatalogResult result = new SGPartCatalogResult();
					result.setPartNumber(info.getPartPk().getPartNumber());
					result.setPartType(info.getPartPk().getPartType());
					result.setBill(info.getBill());
					result.setCommodityCode(info.getCommodityCode());
					result.setRevision(info.getRevision());
					result.setDrawing(info.getDrawing());
					result.setHavePicture(info.getHavePicture());
					result.setUnit(info.getPartUnit());
					result.setWeight(info.getWeight());
					result.setDescription(info.getDescription());
					// Every new row takes the catalog ID of the VO the parent window currently
					// holds.
					result.setCatalog(parent.getVO().getCatalogID());
					result.setProductCode(info.getProductCode());
					
					Iterator iter = parent.getTable().getAllObject().iterator();
					boolean hasOne = false;
					while(iter.hasNext()){
						SGPartCatalogResult oldresult = (SGPartCatalogResult)iter.next();
						// A duplicate is decided by getPart() equality against each row already in
						// the parent table, and the first match ends the scan.
						if(result.getPart().equals(oldresult.getPart())){
							hasOne  = true;
							parts=parts+" ["+result.getPartNumber()+","+result.getPartType()+"] ";
							break;
						}
					}
					
					if(!hasOne){
						BB2Node node = new BB2Node();
						node.setName("Add");
						node.setUserObject(result);
						parent.getTable().getDataBox().addElement(node);
					}
					
					
				}
				// This window is disposed first; the message that follows is anchored to the
				// parent window.
				dispose();
				if(!parts.equals("")){
					CommonUI.showMessage(parent, SalesUtil.getString("CatalogBatchAddListPane.ThePartsnotaddedbecauseofhaveaddedbefore")+parts);
				}
				
			}}
		);
	}
	
}

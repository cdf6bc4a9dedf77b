/*
 * Panel for choosing and grouping printable columns. initData lists a list UI's printable columns
 * on the left, the Right button moves selected entries into the tree, and Group gathers selected
 * tree entries under a new parent node. Each entry carries its column's array index as user
 * object, and getPrintJobAdvanceModel turns the tree into lists of those indexes. initData also
 * keeps the matching columns, names and widths in fields.
 */
package bb.gui.print;

import bb.gui.ClientUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.BaseListTable;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.conf.ConfigurationItem;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

import twaver.list.TList;
import twaver.table.TTableColumn;
import twaver.tree.TTree;

public class PrintListSettingAdvancePane extends JPanel{
	
	TList orgList = new TList();

	TTree printTree = new TTree();

	JSplitPane split = new JSplitPane();

	BB2UIButton btnMoveLeft = new BB2UIButton("Left");

	BB2UIButton btnMoveRight = new BB2UIButton("Right");

	BB2UIButton btnGroup = new BB2UIButton("Group");

	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));

	/**
	 * Any table that is neither element nor tree stays 0 and is cast to BaseListTable; a tree
	 * table fills no arrays.
	 */
	int tableType = 0; // 0: base; 1:element; 2:tree
	
	HyperElementTable elementTable =null;
	
	ConfigurationItem[] configurationItems = null;

	TTableColumn[] columns;
	String[] columnNames = null;

	int[] widths = null;
	
	public PrintListSettingAdvancePane() {
		super();
		split.setResizeWeight(0.5);
		split.setLeftComponent(orgList);
		split.setRightComponent(printTree);
		setLayout(new BorderLayout());
		
		add(split);
		
		buttonPane.add(btnMoveLeft);
		buttonPane.add(btnMoveRight);
		buttonPane.add(btnGroup);
		add(buttonPane,BorderLayout.SOUTH);
		
		btnMoveRight.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				moveRight();
			}
		});
		btnGroup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				group();
			}
		});
	}
	/**
	 * Selected list entries move to the tree as top-level nodes, keeping their column index.
	 */
	private void moveRight(){
		Iterator it = orgList.getDataBox().getSelectionModel().getAllSelectedElement().iterator();
		while(it.hasNext()){
			BB2Node node = (BB2Node)it.next();
			orgList.getDataBox().removeElement(node);
			printTree.getDataBox().addElement(node);
		}
	} 
	/**
	 * Every selected node with a column index is reparented under one new node. An old group node
	 * is removed once it loses its last child, and the new node's name joins the children's names
	 * with line breaks. Example: selecting Qty and Price makes a parent named Qty, newline, Price.
	 */
	private void group(){
		if(printTree.getDataBox().getSelectionModel().getAllSelectedElement().isEmpty()){
			return;
		}
		// Iterates over a copy because the loop removes elements from the same data box whose
		// selection it reads.
		Iterator it = new ArrayList(printTree.getDataBox().getSelectionModel().getAllSelectedElement()).iterator();
		BB2Node parent = new BB2Node();
		String name = "";
		while(it.hasNext()){
			BB2Node node = (BB2Node)it.next();
			// Group nodes made here have no user object, so a selected group is skipped rather
			// than nested.
			if(node.getUserObject() == null){
				continue;
			}
			BB2Node oldParent = (BB2Node)node.getParent();
			node.setParent(parent);
			if(oldParent != null && oldParent.childrenSize() == 0){
				printTree.getDataBox().removeElement(oldParent);
			}
            if(name.isEmpty()){
                name += node.getName();
            }else{
                name += "\n"+node.getName();
            }
		}
        parent.setName(name);
        // If only group nodes were selected, the empty parent is not added.
        if(parent.childrenSize()!=0){
            printTree.getDataBox().addElement(parent);
        }
	}

	/**
	 * Fills the column, name and width arrays from the UI's table, then adds one list entry per
	 * name with its index as user object. Base tables use the visible print configuration items,
	 * and element tables use columns not marked notPrint.
	 */
	public void initData(AbstractListUI ui){
		
		if (ui.getTable() instanceof HyperElementTable) {
			// Element
			tableType = 1;
			elementTable = (HyperElementTable) ui.getTable();
		} else if (ui.getTable() instanceof HyperTTreeTable) {
			// Tree
			tableType = 2;
		}
		
		if (tableType  == 0) {
			// Base
			configurationItems = ((BaseListTable) ui.getTable()).getPrintConfigurationItems();

			// Arrays are sized for every item; hidden items are skipped, and the arrays are
			// trimmed to the visible items after the loop.
			columns = new TTableColumn[configurationItems.length];
			columnNames = new String[configurationItems.length];
			Vector<Integer> widthsWithoutPrintNewLine = new Vector<Integer>();

			int index = 0;
			for (int i = 0; i < configurationItems.length; i++) {

				if (!configurationItems[i].isVisible()) {
					continue;
				}

				columnNames[index] = ClientUtil
						.getStringFromHtml(ConfigurationBuilder.getI18NValue(configurationItems[i].getKey()));

				columns[index] = ui.getTable().getColumnByName(
						configurationItems[i].getName());

				// Widths are kept only for items not printed on a new line whose column is
				// visible, so widths can be shorter than columns; a width of 0 or less becomes 10.
				// Example: printed widths 30 and 0 plus one new-line item give widths {30, 10}.
				if (!configurationItems[i].isPrintNewLine()&&columns[index].isVisible()) {
					widthsWithoutPrintNewLine.addElement(configurationItems[i].getPrintedWidth() > 0 ? configurationItems[i].getPrintedWidth() : 10);
				}

				index++;
			}
			columns = Arrays.copyOf(columns, index);
			columnNames = Arrays.copyOf(columnNames, index);

			widths = new int[widthsWithoutPrintNewLine.size()];
			for (int i = 0; i < widthsWithoutPrintNewLine.size(); i++) {
				widths[i] = widthsWithoutPrintNewLine.get(i);
			}
		} else if (tableType == 1) {
			// Element
			int count =0;
			// The first pass counts printable columns so the arrays fit exactly; the second fills
			// them in the same order.
			for (int i = 0; i < elementTable.getColumnCount(); i++) {
				TTableColumn col = elementTable.getColumnByIndex(i);
				if(col.getElementAttribute() != null && !"true".equals(col.getElementAttribute().getParam("notPrint"))){
					count++;
				}
			}
			columnNames = new String[count];
			widths = new int[count];
			columns = new TTableColumn[count];
			
			int index = 0;
			for (int i = 0; i < elementTable.getColumnCount(); i++) {
				TTableColumn col = elementTable.getColumnByIndex(i);
				if(col.getElementAttribute() != null && !"true".equals(col.getElementAttribute().getParam("notPrint"))){
					// A column whose name is no key (getColumnNameKey null) shows its name as it is.
					String key = elementTable.getColumnNameKey(col);
					columnNames[index] = ClientUtil.getStringFromHtml(key == null ? col.getElementAttribute().getDisplayName()
							: ConfigurationBuilder.getI18NValue(key));
					// A printWidth parameter is parsed as an integer and wins; otherwise a
					// preferred width of 0 or less falls back to 10.
					if (col.getElementAttribute().getParam("printWidth") != null){
						widths[index] =  Integer.valueOf(col.getElementAttribute().getParam("printWidth").toString());
					}else{
						widths[index] = col.getPreferredWidth() > 0 ? col.getPreferredWidth() : 10;
					}
					columns[index] = col;
					index++;
				} 
			}
		} 
		
		if(columnNames != null){
			for(int i = 0; i <columnNames.length;i++){
				BB2Node node = new BB2Node();
				node.setName(columnNames[i]);
				node.setUserObject(i);
				orgList.getDataBox().addElement(node);
			}
		}
	}
	/**
	 * Walks the tree's data box in order. A top-level node without children becomes a one-index
	 * group, and a node with children becomes one group of its children's indexes. Child nodes are
	 * skipped because their parent covers them. Example: top-level 2 followed by a group of 0 and
	 * 3 gives [[2],[0,3]] with groupSize 2.
	 */
	public PrintJobAdvanceModel getPrintJobAdvanceModel(){
		PrintJobAdvanceModel model = new PrintJobAdvanceModel();
		Iterator it = printTree.getDataBox().iterator();
		ArrayList<ArrayList<Integer>> groups = new ArrayList<ArrayList<Integer>>();
		int groupSize = 0;
		while(it.hasNext()){
			BB2Node node = (BB2Node)it.next();
			if(node.childrenSize() == 0 && node.getParent() == null){
				//no group
				groupSize++;
				ArrayList<Integer> group = new ArrayList<Integer>();
				group.add((Integer)node.getUserObject());
				groups.add(group);
			}else if(node.childrenSize()>0){
				groupSize++;
				Iterator it2 = node.children();
				ArrayList<Integer> group = new ArrayList<Integer>();
				while(it2.hasNext()){
					BB2Node node2 = (BB2Node)it2.next();

					group.add((Integer)node2.getUserObject());
				}
				groups.add(group);
			}
		}
		model.setGroupSize(groupSize);
		model.setGroups(groups);
		return model;
	}
}

/*
 * Shows the account chart categories as a tree table with ID, formula and "visible in report"
 * columns. installData fills the table: it first links the value objects into a temporary TTree to
 * resolve parent relations. It then copies the rows, in display order, into BB2Nodes in this
 * table's own data box. During that copy it remembers the asset, liability and equity categories
 * by type code, for the getters. prepareRenderer stripes unselected rows and paints formula errors
 * red. Those errors come from client properties that other code sets on the elements.
 */
package bb.gui.acc.gl.category;

import bb.common.AccountsChartCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.Node;
import twaver.tree.TTree;

public class AccountCategoryTreeTable extends HyperTTreeTable 
{
	
    /**
     * Set by installData from the category type codes "A", "L" and "E"; each stays null until
     * installData runs, or if no category has that type.
     */
    private AccountsChartCategoryVO assetCategory = null;
    private AccountsChartCategoryVO liabilityCategory = null;
    private AccountsChartCategoryVO equityCategory = null;
    
    private BB2Node assetCategoryNode = null;
    private BB2Node liabilityCategoryNode = null;
    private BB2Node equityCategoryNode = null;

    
    public AccountCategoryTreeTable()
    {
        this.registerElementClassAttributes(BB2Node.class, this.createColumns());
        setElementClass(BB2Node.class);
        // The tree column's header text is replaced with the localized "Category" label.
        this.getColumnByName("table.column.tree").setDisplayName(AccountingUtil.getString("AccountCategoryTreeTable.Category"));
        getTableModel().getPublishedColumn(0).setExtraWidthAssignable(isTreeColumnExtend());
        this.initExtendColumn();
        this.getTree().setRootVisible(false);
    }
    
    protected boolean isTreeColumnExtend(){
    	return true;
    }
    
    /**
     * Unselected rows alternate light gray (238,238,238) on even rows and white on odd rows,
     * including the children of JPanel renderers. Column 2 turns red when "FormuaError" is true,
     * and column 3 when "YearBalanceFormuaError" is true; a row index with no element returns the
     * component unchanged.
     */
    public Component prepareRenderer(TableCellRenderer renderer, int row, int col)
    {
    	Component component=super.prepareRenderer(renderer,row,col);
		Element element = this.getElementByRowIndex(row);
		Element node = this.getElementByRowIndex(row);
		if(node==null)
		{
			return component;
		}
		 
		if(!node.isSelected())
		{
			// row alter color
			Color color;
			if (row % 2 == 0)
			{
				color = new Color(238, 238, 238);
			}
			else
			{
				color = Color.WHITE;
			}
	
			component.setBackground(color);
	
			if (component instanceof JPanel)
			{
				JPanel pane = (JPanel) component;
	
				for (int i = 0; i < pane.getComponentCount(); i++) {
					pane.getComponent(i).setBackground(color);
				}
			}
		}
		 
		// formula error
		if(element.getClientProperty("FormuaError")!=null && (Boolean)element.getClientProperty("FormuaError"))
		{
			if(col ==2)
			{
				component.setBackground(Color.red);
			} 
		}else 
		{
			if(!element.isSelected())
			{
				// row alter color
				Color color;
				if (row % 2 == 0)
				{
					color = new Color(238, 238, 238);
				}
				else
				{
					color = Color.WHITE;
				}
				component.setBackground(color);
			}
		}
			
		if(element.getClientProperty("YearBalanceFormuaError")!=null && (Boolean)element.getClientProperty("YearBalanceFormuaError"))
		{
			if(col ==3)
			{
				component.setBackground(Color.red);
			} 
		}else
		{
			// Only column 3 is restriped here; earlier steps have already set the other columns,
			// and restriping them would not change them.
			if(!element.isSelected() && col == 3)
			{
				// row alter color
				Color color;
				if (row % 2 == 0)
				{
					color = new Color(238, 238, 238);
				}
				else
				{
					color = Color.WHITE;
				}
				component.setBackground(color);
			}
		}
		return component;
    }
    
    /**
     * Each attribute is a client property named "bb2." plus the given name. "ii" and "formula" are
     * read-only, while "visibleInReport" is editable and shown with a boolean renderer.
     */
    protected ArrayList<ElementAttribute> createColumns()
    {
    	ArrayList<ElementAttribute> attrs=new ArrayList<ElementAttribute>();
    	
    	attrs.add(createColumn("ii", "ID", CenteredRenderer.class,false , false));
    	ElementAttribute attribute=createColumn("index","Index", CenteredRenderer.class,false , true);
    	attribute.setJavaClass(Integer.class);
    	attrs.add(createColumn("formula", "Formula", AccountCategoryFormulaRenderer.class,false, false));
    	attrs.add(createColumn("visibleInReport", "VisibleInReport", BooleanRenderer.class,false, true));
    	
    	return attrs;
    }
    
    /**
     * Example: name "formula" with key "Formula" gives property "bb2.formula", labelled by the
     * resource "AccountCategoryTreeTable.Formula", with the renderer passed by class name.
     */
    protected ElementAttribute createColumn(
            final String name, 
            final String key, 
            final Class render,
            final boolean isExpand,
            final boolean isEditable) 
    {
        ElementAttribute column = HyperElementTable.createClientProperty("bb2." + name, 
        		AccountingUtil.getString("AccountCategoryTreeTable." + key),
        		isEditable,
                render.getName());
        column.setExtraWidthAssignable(isExpand);
        return column;
    }
  
    
	public void installData(Collection<AccountsChartCategoryVO> categoryVOs)
	{
        if(categoryVOs!=null)
        {
        	
        	// A throwaway tree used only to link parents and children and produce display order;
        	// its nodes are not kept.
        	TTree sortTree=new TTree();
        	for(AccountsChartCategoryVO vo : categoryVOs)
        	{
        		Node node=new Node(vo.getIi());
        		node.setUserObject(vo);
        		node.setIcon(ClientUtil.getIconPath("module.gif"));
        		node.setName(vo.getCategoryName());
        		sortTree.getDataBox().addElement(node);
        	}
        	// Parents are linked in a second pass, after every node exists, so a child listed
        	// before its parent in the collection still finds it.
        	for(AccountsChartCategoryVO vo : categoryVOs)
        	{
        		Node node=(Node)sortTree.getDataBox().getElementByID(vo.getIi());
        		Node pNode=(Node)sortTree.getDataBox().getElementByID(vo.getParentCategory());
        		node.setParent(pNode);
        	}
        	sortTree.setRootVisible(false);
            // Expanding everything gives every node a row, so the row loop below visits all
            // categories, including those under collapsed nodes.
            sortTree.expandAll();
        	// Rows come in tree display order, where a parent always precedes its children, so the
        	// parent's BB2Node is already in this data box when a child looks it up by ID.
        	for(int i=0;i<sortTree.getRowCount();i++)
        	{
        		Element element=sortTree.getElementByRowIndex(i);
        		BB2Node node=new BB2Node(element.getID());
        		node.setName(element.getName());
        		node.setIcon(element.getIconURL());
        		node.setUserObject(element.getUserObject());
        		if(element.getParent()!=null)
        			node.setParent(this.getDataBox().getElementByID(element.getParent().getID()));	
        		this.getDataBox().addElement(node);
        	}
        	getTree().expandAll();
        	// If several categories share a type code, the one visited last wins. Each category
        	// must have a non-null type, because equals is called on it.
        	Iterator iterator = getDataBox().iterator();
         	
        	while (iterator.hasNext())
        	{
					BB2Node element = (BB2Node) iterator.next();
					AccountsChartCategoryVO categoryVO = (AccountsChartCategoryVO) element.getUserObject();
					if (categoryVO.getCategoryType().equals("A"))
					{
							assetCategory = categoryVO;
							assetCategoryNode = element;
					}
					if (categoryVO.getCategoryType().equals("L"))
					{
							liabilityCategory = categoryVO;
							liabilityCategoryNode = element;
					}
					if (categoryVO.getCategoryType().equals("E"))
					{
							equityCategory = categoryVO;
							equityCategoryNode = element;
					}
        	}
        }
	}
	 
	/**
	 * An ID with no element leaves the current selection untouched; otherwise the selection is
	 * cleared first, so only that category ends up selected.
	 */
	public void setSelectedCategory(Long categoryId){
		 Element ele=this.getDataBox().getElementByID(categoryId);
		 if(ele!=null)
		 {
			 this.getDataBox().getSelectionModel().clearSelection();
			 ele.setSelected(true);
		 } 
	}
	 
	public AccountsChartCategoryVO getAssetCategory() 
	{
		return assetCategory;
	}

	public AccountsChartCategoryVO getEquityCategory() 
	{
		return equityCategory;
	}

	public AccountsChartCategoryVO getLiabilityCategory() 
	{
		return liabilityCategory;
	}
	
	public BB2Node getAssetCategoryNode() {
		return assetCategoryNode;
	}
	
	public BB2Node getEquityCategoryNode() {
		return equityCategoryNode;
	}
	
	public BB2Node getLiabilityCategoryNode() {
		return liabilityCategoryNode;
	}

}

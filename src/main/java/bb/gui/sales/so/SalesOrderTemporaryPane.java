/*
 * A Swing pane holding a temporary list of parts in an editable table with quantity, price,
 * discount and tax columns. init builds the column set, registers it on the table, and places the
 * table in a single tab with a Remove button. It also listens on the table's data box so each
 * added element gets default values. Subclasses decide through alreadyExists which rows are
 * locked: those rows cannot be edited, show a check icon in column 0 and are skipped by
 * select-all. createListUI builds a paged part search that reads its criteria from the components
 * made by getSearchComponents and shows its results in this same table.
 */
package bb.gui.sales.so;

import bb.common.PartBasicInfo;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.MakeBuyComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.ListPricesEditor;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PriceNumberRenderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 临时表单
 */
public class SalesOrderTemporaryPane extends ClientUI
{

	/**
	 * One shared label instance is handed back for every locked row's first cell; prepareRenderer
	 * resets its alignment, background and opacity each time so it matches the row it is painted
	 * in.
	 */
	final JLabel lbExist = new JLabel(ClientUtil.getIcon("check.gif"));

	JTabbedPane tab = new JTabbedPane();

	JPanel tablePane = new JPanel();

	JScrollPane scroll = new JScrollPane();

	JButton btnRemove = new BB2UIButton();

	JPanel operationPane = new JPanel();

	JPanel southPane = new JPanel();

	/**
	 * Built during field initialisation, so it exists before init runs. createListUI reads it by
	 * position: 0 and 1 are the part-number range, 2 the part type, 3 to 6 the description, model,
	 * commodity and product code fields, and 7 the make/buy choice.
	 */
	private JComponent[] compoents = getSearchComponents();

	/**
	 * Maps a row index to the price editor for that row. The map is keyed by position, not by
	 * element, so entries are re-keyed when rows are removed and point at different parts once
	 * rows are reordered.
	 */
	private Map<Integer, ListPricesEditor> editors = new HashMap<Integer, ListPricesEditor>();

	/**
	 * The row must be the element's current position in the table. A later put for the same row
	 * replaces the earlier editor.
	 */
	public void addEditor(int row, ListPricesEditor editor)
	{
		editors.put(row, editor);
	}

	private HyperElementTable table = new HyperElementTable()
	{
		public boolean isCellEditable(int row, int column)
		{
			Element element = table.getElementByRowIndex(row);
			// Locked rows refuse editing in every column, regardless of the attribute's own
			// editable flag.
			if (alreadyExists(element))
				return false;
			else
				return super.isCellEditable(row, column);
		}

		public Component prepareRenderer(TableCellRenderer renderer, int row, int col)
		{
			Component c = super.prepareRenderer(renderer, row, col);
			Element element = table.getElementByRowIndex(row);
			// Only the first column is swapped for the check icon; other cells of a locked row
			// render normally.
			if (alreadyExists(element) && col == 0)
			{
				lbExist.setHorizontalAlignment(JLabel.CENTER);
				lbExist.setBackground(c.getBackground());
				lbExist.setOpaque(true);
				return lbExist;
			}
			else
				return c;
		}

		public TableCellEditor getCellEditor(int row, int column)
		{
			// Column 8 takes its editor from the row-indexed map, so a row with no registered
			// editor yields null from the map here.
			if (column == 8)
			{
				return editors.get(row);
			}
			else
				return super.getCellEditor(row, column);
		}

		/**
		 * 全选时,不能选择已有部件
		 */
		public void selectAllRows()
		{
			// Assumes every element in the data box is a BB2Node. It only sets the select flag on
			// unlocked rows and never clears a flag that was already set.
			Iterator iterator = getDataBox().getAllElements().iterator();
			while (iterator.hasNext())
			{
				BB2Node node = (BB2Node) iterator.next();
				if (!alreadyExists(node))
				{
					node.putClientProperty("HyperElementTable.Select", true);
				}
			}
		}
	};

	public SalesOrderTemporaryPane()
	{
		init();
	}

	/**
	 * @return the table
	 */
	public HyperElementTable getTable()
	{
		return table;
	}

	public void init()
	{
		// Base part columns come first and the sales columns are appended after them. The full
		// list is registered before initExtendColumn.
		ArrayList<ElementAttribute> attrs = initTableAttributes(table);
		attrs = addMoreTableAttributes(attrs);
		table.registerElementClassAttributes(attrs);
		table.initExtendColumn();
		table.setEditable(true);
		table.getDataBox().addDataBoxListener(new DataBoxListener()
		{
			public void elementAdded(DataBoxEvent event)
			{
				Element element = event.getElement();
				initElement(element);
			}

			public void elementRemoved(DataBoxEvent event)
			{

			}

			public void elementsCleared(DataBoxEvent event)
			{

			}
		});

		btnRemove.setText(SalesUtil.getString("UWSalesOrderItemPane.Remove")); //$NON-NLS-1$
		btnRemove.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnRemove_actionPerformed(e);
			}
		});
		operationPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		operationPane.add(btnRemove, null);
		southPane.setLayout(new BorderLayout());
		southPane.add(operationPane, BorderLayout.EAST);
		tablePane.setLayout(new BorderLayout());
		scroll.getViewport().add(table, null);
		tablePane.add(scroll, BorderLayout.CENTER);
		tablePane.add(southPane, BorderLayout.SOUTH);
		tab.add(tablePane, SalesUtil.getString("SalesOrderTemporaryPane.TemporaryList"));
		this.add(tab, BorderLayout.CENTER);
	}

	void btnRemove_actionPerformed(ActionEvent e)
	{
		ArrayList<Element> alReq = table.getSelectedElements();
		// A null or empty selection shows a message instead of asking for confirmation.
		if (alReq != null && alReq.size() > 0)
		{
			int iRet = CommonUI.showWarningConfirm(this, SalesUtil
			        .getString("SalesOrderTemporaryPane.Selecteditemswillberemovedareyousure"), //$NON-NLS-1$
			        JOptionPane.YES_NO_OPTION);
			if (iRet == JOptionPane.YES_OPTION)
			{
				// Snapshot each editor against its element before removing anything, because
				// removal shifts row indexes. Example: editors at rows 0 and 2; removing row 1
				// moves the old row 2 element to row 1, so the map is rebuilt as {0, 1}.
				Map<Element, ListPricesEditor> byElement = new HashMap<Element, ListPricesEditor>();
				for (Map.Entry<Integer, ListPricesEditor> en : editors.entrySet())
				{
					// Keys at or past the current row count have no element and are dropped.
					if (en.getKey() < table.getRowCount())
						byElement.put(table.getElementByRowIndex(en.getKey()), en.getValue());
				}
				for (Iterator<Element> it = alReq.iterator(); it.hasNext();)
				{
					Element er1 = it.next();
					table.getDataBox().removeElement(er1);
				}
				// Clearing and re-keying from the snapshot keeps editors with their elements.
				// Editors whose element was removed are left out.
				editors.clear();
				for (int row = 0; row < table.getRowCount(); row++)
				{
					ListPricesEditor ed = byElement.get(table.getElementByRowIndex(row));
					if (ed != null)
						editors.put(row, ed);
				}
			}
		}
		else
		{
			ClientUtil.showMessage(this, SalesUtil.getString("BatchAddOrderItemPane.ItemNotSelected")); //$NON-NLS-1$
		}
	}

	private ArrayList<ElementAttribute> initTableAttributes(HyperElementTable table)
	{
		ArrayList<ElementAttribute> attrs = table.getSelectableAttributes(true, true);
		// The six part columns read properties under this prefix, while qty, discount and tax use
		// bare names that match the keys initElement sets.
		String prefix = "bb2.";
		attrs.add(HyperElementTable.createClientProperty(prefix + "partPk.partNumber", EngineeringUtil
		        .getString("PartBasicInfo.PartNumber")));
		attrs.add(HyperElementTable.createClientProperty(prefix + "partPk.partType", EngineeringUtil
		        .getString("PartBasicInfo.PartType")));
		attrs.add(HyperElementTable.createClientProperty(prefix + "description", EngineeringUtil
		        .getString("PartBasicInfo.Description"), false, true));
		attrs.add(HyperElementTable.createClientProperty(prefix + "modelNumber", EngineeringUtil
		        .getString("PartBasicInfo.ModelNumber")));
		attrs.add(HyperElementTable.createClientProperty(prefix + "commodityCode", EngineeringUtil
		        .getString("PartBasicInfo.CommodityCode")));
		attrs.add(HyperElementTable.createClientProperty(prefix + "productCode", EngineeringUtil
		        .getString("PartBasicInfo.ProductCode")));
		return attrs;
	}

	protected ArrayList<ElementAttribute> addMoreTableAttributes(ArrayList<ElementAttribute> attrs)
	{
		String prefix = "bb2.";

		ElementAttribute attribute = null;
		attribute = HyperElementTable.createClientProperty("qty", //$NON-NLS-1$
		        SalesUtil.getString("BatchAddSalesOrderItemPane.Qty"), //$NON-NLS-1$
		        true, BigDecimal.class, new NumberRenderer(), true);
		attrs.add(attribute);

		// With price permission, the price column is editable through ListPricesEditor and may
		// take extra width. Without it, the column is read-only and drawn with
		// PriceControlledDecimalRenderer.
		if (PermissionPanel.havePricePermission())
		{
			attribute = HyperElementTable.createClientProperty(prefix + "price", //$NON-NLS-1$
			        SalesUtil.getString("BatchAddSalesOrderItemPane.Price"), //$NON-NLS-1$
			        true, new PriceNumberRenderer());
			attribute.setEditorClass(ListPricesEditor.class.getName());
			attribute.setExtraWidthAssignable(true);
			attrs.add(attribute);
		}
		else
		{
			attribute = HyperElementTable.createClientProperty(prefix + "price", //$NON-NLS-1$
			        SalesUtil.getString("BatchAddSalesOrderItemPane.Price"), //$NON-NLS-1$
			        false, BigDecimal.class, new PriceControlledDecimalRenderer(), true);
			attrs.add(attribute);
		}

		attribute = HyperElementTable.createClientProperty("discount", //$NON-NLS-1$
		        SalesUtil.getString("BatchAddSalesOrderItemPane.Discount"), //$NON-NLS-1$
		        true, BigDecimal.class, new NumberRenderer(), true);
		attrs.add(attribute);

		attribute = HyperElementTable.createClientProperty("tax", //$NON-NLS-1$
		        SalesUtil.getString("BatchAddSalesOrderItemPane.Tax"), //$NON-NLS-1$
		        true, BigDecimal.class, new NumberRenderer(), true);
		attrs.add(attribute);

		return attrs;
	}

	public JComponent[] getSearchComponents()
	{
		// The array order is what createListUI's getters rely on; reordering or inserting entries
		// would make their casts hit the wrong component.
		JComponent[] coms = new JComponent[]{new PartNumberBrowsePane(), new PartNumberBrowsePane(),
		        new PartTypeWithAllComboBox(),

		        new JTextField(), new JTextField(), new JTextField(), new JTextField(),

		        new MakeBuyComboBox(true)};

		return coms;
	}

	protected void initElement(Element element)
	{
		// Defaults: quantity 1, and price, discount and tax all zero.
		element.putClientProperty("qty", BigDecimal.ONE);
		element.putClientProperty("price", BigDecimal.ZERO);
		element.putClientProperty("discount", BigDecimal.ZERO);
		element.putClientProperty("tax", BigDecimal.ZERO);
	}

	/**
	 * 若已在明细中存在,不能添加 需要子类重写
	 */
	protected boolean alreadyExists(Element element)
	{
		// The base version locks nothing, so every row stays editable and selectable.
		return false;
	}

	/**
	 * 是否显示Make/Buy 需要子类重写
	 */
	protected boolean isShowMakeBuy()
	{
		// When false, getMakebuy sends an empty string instead of reading component 7.
		return true;
	}

	private AbstractListUI createListUI()
	{
		AbstractListUI listUI = new AbstractListUI()
		{

			{
				// Instance initializer: the list's own operation pane is hidden for this embedded
				// search.
				getOperationPane().setVisible(false);
			}

			private String getPartFrom()
			{
				// Each getter casts a fixed slot of compoents; a different component type at that
				// index throws ClassCastException.
				return ((PartNumberBrowsePane) compoents[0]).getText();
			}

			private String getPartTo()
			{
				return ((PartNumberBrowsePane) compoents[1]).getText();
			}

			private String getPartType()
			{
				return (String) ((PartTypeWithAllComboBox) compoents[2]).getSelectedItem();
			}

			private String getDescription()
			{
				return ((JTextField) compoents[3]).getText();
			}

			private String getModel()
			{
				return ((JTextField) compoents[4]).getText();
			}

			private String getCommodityCode()
			{
				return ((JTextField) compoents[5]).getText();
			}

			private String getProductCode()
			{
				return ((JTextField) compoents[6]).getText();
			}

			private String getMakebuy()
			{
				if (isShowMakeBuy())
				{
					return (String) ((MakeBuyComboBox) compoents[7]).getSelectedItem();
				}
				else
					return "";
			}

			private String getSecurityLevel()
			{
				return "";
			}

			private String getOrganization()
			{
				return "";
			}

			public int getTotalCount() throws ServerActionException
			{
				// Both branches send an empty string for organization and security level, because
				// getOrganization and getSecurityLevel return empty here.
				boolean isShowOrgAndLevel = CompanySettingsUtil.isShowOrgAndLevelForPart(this);
				return EngServerActionManager.getInstance().getPartsCountByPartAndDesc(getPartFrom(), getPartTo(),
				        getPartType(), getDescription(), getModel(), getCommodityCode(), getProductCode(),
				        ClientContext.getLanguageCode(), isShowOrgAndLevel ? getOrganization() : "",
				        isShowOrgAndLevel ? getSecurityLevel() : "", getMakebuy());
			}

			protected Class getVOClass()
			{
				return PartBasicInfo.class;
			}

			// Uses the same criteria as getTotalCount, so the total and the pages fetched from
			// firstIndex with up to maxLength rows describe the same result set.
			@SuppressWarnings("unchecked")
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				boolean isShowOrgAndLevel = CompanySettingsUtil.isShowOrgAndLevelForPart(this);
				return EngServerActionManager.getInstance().findPartsByPartAndDesc(getPartFrom(), getPartTo(),
				        getPartType(), getDescription(), getModel(), getCommodityCode(), getProductCode(),
				        ClientContext.getLanguageCode(), isShowOrgAndLevel ? getOrganization() : "",
				        isShowOrgAndLevel ? getSecurityLevel() : "", getMakebuy(), firstIndex, maxLength);
			}

			// Returns the enclosing pane's table, so search results load into the same table that
			// holds the temporary list.
			@Override
			protected TTable createTable()
			{
				return table;
			}
		};
		return listUI;
	}
}

/*
 * Shows action codes in a table whose Type and Module headers are drawn as combo boxes and act as
 * filters. Clicking either header opens that box's popup list; choosing an entry sets the box's
 * selection, repaints the header and republishes the model so the visible filter hides rows that
 * don't match. installTableData fills both boxes with the distinct values found in the data. The
 * first entry of each box is the localized column title, which the filter treats as "no filter".
 */
package bb.gui.company;

import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.company.QuickActionCodeAssistUI.ActionCode;
import bb.gui.company.QuickActionCodeAssistUI.ActionCodeRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.VisibleFilter;
import twaver.list.TList;

@SuppressWarnings("rawtypes")
public class OperateCodeTable extends HyperElementTable {

	/**
	 * Cached from getTableHeader in the constructor and shared by the header renderer, the click
	 * listener and selectNode's repaint.
	 */
	private JTableHeader header = null;
	/**
	 * Indexes follow the column order built by getAttributes: id 0, type 1, module 2.
	 */
	private static final int TYPE_COL = 1;
	private static final int MODULE_COL = 2;

	/**
	 * Each localized title is also the "all" entry of its combo box, and the filter compares
	 * selections against this same string.
	 */
	private final String TYPE = CompanySettingsUtil.getString("OperateCodeTable.Type");
	private final String MODULE = CompanySettingsUtil.getString("OperateCodeTable.Module");

	private HeaderRendererComboBox typeBox = new HeaderRendererComboBox(TYPE);
	private HeaderRendererComboBox moduleBox = new HeaderRendererComboBox(MODULE);

	public OperateCodeTable() {
		// Columns come from getAttributes(true), so the id column uses ActionCodeRenderer and the
		// shortcut column can be edited.
		registerElementClassAttributes(getAttributes(true));
		initExtendColumn();
		setEditable(true);
		header = getTableHeader();
		// Sorting is turned off on the two filter columns because clicks on their headers open the
		// filter popup instead.
		getColumnByIndex(TYPE_COL).setSortable(false);
		getColumnByIndex(MODULE_COL).setSortable(false);
		// The original renderer is kept so that every column other than type and module still
		// draws the default way.
		final TableCellRenderer renderer = header.getDefaultRenderer();
		header.setDefaultRenderer(new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
				if (column == MODULE_COL) {
					// Returning the combo's panel makes the header cell show the current filter
					// choice inside the table-header border.
					return moduleBox.getRendererPane();
				} else if (column == TYPE_COL) {
					return typeBox.getRendererPane();
				}
				return renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			}
		});
		addVisibleFilter(new VisibleFilter() {
			public boolean isVisible(Element e) {
				// Every element's user object is cast to ActionCode, so the table must only hold
				// ActionCode data.
				ActionCode code = (ActionCode) e.getUserObject();
				// A null selection, as before any data is installed, counts as the title and so
				// filters nothing. Example: module "A" selected and type left at its title, then a
				// row with module "B" is hidden and a row with module "A" shows whatever its type.
				String module = moduleBox.getSelectedItem() == null ? MODULE : moduleBox.getSelectedItem().toString();
				String type = typeBox.getSelectedItem() == null ? TYPE : typeBox.getSelectedItem().toString();
				if ((!module.equals(MODULE) && !code.getModule().equals(module)) || (!type.equals(TYPE) && !code.getType().equals(type)))
					return false;
				return true;
			}
		});
		header.addMouseListener((new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (header.columnAtPoint(e.getPoint()) == MODULE_COL) {
					Rectangle rect = header.getHeaderRect(MODULE_COL);
					// The popup is placed at the bottom-left corner of the clicked header cell and
					// made as wide as that column.
					Point pp = new Point(rect.x, (int) (rect.y + rect.getHeight()));
					ClientUtil.setPreferredWidth(moduleBox.popupMenu, rect.width);
					moduleBox.popupMenu.setLocation(pp);
					moduleBox.popupMenu.show(header, pp.x, pp.y);
				} else if (header.columnAtPoint(e.getPoint()) == TYPE_COL) {
					Rectangle rect = header.getHeaderRect(TYPE_COL);
					Point pp = new Point(rect.x, (int) (rect.y + rect.getHeight()));
					ClientUtil.setPreferredWidth(typeBox.popupMenu, rect.width);
					typeBox.popupMenu.setLocation(pp);
					typeBox.popupMenu.show(header, pp.x, pp.y);
				}
			}
		}));
	}

	/**
	 * The data must be a Collection of ActionCode. Distinct types and modules are kept in
	 * first-seen order, using List.contains, so duplicates are added once. Rebuilding the box
	 * models puts each selection back on its first item, the "all" title.
	 */
	public void installTableData(Object data) {
		super.installTableData(data);
		Collection c = (Collection) data;
		Iterator<ActionCode> it = c.iterator();
		ArrayList<String> types = new ArrayList<String>();
		ArrayList<String> modules = new ArrayList<String>();
		while (it.hasNext()) {
			ActionCode code = it.next();
			if (!types.contains(code.getType())) {
				types.add(code.getType());
			}
			if (!modules.contains(code.getModule())) {
				modules.add(code.getModule());
			}
		}
		typeBox.setData(types);
		moduleBox.setData(modules);
	}

	/**
	 * The combo box only serves as a header renderer inside rendererPane; the user picks values
	 * through the TList shown in popupMenu, not through the combo's own drop-down.
	 */
	class HeaderRendererComboBox extends JComboBox {
		private TList list = new TList();
		private JPopupMenu popupMenu = new JPopupMenu();
		private JScrollPane sp = new JScrollPane();
		private JPanel rendererPane = new JPanel(new BorderLayout());
		private String allStr = "";

		public HeaderRendererComboBox(String allStr) {
			this.allStr = allStr;
			popupMenu.add(sp);
			sp.getViewport().add(list);
			sp.setBorder(null);
			list.setIconVisible(false);
			list.addElementClickedActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectNode();
				}
			});
			// The look-and-feel header cell border makes the panel match the other header cells.
			rendererPane.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			rendererPane.add(this);
			setRenderer(new DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
					JLabel lb = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					lb.setHorizontalAlignment(SwingConstants.CENTER);
					return lb;
				}
			});
		}

		/**
		 * The last element in the list's selection model supplies the new selection, its user
		 * object being either allStr or one of the values given to setData. Hiding the popup,
		 * repainting the header and publishing the model then rerun the visible filter with the
		 * new choice.
		 */
		private void selectNode() {
			setSelectedItem(list.getDataBox().getSelectionModel().lastElement().getUserObject());
			popupMenu.setVisible(false);
			header.repaint();
			getTableModel().publishData();
		}

		/**
		 * The combo model and the popup list hold the same entries in the same order, with allStr
		 * first. Example: values ["X","Y"] give [allStr, "X", "Y"] in both. Each list node is
		 * named with its value's toString.
		 */
		public void setData(Collection model) {
			Object[] array = model.toArray();
			Object[] newArray = new Object[array.length + 1];
			System.arraycopy(array, 0, newArray, 1, array.length);
			newArray[0] = allStr;
			setModel(new DefaultComboBoxModel(newArray));
			// Old nodes are cleared so that installing data again does not pile up duplicate
			// entries.
			list.getDataBox().clear();
			Iterator it = model.iterator();
			BB2Node allNode = new BB2Node();
			allNode.setUserObject(allStr);
			allNode.setName(allStr);
			list.getDataBox().addElement(allNode);
			while (it.hasNext()) {
				BB2Node node = new BB2Node();
				Object o = it.next();
				node.setUserObject(o);
				node.setName(o.toString());
				list.getDataBox().addElement(node);
			}
		}

		public JPopupMenu getPopup() {
			return popupMenu;
		}

		public JPanel getRendererPane() {
			return rendererPane;
		}

	}

	/**
	 * Builds the five column attributes in the order id, type, module, description, shortcut, each
	 * keyed by "bb2." plus a property name. The flag selects the ActionCodeRenderer for the id
	 * column and makes the shortcut column editable. OperateCodeTarget calls this with false for
	 * its read-only picker columns.
	 */
	public static ArrayList<ElementAttribute> getAttributes(boolean editable) {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";

		att.add(createClientProperty(prefix + "id", CompanySettingsUtil.getString("CompanySettingHomePage.OperateCode"), false, editable ? new ActionCodeRenderer() : null));
		att.add(createClientProperty(prefix + "type", CompanySettingsUtil.getString("OperateCodeTable.Type"), false, new CenteredRenderer()));
		att.add(createClientProperty(prefix + "module", CompanySettingsUtil.getString("OperateCodeTable.Module"), false, new CenteredRenderer()));
		att.add(createClientProperty(prefix + "description", GeneralUtil.getString("QuickActionCodeAssistUI.Description"), false, true));
		// When editable, shortcuts are edited through HotKeySetupEditor, which is passed by class
		// name.
		att.add(createClientProperty(prefix + "shortcut", GeneralUtil.getString("QuickActionCodeAssistUI.Shortcuts"), editable, String.class,
				new CenteredRenderer(), HotKeySetupEditor.class.getName()));
		return att;
	}
}

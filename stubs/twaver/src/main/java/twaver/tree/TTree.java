// Stand-in for the outside library twaver, written from the project's callers.
package twaver.tree;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import twaver.BaseElement;
import twaver.CheckableFilter;
import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.Generator;
import twaver.MouseActionEvent;
import twaver.PopupMenuGenerator;
import twaver.TDataBox;
import twaver.TView;
import twaver.TWaverUtil;
import twaver.VisibleFilter;

/**
 * Shows the elements of a data box as a tree by their parents. Selection follows the data box;
 * in a check selection mode each node gets a check box that selects its element.
 */
public class TTree extends JTree implements TView {

	private PopupMenuGenerator popupMenuGenerator;


	/** Plain tree selection. */
	public static final int DEFAULT_SELECTION = 0;

	/** Check boxes; checking selects only the element. */
	public static final int CHECK_SELECTION = 1;

	/** Check boxes; checking also selects the element's descendants. */
	public static final int CHECK_DESCENDANT_SELECTION = 2;

	/** Check boxes; checking selects descendants and a parent whose children are all checked. */
	public static final int CHECK_DESCENDANT_ANCESTOR_SELECTION = 4;

	protected TDataBox box;

	private final DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");

	private final Map<Element, ElementNode> nodes = new HashMap<Element, ElementNode>();

	private final List<VisibleFilter> visibleFilters = new ArrayList<VisibleFilter>();

	private final List<ActionListener> clickedListeners = new ArrayList<ActionListener>();

	private final List<ActionListener> doubleClickedListeners = new ArrayList<ActionListener>();

	private LazyLoader lazyLoader;

	private CheckableFilter checkableFilter;

	private Generator elementIconGenerator;

	private Generator elementLabelGenerator;

	private Comparator sortComparator;

	private int selectionMode = DEFAULT_SELECTION;

	private boolean enableTristateCheckBox;

	private boolean iconVisible = true;

	private int iconWidth = -1;

	private int iconHeight = -1;

	private boolean syncing;

	private Element rootElement;

	private Map<Element, ElementNode> reusable = new HashMap<Element, ElementNode>();

	private int uncheckableStyle;

	private final DataBoxAdapter boxListener = new DataBoxAdapter() {
		public void elementAdded(DataBoxEvent event) {
			updateTViewUI();
		}

		public void elementRemoved(DataBoxEvent event) {
			updateTViewUI();
		}

		public void elementsCleared(DataBoxEvent event) {
			updateTViewUI();
		}
	};

	private final PropertyChangeListener elementListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			String name = evt.getPropertyName();
			if ("parent".equals(name) || "visible".equals(name)) {
				updateTViewUI();
			} else if (!"selected".equals(name)) {
				ElementNode node = nodes.get(evt.getSource());
				if (node != null) {
					((DefaultTreeModel) getModel()).nodeChanged(node);
				}
			}
		}
	};

	private final DataBoxSelectionListener boxSelectionListener = new DataBoxSelectionListener() {
		public void selectionChanged(DataBoxSelectionEvent event) {
			if (selectionMode == DEFAULT_SELECTION) {
				copySelectionToTree();
			} else {
				repaint();
			}
		}
	};

	public TTree() {
		this(new TDataBox());
	}

	public TTree(TDataBox box) {
		super(new DefaultTreeModel(new DefaultMutableTreeNode("root")));
		setModel(new DefaultTreeModel(root));
		setRootVisible(false);
		setShowsRootHandles(true);
		setCellRenderer(new Renderer());
		setDataBox(box);
		addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent event) {
				Object node = event.getPath().getLastPathComponent();
				// a rebuild that keeps an element expanded loads nothing: only an expansion asks
				// the loader (an answer that comes later adds children, which rebuilds)
				if (node instanceof ElementNode && lazyLoader != null && !syncing) {
					Element element = ((ElementNode) node).getElement();
					if (!lazyLoader.isLoaded(element)) {
						lazyLoader.load(element);
						updateTViewUI();
					}
				}
			}

			public void treeWillCollapse(TreeExpansionEvent event) {
			}
		});
		addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				if (!syncing && selectionMode == DEFAULT_SELECTION) {
					copySelectionToBox();
				}
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				showPopupMenu(e);
			}

			public void mousePressed(MouseEvent e) {
				TreePath path = getPathForLocation(e.getX(), e.getY());
				if (path == null || !(path.getLastPathComponent() instanceof ElementNode)) {
					return;
				}
				Element element = ((ElementNode) path.getLastPathComponent()).getElement();
				if (selectionMode != DEFAULT_SELECTION && isCheckable(element)) {
					Rectangle bounds = getPathBounds(path);
					if (bounds != null && e.getX() < bounds.x + new JCheckBox().getPreferredSize().width) {
						check(element, !element.isSelected());
					}
				}
				fire(e.getClickCount() >= 2 ? doubleClickedListeners : clickedListeners, element, e);
			}
		});
	}

	public void setPopupMenuGenerator(PopupMenuGenerator popupMenuGenerator) {
		this.popupMenuGenerator = popupMenuGenerator;
	}

	/**
	 * Shows the generator's menu for a popup trigger.
	 */
	private void showPopupMenu(MouseEvent e) {
		if (popupMenuGenerator == null || !e.isPopupTrigger()) {
			return;
		}
		JPopupMenu menu = popupMenuGenerator.generate(this, e);
		if (menu != null && menu.getComponentCount() > 0) {
			menu.show(this, e.getX(), e.getY());
		}
	}

	public TDataBox getDataBox() {
		return box;
	}

	public void setDataBox(TDataBox box) {
		if (this.box != null) {
			this.box.removeDataBoxListener(boxListener);
			this.box.removeElementPropertyChangeListener(elementListener);
			this.box.getSelectionModel().removeDataBoxSelectionListener(boxSelectionListener);
		}
		this.box = box;
		box.addDataBoxListener(boxListener);
		box.addElementPropertyChangeListener(elementListener);
		box.getSelectionModel().addDataBoxSelectionListener(boxSelectionListener);
		updateTViewUI();
	}

	/**
	 * Rebuilds the nodes from the data box, reusing each element's node and keeping the expanded
	 * elements expanded.
	 */
	public void updateTViewUI() {
		Set<Element> expanded = new HashSet<Element>();
		for (Map.Entry<Element, ElementNode> entry : nodes.entrySet()) {
			if (isExpanded(new TreePath(entry.getValue().getPath()))) {
				expanded.add(entry.getKey());
			}
		}
		syncing = true;
		try {
			reusable = new HashMap<Element, ElementNode>(nodes);
			root.removeAllChildren();
			nodes.clear();
			if (box != null && rootElement != null && box.contains(rootElement)) {
				addNode(root, rootElement);
			} else if (box != null) {
				for (Object o : sort(box.getRootElements())) {
					addNode(root, (Element) o);
				}
			}
			((DefaultTreeModel) getModel()).nodeStructureChanged(root);
			for (Element element : expanded) {
				ElementNode node = nodes.get(element);
				if (node != null) {
					expandPath(new TreePath(node.getPath()));
				}
			}
		} finally {
			syncing = false;
		}
		if (selectionMode == DEFAULT_SELECTION) {
			copySelectionToTree();
		}
		repaint();
	}

	private void addNode(DefaultMutableTreeNode parent, Element element) {
		if (!isVisible(element)) {
			return;
		}
		ElementNode node = reusable.remove(element);
		if (node == null) {
			node = new ElementNode(element);
		}
		node.removeAllChildren();
		nodes.put(element, node);
		parent.add(node);
		for (Object child : sort(element.getChildren())) {
			if (box.contains((Element) child)) {
				addNode(node, (Element) child);
			}
		}
		if (node.getChildCount() == 0 && lazyLoader != null && !lazyLoader.isLoaded(element)
				&& !lazyLoader.isLeaf(element)) {
			node.add(new DefaultMutableTreeNode("..."));
		}
	}

	private List sort(List elements) {
		List list = new ArrayList(elements);
		if (sortComparator != null) {
			Collections.sort(list, sortComparator);
		}
		return list;
	}

	private boolean isVisible(Element element) {
		if (!element.isVisible()) {
			return false;
		}
		for (VisibleFilter filter : visibleFilters) {
			if (!filter.isVisible(element)) {
				return false;
			}
		}
		return true;
	}

	private void copySelectionToTree() {
		if (syncing || box == null) {
			return;
		}
		syncing = true;
		try {
			List<TreePath> paths = new ArrayList<TreePath>();
			for (Object o : box.getSelectionModel().getAllSelectedElement()) {
				ElementNode node = nodes.get(o);
				if (node != null) {
					paths.add(new TreePath(node.getPath()));
				}
			}
			setSelectionPaths(paths.toArray(new TreePath[paths.size()]));
		} finally {
			syncing = false;
		}
	}

	private void copySelectionToBox() {
		syncing = true;
		try {
			List<Element> elements = new ArrayList<Element>();
			TreePath[] paths = getSelectionPaths();
			if (paths != null) {
				for (TreePath path : paths) {
					if (path.getLastPathComponent() instanceof ElementNode) {
						elements.add(((ElementNode) path.getLastPathComponent()).getElement());
					}
				}
			}
			box.getSelectionModel().setSelection(elements);
		} finally {
			syncing = false;
		}
	}

	private void check(Element element, boolean checked) {
		List<Element> elements = new ArrayList<Element>();
		elements.add(element);
		if (selectionMode == CHECK_DESCENDANT_SELECTION || selectionMode == CHECK_DESCENDANT_ANCESTOR_SELECTION) {
			collectDescendants(element, elements);
		}
		if (checked) {
			box.getSelectionModel().appendSelection(elements);
		} else {
			box.getSelectionModel().removeSelection(elements);
		}
		if (selectionMode == CHECK_DESCENDANT_ANCESTOR_SELECTION) {
			for (Element parent = element.getParent(); parent != null; parent = parent.getParent()) {
				boolean all = true;
				for (Object child : parent.getChildren()) {
					all &= ((Element) child).isSelected();
				}
				parent.setSelected(all);
			}
		}
		repaint();
	}

	private void collectDescendants(Element element, List<Element> into) {
		for (Object child : element.getChildren()) {
			if (isCheckable((Element) child)) {
				into.add((Element) child);
			}
			collectDescendants((Element) child, into);
		}
	}

	private void fire(List<ActionListener> listeners, Element element, MouseEvent e) {
		MouseActionEvent event = new MouseActionEvent(element, e);
		for (ActionListener l : new ArrayList<ActionListener>(listeners)) {
			l.actionPerformed(event);
		}
	}

	public Element getElementByRowIndex(int row) {
		TreePath path = getPathForRow(row);
		return path != null && path.getLastPathComponent() instanceof ElementNode
				? ((ElementNode) path.getLastPathComponent()).getElement() : null;
	}

	public TreePath getTreePathByElement(Element element) {
		ElementNode node = nodes.get(element);
		return node == null ? null : new TreePath(node.getPath());
	}

	public void expand(Element element) {
		TreePath path = getTreePathByElement(element);
		if (path != null) {
			expandPath(path);
		}
	}

	public void collapse(Element element) {
		TreePath path = getTreePathByElement(element);
		if (path != null) {
			collapsePath(path);
		}
	}

	public boolean isExpanded(Element element) {
		TreePath path = getTreePathByElement(element);
		return path != null && isExpanded(path);
	}

	/**
	 * Shows only the element and its descendants; null shows the whole data box.
	 */
	public void setRootElement(Element rootElement) {
		this.rootElement = rootElement;
		updateTViewUI();
	}

	public ElementNode getTreeNodeByElement(Element element) {
		return nodes.get(element);
	}

	/**
	 * Expands the nodes down to the given depth; 1 shows the children of the top nodes.
	 */
	public void expand(int level) {
		for (int i = 0; i < getRowCount(); i++) {
			TreePath path = getPathForRow(i);
			if (path.getPathCount() - 1 <= level) {
				expandRow(i);
			}
		}
	}

	/**
	 * Expands the element and all its descendants.
	 */
	public void expandAll(Element element) {
		ElementNode node = nodes.get(element);
		if (node != null) {
			expandNode(node);
		}
	}

	private void expandNode(DefaultMutableTreeNode node) {
		expandPath(new TreePath(node.getPath()));
		for (int i = 0; i < node.getChildCount(); i++) {
			expandNode((DefaultMutableTreeNode) node.getChildAt(i));
		}
	}

	/**
	 * Collapses the element and all its descendants.
	 */
	public void collapseAll(Element element) {
		ElementNode node = nodes.get(element);
		if (node != null) {
			collapseNode(node);
		}
	}

	private void collapseNode(DefaultMutableTreeNode node) {
		for (int i = 0; i < node.getChildCount(); i++) {
			collapseNode((DefaultMutableTreeNode) node.getChildAt(i));
		}
		collapsePath(new TreePath(node.getPath()));
	}

	public void setExpandedIcon(Icon icon) {
		if (getUI() instanceof javax.swing.plaf.basic.BasicTreeUI) {
			((javax.swing.plaf.basic.BasicTreeUI) getUI()).setExpandedIcon(icon);
		}
	}

	public void setCollapsedIcon(Icon icon) {
		if (getUI() instanceof javax.swing.plaf.basic.BasicTreeUI) {
			((javax.swing.plaf.basic.BasicTreeUI) getUI()).setCollapsedIcon(icon);
		}
	}

	/**
	 * How an element the checkable filter refuses is shown in a check mode: 1 with a disabled
	 * check box, otherwise without one.
	 */
	public void setUncheckableStyle(int style) {
		this.uncheckableStyle = style;
		repaint();
	}

	/**
	 * Expands the root elements, so that their children show.
	 */
	public void expandRoot() {
		expandPath(new TreePath(root));
		for (int i = 0; i < root.getChildCount(); i++) {
			expandPath(new TreePath(((DefaultMutableTreeNode) root.getChildAt(i)).getPath()));
		}
	}

	public void expandAll() {
		for (int i = 0; i < getRowCount(); i++) {
			expandRow(i);
		}
	}

	public void collapseAll() {
		for (int i = getRowCount() - 1; i >= 0; i--) {
			collapseRow(i);
		}
	}

	public void ensureVisible(Element element) {
		TreePath path = getTreePathByElement(element);
		if (path != null) {
			makeVisible(path);
			scrollPathToVisible(path);
		}
	}

	/**
	 * Moves the element to the index among its siblings.
	 */
	public void moveTo(int index, Element element) {
		box.moveTo(index, element);
		updateTViewUI();
	}

	public LazyLoader getLazyLoader() {
		return lazyLoader;
	}

	public void setLazyLoader(LazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
		updateTViewUI();
	}

	public void addVisibleFilter(VisibleFilter filter) {
		visibleFilters.add(filter);
		updateTViewUI();
	}

	public void removeVisibleFilter(VisibleFilter filter) {
		visibleFilters.remove(filter);
		updateTViewUI();
	}

	public CheckableFilter getCheckableFilter() {
		return checkableFilter;
	}

	public void setCheckableFilter(CheckableFilter checkableFilter) {
		this.checkableFilter = checkableFilter;
		repaint();
	}

	public boolean isCheckable(Element element) {
		return checkableFilter == null || checkableFilter.isCheckable(element);
	}

	public int getTTreeSelectionMode() {
		return selectionMode;
	}

	public void setTTreeSelectionMode(int mode) {
		this.selectionMode = mode;
		getSelectionModel().setSelectionMode(mode == DEFAULT_SELECTION
				? TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION : TreeSelectionModel.SINGLE_TREE_SELECTION);
		if (mode != DEFAULT_SELECTION) {
			clearSelection();
		}
		repaint();
	}

	public void setEnableTristateCheckBox(boolean enable) {
		// This stub only stores the flag, and the renderer never reads it, so a node's check box
		// is only ever checked or unchecked. In twaver, turning the flag on lets a node's check
		// box show a third, partly checked state when only some of its descendants are selected.
		this.enableTristateCheckBox = enable;
	}

	public void setElementIconGenerator(Generator generator) {
		this.elementIconGenerator = generator;
		repaint();
	}

	public void setElementLabelGenerator(Generator generator) {
		this.elementLabelGenerator = generator;
		repaint();
	}

	public void setSortComparator(Comparator comparator) {
		this.sortComparator = comparator;
		updateTViewUI();
	}

	public void setIconVisible(boolean visible) {
		this.iconVisible = visible;
		repaint();
	}

	public void setIconWidth(int width) {
		this.iconWidth = width;
	}

	public void setIconHeight(int height) {
		this.iconHeight = height;
	}

	public void addTreeNodeClickedActionListener(ActionListener listener) {
		clickedListeners.add(listener);
	}

	public void addElementNodeDoubleClickedActionListener(ActionListener listener) {
		doubleClickedListeners.add(listener);
	}

	/**
	 * The label of an element: the label generator's text, else its name.
	 */
	public String getElementLabel(Element element) {
		if (elementLabelGenerator != null) {
			Object label = elementLabelGenerator.generate(element);
			return label == null ? null : label.toString();
		}
		return element.getName();
	}

	/**
	 * The icon of an element: the icon generator's, else its icon URL's.
	 */
	public Icon getElementIcon(Element element) {
		Object icon = elementIconGenerator != null ? elementIconGenerator.generate(element) : null;
		if (icon instanceof Icon) {
			return (Icon) icon;
		}
		Object treeIcon = element.getClientProperty("element.tree.icon");
		if (treeIcon instanceof Icon) {
			return (Icon) treeIcon;
		}
		return TWaverUtil.getImageIcon(icon instanceof String ? (String) icon : element.getIconURL());
	}

	/**
	 * Called each time the label of an element is drawn, after its text and icon are set.
	 */
	public void prepareRenderer(JLabel renderer, Element element) {
	}

	private class Renderer extends DefaultTreeCellRenderer {

		private final JPanel panel = new JPanel(new java.awt.BorderLayout());

		private final JCheckBox checkBox = new JCheckBox();

		Renderer() {
			panel.setOpaque(false);
			checkBox.setOpaque(false);
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
				boolean leaf, int row, boolean hasFocus) {
			JLabel label = (JLabel) super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
			if (value == root && box != null) {
				label.setText(box.getName());
			}
			if (!(value instanceof ElementNode)) {
				return label;
			}
			Element element = ((ElementNode) value).getElement();
			label.setText(getElementLabel(element));
			if (element instanceof BaseElement && ((BaseElement) element).getToolTipText() != null) {
				label.setToolTipText(element.getToolTipText());
			}
			Icon icon = iconVisible ? getElementIcon(element) : null;
			if (icon != null && iconWidth > 0 && iconHeight > 0 && icon instanceof javax.swing.ImageIcon) {
				icon = new javax.swing.ImageIcon(((javax.swing.ImageIcon) icon).getImage().getScaledInstance(iconWidth,
						iconHeight, java.awt.Image.SCALE_SMOOTH));
			}
			label.setIcon(icon);
			prepareRenderer(label, element);
			boolean checkable = isCheckable(element);
			if (selectionMode == DEFAULT_SELECTION || !checkable && uncheckableStyle != 1) {
				return label;
			}
			checkBox.setEnabled(checkable);
			checkBox.setSelected(element.isSelected());
			panel.removeAll();
			panel.add(checkBox, java.awt.BorderLayout.WEST);
			panel.add(label, java.awt.BorderLayout.CENTER);
			return panel;
		}
	}
}

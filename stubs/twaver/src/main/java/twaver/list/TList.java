// Stand-in for the outside library twaver, written from the project's callers.
package twaver.list;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.MouseActionEvent;
import twaver.TDataBox;
import twaver.TView;
import twaver.TWaverUtil;
import twaver.VisibleFilter;

/**
 * Shows the elements of a data box as a list. Selection follows the data box; in the check
 * selection mode each item gets a check box that selects its element.
 */
public class TList extends JList implements TView {

	/** Plain list selection. */
	public static final int DEFAULT_SELECTION = 0;

	/** Check boxes; a click checks or unchecks the element. */
	public static final int CHECK_SELECTION = 1;

	private TDataBox dataBox;

	private final DefaultListModel listModel = new DefaultListModel();

	private final List<VisibleFilter> visibleFilters = new ArrayList<VisibleFilter>();

	private final List<ActionListener> clickedListeners = new ArrayList<ActionListener>();

	private int selectionMode = DEFAULT_SELECTION;

	private boolean iconVisible = true;

	private boolean paintSelectedStateWhenChecked = true;

	private boolean ensureVisibleOnSelected;

	private boolean syncing;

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
			if ("visible".equals(evt.getPropertyName())) {
				updateTViewUI();
			} else {
				repaint();
			}
		}
	};

	private final DataBoxSelectionListener boxSelectionListener = new DataBoxSelectionListener() {
		public void selectionChanged(DataBoxSelectionEvent event) {
			copySelectionToList();
			repaint();
		}
	};

	public TList() {
		this(new TDataBox());
	}

	public TList(TDataBox dataBox) {
		setModel(listModel);
		setCellRenderer(new Renderer());
		setDataBox(dataBox);
		addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting() && selectionMode == DEFAULT_SELECTION) {
					copySelectionToBox();
				}
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int index = locationToIndex(e.getPoint());
				if (index < 0 || !getCellBounds(index, index).contains(e.getPoint())) {
					return;
				}
				Element element = (Element) listModel.get(index);
				if (selectionMode != DEFAULT_SELECTION) {
					element.setSelected(!element.isSelected());
				}
				MouseActionEvent event = new MouseActionEvent(element, e);
				for (ActionListener l : new ArrayList<ActionListener>(clickedListeners)) {
					l.actionPerformed(event);
				}
			}
		});
	}

	public TDataBox getDataBox() {
		return dataBox;
	}

	public void setDataBox(TDataBox dataBox) {
		if (this.dataBox != null) {
			this.dataBox.removeDataBoxListener(boxListener);
			this.dataBox.removeElementPropertyChangeListener(elementListener);
			this.dataBox.getSelectionModel().removeDataBoxSelectionListener(boxSelectionListener);
		}
		this.dataBox = dataBox;
		dataBox.addDataBoxListener(boxListener);
		dataBox.addElementPropertyChangeListener(elementListener);
		dataBox.getSelectionModel().addDataBoxSelectionListener(boxSelectionListener);
		updateTViewUI();
	}

	/**
	 * Refills the list from the data box.
	 */
	public void updateTViewUI() {
		syncing = true;
		try {
			listModel.clear();
			for (Object o : dataBox.getAllElementsReverse()) {
				if (isVisible((Element) o)) {
					listModel.addElement(o);
				}
			}
		} finally {
			syncing = false;
		}
		copySelectionToList();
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

	private void copySelectionToList() {
		if (syncing || selectionMode != DEFAULT_SELECTION) {
			return;
		}
		syncing = true;
		try {
			clearSelection();
			int last = -1;
			for (Object o : dataBox.getSelectionModel().getAllSelectedElement()) {
				int index = listModel.indexOf(o);
				if (index >= 0) {
					addSelectionInterval(index, index);
					last = index;
				}
			}
			if (ensureVisibleOnSelected && last >= 0) {
				ensureIndexIsVisible(last);
			}
		} finally {
			syncing = false;
		}
	}

	private void copySelectionToBox() {
		if (syncing) {
			return;
		}
		syncing = true;
		try {
			List<Element> selected = new ArrayList<Element>();
			for (Object o : getSelectedValues()) {
				selected.add((Element) o);
			}
			dataBox.getSelectionModel().setSelection(selected);
		} finally {
			syncing = false;
		}
	}

	public void setTListSelectionMode(int mode) {
		this.selectionMode = mode;
		setSelectionMode(mode == DEFAULT_SELECTION ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
				: ListSelectionModel.SINGLE_SELECTION);
		repaint();
	}

	public void setPaintSelectedStateWhenChecked(boolean paint) {
		this.paintSelectedStateWhenChecked = paint;
		repaint();
	}

	public void setIconVisible(boolean visible) {
		this.iconVisible = visible;
		repaint();
	}

	public void setEnsureVisibleOnSelected(boolean ensure) {
		this.ensureVisibleOnSelected = ensure;
	}

	public void addVisibleFilter(VisibleFilter filter) {
		visibleFilters.add(filter);
		updateTViewUI();
	}

	public void removeVisibleFilter(VisibleFilter filter) {
		visibleFilters.remove(filter);
		updateTViewUI();
	}

	public void addElementClickedActionListener(ActionListener listener) {
		clickedListeners.add(listener);
	}

	private class Renderer extends DefaultListCellRenderer {

		private final JPanel panel = new JPanel(new BorderLayout());

		private final JCheckBox checkBox = new JCheckBox();

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			Element element = (Element) value;
			boolean checkMode = selectionMode != DEFAULT_SELECTION;
			boolean painted = checkMode ? paintSelectedStateWhenChecked && element.isSelected() : isSelected;
			JLabel label = (JLabel) super.getListCellRendererComponent(list, element.getName(), index, painted,
					cellHasFocus);
			label.setIcon(iconVisible ? TWaverUtil.getImageIcon(element.getIconURL()) : null);
			label.setToolTipText(element.getToolTipText());
			if (!checkMode) {
				return label;
			}
			checkBox.setSelected(element.isSelected());
			checkBox.setBackground(label.getBackground());
			panel.setBackground(label.getBackground());
			panel.removeAll();
			panel.add(checkBox, BorderLayout.WEST);
			panel.add(label, BorderLayout.CENTER);
			return panel;
		}
	}
}

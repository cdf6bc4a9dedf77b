/*
 * Builds a modal dialog with one row per query item (a label, the item's input component, and
 * "like" and "order" checkboxes) and turns the filled-in values into a query string over a class
 * aliased as po. The constructor lays out the fixed header and button panes, buildUI adds the
 * rows, and pressing Query runs buildQuery and then disposes the dialog. The rows sit in four
 * parallel vertical panes. They line up only because each item adds one component to each pane, in
 * the same order. getQuery reads the result once the modal dialog has closed.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BooleanComboBox;
import bb.gui.swing.CancelButton;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class QueryUI extends JDialog {
	private Vector queryItems = null;
	private String poClassName = null;
	private String query = null;
	/**
	 * Both maps are keyed by item so buildQuery can find each row's checkbox. If an item appears
	 * twice in the list, only its later checkbox is kept here.
	 */
	private Hashtable<QueryItem, JCheckBox> likeCheckBoxes = new Hashtable<QueryItem, JCheckBox>();
	private Hashtable<QueryItem, JCheckBox> orderCheckBoxes = new Hashtable<QueryItem, JCheckBox>();

	JPanel mainPane = new JPanel();
	JPanel buttonPane = new JPanel();
	FlowLayout buttonPaneLayout = new FlowLayout();
	JButton btnCancel = new CancelButton();
	BB2UIButton btnQuery = new BB2UIButton();
	JPanel labelPane = new JPanel();
	JPanel valuePane = new JPanel();
	JPanel optionPane = new JPanel();
	BorderLayout mainPaneLayout = new BorderLayout();
	VerticalLayout labelPaneLayout = new VerticalLayout(true);
	VerticalLayout valuePaneLayout = new VerticalLayout(true);
	GridLayout optionPaneLayout = new GridLayout();
	JPanel likePane = new JPanel();
	JPanel orderPane = new JPanel();
	VerticalLayout likePaneLayout = new VerticalLayout(true);
	VerticalLayout orderPaneLayout = new VerticalLayout(true);
	JLabel lbHeaderName = new JLabel();
	JSeparator spName = new JSeparator();
	JPanel labelHeaderPane = new JPanel();
	BorderLayout labelHeaderPaneLayout = new BorderLayout();
	JSeparator spValue = new JSeparator();
	JLabel lbHeaderValue = new JLabel();
	BorderLayout valueHeaderPaneLayout = new BorderLayout();
	JPanel valueHeaderPane = new JPanel();
	JLabel lbHeaderLike = new JLabel();
	JSeparator spLike = new JSeparator();
	JPanel likeHeaderPane = new JPanel();
	BorderLayout likeHeaderPaneLayout = new BorderLayout();
	JLabel lbHeaderOrder = new JLabel();
	JSeparator spOrder = new JSeparator();
	JPanel orderHeaderPane = new JPanel();
	BorderLayout orderHeaderPaneLayout = new BorderLayout();

	/**
	 * The dialog is modal, so setVisible(true) blocks the caller until it is disposed. Rows are
	 * not added here: buildUI must be called before the dialog is shown.
	 */
	QueryUI(Window parent, String poClassName, Vector queryItems) {
		super(parent, "Super Search Input");
		setModal(true);
		this.poClassName = poClassName;
		this.queryItems = queryItems;

		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		// Making Query the default button means Enter in a value field triggers the Query action.
		getRootPane().setDefaultButton(btnQuery);
		mainPane.setLayout(mainPaneLayout);
		buttonPane.setLayout(buttonPaneLayout);
		buttonPaneLayout.setAlignment(FlowLayout.RIGHT);
		buttonPaneLayout.setHgap(10);
		buttonPaneLayout.setVgap(10);
		btnQuery.setMnemonic('Q');
		btnQuery.setText("Query");
		// The query string is built before the dialog is disposed. Closing the dialog any other
		// way leaves query null, since only this listener calls buildQuery.
		btnQuery.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buildQuery();
				QueryUI.this.dispose();
			}
		});

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		labelPane.setLayout(labelPaneLayout);
		valuePane.setLayout(valuePaneLayout);
		optionPane.setLayout(optionPaneLayout);
		mainPaneLayout.setHgap(10);
		optionPaneLayout.setColumns(2);
		optionPaneLayout.setHgap(10);
		likePane.setLayout(likePaneLayout);
		orderPane.setLayout(orderPaneLayout);
		lbHeaderName.setHorizontalAlignment(SwingConstants.CENTER);
		lbHeaderName.setHorizontalTextPosition(SwingConstants.CENTER);
		lbHeaderName.setText("Name");
		labelHeaderPane.setLayout(labelHeaderPaneLayout);
		lbHeaderValue.setHorizontalAlignment(SwingConstants.CENTER);
		lbHeaderValue.setHorizontalTextPosition(SwingConstants.CENTER);
		lbHeaderValue.setText("Value");
		valueHeaderPane.setLayout(valueHeaderPaneLayout);
		valueHeaderPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		valueHeaderPane.setMinimumSize(new Dimension(200, 29));
		valueHeaderPane.setPreferredSize(new Dimension(200, 30));
		labelHeaderPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
		lbHeaderLike.setHorizontalAlignment(SwingConstants.CENTER);
		lbHeaderLike.setHorizontalTextPosition(SwingConstants.CENTER);
		lbHeaderLike.setText("Like");
		likeHeaderPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
		likeHeaderPane.setLayout(likeHeaderPaneLayout);
		lbHeaderOrder.setHorizontalAlignment(SwingConstants.CENTER);
		lbHeaderOrder.setHorizontalTextPosition(SwingConstants.CENTER);
		lbHeaderOrder.setText("Order");
		orderHeaderPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 6, 0));
		orderHeaderPane.setLayout(orderHeaderPaneLayout);
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.add(btnQuery, null);
		buttonPane.add(btnCancel, null);
		mainPane.add(labelPane, BorderLayout.WEST);
		labelPane.add(labelHeaderPane, null);
		labelHeaderPane.add(lbHeaderName, BorderLayout.WEST);
		labelHeaderPane.add(spName, BorderLayout.SOUTH);
		mainPane.add(valuePane, BorderLayout.CENTER);
		valuePane.add(valueHeaderPane, null);
		mainPane.add(optionPane, BorderLayout.EAST);
		optionPane.add(likePane, null);
		likePane.add(likeHeaderPane, null);
		optionPane.add(orderPane, null);
		orderPane.add(orderHeaderPane, null);
		valueHeaderPane.add(lbHeaderValue, BorderLayout.WEST);
		valueHeaderPane.add(spValue, BorderLayout.SOUTH);
		likeHeaderPane.add(lbHeaderLike, BorderLayout.WEST);
		likeHeaderPane.add(spLike, BorderLayout.SOUTH);
		orderHeaderPane.add(lbHeaderOrder, BorderLayout.WEST);
		orderHeaderPane.add(spOrder, BorderLayout.SOUTH);
	}

	/**
	 * Returns null for components other than text fields and combo boxes, and for a combo with no
	 * selection. buildQuery skips items whose value is null or empty, so such items add no
	 * condition.
	 */
	private static String getComponentText(JComponent c) {
		if (c instanceof JTextField) {
			return ((JTextField) c).getText();
		}
		if (c instanceof JComboBox) {
			Object value = ((JComboBox) c).getSelectedItem();
			if (value == null)
				return null;
			return value.toString();
		}
		return null;
	}

	void buildUI() {
		Iterator it = queryItems.iterator();
		while (it.hasNext()) {
			QueryItem item = (QueryItem) it.next();
			JLabel label = new JLabel(item.getLabelName() + ":");
			labelPane.add(label, null);
			valuePane.add(item.getComponent(), null);

			// Checkboxes are disabled rather than left out for items without like or order
			// support, so every row still has a component in all four panes.
			JCheckBox cbLike = new JCheckBox();
			cbLike.setEnabled(item.hasLike());
			likePane.add(cbLike, null);
			likeCheckBoxes.put(item, cbLike);

			JCheckBox cbOrder = new JCheckBox();
			cbOrder.setEnabled(item.hasOrder());
			orderPane.add(cbOrder, null);
			orderCheckBoxes.put(item, cbOrder);
		}
		ClientUtil.setupWindow(this);
	}

	/**
	 * Walks the items in list order and appends one parenthesized condition per non-empty value,
	 * with where before the first and and before later ones. Example with class Item, name "ab"
	 * with like checked, and price "5": "from Item as po  where  (po.name  like '%ab%') and
	 * (po.price  = '5')".
	 */
	private void buildQuery() {
		String basicQuery = "from " + poClassName + " as po ";
		query = basicQuery;

		boolean hasSubQuery = false;
		String subQuery = null;
		String orderQuery = null;

		subQuery = "";
		for (int i = 0; i < queryItems.size(); i++) {
			QueryItem item = (QueryItem) queryItems.get(i);
			String value = getComponentText(item.getComponent());
			if (value != null && !value.equals("")) {
				if (!hasSubQuery) {
					subQuery = " where ";
				}
				subQuery += " (po." + item.getPoPropertyName() + " ";
				if (item.hasLike()
						&& likeCheckBoxes.get(item).isSelected()) {
					subQuery += " like '%" + value.replace("'", "''") + "%'";
				} else if (item.getComponent() instanceof BooleanComboBox) {
					// For a boolean combo, true adds "is not null and po.x !=''" inside the
					// parentheses and false adds "is null or po.x =''". The combo's displayed text
					// is not used.
					Boolean booleanItem = (Boolean) ((JComboBox) item
							.getComponent()).getSelectedItem();
					if (booleanItem != null) {
						boolean booleanValue = booleanItem.booleanValue();
						if (booleanValue) {
							subQuery += " is not null and " + " po."
									+ item.getPoPropertyName()
									+ " !='' ";
						} else {
							subQuery += " is null or " + " po."
									+ item.getPoPropertyName()
									+ " ='' ";
						}
					}
				}

				else {
					subQuery += " = '" + value.replace("'", "''") + "'";
				}
				subQuery += ")";
				// The and prefix is added after the condition is built, because subQuery is reset
				// to "" for every item after the first.
				if (hasSubQuery) {
					subQuery = " and " + subQuery;
				}
				query += subQuery;
				hasSubQuery = true;
				subQuery = "";
			}
			// Ordering does not depend on whether the item has a value. Selected items form a
			// single order by clause in list order, for example " order by po.a,po.b".
			if (item.hasOrder()
					&& orderCheckBoxes.get(item)
							.isSelected()) {
				if (orderQuery == null)
					orderQuery = " order by po." + item.getPoPropertyName();
				else {
					orderQuery += ",po." + item.getPoPropertyName();
				}
			}
		}
		if (orderQuery != null) {
			query += orderQuery;
		}
	}

	public String getQuery() {
		return query;
	}
}

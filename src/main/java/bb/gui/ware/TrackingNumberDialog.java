/*
 * A modal dialog edits the tracking numbers of the row that a TrackingNumberEditor is editing. The
 * caller fills the table through setVO. When adding is allowed, addTrackingNumber validates the
 * number and quantity typed below the table and appends a row, with the number pre-filled from the
 * nearest ancestor's DefaultTracking property. OK runs saveData, which rebuilds the agent set from
 * every table row and stores it on the editor's BB2Node, while Cancel closes without touching the
 * row.
 */
package bb.gui.ware;

import bb.common.PartPK;
import bb.common.ReceiverItemTrackingLogAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.ElementAttribute;

/**
 * Lists the tracking numbers and quantities of one location row of a receiving or shipping
 * table. When tracking numbers may be added, new ones are entered here (the number defaults to
 * the DefaultTracking client property of the item pane); on OK the rows are written back to the
 * row's "agnets" set.
 */
public class TrackingNumberDialog extends JDialog {

	/** Client property of the item pane that holds the suggested tracking number. */
	public static final String DefaultTracking = "DefaultTracking";

	/** Client property of the location table that holds the locations pane it belongs to. */
	public static final String PARENT = "TrackingNumberDialog.parent";

	/**
	 * Supplies the location table, which is both the owner window's source and the start of the
	 * ancestor search, and the row node that saveData writes to.
	 */
	private TrackingNumberEditor editor;

	/**
	 * Set by the constructor and replaced by each setVO call.
	 */
	private boolean receiving;

	/**
	 * Decides whether the entry line is shown and whether the quantity column is editable.
	 */
	private boolean canAddTrackingNumber;

	private boolean isWO;

	private HyperElementTable table = new HyperElementTable();

	private ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();

	private JTextField txtTrackingNumber = new JTextField();

	private NumberTextField txtQty = new NumberTextField();

	private AddButton btnAdd = new AddButton();

	private JLabel lbPart = new JLabel();

	public TrackingNumberDialog(TrackingNumberEditor editor, boolean receiving,
			boolean canAddTrackingNumber, boolean isWO) {
		super(ClientUtil.getWindowForComponent(editor.getTable()));
		this.editor = editor;
		this.receiving = receiving;
		this.canAddTrackingNumber = canAddTrackingNumber;
		this.isWO = isWO;
		// The dialog is modal, so showing it blocks the caller until OK or Cancel disposes it.
		setModal(true);
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setTitle(WareHouseUtil.getString("TrackingNumberDialog.TrackingNumber"));
		setSize(450, 400);
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// The tracking number is never editable in the table; new numbers come only from the entry
		// line, where duplicates are checked.
		attributes.add(HyperElementTable.createClientProperty("trackingNumber",
				WareHouseUtil.getString("TrackingNumberDialog.TrackingNumber"), false));
		attributes.add(HyperElementTable.createClientProperty("qty",
				WareHouseUtil.getString("TrackingNumberDialog.QtyRec"), canAddTrackingNumber,
				new RightRenderer()));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.setElementClass(BB2Node.class);

		JPanel mainPane = new JPanel(new BorderLayout());
		mainPane.add(lbPart, BorderLayout.NORTH);
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		if (canAddTrackingNumber) {
			// Five layout columns in one row: label, stretching field, label, stretching field,
			// button. Constraints such as "3,0" give the column, then the row.
			JPanel addPane = new JPanel(new TableLayoutEx(new double[] { TableLayoutEx.PREFERRED,
					TableLayoutEx.FILL, TableLayoutEx.PREFERRED, TableLayoutEx.FILL,
					TableLayoutEx.PREFERRED }, new double[] { TableLayoutEx.PREFERRED }, 5, 5));
			addPane.add(new JLabel(WareHouseUtil.getString("TrackingNumberDialog.TrackingNumber")), "0,0");
			addPane.add(txtTrackingNumber, "1,0");
			addPane.add(new JLabel(WareHouseUtil.getString("TrackingNumberDialog.QtyRec")), "2,0");
			addPane.add(txtQty, "3,0");
			addPane.add(btnAdd, "4,0");
			mainPane.add(addPane, BorderLayout.SOUTH);
			// The default is filled only when the entry line exists, and only once; after an add
			// the field stays empty.
			txtTrackingNumber.setText(getDefaultTracking());
		}
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(mainPane, BorderLayout.CENTER);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addTrackingNumber();
			}
		});
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveData();
			}
		});
		buttonPane.getCancelButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
	}

	/**
	 * Walks up from the location table to the first component that carries a DefaultTracking
	 * property; an empty text when there is none.
	 */
	private String getDefaultTracking() {
		// The search starts at the table itself, and the first non-null value found wins, so a
		// nearer component overrides an outer one.
		Container c = editor.getTable();
		while (c != null) {
			if (c instanceof JComponent) {
				Object value = ((JComponent) c).getClientProperty(DefaultTracking);
				if (value != null) {
					return value.toString();
				}
			}
			c = c.getParent();
		}
		return "";
	}

	/**
	 * Shows the tracking numbers already kept for the row. agents may be null.
	 */
	public void setVO(PartPK partPk, Set agents, BigDecimal onhand, String location, boolean receiving) {
		this.receiving = receiving;
		if (partPk != null) {
			// With part P1, type T, no location and no on-hand quantity this shows "P1 T  ", since
			// nulls become empty text between the spaces.
			lbPart.setText(partPk.getPartNumber() + " " + partPk.getPartType() + " "
					+ (location == null ? "" : location) + " "
					+ (onhand == null ? "" : ClientUtil.getNumberString(onhand)));
		}
		// Rows are appended to those already shown, so a second call lists each agent again.
		if (agents != null) {
			Iterator it = agents.iterator();
			while (it.hasNext()) {
				ReceiverItemTrackingLogAgent agent = (ReceiverItemTrackingLogAgent) it.next();
				BB2Node node = new BB2Node();
				node.putClientProperty("trackingNumber", agent.getTrackingNumber());
				node.putClientProperty("qty", agent.getQty());
				// The due date is kept on the row, though not shown, so saveData can hand it back
				// unchanged.
				node.putClientProperty("dueDate", agent.getDueDate());
				table.getDataBox().addElement(node);
			}
		}
	}

	private void addTrackingNumber() {
		// Trimming first means a number of only spaces is ignored as empty.
		ClientUtil.trimWindowTextFields(this, true);
		String trackingNumber = txtTrackingNumber.getText();
		if (trackingNumber == null || "".equals(trackingNumber)) {
			return;
		}
		if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString("TrackingNumberDialog.QtyRec"), txtQty, this, true)) {
			return;
		}
		// A number already in the table is refused with a message, and nothing is added.
		if (table.isValueExist("trackingNumber", trackingNumber, null, true, false)) {
			CommonUI.showMessage(this, WareHouseUtil.getString("TrackingNumberDialog.DuplicateTrackingNumber", trackingNumber));
			return;
		}
		BB2Node node = new BB2Node();
		node.putClientProperty("trackingNumber", trackingNumber);
		// The typed quantity goes through getStringNumber before parsing. New rows carry no due
		// date, so their saved agents get null.
		node.putClientProperty("qty", new BigDecimal(ClientUtil.getStringNumber(txtQty.getText())));
		table.getDataBox().addElement(node);
		txtTrackingNumber.setText("");
		txtQty.setText("");
	}

	/**
	 * Writes the rows back to the edited row as its tracking agents; with no rows the set is
	 * cleared.
	 */
	private void saveData() {
		Set<ReceiverItemTrackingLogAgent> agents = new HashSet<ReceiverItemTrackingLogAgent>();
		// Every row becomes an agent, including rows loaded by setVO.
		Iterator it = table.getDataBox().iteratorReverse();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			Object qty = node.getClientProperty("qty");
			ReceiverItemTrackingLogAgent agent = new ReceiverItemTrackingLogAgent();
			agent.setTrackingNumber((String) node.getClientProperty("trackingNumber"));
			agent.setDueDate((Date) node.getClientProperty("dueDate"));
			// A missing quantity becomes zero; any other value, whatever its type after table
			// editing, is turned into text and parsed again into a BigDecimal.
			agent.setQty(qty == null ? BigDecimal.ZERO : new BigDecimal(ClientUtil.getStringNumber(qty.toString())));
			agents.add(agent);
		}
		BB2Node row = editor.getBB2Node();
		if (row != null) {
			// An empty set is stored as null. With no row from the editor nothing is written, but
			// the dialog still closes.
			row.putClientProperty(TrackingNumberEditor.AGNETS, agents.isEmpty() ? null : agents);
		}
		dispose();
	}
}

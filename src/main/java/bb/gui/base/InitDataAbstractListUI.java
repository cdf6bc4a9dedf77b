package bb.gui.base;

import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * A list screen that sets up data: the rows are edited in the table, then the Init button hands
 * the table to initData. A note and the subclass's own inputs sit above the button.
 */
public abstract class InitDataAbstractListUI extends AbstractListUI {

	/**
	 * True while the subclass changes row properties itself, so propertyChange can ignore the
	 * events that these changes raise.
	 */
	protected boolean isAdjusting = false;

	private JLabel lbNote = new JLabel();

	private JPanel buttonPane = new JPanel(new BorderLayout(5, 5));

	private boolean componentsAdded = false;

	private BB2UIButton btnInit = new BB2UIButton(GeneralUtil.getString("InitDataAbstractListUI.Init"));

	public InitDataAbstractListUI() {
		super(false);
		getOperationPane().removeAllOperationButton();

		JPanel southPane = new JPanel(new BorderLayout(5, 5));
		southPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		southPane.add(lbNote, BorderLayout.NORTH);
		southPane.add(buttonPane, BorderLayout.CENTER);
		southPane.add(btnInit, BorderLayout.EAST);
		add(southPane, BorderLayout.SOUTH);

		btnInit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				initData(getTable());
			}
		});
		((HyperElementTable) getTable()).getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				InitDataAbstractListUI.this.propertyChange(evt);
			}
		});
	}

	/**
	 * The note and the subclass's inputs are added when the screen is first shown, once the
	 * subclass's own fields are set.
	 */
	public void addNotify() {
		super.addNotify();
		if (!componentsAdded) {
			componentsAdded = true;
			addNote(lbNote);
			addButtonPaneComponent(buttonPane);
			revalidate();
		}
	}

	/**
	 * An editable table of the attributes of createElementAttributes; each new row passes
	 * beforeRowAdded.
	 */
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable() {
			protected void beforeRowAdded(BB2Node node) {
				InitDataAbstractListUI.this.beforeRowAdded(node);
			}
		};
		table.registerElementClassAttributes(createElementAttributes());
		table.initExtendColumn();
		table.setEditable(true);
		return table;
	}

	/**
	 * The columns of the table.
	 */
	protected abstract ArrayList<ElementAttribute> createElementAttributes();

	/**
	 * Sets up the data from the rows of the table.
	 */
	public abstract void initData(TTable table);

	/**
	 * Sets the properties of a new row before it is shown.
	 */
	protected void beforeRowAdded(BB2Node node) {
	}

	/**
	 * Called when a property of a row changes.
	 */
	protected void propertyChange(PropertyChangeEvent evt) {
	}

	/**
	 * Adds the subclass's inputs beside the Init button.
	 */
	public void addButtonPaneComponent(JPanel buttonPane) {
	}

	/**
	 * Sets the text of the note above the Init button.
	 */
	public void addNote(JLabel lbNote) {
	}
}

/*
 * Modal dialog that creates a workflow link between two nodes or re-points an existing one. Both
 * node combo boxes are built from the parent's network, and setVO fills the form from the given
 * link. Pressing OK runs add(), and the dialog closes only when add() returns true. After the
 * modal call returns, callers read getLink(). In add mode it is null unless a link was accepted;
 * in edit mode it is the link that was passed in.
 */
package bb.gui.company.workflow;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;
import bb.gui.swing.topo.element.Connection;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddWorkFlowLinkUI extends JDialog {

	private JPanel mainPane = new JPanel(new TableLayout(5, 5, false));
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help|okWithoutClose,addCancel");

	private JTextField txtName = new JTextField();
	private WorkFlowNodeComboBox cbFrom = null;
	private WorkFlowNodeComboBox cbTo = null;
	private Connection link = null;
	private WorkFlowUI parent = null;
	/**
	 * True only when the constructor received a non-null link; add() uses it to choose between
	 * updating that link and building a new one.
	 */
	private boolean isEdit = false;

	public AddWorkFlowLinkUI(WorkFlowUI parent) {
		this(parent, null);
	}

	public AddWorkFlowLinkUI(WorkFlowUI parent, Connection link) {
		super(ClientUtil.getWindowForComponent(parent));
		setModal(true);
		setLayout(new BorderLayout());
		if (link == null) {
			setTitle("Add Link");
		} else {
			this.link = link;
			isEdit = true;
		}
		this.parent = parent;

		cbFrom = new WorkFlowNodeComboBox(parent.getNetwork());
		cbTo = new WorkFlowNodeComboBox(parent.getNetwork());

		add(mainPane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		add(buttonPane, BorderLayout.SOUTH);

		parent.getNetwork().getDataBox().getAllElements();

		mainPane.add(new JLabel("Name:"));
		mainPane.add(txtName);

		mainPane.add(new JLabel("From Node:"));
		mainPane.add((cbFrom));

		mainPane.add(new JLabel("To Node:"));
		mainPane.add(cbTo);
		setSize(new Dimension(250, 200));
		ClientUtil.setupWindow(this);

		buttonPane.getOkButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (isEdit) {
					if (add()) {
						dispose();
					}

				} else {
					if (add()) {
						dispose();
					} else {
						// A rejected new Connection is dropped here, so cancelling after a
						// duplicate warning leaves getLink() returning null.
						AddWorkFlowLinkUI.this.link = null;
					}
				}
			}
		});

		// Runs last, once both combo boxes exist; a null link leaves every field empty.
		setVO(link);
	}

	private void setVO(Connection link) {
		if (link == null) {
			return;
		}
		txtName.setText(link.getName());
		cbFrom.setSelectedItem(link.getFrom());
		cbTo.setSelectedItem(link.getTo());
	}

	/**
	 * Returns false without any message when either combo box has no selection. In edit mode only
	 * the two endpoints are written back. In add mode the Connection is stored in the field before
	 * the duplicate test, so the OK listener must clear it on failure.
	 */
	private boolean add() {
		if (cbFrom.getSelectedItem() == null
				|| cbTo.getSelectedItem() == null) {
			return false;
		}
		if (isEdit) {
			link.setFrom((WorkFlowNode) cbFrom.getSelectedItem());
			link.setTo((WorkFlowNode) cbTo.getSelectedItem());
			return true;
		} else {

			link = new Connection((WorkFlowNode) cbFrom.getSelectedItem(),
					(WorkFlowNode) cbTo.getSelectedItem(), txtName.getText());
			link.putLinkToArrow(true);
			// The duplicate test uses Connection's own equality against every element in the
			// network's data box.
			if (parent.getNetwork().getDataBox().getAllElementsReverse()
					.contains(link)) {
				CommonUI.showMessage(this, "Duplicate Link '" + link.getID()
						+ "'");
				return false;
			}
		}

		return true;
	}

	public Connection getLink() {
		return link;
	}
}

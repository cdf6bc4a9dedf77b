/*
 * Modal dialog that adds a workflow node or edits an existing one, using a name, an operate code
 * and a description. On OK, add() validates the name and checks the parent network's data box for
 * an equal node. It then either mutates the edited node or creates a new one, and the dialog
 * closes only on success. Callers read getNode() after the modal call returns; in add mode it is
 * null unless a node was accepted.
 */
package bb.gui.company.workflow;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;
import bb.gui.swing.textfield.QuickActionTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AddWorkFlowNodeUI extends JDialog {

	JPanel mainPane = new JPanel(new TableLayout(5, 5, true));
	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help|okWithoutClose,addCancel");
	WorkFlowNode node = null;
	QuickActionTextField txtOperateCode = new QuickActionTextField() {
		@Override
		protected String getPrefix() {
			return "";
		}
	};
	JTextField txtName = new JTextField();
	JTextArea txtDescription = new JTextArea(3, 3);
	WorkFlowUI parent = null;
	/**
	 * Set only when the constructor received a node; it selects which branch of add() runs.
	 */
	boolean isEdit = false;

	public AddWorkFlowNodeUI(WorkFlowUI parent) {
		this(parent, null);
	}

	public AddWorkFlowNodeUI(WorkFlowUI parent, WorkFlowNode node) {
		super(ClientUtil.getWindowForComponent(parent));
		setModal(true);

		if (node == null) {
			setTitle("Add Work Flow Node");
		} else {
			setTitle("Edit Work Flow Node");
			isEdit = true;
		}
		this.node = node;
		this.parent = parent;
		setLayout(new BorderLayout());
		add(mainPane);
		add(buttonPane, BorderLayout.SOUTH);
		setSize(250, 200);
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		mainPane.add(new JLabel("Name:"));
		mainPane.add(txtName);
		mainPane.add(new JLabel("Operate Code:"));
		mainPane.add(txtOperateCode);
		mainPane.add(new JLabel("Description:"));
		mainPane.add((new JScrollPane(txtDescription)));

		ClientUtil.setupWindow(this);
		buttonPane.getOkButton()
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if (isEdit) {
							if (add()) {
								dispose();
							}

						} else {
							if (add()) {
								dispose();
							} else {
								// Clears the new node that add() built before it found a
								// duplicate, so a later cancel returns null from getNode().
								AddWorkFlowNodeUI.this.node = null;
							}
						}
					}
				});

		// Fills the fields from the node being edited; it returns at once in add mode.
		setVO(node);
	}

	private void setVO(WorkFlowNode node) {
		if (node == null) {
			return;
		}
		txtName.setText(node.getName());
		txtOperateCode.setText(node.getOperateCode());
		txtDescription.setText(node.getDescription());
	}

	private boolean add() {
		// Only an exactly empty name is rejected; a name of spaces passes this test.
		if ("".equals(txtName.getText())) {
			CommonUI.showInputRequied(txtName, "Name:");
			txtName.requestFocus();
			return false;

		}
		if (isEdit) {
			// A throwaway node holding the form values lets the duplicate test run before the real
			// node is changed, so a rejected edit leaves the edited node untouched.
			WorkFlowNode newNode = new WorkFlowNode();
			newNode.setName(txtName.getText());
			newNode.setDescription(txtDescription.getText());
			newNode.setOperateCode(txtOperateCode.getText());
			// A match counts as a duplicate only when it is not equal to the node being edited, so
			// saving a node that still equals itself is allowed. Both tests rely on WorkFlowNode's
			// own equals.
			if (parent.getNetwork().getDataBox().getAllElementsReverse()
					.contains(newNode) && !newNode.equals(node)) {
				CommonUI.showMessage(this, "duplicate node '"
						+ newNode.getName() + "'");
				txtName.requestFocus();
				return false;
			}
			node.setName(txtName.getText());
			node.setDescription(txtDescription.getText());
			node.setOperateCode(txtOperateCode.getText());
			return true;
		} else {
			// The node is assigned before the duplicate test, so on failure the OK listener resets
			// it to null.
			node = new WorkFlowNode(txtName.getText());
			node.setDescription(txtDescription.getText());
			node.setOperateCode(txtOperateCode.getText());
			if (parent.getNetwork().getDataBox().getAllElementsReverse()
					.contains(node)) {
				CommonUI.showMessage(this, "duplicate node '" + node.getName()
						+ "'");
				txtName.requestFocus();
				return false;
			}
		}
		return true;
	}

	public WorkFlowNode getNode() {
		return node;
	}
}

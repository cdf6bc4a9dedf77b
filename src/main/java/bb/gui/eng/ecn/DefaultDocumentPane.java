/*
 * Shows a table of documents with upload, edit and delete buttons. Upload and edit open an AddUI
 * dialog around the subclass's DefaultDocumentAddandEditPane: null for a new document, or the
 * single selected row's VO for an edit. The dialog's cancel button gets a confirm-then-dispose
 * handler, and closing the dialog brings this panel's window back through selectParent. Delete
 * confirms, calls the subclass's deleteObject, and removes the row only if that call succeeds.
 * Clicking a control-number or file-name cell downloads the document with downloadFtpDoc and
 * offers it in an open/save dialog.
 */
package bb.gui.eng.ecn;

import bb.common.MiscDocAgent;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.main.MainTabCloseListener;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddUICancelButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.EditButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import twaver.ElementAttribute;

public abstract class DefaultDocumentPane extends JPanel {

	private EditButton btnEdit = new EditButton();
	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5,
			5));
	private JPanel tablePane = new JPanel(new BorderLayout());

	private BB2UIButton btnAdd = new BB2UIButton(SalesUtil
			.getString("SalesOrderUITablePane.UploadDocument"),
			IconStore.OPEN_ICON);
	private BB2UIButton btnDelete = new BB2UIButton(SalesUtil
			.getString("SalesOrderUITablePane.DeleteDocument"),
			IconStore.DELETE_ICON);

	/**
	 * Package-visible so the edit pane can reinstall rows after a save.
	 */
	HyperElementTable table;

	/**
	 * createTable() is called from this constructor, so an overriding version runs before the
	 * subclass's own fields are initialised.
	 */
	public DefaultDocumentPane() {
		table = createTable();
		setLayout(new BorderLayout());
		add(tablePane);
		tablePane.add(new JScrollPane(table));
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnDelete, false);

		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.add(btnAdd);
		buttonPane.add(btnEdit);
		buttonPane.add(btnDelete);
		btnEdit.setText(EngineeringUtil
				.getString("DefaultDocumentPane.EditDocument"));
		btnAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				add();
			}
		});

		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				edit();
			}
		});

		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				delete();
			}
		});
	}

	/**
	 * Opens the upload dialog titled by getTitle(true), with its add button relabelled as upload.
	 */
	private void add() {

		AddUI ui = AddUI.createAddDialog(getAddandEditPane(null),
				getTitle(true));
		ui.getButtonPane().getAddButton().setText(
				GeneralUtil.getString("DefaultDocumentPane.Upload"));
		((AddUICancelButton) ui.getButtonPane().getCancelButton())
				.setNeedDefaultAction(false);
		// The default cancel action was switched off just above, and this handler replaces it. It
		// looks for the enclosing ClientUI first and the window second, and asks for confirmation.
		// On yes it disposes that container and reshows this panel's window; if neither container
		// is found, the click does nothing.
		ui.getButtonPane().getCancelButton().addActionListener(
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						ClientUI parent = ClientUtil
								.getClientUIForComponent(ui.getButtonPane()
										.getCancelButton());
						Window win = SwingUtilities.getWindowAncestor(ui
								.getButtonPane().getCancelButton());
						if (parent != null) {
							int choice = JOptionPane
									.showConfirmDialog(
											parent,
											BB2Translator
													.getString("AddUICancelButton.WarningMessage"),
											BB2Translator
													.getString("AddUICancelButton.Confirm"),
											JOptionPane.YES_NO_OPTION,
											JOptionPane.QUESTION_MESSAGE);

							if (choice == JOptionPane.YES_OPTION) {
								parent.dispose();
								selectParent();
							}
						} else if (win != null) {
							int choice = JOptionPane
									.showConfirmDialog(
											win,
											BB2Translator
													.getString("AddUICancelButton.WarningMessage"),
											BB2Translator
													.getString("AddUICancelButton.Confirm"),
											JOptionPane.YES_NO_OPTION,
											JOptionPane.QUESTION_MESSAGE);

							if (choice == JOptionPane.YES_OPTION) {
								win.dispose();
								selectParent();
							}
						}
					}
				});
		// Closing the dialog's tab also returns to this panel; tabClosing returns true, so the
		// close is never vetoed.
		ui.addTabCloseListener(new MainTabCloseListener() {

			public void tabClosed() {
				selectParent();
			}

			public boolean tabClosing() {
				return true;
			}
		});
		ui.setVisible();
	}

	/**
	 * Does nothing when this panel is not inside a ClientUI.
	 */
	public void selectParent() {
		ClientUI ui = ClientUtil.getClientUIForComponent(this);
		if (ui != null) {
			ui.setVisible();
		}
	}

	/**
	 * Acts only when exactly one row is selected; otherwise nothing happens. The dialog set-up
	 * matches add(), but it passes the selected row's VO and an update label.
	 */
	private void edit() {

		if (table.getSelectedRowCount() == 1) {
			VO vo = (VO) table.getSelectedObject();
			AddUI ui = AddUI.createAddDialog(getAddandEditPane(vo),
					getTitle(false));
			ui.getButtonPane().getAddButton().setText(
					BB2Translator.getString("UpdateButton.Update"));
			((AddUICancelButton) ui.getButtonPane().getCancelButton())
					.setNeedDefaultAction(false);
			ui.getButtonPane().getCancelButton().addActionListener(
					new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							ClientUI parent = ClientUtil
									.getClientUIForComponent(ui.getButtonPane()
											.getCancelButton());
							Window win = SwingUtilities.getWindowAncestor(ui
									.getButtonPane().getCancelButton());
							if (parent != null) {
								int choice = JOptionPane
										.showConfirmDialog(
												parent,
												BB2Translator
														.getString("AddUICancelButton.WarningMessage"),
												BB2Translator
														.getString("AddUICancelButton.Confirm"),
												JOptionPane.YES_NO_OPTION,
												JOptionPane.QUESTION_MESSAGE);

								if (choice == JOptionPane.YES_OPTION) {
									parent.dispose();
									selectParent();
								}
							} else if (win != null) {
								int choice = JOptionPane
										.showConfirmDialog(
												win,
												BB2Translator
														.getString("AddUICancelButton.WarningMessage"),
												BB2Translator
														.getString("AddUICancelButton.Confirm"),
												JOptionPane.YES_NO_OPTION,
												JOptionPane.QUESTION_MESSAGE);

								if (choice == JOptionPane.YES_OPTION) {
									win.dispose();
									selectParent();
								}
							}
						}
					});
			ui.addTabCloseListener(new MainTabCloseListener() {

				public void tabClosed() {
					selectParent();
				}

				public boolean tabClosing() {
					return true;
				}
			});
			ui.setVisible();
		}
	}

	/**
	 * The row is removed only after deleteObject returns; on ServerActionException the error is
	 * shown and the row stays in the table.
	 */
	private void delete() {
		if (table.getSelectedRowCount() == 1) {
			boolean delete = ClientUtil.confirmDelete(this);
			if (delete == true) {

				Object o = table.getSelectedObject();
				try {
					deleteObject(o);
					table.deleteSelectedRow();
				} catch (ServerActionException e) {
					ClientUtil.showException(e);
				}
			}
		}
	}

	/**
	 * Receives null for an upload and the selected row's VO for an edit.
	 */
	public abstract DefaultDocumentAddandEditPane getAddandEditPane(VO vo);

	protected abstract void deleteObject(Object obj)
			throws ServerActionException;

	/**
	 * Used by the edit pane and by the hyperlink actions to read a row's document fields.
	 */
	public abstract MiscDocAgent createAgent(VO vo);

	public abstract String getTitle(boolean isAdd);

	/**
	 * Creates the document table with its default columns and hyperlink
	 * actions.
	 */
	protected HyperElementTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		// Each column key is this prefix plus a property name, and the same keys bind the
		// hyperlink actions below, so a renamed key must change in both places.
		String prefix = "bb2.";
		att.add(HyperElementTable.createClientProperty(
				prefix + "ii", SalesUtil
						.getString("SODocumentTable.ControlNumber"), false,
				new CenteredHyperRenderer()));
		att.add(HyperElementTable.createClientProperty(
				prefix + "docFileName", SalesUtil
						.getString("SODocumentTable.DocName"), false,
				new CenteredHyperRenderer()));
		att.add(HyperElementTable.createClientProperty(
				prefix + "extension", SalesUtil
						.getString("SODocumentTable.Extension"), false,
				new CenteredRenderer()));
		att.add(HyperElementTable.createClientProperty(
				prefix + "docLength", SalesUtil
						.getString("SODocumentTable.Length"), false,
				new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(
				prefix + "documentDate", SalesUtil
						.getString("SODocumentTable.Date"), false,
				new DateRenderer()));
		att.add(HyperElementTable.createClientProperty(
				prefix + "lastChangeDate", SalesUtil
						.getString("SODocumentTable.LastChangeDate"), false,
				new TimeWithoutTimeZoneRenderer()));
		att.add(HyperElementTable.createClientProperty(
				prefix + "lastChangeUser", SalesUtil
						.getString("SODocumentTable.LastChangeUser"), false));
		att.add(HyperElementTable.createClientProperty(
				prefix + "comments", SalesUtil
						.getString("SODocumentTable.Comments"), false, true));
		att.add(HyperElementTable.createClientProperty(
				prefix + "docDescription", SalesUtil
						.getString("SODocumentTable.Description"), false, true));
		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();
		// Clicking a control-number cell fetches that row's document and opens it.
		table.setHyperAction(prefix + "ii", new HyperLinkAction() {

			public void hyperLinkClicked(int row, int column, Object value) {
				if (value != null) {
					try {
						MiscDocAgent agent = createAgent((VO) value);
						String docName = agent.getDocName();
						// With no stored name, the name becomes the order number and control
						// number joined by a dot; for example, order "SO100" with control number 7
						// gives "SO100.7".
						if (ClientUtil.isNullObject(docName)) {
							docName = agent.getOrderNumber() + "."
									+ agent.getControlNumber();
						}
						// The download happens inside the click handler; on ServerActionException
						// the cursor is reset to default and the error is shown.
						byte[] document = downloadFtpDoc(agent);

						OpenAndSaveDialog
								.showOpenAndSaveDialog(table, document, agent
										.getExtension(), docName);
					} catch (ServerActionException ex) {
						ClientUtil.showDefaultCursor(table);
						ClientUtil.showException(table, ex);
					}
				}
			}
		});
		// The file-name column gets the same download-and-open behaviour as the control-number
		// column.
		table.setHyperAction(prefix + "docFileName", new HyperLinkAction() {

			public void hyperLinkClicked(int row, int column, Object value) {
				if (value != null) {
					try {
						MiscDocAgent agent = createAgent((VO) value);
						String docName = agent.getDocName();
						if (ClientUtil.isNullObject(docName)) {
							docName = agent.getOrderNumber() + "."
									+ agent.getControlNumber();
						}
						byte[] document = downloadFtpDoc(agent);

						OpenAndSaveDialog
								.showOpenAndSaveDialog(table, document, agent
										.getExtension(), docName);
					} catch (ServerActionException ex) {
						ClientUtil.showDefaultCursor(table);
						ClientUtil.showException(table, ex);
					}
				}
			}
		});
		return table;
	}

	/**
	 * Returns the document bytes that the hyperlink actions pass to the open/save dialog.
	 */
	public abstract byte[] downloadFtpDoc(MiscDocAgent vo)
			throws ServerActionException;

	/**
	 * Static and separate from the abstract getTitle(boolean) used for dialog titles.
	 */
	public static String getTitle() {
		return EngineeringUtil.getString("EcnUI.Document");
	}

	public HyperElementTable getTable() {
		return table;
	}

	public EditButton getEditButton() {
		return btnEdit;
	}

	public BB2UIButton getAddButton() {
		return btnAdd;
	}

	public BB2UIButton getDeleteButton() {
		return btnDelete;
	}

	/**
	 * Shows or hides all three buttons together.
	 */
	public void setButtenVisible(boolean visible) {
		btnEdit.setVisible(visible);
		btnAdd.setVisible(visible);
		btnDelete.setVisible(visible);
	}
}

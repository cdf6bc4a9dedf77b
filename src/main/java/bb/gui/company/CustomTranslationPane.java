/*
 * Edits a list of custom translations, one row per BB2Node whose user object is a
 * CustomTranslationVO, shown in a CustomTranslationTable. setVO loads all translations from the
 * server into the table. The add and delete buttons exist only in editable mode.
 * getCustomTranslations turns the rows back into VOs with fresh ids. A listener on the table's
 * data box rejects an original text that equals another row's after trimming: it restores the old
 * value and shows a duplicate message.
 */
package bb.gui.company;

import bb.common.CustomTranslationVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.TWaverUtil;

public class CustomTranslationPane extends JPanel {

	private CustomTranslationTable table = null;

	private AddButton btnAdd = new AddButton();

	private DeleteButton btnDelete = new DeleteButton();

	/**
	 * Guards the listener against its own changes: restoring the old value calls
	 * putClientProperty, which raises another property event that must be ignored.
	 */
	private boolean isAdjusting = false;

	public CustomTranslationPane() {
		this(false);
	}

	public CustomTranslationPane(boolean editable) {
		table = new CustomTranslationTable(editable);

		setLayout(new BorderLayout());
		add(new JScrollPane(table));

		if (editable) {
			JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));

			p.add(btnAdd);
			p.add(btnDelete);

			btnAdd.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					add();
				}
			});
			btnDelete.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					delete();
				}
			});

			add(p, BorderLayout.SOUTH);
		}

		table.getDataBox().addElementPropertyChangeListener(
				new PropertyChangeListener() {
					@Override
					public void propertyChange(PropertyChangeEvent evt) {
						if (isAdjusting) {
							return;
						}
						isAdjusting = true;

						String propertyName = TWaverUtil
								.getPropertyName(evt);
						BB2Node node = (BB2Node) evt.getSource();

						if (propertyName
								.equalsIgnoreCase("bb2."
										+ "originalTranslation")) {
							String newValue = (String) evt.getNewValue();
							// Each other row whose text matches shows the message once and puts
							// the edited node back to its old value. The loop keeps checking the
							// remaining rows.
							Iterator<BB2Node> it = table.getDataBox()
									.getAllElementsReverse().iterator();
							while (it.hasNext()) {
								BB2Node n = it.next();
								if (n.equals(node)) {
									continue;
								} else {
									String text = (String) n
											.getClientProperty("bb2."
													+ "originalTranslation");
									// Both texts are compared trimmed. A null text in
									// another row throws here.
									if (text.trim().equals(newValue == null ? null : newValue.trim())) {
										CommonUI.showMessage(
												CustomTranslationPane.this,
												AddressUtil
														.getString("AbstractImportDataFromFileUI.duplicate"));
										node.putClientProperty(
												"bb2."
														+ "originalTranslation",
												evt.getOldValue());

									}
								}
							}
						}
						// Resetting here lets the next user edit be checked. An exception thrown
						// above skips this line, and later events are then ignored.
						isAdjusting = false;
					}
				});

	}

	private void add() {
		BB2Node node = new BB2Node();
		// A new row starts with an empty CustomTranslationVO and appears in the table once it is
		// added to the data box.
		node.setUserObject(new CustomTranslationVO());

		table.getDataBox().addElement(node);
	}

	private void delete() {
		table.deleteSelectedRow();
	}

	public HashSet<CustomTranslationVO> getCustomTranslations() {

		// A LinkedHashSet keeps insertion order, which here follows getAllElementsReverse. Ids run
		// 1, 2, 3 over the rows kept: rows "a", "", "b" give "a" id 1 and "b" id 2, and the blank
		// row is left out. A null original text throws on equalsIgnoreCase.
		HashSet<CustomTranslationVO> customTranslations = new LinkedHashSet<CustomTranslationVO>();

		Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse()
				.iterator();
		int i = 1;
		while (it.hasNext()) {
			BB2Node node = it.next();
			CustomTranslationVO vo = (CustomTranslationVO) node
					.getUserObject();
			if (!vo.getOriginalTranslation().equalsIgnoreCase("")) {
				// The id is set on the VO held by the row itself, so the table's objects carry the
				// new numbering too.
				vo.setId(i + "");
				customTranslations.add(vo);
				i++;
			}
		}
		return customTranslations;
	}

	public void setVO() {
		try {
			Collection<CustomTranslationVO> customTranslations = CompanySettingServerActionManager
					.getInstance().findAllCustomTranslation();

			// If the server call fails, the error is shown and the table keeps its previous rows.
			table.installTableData(customTranslations);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
}

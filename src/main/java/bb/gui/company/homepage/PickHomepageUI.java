/*
 * Modal dialog for choosing one node of the application's main navigation tree as a homepage. The
 * tree is rebuilt from the main tree XML, fully expanded with its root hidden, and limited to
 * single selection. An optional starting key preselects and scrolls to its node. The OK button
 * only records a flag, so callers read isOKButtonPressed and getSelectedHomepage once the modal
 * dialog is no longer shown.
 */
package bb.gui.company.homepage;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.conf.MainTreeHelper;
import bb.gui.swing.CancelButton;
import bb.gui.swing.OKButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.TreeSelectionModel;

import twaver.Element;
import twaver.tree.TTree;

@SuppressWarnings("serial")
public class PickHomepageUI extends JDialog {

	/**
	 * Set only by the OK button listener, so it stays false if the dialog is left through Cancel
	 * or the window frame.
	 */
	private boolean okSelected = false;
	private TTree tree = new TTree();

	public PickHomepageUI(Window parent) {
		this(parent, null);
	}

	public PickHomepageUI(Window parent, String initHomepage) {
		super(parent);
		// A failure while building the tree or preselecting a node is shown over the parent
		// instead of reaching the caller.
		try {
			init();
			ClientUtil.setupWindow(this);
			if (initHomepage != null) {
				String nameKey = initHomepage;
				// Elements are looked up by display name, so the key is first turned into its
				// localized name; if no element has that name, nothing is preselected.
				String name = MainTreeHelper.getI18nNameByKey(nameKey);
				Element selectedElement = tree.getDataBox().getElementByName(name);
				if (selectedElement != null) {
					selectedElement.setSelected(true);
					tree.ensureVisible(selectedElement);
				}
			}
		}
		catch (Exception ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	private void init() throws Exception {
		setTitle(CompanySettingsUtil.getString("PickHomepageUI.Title"));
		setModal(true);		
		setSize(400, 600);
		
		tree.setDataBox(MainTreeHelper.createMainTree(AbstractMainUI.getInstance().getMainTreeXML()));
		tree.setRootVisible(false);
		
		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 10));

		OKButton btnOK = new OKButton();
		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okSelected = true;				
			}
		});
		buttonPane.add(btnOK);

		CancelButton btnCancel = new CancelButton();
		buttonPane.add(btnCancel);

		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.expandAll();

		JPanel mainPane = new JPanel(new BorderLayout());
		mainPane.add(new JScrollPane(tree), BorderLayout.CENTER);
		mainPane.add(buttonPane, BorderLayout.SOUTH);
		
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(mainPane);
	}

	public boolean isOKButtonPressed() {
		return okSelected;
	}

	public String getSelectedHomepage() {
		// Returns the key stored on the element rather than its shown name, or null when nothing
		// is selected.
		Element selected = tree.getDataBox().getSelectionModel().lastElement();
		return selected == null ? null : selected.getClientProperty("nameKey").toString();
	}

}

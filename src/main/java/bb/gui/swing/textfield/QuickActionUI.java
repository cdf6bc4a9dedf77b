/*
 * Wraps a given panel in a titled, scrollable window. The panel sits at the top of a bordered
 * content pane, followed by a separator and a right-aligned button row. When the panel is a
 * HomePageBaseSearchPane, its search button is moved into that row and its text becomes the window
 * title; changeTitle later renames both together. After showing, setVisible moves focus to the
 * panel's second child.
 */
package bb.gui.swing.textfield;

import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.base.ClientUI;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

public class QuickActionUI extends ClientUI {

	private JButton btnAction = null;
	/**
	 * Defaults to true; it is only stored and read through its accessors here.
	 */
	private boolean closeByUser = true;
	private HomePageBaseSearchPane panel;

	public QuickActionUI(JPanel panel) {
		setLayout(new BorderLayout());
		JPanel addPane = panel, buttonPane = new JPanel(new FlowLayout(
				FlowLayout.RIGHT, 10, 5));
		JPanel addBorderPane = new JPanel(new BorderLayout());
		addBorderPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		addBorderPane.setOpaque(true);
		addBorderPane.add(addPane);
		// Only search panes supply a button. Otherwise btnAction stays null, the button row stays
		// empty and the title is blank.
		if (panel instanceof HomePageBaseSearchPane) {
			btnAction = ((HomePageBaseSearchPane) panel).getSearchButton();
			this.panel = (HomePageBaseSearchPane) panel;
			// Adding the button here detaches it from its previous Swing parent.
			buttonPane.add(btnAction);
		}

		JPanel addPaneParent = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		// The preferred size is fixed before layout: 20 px of extra height and a width of at least
		// 400 px. For example, a panel of 300x100 becomes 400x120.
		int height = addPane.getPreferredSize().height + 20;
		int width = addPane.getPreferredSize().width;
		width = Math.max(400, width);
		addPane.setPreferredSize(new Dimension(width, height));

		JPanel addContentPane = new JPanel(new BorderLayout());
		addContentPane.add(addBorderPane, BorderLayout.NORTH);

		JSeparator spLine = new JSeparator();
		spLine.setBorder(UnderlineBorder.INSTANCE);
		JPanel separatorParent = new JPanel(new BorderLayout());
		separatorParent.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		separatorParent.add(spLine, BorderLayout.CENTER);
		addContentPane.add(separatorParent, BorderLayout.CENTER);

		addContentPane.add(buttonPane, BorderLayout.SOUTH);
		addContentPane.setBorder(ClientUtil
				.createTitleBorder("", new Insets(0, 0, 0, 0)));
		buttonPane.setOpaque(true);

		JPanel gapPane = new JPanel(new BorderLayout());
		gapPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 0));
		gapPane.add(addContentPane, BorderLayout.CENTER);
		addPaneParent.add(gapPane);

		JPanel borderPane = new JPanel(new BorderLayout());
		borderPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		borderPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		borderPane.add(addPaneParent, BorderLayout.CENTER);
		// Only addPaneParent is placed in the scroll pane, so oversized content scrolls inside the
		// window.
		add(new JScrollPane(addPaneParent));

		// Single-row search panes get 5 px of left padding instead of 10; the other sides match.
		if (panel instanceof HomePageSingleRowSearchPane) {
			panel.setBorder(BorderFactory.createEmptyBorder(10, 5, 10, 10));
		} else {
			panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		}

		// The panel takes on the window's background colour.
		panel.setBackground(getBackground());

		setTitle(btnAction == null ? "" : btnAction.getText());
		ClientUtil.setupWindow(this);
	}

	public void setCloseByUser(boolean closeByUser) {
		this.closeByUser = closeByUser;
	}

	public boolean getCloseByUser() {
		return closeByUser;
	}

	/**
	 * Requires a search pane, because btnAction is null otherwise.
	 */
	public void changeTitle(String title) {
		this.setTitle(title);
		btnAction.setText(title);
	}
	/**
	 * After showing, focus goes to the panel's child at index 1, which exists only when there are
	 * at least two children; the cast requires that child to be a JComponent.
	 */
	public void setVisible(){
		super.setVisible();
		if(panel != null){
			int count =	panel.getComponentCount();
			if(count > 1){
				JComponent c = (JComponent)panel.getComponent(1);
				if(c != null){
					c.requestFocus();
				}
			}
		}
	}

}

/*
 * Provides a popup button for a tool screen with two menu entries, split by a separator: one shows
 * where the tool is used, and the other lists all purchase order items for it. Both handlers read
 * toolUI.vo.getPk() at click time. They therefore act on whatever value object the screen holds at
 * that moment, and need toolUI and its vo to be non-null.
 */
package bb.gui.man.toolroom;

import bb.gui.IconStore;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.po.PurchaseOrderItemActionManager;
import bb.gui.swing.JPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class ToolUIWhereUsedPopupButton extends JPopupButton {
	private ToolUI toolUI = null;

	public ToolUIWhereUsedPopupButton(ToolUI toolUI) {
		this.toolUI = toolUI;
		init();
	}

	private void init() {

		final JMenuItem whereUsedMenuItem = new JMenuItem(ManufacturingUtil.getString("ToolUIWhereUsedPopupButton.WhereUsed"), IconStore.BB2UIBUTTON_ICON);
		whereUsedMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ToolActionManager.showWhereUsedOfTool(toolUI, toolUI.vo.getPk());
			}
		});
		this.getPopupMenu().add(whereUsedMenuItem);

		this.getPopupMenu().addSeparator();

		final JMenuItem poMenuItem = new JMenuItem(ManufacturingUtil.getString("ToolUIWhereUsedPopupButton.AllPO"), IconStore.BB2UIBUTTON_ICON);
		poMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				PurchaseOrderItemActionManager.showPurchaseOrderItemsOfPart(toolUI.vo.getPk(), true);
			}
		});
		this.getPopupMenu().add(poMenuItem);

		// Sets the keyboard mnemonic to R; the button reuses the same icon as both menu items.
		this.setMnemonic('R');
		this.setIcon(IconStore.BB2UIBUTTON_ICON);
		this.setText(ManufacturingUtil.getString("ToolUIWhereUsedPopupButton.RelatedInformations"));

	}
}

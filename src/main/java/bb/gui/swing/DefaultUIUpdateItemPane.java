/*
 * Parent step panel for an update wizard that tracks the item editor panes opened from it,
 * mirroring each add and remove into the enclosing UpdateUI. beforeFinish first drops panes whose
 * tabs are no longer in the main tabbed pane. It then refuses to finish while any remain, showing
 * a count message and bringing one of them forward. Finally, if a subclass reports zero-cost item
 * numbers, it asks for confirmation.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.i18n.BB2Translator;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * UpdateItemPane的默认父类
 */
public abstract class DefaultUIUpdateItemPane extends JPanel
		implements UpdateStep {
	/**
	 * Looked up again from the component tree on every add and remove rather than cached once.
	 */
	UpdateUI ui;

	ArrayList<DefaultItemUPdatePane> itempanes = new ArrayList<DefaultItemUPdatePane>();

	// 记录0成本的物品号
	String zeroCostItemNum = "";

	public void addItemPane(DefaultItemUPdatePane itempane) {
		itempanes.add(itempane);
		// The cast requires the client UI enclosing this panel to be an UpdateUI at the moment a
		// pane is added.
		ui = (UpdateUI) ClientUtil.getClientUIForComponent(this);
		ui.addItemPane(itempane);
	}

	public void removeItemPane(DefaultItemUPdatePane itempane) {
		itempanes.remove(itempane);
		ui = (UpdateUI) ClientUtil.getClientUIForComponent(this);
		ui.removeItemPane(itempane);
	}

	public void afterActive() {

	}

	public abstract boolean beforeLeave();

	public boolean beforeFinish() {
		// drop item panes that are no longer open as tabs
		if (!itempanes.isEmpty()) {
			// Stale panes are collected first and removed afterwards; removing inside the for-each
			// over itempanes would throw ConcurrentModificationException.
			ArrayList<DefaultItemUPdatePane> tempItemPanes = new ArrayList<DefaultItemUPdatePane>();
			for (DefaultItemUPdatePane itempane : itempanes) {
				if (AbstractMainUI.getInstance().getTabbedPane()
						.indexOfComponent(itempane) < 0) {
					tempItemPanes.add(itempane);
				}
			}
			for (DefaultItemUPdatePane itempane : tempItemPanes) {
				removeItemPane(itempane);
			}
		}

		if (!itempanes.isEmpty()) {
			// The open-pane count is passed to the translation as a string argument, e.g. "2".
			CommonUI.showMessage(this, BB2Translator.getString("general",
					"DefaultUIUpdateItemPane.itemPanenotClosed", itempanes
							.size()
							+ ""));
			Iterator it = itempanes.iterator();
			// Only the first remaining pane is brought to the front.
			if (it.hasNext()) {
				DefaultItemUPdatePane itempane = (DefaultItemUPdatePane) it
						.next();
				AbstractMainUI.getInstance().showTab(itempane);
			}
			return false;
		}
		// An empty result from getZeroCostItemNum means no prompt; the value is also kept in
		// zeroCostItemNum.
		if(!"".equals(getZeroCostItemNum())){
			zeroCostItemNum = getZeroCostItemNum();
			int count = JOptionPane.showConfirmDialog(
					this,
					BB2Translator
							.getString("DefaultUIUpdateItemPane.Itemswith0costContinue"),
					BB2Translator
							.getString("DefaultItemUPdatePane.Confirm"),
					JOptionPane.YES_NO_OPTION);
			if (count != JOptionPane.YES_OPTION) {
				return false;
			}
		}

		return true;
	}

	public void doHelp() {

	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}
	/**
	 * get no cost item number
	 */
	protected String getZeroCostItemNum(){
		// Default reports no zero-cost items, so the confirmation appears only when a subclass
		// overrides this.
		return "";
	}

}

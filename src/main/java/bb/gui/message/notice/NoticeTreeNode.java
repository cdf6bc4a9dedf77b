/*
 * Tree node that builds its notice list UI on first request and keeps it; subclasses supply the
 * list through createNoticeListUI.
 */
package bb.gui.message.notice;

import twaver.Node;

public abstract class NoticeTreeNode extends Node {
	private AbstractNoticeListUI listUI = null;

	public NoticeTreeNode() {
		this.setIcon("/bb/gui/images/icon_OpenFolder.gif");
	}

	public AbstractNoticeListUI getNoticeListUI() {
		// If createNoticeListUI returns null, nothing is cached and the factory is called again on
		// every request.
		if (listUI == null) {
			listUI = createNoticeListUI();
		}
		return listUI;
	}

	public void refreshNotices() {
		if (getNoticeListUI() != null) {
			// Refreshing works by clicking the list's own refresh button, so it follows the same
			// path as a user click.
			getNoticeListUI().getOperationPane().getRefreshButton().doClick();
		}
	}

	public abstract AbstractNoticeListUI createNoticeListUI();
}

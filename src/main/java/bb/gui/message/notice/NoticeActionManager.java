/*
 * Handles add and delete for an AbstractNoticeListUI. Add opens a SendNoticeUI, and several
 * selected rows can be deleted at once. There is no detail or edit screen.
 */
package bb.gui.message.notice;

import bb.common.MessageVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;

/**
 * 用来处理消息列表界面中的Button的事件.
 * 
 */
public class NoticeActionManager extends AbstractActionManager {
	
	public NoticeActionManager(AbstractNoticeListUI ui) {
		super(ui);
	}

	protected boolean canDeleteMultipleRow() {
		return true;
	}

	protected ClientUI getAddUI() {
		return new SendNoticeUI((AbstractNoticeListUI) getListUI());
	}

	/**
	 * Returns null, which matches hasDetailUI returning false.
	 */
	protected ClientUI getDetailUI(Object vo) {
		return null;
	}

	protected ClientUI getEditUI(Object vo) {
		return null;
	}

	protected boolean hasDetailUI() {
		return false;
	}

	protected boolean isDeletable() {
		return true;
	}

	protected void deleteVO(Object vo) throws ServerActionException {
		MessageVO message = (MessageVO) vo;
		AbstractNoticeListUI listUI = (AbstractNoticeListUI) getListUI();
		// Deleting from the sent list removes the sender's copy. Every other list removes the
		// receiver's copy.
		boolean isReceiver = true;
		if (listUI instanceof SentNoticeListUI) {
			isReceiver = false;
		}
		CompanySettingServerActionManager.getInstance().removeMessage(message.getId(), isReceiver);
		// Clears the content pane so that a deleted notice is not left on screen.
		listUI.getNoticeCenterUI().getNoticeContentPane().setMessage(null, listUI);
	}
}

/*
 * Renders a cell holding a SgClientProgramUserVO or a user-name String as a centered hyperlink of
 * the display name. A String is resolved to its VO through AddressServerActionManager on every
 * render, and both paths go through getUserName to drop the customer-ID suffix.
 */
package bb.gui.swing.renderer;

import bb.common.Constant;
import bb.common.SgClientProgramUserVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.SGUserActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

import javax.swing.JTable;

public class SgUserRenderer extends CenteredHyperRenderer implements
		CustomRenderer {
	/**
	 * 值可以是 SgClientProgramUserVO 或用户名，显示处理后的用户名
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		String userName = "";
		
		if (value instanceof SgClientProgramUserVO) {
			SgClientProgramUserVO vo = (SgClientProgramUserVO) value;
			userName = getUserName(vo);
		} else if (value instanceof String) {
			SgClientProgramUserVO vo = getSgClientProgramUserVOByUserName(value.toString());
			userName = getUserName(vo);
		}
		// When no name results, as with a null value, another type or a failed lookup, the text
		// set by the superclass call stays.
		if (userName != null && !"".equals(userName)) {
			setText(getRendererHtmlText(userName, isSelected));
			setToolTipText(userName);
		}
		
		return this;
	}
	
	private SgClientProgramUserVO  getSgClientProgramUserVOByUserName(String userName) {
		try {
			return AddressServerActionManager.getInstance().getSgClientProgramUser(userName);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			
			return null;
		}
	}
	
	private  String getUserName(SgClientProgramUserVO vo) {
		if (vo == null) {
			return "";
		}
		String userName = vo.getUserName();
		String custId = vo.getCustID();
		String type = vo.getType();
		// D 类型用户的用户名带有 ".custId" 后缀，显示时去掉
		if (type != null && Constant.SGType.D.equalsIgnoreCase(type)
				&& userName !=null && custId != null
				&& userName.contains("."+custId)) {
			// Example: user name "bob.C01" with custId "C01" keeps the first 7 - 3 - 1 = 3
			// characters, giving "bob"; the cut always takes custId's length plus one from the
			// end.
			userName = userName.substring(0,userName.length() - custId.length() -1);
		}
		return userName;
	}


	/**
	 * Only a VO value opens the user UI; a String cell is rendered but does nothing on click.
	 */
	public void actionPerformed(Component parent, Object value) {
		if (value instanceof SgClientProgramUserVO) {
			SGUserActionManager.showSgUserUI(parent, (SgClientProgramUserVO) value);
		}
	}

}

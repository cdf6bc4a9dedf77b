/*
 * Shows a subcompany's chart of accounts with the inherited button bar hidden: element 0 supplies
 * the accounts, copied into a list, and element 1, a SubcompanyVO, adds its ID, name and server
 * address to the title.
 */
package bb.gui.acc.multicom;

import bb.common.SubcompanyVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.ChartOfAccountUI;

import java.util.ArrayList;
import java.util.Collection;

public class ChartAccountUI extends ChartOfAccountUI{
	public ChartAccountUI() {
		super();
		getButtonPane().setVisible(false);
	}
	public void setVO(Object[] dataAndSubcompany) {
		super.setVO(new ArrayList((Collection)dataAndSubcompany[0]));
		
		SubcompanyVO vo = (SubcompanyVO)dataAndSubcompany[1];
		String title = AccountingUtil.getString("ChartAccountUI.Title",new String[]{vo.getAddressID(), vo.getCompanyName(), vo.getIpAddress(), getTitle()});
		setTitle(title);
	}
}

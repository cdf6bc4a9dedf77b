/*
 * Lists miscellaneous document settings in a paged table whose rows and total count come from the
 * company-setting server actions. The base list UI calls getTotalCount for the row total and
 * queryFromServer for each page, and builds its table once through createTable. Rows are bound to
 * MiscDocumentSettingVO, and the list's actions come from a MiscDocumentSettingActionManager tied
 * to this list.
 */
package bb.gui.doc.miscdoc;

import bb.common.MiscDocumentSettingVO;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.MiscDocTypeRenderer;
import bb.gui.doc.DocumentUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class MiscDocumentSettingListUI extends AbstractListUI{

	public MiscDocumentSettingListUI() {
		super(false);
	}
	
	protected AbstractActionManager createActionManager() {
		return new MiscDocumentSettingActionManager(this);
	}

	public int getTotalCount() throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().getAllMiscDocSettingCount();
	}

	protected Class getVOClass() {
		return MiscDocumentSettingVO.class;
	}

	/**
	 * Both paging arguments go to the server unchanged, so the offset and page-size rules are
	 * those of findAllMiscDocSetting.
	 */
	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findAllMiscDocSetting(firstIndex, maxLength);
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		// Every column key is this prefix plus a VO property name, for example bb2.serverIp, and
		// the whole list is registered for the BB2Node class below.
		String prefix = "bb2.";
		// Columns appear in the order they are added here; the document type column and the two
		// flag columns, saveToFtp and locked, get dedicated renderers.
		att.add(HyperElementTable.createClientProperty(prefix + "documentType", DocumentUtil
				.getString("MiscDocumentSettingListUI.DocumentType"), false, new MiscDocTypeRenderer()));
		
		att.add(HyperElementTable.createClientProperty(prefix + "saveToFtp", DocumentUtil
				.getString("MiscDocumentSettingListUI.SaveToFtp"), false, new BooleanRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "serverIp", DocumentUtil
				.getString("MiscDocumentSettingListUI.ServerIp"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "serverPort", DocumentUtil
				.getString("MiscDocumentSettingListUI.ServerPort"), false));
		// The user-name header text goes through removeLastColon, so a label ending in a colon
		// shows without it; the table has no password column at all.
		att.add(HyperElementTable.createClientProperty(prefix + "userName", StringUtil
				.removeLastColon(DocumentUtil.getString("MiscDocumentSettingListUI.UserName")), false));
	
		att.add(HyperElementTable.createClientProperty(prefix + "ftpPath", DocumentUtil
				.getString("MiscDocumentSettingListUI.FtpPath"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "localPath", DocumentUtil
				.getString("MiscDocumentSettingListUI.LocalPath"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "locked", DocumentUtil
				.getString("MiscDocumentSettingListUI.Locked"), false, new BooleanRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "remarks", DocumentUtil
				.getString("MiscDocumentSettingListUI.Remarks"), false));
		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();
		return table;
	}

	public String getHeaderTitle() {
		return DocumentUtil.getString("MiscDocumentSettingListUI.AllDocumentTypeSetting");
	}

}

/*
 * Builds a two-group home page for prepayment records and opens one prepayment form by its key. On
 * the first tab, each group gets a title entry added with a null pane, followed by two search
 * panes: a lookup and a multi-field search in the first group, and two purchase-order panes in the
 * second. getAPPreapyUI fetches the record, then loads the form class by reflection and hands it
 * the record; showAPPrepay only shows what that returns.
 */
package bb.gui.acc.apprepay;

import bb.common.ApPrepayVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageGroupPane;

import java.awt.Component;
import java.lang.reflect.Method;

public class APPrepayHomePage extends BaseHomePage{
	@SuppressWarnings("deprecation")
	public APPrepayHomePage() {
		super(2);
		HomePageGroupPane mainpane=getTabPane(0).getGroupPane(0);
		mainpane.addSearchPane(null, AccountingUtil.getString("APHomePage.APPrepay"));
		mainpane.addSearchPane(new APPrepayHomepageLookupPane());	
		mainpane.addSearchPane(new APPrepayHomepageByAppSearchPane());		
		mainpane = getTabPane(0).getGroupPane(1);
		mainpane.addSearchPane(null, AccountingUtil.getString("APHomePage.MakeAPPrepay"));
		mainpane.addSearchPane(new APPrepayHomepageLookupPOWithPrepayWithoutPayable());
		mainpane.addSearchPane(new APPrepayHomePageSearchPOWithPrepayWithoutPayable());
		setTitle(AccountingUtil.getString("APHomePage.APPrepay"));
	}

	public static ClientUI getAPPreapyUI(Component parent,String apPrepay) {
		try {
			ApPrepayVO vo = AccountingServerActionManager.getInstance().getApPrepayByPK(apPrepay);
			// A missing record shows a no-data message and returns null before any class is
			// loaded.
			if(vo == null) {
				CommonUI.showNoData(parent);
				return null;
			}
			AbstractMainUI mainUI =AbstractMainUI.getInstance(); 
			@SuppressWarnings("unused")
			String bizPackage=mainUI.getGUIMainPackage();
			// With a main package of x, the class loaded is x.acc.apprepay.ApPrepayUI. It needs a
			// no-arg constructor and a setVO(ApPrepayVO) declared on that class itself, because
			// getDeclaredMethod skips inherited methods.
			String className=mainUI.getGUIMainPackage()+"."+"acc.apprepay.ApPrepayUI";
			Class clazz =Class.forName(className);
			ClientUI ui = (ClientUI)clazz.newInstance();
			Method m=clazz.getDeclaredMethod("setVO", new Class[]{ApPrepayVO .class});
			m.invoke(ui, new Object[]{vo});
			return ui;
		} catch (Exception e) {
			// A failure in either the server call or reflection is shown to the user and becomes
			// null, so callers only check for null.
			ClientUtil.showException(e);
			return null;
		} 
	}
	
	public static void showAPPrepay(Component parent,String apPrepay) {
		ClientUI ui = getAPPreapyUI(parent,apPrepay);
		if(ui!=null) ui.setVisible();
	}
	
}

/*
 * Shows the sales order on-time help as read-only HTML in a client panel. The page is a classpath
 * resource whose name is built from the current client locale.
 */
package bb.gui.sales.so;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;

import java.awt.BorderLayout;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;

public class SalesOnTimeHelpUI extends ClientUI {
	public SalesOnTimeHelpUI() {
		super.setTitle(SalesUtil.getString("SalesOnTimeHelpUI.HelpforSalesOrderOnTime"));
		setBorder(BorderFactory.createEmptyBorder());

		JEditorPane paneType = new JEditorPane();
		paneType.setContentType("text/html");
		paneType.setEditable(false);
		setPage(paneType, getLocaleSuffix("sales_onTime_help", "html"));

		paneType.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 0));

		add(paneType, BorderLayout.CENTER);
	}

	private String getLocaleSuffix(String file, String suffix) {
		// For a locale with language en and country US this yields
		// "/bb/gui/i18n/help/sales_onTime_help_en_US.html"; an empty country still adds the
		// underscore.
		return "/bb/gui/i18n/help/" + file + "_" + ClientContext.getLocale().getLanguage() + "_" + ClientContext.getLocale().getCountry() + "." + suffix;
	}

	private void setPage(JEditorPane pane, String file) {
		try {
			pane.setPage(getClass().getResource(file));
		} catch (IOException ex) {
			// A load failure is shown to the user rather than thrown, so the panel is still built,
			// with an empty editor.
			ClientUtil.showException(this, ex);
		}
	}

}

/*
 * Handles clicks on a quote document cell: it downloads the document and shows an open-or-save
 * dialog. It acts only on QuoteDocumentVO values with a positive length. A missing name falls back
 * to quote number, a dot and getIi, for example "Q100.3". Server failures restore the default
 * cursor and show the exception.
 */
package bb.gui.sales.quote;

import bb.common.MiscDocAgent;
import bb.common.QuoteDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;

public class QuoteDocumentRenderer extends CenteredHyperRenderer implements CustomRenderer {

	public void actionPerformed(Component parent, Object value) {
		if (value instanceof QuoteDocumentVO) {
			QuoteDocumentVO vo = (QuoteDocumentVO) value;
			// Documents of length zero or less are ignored.
			if (vo != null && vo.getDocLength() > 0) {
				try {
					MiscDocAgent agent = QuoteActionManager.getDocAgent(vo);
					String docName = vo.getDocName();
					if (ClientUtil.isNullObject(docName)) {
						docName = vo.getQuoteNumber() + "." + vo.getIi();
					}
					byte[] document = SalesServerActionManager.getInstance().downloadQuoteDocument(agent);
					OpenAndSaveDialog.showOpenAndSaveDialog(parent, document, vo.getExtension(), docName);
				} catch (ServerActionException ex) {
					// The default cursor is restored before the error is shown.
					ClientUtil.showDefaultCursor(parent);
					ClientUtil.showException(parent, ex);
				}
			}
		}
	}
}

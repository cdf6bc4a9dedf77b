/*
 * Link cell that opens a tab listing audit part-in-QA records for the part in the clicked row. It
 * uses the row's part number, type and source.
 */
package bb.gui.swing.renderer;

import bb.common.AuditPartInQAResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.inventory.InQADetailListUI;

import java.awt.Component;
import java.util.Collection;

/**
 * Show detailed data of InQAResult.
 *
 * @see bb.gui.ware.inventory.InQADetailListUI
 */
public class InQADetailListRenderer extends CenteredHyperRenderer implements CustomRenderer {

    /**
     * 实现链接的点击动作 响应函数
     *
     * @param parent The parent component.
     * @param vo     The detailListResult.
     */
    public void actionPerformed(Component parent, Object vo) {
        // The row object must be an AuditPartInQAResult; any other type throws a
        // ClassCastException.
        final String pn = ((AuditPartInQAResult) vo).getPartNumber();
        final String type = ((AuditPartInQAResult) vo).getPartType();
        final String from = ((AuditPartInQAResult) vo).getPartFrom();

        // Nothing opens unless all three keys are present.
        if (pn == null || type == null || from == null)
            return;

        InQADetailListUI detail = new InQADetailListUI() {
            // Holds the full server result between the count query and the data query.
            Collection c = null;

            @Override
            public int getTotalCount() throws ServerActionException {
                // The whole result is fetched here and cached, so queryFromServer depends on this
                // having run first; otherwise it returns null.
                c = WarehouseServerActionManager.getInstance().getAuditPartInQA(pn, type, from);

                return c.size();
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Paging arguments are ignored and the full cached collection is returned each
                // time.
                return c;
            }

            @Override
            public String getHeaderTitle() {
                return BB2Translator.getString("InQADetailListRenderer.PartInQADetailList");
            }

        };

        AbstractMainUI.getInstance().showTab(detail);
    }
}

/*
 * A checkable table of part drawings, where each BB2Node row shows part, drawing revision,
 * language, extension and a drawing link. Clicking the link passes the row's PartDwfAgent to
 * POItemDwfRenderer. It optionally checks engineering group permission, downloads the drawing
 * through the engineering server and opens the bytes as a local file.
 */
package bb.gui.pur.po;

import bb.common.PartDwfAgent;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.DownloadRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.PartRenderer;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTable;

import twaver.ElementAttribute;

public class POPartDwfTable extends HyperElementTable {

    public POPartDwfTable() {

        // The checkbox column comes first, so rows can be ticked before the remaining columns are
        // added.
        ArrayList<ElementAttribute> attributes =
            getSelectableAttributes(PurchasingUtil.getString("POSendMailTable.Checked"), true,
                                    true);

        // This column is drawn with PartRenderer rather than as plain text.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType",
                                                              PurchasingUtil.getString("POPartDwfTable.Part"),
                                                              false, new PartRenderer()));

        attributes.add(HyperElementTable.createClientProperty("bb2.drawingRevision",
                                                              PurchasingUtil.getString("POPartDwfTable.Revision"),
                                                              false));

        attributes.add(HyperElementTable.createClientProperty("bb2.language",
                                                              PurchasingUtil.getString("POPartDwfTable.Language"),
                                                              false));

        attributes.add(HyperElementTable.createClientProperty("bb2.extension",
                                                              PurchasingUtil.getString("POPartDwfTable.Extension"),
                                                              false));

        // Cells in this column use POItemDwfRenderer, so a click hands the cell value to its
        // actionPerformed.
        attributes.add(HyperElementTable.createClientProperty("bb2.drawing",
                                                              PurchasingUtil.getString("POPartDwfTable.Drawing"),
                                                              false, new POItemDwfRenderer()));


        // The columns apply only to BB2Node rows, and initExtendColumn runs after registration so
        // it sees the full list.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();


    }


    // downloads the drawing from the server when the cell link is clicked
    public static class POItemDwfRenderer extends DownloadRenderer implements CustomRenderer {
        @Override
        public boolean isHyperLinkable(JTable table, int row, int column) {
            // Every drawing cell is shown as a link, whatever its row or column.
            return true;
        }

        /**
         * Values that are not a PartDwfAgent are ignored, so nothing is downloaded or opened for
         * them.
         */
        public void actionPerformed(Component parent, Object value) {

            if (value instanceof PartDwfAgent) {
                PartDwfAgent agent = (PartDwfAgent)value;

                String partNumer = agent.getPartNumber();
                String revision = agent.getDrawingRevision();
                // A null or empty extension falls back to "dwf", so the opened file always has an
                // extension.
                String extension = (agent.getExtension() == null || agent.getExtension().isEmpty()) ? "dwf" : agent.getExtension();
                String language = agent.getLanguage();

                // Name pattern is part_revision_language. For example, part P100, revision B and
                // language EN give "P100_B_EN"; a null part gives the text "null", as Java string
                // concatenation does.
                String fileName = partNumer + "_" + revision + "_" + language;
                byte[] content = null;
                try {


                    // The permission check only runs when the company setting enables engineering
                    // group users. A denied part shows a message and returns before any download.
                    if (CompanySettingsUtil.isShowEngGroupUser(AbstractMainUI.getInstance())) {
                        boolean hasPermission = EngServerActionManager.getInstance().isCurrentUserHasEngGroupPermission(new PartPK(agent.getPartNumber(), agent.getPartType()));
                        if (!hasPermission) {

                            CommonUI.showMessage(AbstractMainUI.getInstance(), EngineeringUtil.getString("DocumentUtil.noPremission"));
                            return;
                        }
                    }


                    // A server error is shown by the catch below, and content then stays null.
                    content = EngServerActionManager.getInstance().downloadFtpDWF(agent);
                } catch (ServerActionException e1) {
                    ClientUtil.showException(e1);

                }
                ClientUtil.createAndOpenFile(parent, fileName, extension, content);

            }


        }
    }


}

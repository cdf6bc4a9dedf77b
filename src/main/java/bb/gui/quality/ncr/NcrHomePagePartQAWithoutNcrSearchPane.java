/*
 * Lists parts sitting in QA that have no NCR yet, filtered by the part number entered on the home
 * page. The list pages its rows from the quality server and counts them separately. When the user
 * types a quick search, it runs the same two server calls with that text. Its table shows the
 * part, quantity, cost, receipt details, comments and serial number, plus a final column drawn by
 * PartInQATable.NcrRenderer.
 */
package bb.gui.quality.ncr;

import bb.common.PartInQAVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartInQATable;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.CostOrPriceControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;
import bb.gui.swing.renderer.PartRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class NcrHomePagePartQAWithoutNcrSearchPane extends HomePageSingleRowSearchPane {

    public NcrHomePagePartQAWithoutNcrSearchPane() {
        super(QualityUtil.getString("NcrHomePageByPNSearchPane.Part#"),
                new PartNumberBrowsePane(),
                QualityUtil.getString("NcrHomePageByPNSearchPane.2SearchPartInQA"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Read once and held in a final local. Paging and recounting keep using the part number
        // present when the search ran, even if the field is edited afterwards.
        final String input = ((PartNumberBrowsePane) getComponent()).getText();

        AbstractListUI ui = new AbstractListUI() {

            // Returns at most length rows starting at firstIndex for the captured part number.
            // getTotalCount must use the same filter so that paging stays consistent with the
            // count.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findAllPartInQAsToMakeNCR(input,
                        firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getAllPartInQAsToMakeNCRCount(input);
            }

            // Quick search swaps the captured part number for the typed text but calls the same
            // server methods, so matching rows come from the server again.
            public Collection getDataOnQuickSearch(String quickSearchText, int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findAllPartInQAsToMakeNCR(
                        quickSearchText, firstIndex, length);
            }

            public int getCountOnQuickSearch(String quickSearchText) throws ServerActionException {
                return QualityServerActionManager.getInstance().getAllPartInQAsToMakeNCRCount(quickSearchText);
            }

            // Tells the base list that each row is a PartInQAVO.
            protected Class getVOClass() {
                return PartInQAVO.class;
            }/*  end getVOClass  */

            // Each column is an attribute keyed by a property name with the bb2. prefix, a
            // localized header, false as the third argument and an optional renderer. The list is
            // registered for BB2Node elements before initExtendColumn is called.
            public TTable createTable() {
                HyperElementTable result = new HyperElementTable();
                ArrayList<ElementAttribute> atts = new ArrayList<ElementAttribute>();
                String prefix = "bb2.";
                atts.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.PartPK:partNumber+partType",
                        QualityUtil.getString("PartInQAVO.PartNumber"),
                        false, new PartRenderer()));
                atts.add(HyperElementTable.createClientProperty(prefix + "Quantity",
                        QualityUtil.getString("PartInQAVO.Quantity"),
                        false, new NumberRenderer()));
                atts.add(HyperElementTable.createClientProperty(prefix + "Cost",
                        QualityUtil.getString("PartInQAVO.Cost"),
                        false, new CostOrPriceControlledDecimalRenderer()));
                atts.add(HyperElementTable.createClientProperty(prefix + "ReceivedDate",
                        QualityUtil.getString("PartInQAVO.ReceivedDate"),
                        false, new DateRenderer()));
                atts.add(HyperElementTable.createClientProperty(prefix + "ReceivedBy",
                        QualityUtil.getString("PartInQAVO.ReceivedBy"),
                        false));
                atts.add(HyperElementTable.createClientProperty(prefix + "ReceivedFrom",
                        QualityUtil.getString("PartInQAVO.ReceivedFrom"),
                        false));
                atts.add(HyperElementTable.createClientProperty(prefix + "Comments",
                        QualityUtil.getString("PartInQAVO.Comments"),
                        false));
                atts.add(HyperElementTable.createClientProperty(prefix + "SerialNo",
                        QualityUtil.getString("PartInQAVO.SerialNo"),
                        false));
                atts.add(HyperElementTable.createClientProperty(prefix + "text:MakeNCR",
                        QualityUtil.getString("PartInQAVO.MakeNCR"),
                        false, new PartInQATable.NcrRenderer()));

                result.registerElementClassAttributes(BB2Node.class, atts);
                result.initExtendColumn();
                return result;

            }/*  end createTable */

            public String getHeaderTitle() {
                return QualityUtil.getString("NcrHomePageByPNSearchPane.PartinQAwithoutNCR");
            }/*    end getHeaderTitle  */

            // Ignores quickSearchText, so a quick search keeps the same title as the full list.
            public String getQuickSearchTitle(String quickSearchText) {
                return QualityUtil.getString("NcrHomePageByPNSearchPane.PartinQAwithoutNCR");
            }

        };
        return ui;

    }/*  end getSearchResultUI   */
}

/*
 * Provides a home-page search panel for traceable parts, with five rows: part number, part type,
 * detection level, category ids and specification ids. The constructor pairs each label with its
 * input component and fills the detection level with a default of 0. getSearchResultUI first
 * checks the level field; if the check fails it resets the field and returns no UI. Otherwise it
 * returns a paged result list. That list's getters read the criteria through getValue, and both
 * the total count and each page query pass the same five criteria to EngServerActionManager.
 */
package bb.gui.eng.trace;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.JComponent;

public class TraceaHomepageSearchByPartPane extends HomePageMultiRowSearchPane
{
    public TraceaHomepageSearchByPartPane()
    {
        // The label array and the component array are matched by position, so index 2 is the
        // NumberTextField that the later getInputComponent(2) casts rely on; the last argument is
        // the pane title.
        super(new String[]{
                EngineeringUtil.getString("TraceaHomepageSearchByPartPane.PartNumber"),
                EngineeringUtil.getString("TraceaHomepageSearchByPartPane.PartType"),
                EngineeringUtil.getString("TraceaHomepageSearchByPartPane.DetectionLevel"),
                EngineeringUtil.getString("TraceaHomepageSearchByPartPane.CategoryIds"),
                EngineeringUtil.getString("TraceaHomepageSearchByPartPane.SpecificataionIds")
        }, new JComponent[]{
                new PartNumberBrowsePane(false),
                new PartTypeComboBox(),
                new NumberTextField(),
                new CategoryIdPopupButton(),
                new SpecificationIdPopupButton()
        }, EngineeringUtil.getString("TraceaHomepageSearchByPartPane.2SearchbyPart"));
        // 评分默认值为0
        ((NumberTextField) getInputComponent(2)).setText(BigDecimal.ZERO, 0);
    }

    /**
     * Returns null when the level is not accepted, so no result UI is built; any other input
     * produces a new result list on every call.
     */
    @Override
    public ClientUI getSearchResultUI() throws ServerActionException
    {
        //评分输入框必须输入
        if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("TraceaHomepageSearchByPartPane.DetectionLevel"), (NumberTextField) getInputComponent(2), this))
        {
            ((NumberTextField) getInputComponent(2)).setText(BigDecimal.ZERO, 0);
            // The field has just been reset to 0, so the next search starts from a value that
            // passes the check.
            return null;
        }
        PartTraceableResultListUI ui = new PartTraceableResultListUI()
        {
            public String getPartNumber()
            {
                return (String) getValue(0);
            }

            public String getPartType()
            {
                return (String) getValue(1);
            }

            public int getTraceLevel()
            {
                // The level criterion is read as a String and parsed to an int, so a field value
                // of "3" becomes 3.
                return Integer.valueOf((String) getValue(2));
            }

            public String[] getCategoryIds()
            {
                return (String[]) getValue(3);
            }

            public Short[] getSpecificationIds()
            {
                return (Short[]) getValue(4);
            }

            @Override
            public int getTotalCount() throws ServerActionException
            {
                // The count and the page query take the same five criteria in the same order, so
                // the reported total describes the rows that the pages return.
                return EngServerActionManager.getInstance().getTraceableCategoriesByPartCount(
                        getPartNumber(), getPartType(), getTraceLevel(), getCategoryIds(), getSpecificationIds());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
            {
                // firstIndex and maxLength are passed through unchanged, so paging is done by the
                // server call and not by this class.
                return EngServerActionManager.getInstance().findTraceableCategoriesByPart(
                        getPartNumber(), getPartType(), getTraceLevel(), getCategoryIds(), getSpecificationIds(), firstIndex, maxLength);
            }
        };
        return ui;
    }
}

/*
 * Lets the user look up an inspection conformance report from the home page by typing its number,
 * then opens its detail view. getSearchResultUI starts an AbstractDetailThread. Its
 * queryFromServer fetches the report by the typed text, and its actionPerformed shows IcrDetailUI
 * or a no-data notice. The method itself returns null.
 */
package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 * 在HomePage中显示<BR>
 * UI for lookup IR in HomePage
 */
public class IcrHomePageLookupIcrPane extends HomePageSingleTextFieldSearchPane
{

    /**
     * 构造函数<BR>
     * The constructor
     */
    public IcrHomePageLookupIcrPane()
    {
        super(QualityUtil.getString("IcrHomePageLookupIcrPane.2LookUpICR"),false);//$NON-NLS-1$
        // The field starts out holding IR, which the user edits into the full number before
        // searching.
        getTextField().setText("IR");//$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane#getSearchResultUI(java.lang.String)
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        new AbstractDetailThread(this)
        {

            public void actionPerformed(Object o) throws Exception
            {
                // instanceof is false for null, so a lookup that finds no report falls through to
                // the no-data notice.
                if (o instanceof InspectionConformanceReportVO)
                {
                    InspectionConformanceReportVO vo =
                            (InspectionConformanceReportVO) o;
                    IcrDetailUI ui = new IcrDetailUI();
                    ui.setVO(vo);
                    ui.setVisible();
                }
                else
                {
                    CommonUI.showNoData(IcrHomePageLookupIcrPane.this);
                }
            }

            public Object queryFromServer() throws ServerActionException
            {
                return QualityServerActionManager.getInstance().findIcrById(
                        input);
            }
        }.execute();
        // Any window is opened by the thread's actionPerformed callback, not through this return
        // value.
        return null;
    }

}

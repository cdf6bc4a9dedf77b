/*
 * Home-page search for the reject rate of one non-conformance code within a date range. The pane
 * has three inputs, a text field and two date pickers, read back by index. The result UI it builds
 * asks the server for a total count and for pages of matching records using those inputs.
 */
package bb.gui.quality.nc;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class NcCodeRejectRateHomePageSearchPane extends HomePageMultiRowSearchPane
{
    public NcCodeRejectRateHomePageSearchPane()
    {
        super(new String[]
        { QualityUtil.getString("NcCodeRejectRateHomePageSearchPane.NCCode"),QualityUtil.getString("NcCodeRejectRateHomePageSearchPane.DateFrom"),QualityUtil.getString("NcCodeRejectRateHomePageSearchPane.DateTO") }, new JComponent[]
        { new JTextField(),new JDatePicker(),new JDatePicker() },QualityUtil.getString("NcCodeRejectRateHomePageSearchPane.2SearchNCCodeRejectRate"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException
    {
        // These getters read the pane each time they are called, so the count, each page query and
        // the header all use the current field values. Indices 0, 1 and 2 follow the order of the
        // component array passed to the constructor.
        NCCodeRejectRateListUI ui = new NCCodeRejectRateListUI()
        {
            public String getNCCode()
            {
                return (String)getValue(0);
            }
            
            public Date getDateFrom()
            {
                return (Date)getValue(1);
            }
            
            public Date getDateTO()
            {
                return (Date)getValue(2);
            }

            @Override
            public int getTotalCount() throws ServerActionException
            {
                return  QualityServerActionManager.getInstance().getNCQsByNCCodeCount(getNCCode(),getDateFrom(), getDateTO());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
            {
                // firstIndex and maxLength pick one page of results on the server, e.g. 0 and 50
                // for the first fifty records.
                return QualityServerActionManager.getInstance().findNCQsByNCCode(getNCCode(), getDateFrom(),getDateTO(),firstIndex, maxLength);
            }

            @Override
            public String getHeaderTitle()
            {
                return QualityUtil.getString("NcCodeRejectRateHomePageSearchPane.NCCodeRejectRateFor",getNCCode());
            }
        };   
        return ui;
    }
}

/*
 * Searches disassemble work orders by a date range plus optional filters, and shows the results in
 * a paged item list. The label and component arrays are built in parallel by index, and their
 * length depends on the company's changed-approval setting. With the setting on there are 13
 * entries, with a hold checkbox at 11 and the company-unit account picker at 12; with it off there
 * are 12, with the picker at 11. The anonymous list subclass reads each filter back by the same
 * index and passes them all to the server, both for the count and for each page.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ProjectComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.security.user.UserPickPane;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.table.TTable;

public class DisassembleWorkOrderHomePageSearchByDatePane extends HomePageMultiRowSearchPane
{
    public DisassembleWorkOrderHomePageSearchByDatePane()
    {
        // The setting is read once for the labels and once for the components; both reads must
        // agree, or the two arrays differ in length.
        super(getLabels(CompanySettingsUtil.isUseChangedApproval(null)),
		getComponents(CompanySettingsUtil.isUseChangedApproval(null)),WorkOrderUtil.getString("DisassembleWorkOrderHomePageSearchByDatePane.2SearchbyDate"));
    }

    /**
     * Returns the row labels in display order. Index 11 holds either the hold label or the account
     * label, depending on the flag, and every index here must match getComponents and the getters
     * in getSearchResultUI.
     */
    private static String[] getLabels(boolean isUseChangedApproval)
    {
    	String[] labels = null;

        if (isUseChangedApproval == true) {
        	labels = new String[13];
            // index:11, Hold
            labels[11] = WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Hold");
            // index:12, CompanyUnit
            labels[12] = WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.ACCT");            
        } 
        else {
        	labels = new String[12];
        	// index:11, CompanyUnit
        	labels[11] = WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.ACCT");        	
        }

        // 0
        labels[0] = WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.DateType");

        // 1
        labels[1] = GeneralUtil.getString("General.FromDateSemicolon");

        // 2
        labels[2] = GeneralUtil.getString("General.ToDateSemicolon");

        // 3
        labels[3] = WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.PartNumber");

        // 4
        labels[4] = WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Type");

        // 5
        labels[5] = ClientUtil.getAddressDescriptionID(true);

        // 6
        labels[6] = WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Project");

        // 7
        labels[7] = WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Originator");

        // 8
        labels[8] = WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.RelatedDoc");

        // 9
        labels[9] = WorkOrderUtil.getString("WorkOrderUIGeneralPane.Contact");

        // 10
        labels[10] = WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Status");    
        
        return labels;
    }

    /**
     * Builds the input component for each row, paired with the label at the same index. The
     * from-date picker starts at the first day of the current month from
     * ClientUtil.getMonthFirstDay; the to-date picker starts with its default value.
     */
    private static JComponent[] getComponents(boolean isUseChangedApproval)
    {
    	JComponent[] coms = null;

        if (isUseChangedApproval == true) {
    		coms = new JComponent[13];
    		// Hold
            coms[11] = new JCheckBox();
            // index:12
            coms[12] = new CompanyUnitAccountPickPane();
        } 
    	else {
    		coms = new JComponent[12];
    		// index:11
    		coms[11] = new CompanyUnitAccountPickPane();
        }

        // 0
        coms[0] = new DateTypeComboBox(new String[]{"STARTDATE", "DUEDATE"});

        // 1
        coms[1] = new JDatePicker(ClientUtil.getMonthFirstDay());

        // 2
        coms[2] = new JDatePicker();

        // 3
        coms[3] = new PartNumberBrowsePane();

        // 4
        coms[4] = new PartTypeWithAllComboBox();

        // 5
        coms[5] = new AddressBrowserPickPane(new String[]{Constant.CVAddressType.VENDOR,Constant.CVAddressType.DEPARTMENT});

        // 6
        coms[6] = new ProjectComboBox();

        // 7
        coms[7] = new UserPickPane(false, true);

        // 8
        coms[8] = new JTextField();

        // 9
        coms[9] = new JTextField();

        // 10
        coms[10] = new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "NOT APPROVED", "ALL"});

        return coms;
    }

    /**
     * Each call returns a new list UI. Its private getters call the list UI's own getValue with
     * the same indices used for the rows above.
     */
    public ClientUI getSearchResultUI() throws ServerActionException
    {
    	DisassembleWorkOrderItemListUI listUI = new DisassembleWorkOrderItemListUI()
        {
            private String getDateType()
            {
                return (String) this.getValue(0);
            }
            private Date getDateFrom()
            {
                return (Date) this.getValue(1);
            }
            private Date getDateTo()
            {
                return (Date) this.getValue(2);
            }
            private String getPartNumber()
            {
                return (String) this.getValue(3);
            }
            private String getPartType()
            {
                return (String) this.getValue(4);
            }
            private String getVendorId()
            {
                return (String) this.getValue(5);
            }
            private String getProject()
            {
                return (String) this.getValue(6);
            }
            private String getCreater()
            {
            	return (String) this.getValue(7);
            }
            private String getRelatedDoc()
            {
                return (String) this.getValue(8);
            }
            private String getContact()
            {
                return (String) this.getValue(9);
            }
            private String getStatus()
            {
                return (String) this.getValue(10);
            }
            // Without changed approval there is no hold checkbox, so false is sent. The setting is
            // re-read on every call and must still match the value used when the rows were built.
            private boolean isLock()
            {
                if (CompanySettingsUtil.isUseChangedApproval(null))
                    return (Boolean) this.getValue(11);
                else
                    return false;
            }
            // The account picker's value is read as a string array, with [0] the company unit and
            // [1] the account number; its index moves from 12 to 11 when the setting is off. For
            // example, with the setting off, getValue(11) returning {unit, acct} makes this method
            // return acct.
            private String getAccountNumber()
            {
                if (CompanySettingsUtil.isUseChangedApproval(null))
                    return ((String[])this.getValue(12))[1];
                else
                    return ((String[])this.getValue(11))[1];
            }
            private String getCompanyUnit()
            {
                if (CompanySettingsUtil.isUseChangedApproval(null))
                    return ((String[])this.getValue(12))[0];
                else
                    return ((String[])this.getValue(11))[0];
            }
            // The count query and the page query pass the same fourteen filters in the same order,
            // so the total matches the rows being paged; the page query adds firstIndex and
            // maxLength.
            public int getTotalCount() throws ServerActionException
            {
                return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderListResultsByDateCount(getDateType(),getDateFrom(),getDateTo(),
                        getPartNumber(),getPartType(),getVendorId(),getProject(),getCreater(),getRelatedDoc(),getContact(), getStatus(), isLock(), getAccountNumber(), getCompanyUnit());
            }
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
            {
            	return WorkOrderServerActionManager.getInstance().findDisassembleWorkOrderListResultsByDate(getDateType(),getDateFrom(),getDateTo(),
                        getPartNumber(),getPartType(),getVendorId(),getProject(),getCreater(),getRelatedDoc(),getContact(), getStatus(), isLock(), getAccountNumber(), getCompanyUnit(),firstIndex, maxLength);
            }
            // Uses the table layout that initTableByDate builds for date searches.
            protected TTable createTable()
            {
            	return initTableByDate();
            }
            // Starts from the base title and appends a label and value for each filter that
            // ClientUtil.isNullObject reports as not null, checked in this order: from date, to
            // date, part number, type, vendor ID, project, originator. For example, a from date
            // alone gives the base title, the from-date label and the localized date, joined by
            // single spaces. Related doc, contact, status, hold and account never appear in the
            // title.
            public String getHeaderTitle()
            {
            	String title = WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWO");

                if (!ClientUtil.isNullObject(getDateFrom()))
                    title += " " + GeneralUtil.getString("General.FromDateSemicolon") + " " + ClientUtil.getDateLocalString(getDateFrom());

                if (!ClientUtil.isNullObject(getDateTo()))
                    title += " " + GeneralUtil.getString("General.ToDateSemicolon")  + " " + ClientUtil.getDateLocalString(getDateTo());

                if (!ClientUtil.isNullObject(getPartNumber()))
                    title += " " + WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.PartNumber") + " " + getPartNumber();

                if (!ClientUtil.isNullObject(getPartType()))
                    title += " " + WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Type") + " " + getPartType();

                if (!ClientUtil.isNullObject(getVendorId()))
                    title += " " +ClientUtil. getAddressDescriptionID(true) + " " + getVendorId();

                if (!ClientUtil.isNullObject(getProject()))
                    title += " " + WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Project") + " " + getProject();

                if (!ClientUtil.isNullObject(getCreater()))
                    title += " " +WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Originator")+" "+ getCreater();

                return title;
            }
        };

        // Nothing is queried in this method; the server is reached only when the list UI calls
        // getTotalCount or queryFromServer.
        return listUI;
    }
}

/*
 * Home-page search pane for bills, filtered by number, type, date kind and range, last change user
 * and origin, with an extra status row when the company uses BOM approval. The constructor picks
 * one of two label and component layouts from that setting. The field i holds the same setting as
 * an offset of 1 or 0, so later fields are read at the right index. getSearchResultUI returns a
 * BomListUI whose private getters call getValue at each use, so paging, counting and the header
 * all take the filters through them. showMfg decides whether manufacturing or plain bills are
 * searched and shown.
 */
package bb.gui.eng.bom;

import bb.common.BillWithPartInfoResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.BaseListTable;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.table.TTable;

public class BomHomePageSearchPane extends HomePageMultiRowSearchPane {

	/**
	 * Chooses manufacturing-BOM mode; it changes the button text and is passed to both server
	 * queries and to every detail view opened from the list.
	 */
	boolean showMfg = false;
	
	// row offset caused by the optional status row shown when BOM approval is in use
	private int i = CompanySettingsUtil.isUseBomApproval(AbstractMainUI.getInstance()) ? 1 : 0;

    public BomHomePageSearchPane() {
    	// The no-argument form searches plain, non-manufacturing bills.
    	this(false);

    }
	
    public BomHomePageSearchPane(boolean showMfg) {
		// The approval setting is read twice, once for the labels and once for the components, and
		// both arrays must keep the same length and order; for example, with approval the status
		// combo sits at index 2 and the date type at 3, and without it the date type is at 2.
		super(
			CompanySettingsUtil.isUseBomApproval(AbstractMainUI.getInstance()) 
			? new String[] {
						EngineeringUtil.getString("BomHomePageByBomSearchPane.BomNumber"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.BomType"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.Status"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.DateType"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.DateFrom"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.DateTo"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.LastChangeUser"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.Origin")
				}
			: new String[] {
						EngineeringUtil.getString("BomHomePageByBomSearchPane.BomNumber"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.BomType"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.DateType"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.DateFrom"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.DateTo"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.LastChangeUser"),
						EngineeringUtil.getString("BomHomePageByBomSearchPane.Origin")
				},
			CompanySettingsUtil.isUseBomApproval(AbstractMainUI.getInstance()) 
			? new JComponent[] {
						new BillNumberBrowsePane( false ),
						new PartTypeWithAllComboBox(),
						new GeneralStatusComboBox( new String[]{"ALL", "NOT APPROVED", "APPROVED" }) ,	
						new DateTypeComboBox( new String[]{"CREATE DATE", "LAST DATE" }),
						new JDatePicker(null),
						new JDatePicker(null),
						new JTextField(),
						new JTextField()
				}
			: new JComponent[] {
						new BillNumberBrowsePane( false ),
						new PartTypeWithAllComboBox(),
						new DateTypeComboBox( new String[]{"CREATE DATE", "LAST DATE" }),
						new JDatePicker(null),
						new JDatePicker(null),
						new JTextField(),
						new JTextField()
				},

			showMfg ? EngineeringUtil.getString("BomHomePageByBomSearchPane.SearchMfgBOM") : EngineeringUtil.getString("BomHomePageByBomSearchPane.SearchButton")
			);
    	// Assigned only after super returns, because Java allows no field assignment before the
    	// superclass constructor.
    	this.showMfg = showMfg;
    	
    	
	}

    public ClientUI getSearchResultUI() throws ServerActionException {
        BomListUI ui = new BomListUI() {

        	private String getBomNumber() { return (String)getValue(0); }
        	private String getBomType() { return (String)getValue(1); }
        	// Index 2 is read as status only when approval is on; otherwise an empty string is
        	// sent, since index 2 then holds the date type.
        	private String getStatus() { return CompanySettingsUtil.isUseBomApproval(AbstractMainUI.getInstance()) ? (String)getValue(2) : ""; }
        	// With approval i is 1, so date type, from, to, user and origin are read at 3, 4, 5, 6
        	// and 7; without it i is 0 and they are read at 2 to 6. The result is true for "CREATE
        	// DATE" and false for "LAST DATE".
        	private boolean getDateType() { return "CREATE DATE".equals(getValue(i + 2) ); }
        	private Date getFromDate() { return (Date)getValue(i + 3); }
        	private Date getToDate() { return (Date)getValue(i + 4); }
        	private String getLastChangeUser() { return (String)getValue(i + 5); }
        	private String getOrigin() { return (String)getValue(i + 6); }
            // Detail opening from the action manager casts the row object to
            // BillWithPartInfoResult and opens that bill relative to this list, in the mode set by
            // showMfg.
            protected AbstractActionManager createActionManager() {
                return new BomActionManager(this) {
                    protected ClientUI getDetailUI(Object o)
                    {
                    	BillWithPartInfoResult info = (BillWithPartInfoResult)o;
                        return showBomDetail(getListUI(), info.getBillPk(), showMfg);
                    }
                };
            }

            // The page query and the count receive the same filters so the total matches the
            // pages, but only the page query also takes the client's language code.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return EngServerActionManager.getInstance().
						findBillswithPartInfoByBillNumberLike( getDateType(), getFromDate(), getToDate(), getBomNumber(), getBomType(), ClientContext.getLanguageCode(), showMfg,
					getLastChangeUser(), getOrigin(), getStatus(), firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().getBillsCountByBillNumberLike(getDateType(), getFromDate(), getToDate(), getBomNumber(), getBomType(), showMfg,
					getLastChangeUser(), getOrigin(), getStatus() );
            }

            // Column 0 becomes a hyperlink; the clicked value is not used, and the bill is taken
            // from the last element of the first selected row, which is cast to
            // BillWithPartInfoResult and opened with no parent list.
            protected TTable createTable() {
                BaseListTable table = (BaseListTable)super.createTable();
                table.setHyperAction(0, new HyperLinkAction() {
                    public void hyperLinkClicked(int row, int column, Object value) {
                        Vector currentRow = (Vector) getTable().getTableModel().getSelectedRows().get(0);
                        Object o = currentRow.get(currentRow.size() - 1);
                        BillWithPartInfoResult vo = (BillWithPartInfoResult) o;
                        BomActionManager.showBomDetail(null, vo.getBillPk(), showMfg);
                    }
        		});
                return table;
            }

            // Uses the manufacturing title when showMfg is set and the plain title otherwise, both
            // filled with the BOM number and type inputs.
            public String getHeaderTitle() {           	
            	if(showMfg){
            		return EngineeringUtil.getString("MFGBomHomePageByBomSearchPane.Title", new String[] {getBomNumber(), getBomType()});
            	}else
            		return EngineeringUtil.getString("BomHomePageByBomSearchPane.Title", new String[] {getBomNumber(), getBomType()});
            }
        };
        return ui;
    }
}

/*
 * Builds a multi-row home-page search for parts filtered by a part-number range, type,
 * description, model, commodity code, product code and make/buy, plus security level and
 * organization when a company setting enables them. The constructor chooses the row labels and
 * input components from that setting. getSearchResultUI returns a new PartListUI without a
 * quick-search pane that reads each row by index through getValue. It sends the values with the
 * client's language code to the server for rows and count, and builds its header from the
 * non-empty filters.
 */
package bb.gui.eng.part;

import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.MakeBuyComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.multicom.securitylevel.PartSecurityLevelComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.EngGroupComboBox;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class PartHomePageByTwoPartsAndDesSearchPane extends HomePageMultiRowSearchPane {

    /**
     * Row indexes for getValue; they must follow the order of the label and component arrays in
     * the constructor, where rows 0 to 7 exist in both layouts and SECURITY_LEVEL and ORG only in
     * the ten-row layout.
     */
    private static final int PART_FROM = 0;
    private static final int PART_TO = 1;
    private static final int PART_TYPE = 2;
    private static final int DESCRIPTION = 3;
    private static final int MODEL = 4;
    private static final int COMMODITY = 5;
    private static final int PRODUCTCODE = 6;
    private static final int MAKEBUY = 7;    
    private static final int SECURITY_LEVEL = 8;
    private static final int ORG = 9;
    
    /**
     * Default Constructor
     */
    public PartHomePageByTwoPartsAndDesSearchPane() {
        // The setting is checked once for the labels and once for the components; when it is off
        // both arrays have eight entries, and when it is on both have ten, with the security-level
        // combo box and the group combo box appended as rows 8 and 9. Any added row needs a label,
        // a component and an index constant in the same position.
        super(!CompanySettingsUtil.isShowOrgAndLevelForPart(AbstractMainUI.getInstance()) ? 
                new String[] { EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartFrom"),
                               EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartTo"),
                               EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartType"),
                               EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.Description"),
                               EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.Model"),
                               EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.CommodityCode"),
                               EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.ProductCode"),
                               EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.MakeBuy")
            } : new String[] { EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartFrom"),
                EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartTo"),
                EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartType"),
                EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.Description"),
                EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.Model"),
                EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.CommodityCode"),
                EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.ProductCode"),
                EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.MakeBuy"),
                EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.SecurityLevel"),
                EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.Organization")
            },
            !CompanySettingsUtil.isShowOrgAndLevelForPart(AbstractMainUI.getInstance()) ? 
                 new JComponent[] { new PartNumberBrowsePane(),
                                    new PartNumberBrowsePane(),
                                    new PartTypeWithAllComboBox(),
                                    new JTextField(),
                                    new JTextField(),
                                    new JTextField(),
                                    new JTextField(),
                                    new MakeBuyComboBox(true) } :
                new JComponent[] { new PartNumberBrowsePane(),
                                   new PartNumberBrowsePane(),
                                   new PartTypeWithAllComboBox(),
                                   new JTextField(),
                                   new JTextField(),
                                   new JTextField(),
                                   new JTextField(),
                                   new MakeBuyComboBox(true),
                                   new PartSecurityLevelComboBox(),
                                   new EngGroupComboBox()
                },            
            EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.SearchByPartAndDesc"));
        
    }

    /**
     *
     * Get the result details UI, this must be a new ClientUI object every time, not the same one.
     *
     * @return the result UI object
     * @throws ServerActionException
     */
    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Each call creates a new anonymous PartListUI; the instance initializer runs during
        // construction and deletes the quick-search pane, and this class overrides no quick-search
        // methods.
        PartListUI ui = new PartListUI() {
            {
                getOperationPane().deleteQuickSearchPane();
            }

            // Each getter calls getValue on every invocation instead of storing the value, so the
            // query, the count and the header each read the row at the time they run.
            private String getPartFrom() {
                return (String) getValue(PART_FROM);
            }

            private String getPartTo() {
                return (String) getValue(PART_TO);
            }

            private String getPartType() {
                return (String) getValue(PART_TYPE);
            }

            private String getDescription() {
                return (String) getValue(DESCRIPTION);
            }

            private String getModel() {
                return (String) getValue(MODEL);
            }

            private String getCommodityCode() {
                return (String) getValue(COMMODITY);
            }

            private String getProductCode() {
                return (String) getValue(PRODUCTCODE);
            }

            // Make/buy is turned into text with toString instead of a String cast, unlike the
            // other rows.
            private String getMakebuy() {
                return getValue(MAKEBUY).toString();
            }
            
            // A null value becomes an empty string, so the header check and the server call
            // receive text rather than null; getOrganization below follows the same rule.
            private String getSecurityLevel() {
                Object obj = getValue(SECURITY_LEVEL);
                if (obj == null) {
                    return "";
                } else {
                    return (String) obj;
                }                
            }
            
            private String getOrganization() {
                Object obj = getValue(ORG);
                if (obj == null) {
                    return "";
                } else {
                    return (String) obj;
                }                
            }

            @Override
            public Collection queryFromServer(int startRow, int maxResult) throws ServerActionException {
                // The setting is checked again on every request; when it is off, organization and
                // security level are sent as empty strings whatever the rows hold.
                boolean isShowOrgAndLevel = CompanySettingsUtil.isShowOrgAndLevelForPart(PartHomePageByTwoPartsAndDesSearchPane.this);
                // The language code comes from ClientContext, not from an input row, and
                // organization is passed before security level; getTotalCount must pass the same
                // filters in the same order so the count matches the rows.
                return EngServerActionManager.getInstance().findPartsByPartAndDesc(getPartFrom(),
                                                                                  getPartTo(),
                                                                                  getPartType(),
                                                                                  getDescription(),
                                                                                  getModel(),
                                                                                  getCommodityCode(),
                                                                                  getProductCode(),                                                                                  
                                                                                  ClientContext.getLanguageCode(),
                                                                                  isShowOrgAndLevel ? getOrganization() : "" , 
                                                                                  isShowOrgAndLevel ? getSecurityLevel() : "" ,
                                                                                  getMakebuy(),
                                                                                  startRow,
                                                                                  maxResult);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                boolean isShowOrgAndLevel = CompanySettingsUtil.isShowOrgAndLevelForPart(PartHomePageByTwoPartsAndDesSearchPane.this);
                return EngServerActionManager.getInstance().getPartsCountByPartAndDesc(getPartFrom(),
                                                                                 getPartTo(),
                                                                                 getPartType(),
                                                                                 getDescription(),
                                                                                 getModel(),
                                                                                 getCommodityCode(),
                                                                                 getProductCode(),                                                                                 
                                                                                 ClientContext.getLanguageCode(),
                                                                                 isShowOrgAndLevel ? getOrganization() : "", 
                                                                                 isShowOrgAndLevel ? getSecurityLevel() : "",
                                                                                 getMakebuy());
            }

            @Override
            public String getHeaderTitle() {
                String title = EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartList");
                if (!ClientUtil.isNullObject(getPartFrom())) {
                    title = title + " " + EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartFrom") +
                            " " +
                            getPartFrom();
                }

                if (!ClientUtil.isNullObject(getPartTo())) {
                    title = title + " " + EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartTo") +
                            " " +
                            getPartTo();
                }

                if (!ClientUtil.isNullObject(getPartType())) {
                    title = title + " " + EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartType") +
                            " " +
                            getPartType();
                }

                if (!ClientUtil.isNullObject(getDescription())) {
                    title = title + " " + EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.Description") +
                            " " +
                            getDescription();
                }

                if (!ClientUtil.isNullObject(getModel())) {
                    title = title + " " + EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.Model") + " " +
                            getModel();
                }

                if (!ClientUtil.isNullObject(getCommodityCode())) {
                    title = title + " " + EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.CommodityCode") +
                            " " +
                            getCommodityCode();
                }

                // Security level and organization are added only when the setting is on, the same
                // condition under which the server calls use them.
                if (CompanySettingsUtil.isShowOrgAndLevelForPart(PartHomePageByTwoPartsAndDesSearchPane.this)) {
                    if (!ClientUtil.isNullObject(getSecurityLevel())) {
                        title = title + " " + EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.SecurityLevel") + " " +
                                getSecurityLevel();
                    }

                    if (!ClientUtil.isNullObject(getOrganization())) {
                        title = title + " " + EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.Organization") +
                                " " +
                                getOrganization();
                    }
                }
               
                return title;
            }};
        return ui;
    }
}

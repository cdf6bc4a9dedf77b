/*
 * Description contains search. The pane gathers a part number, a part type with an all choice,
 * description text and a language. It returns an anonymous part list UI that runs the server's
 * description-inside count and find queries. The list UI reads the four filters back by position 0
 * to 3, which matches the order of the input components. Paging goes through queryFromServer and
 * getTotalCount, and the quick search variants call those same server queries.
 */
package bb.gui.eng.part;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class PartHomePageByDescContainPane extends HomePageMultiRowSearchPane {

public PartHomePageByDescContainPane() {
        
        super(new String[] {
        	EngineeringUtil.getString("PartHomePageByDescContainPane.PartNumber"),
        	EngineeringUtil.getString("PartHomePageByDescContainPane.PartType"),
        	EngineeringUtil.getString("PartHomePageByDescContainPane.Description"),
        	EngineeringUtil.getString("PartHomePage.Language")},
            new JComponent[] { new PartNumberBrowsePane(false),
                new PartTypeWithAllComboBox(), 
                new JTextField(), 
                new LanguageComboBox() },
            EngineeringUtil.getString("PartHomePageByDescContainSearchPane.SearchButton"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {

        PartListUI ui = new PartListUI() {

            private String getPartNumber() {
                // The positions follow the component array in the constructor, so reordering the
                // inputs there means changing these indexes too.
                return (String)this.getValue(0);
            }

            private String getPartType() {
                return (String)this.getValue(1);
            }

            private String getPartDesc() {
                return (String)this.getValue(2);
            }
            
            private String getLanguageCode() {
                return (String)this.getValue(3);
            }
            
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return EngServerActionManager.getInstance().findPartsByDescriptionInside(getPartNumber(), getPartType(), getPartDesc(),getLanguageCode() ,firstIndex, length);
            }
            
            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().getPartsCountByDescriptionInside(getPartNumber(), getPartType(), getPartDesc(),getLanguageCode());
            }
            
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                // The quick search text is not passed to the query, so a quick search returns the
                // same parts as the main search. The text only shows up in the quick search title.
                return EngServerActionManager.getInstance().findPartsByDescriptionInside(getPartNumber(), getPartType(), getPartDesc(),getLanguageCode() ,firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return EngServerActionManager.getInstance().getPartsCountByDescriptionInside(getPartNumber(), getPartType(), getPartDesc(),getLanguageCode());
            }

            public String getQuickSearchTitle(String searchText) {
                return EngineeringUtil.getString("PartHomePageByDescContainSearchPane.ResultUI.HeaderTitle", searchText);
            }

            public String getHeaderTitle() {
                // The header shows the description that was searched for.
                return EngineeringUtil.getString("PartHomePageByDescContainSearchPane.ResultUI.Title",getPartDesc());
            }
        };

        return ui;
    }
}

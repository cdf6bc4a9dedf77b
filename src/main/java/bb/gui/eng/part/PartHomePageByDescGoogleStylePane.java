/*
 * Builds a two-row home-page search that finds parts whose description matches keywords in a
 * chosen language. The constructor puts a text field and a language combo box into the superclass
 * as its two input components. getSearchResultUI reads both, splits the text into keywords and
 * returns a new PartListUI whose overrides send those keywords and the language code to the server
 * for result rows and for the total count. Its quick-search overrides keep the captured language
 * but split their own text.
 */
package bb.gui.eng.part;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class PartHomePageByDescGoogleStylePane extends HomePageDoubleRowSearchPane {

    /**
     * Default Constructor
     */
    public PartHomePageByDescGoogleStylePane() {
        // Labels, components and button text go in the order the superclass takes them: the first
        // label pairs with the text field and the second with the language combo box, which is why
        // getSearchResultUI can cast getComponentOne and getComponentTwo back to these types.
        super(EngineeringUtil.getString("PartHomePage.Description"),
              EngineeringUtil.getString("PartHomePage.Language"),
              new JTextField(),
              new LanguageComboBox(),
              EngineeringUtil.getString("PartHomePage.Googlestyle"));        
    }

    /**
     * Get the result details ui, this must be a new ClientUI object
     * everytime, not the same one.
     * 
     * @return the result ui object
     * @throws ServerActionException
     */
    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        JTextField textDesc = (JTextField) getComponentOne();
        String input = textDesc.getText();
        // The keywords and language code are read once here and are final because the anonymous
        // result UI captures them, so editing the pane after the result opens does not change that
        // result's queries.
        final String[] keywords = ClientUtil.getKeywordsFromInput(input);
        JComboBox language = (JComboBox) getComponentTwo();
        final String languageCode = language.getSelectedItem().toString();
        // Joins the keywords into a bracketed, comma-separated list used only in the header, e.g.
        // {"bolt", "m6"} gives "[bolt, m6]" and no keywords gives "[]"; the separator is added
        // only before the last element.
        String wantKeywords = "[";
        for (int i = 0; i < keywords.length; i++) {
            wantKeywords += keywords[i];
            if (i < keywords.length - 1) {
                wantKeywords += ", ";
            }
        }

        wantKeywords += "]";
        PartListUI ui = new PartListUI() {
                @Override
                public Collection queryFromServer(int startRow, int maxResult)
                    throws ServerActionException {
                    return EngServerActionManager.getInstance().findPartsByDescriptionAndLang(keywords,
                                                                                              languageCode,
                                                                                              startRow,
                                                                                              maxResult);
                }

                @Override
                public int getTotalCount() throws ServerActionException {
                    return EngServerActionManager.getInstance().getPartsCountsByDescriptionAndLang(keywords,
                                                                                                   languageCode);
                }

                @Override
                public Collection getDataOnQuickSearch(String searchText, int startRow,
                                                          int row) throws ServerActionException {
                    // Quick search splits its own text with the same keyword rule but keeps the
                    // language that was selected when this result was created.
                    String words[] = ClientUtil.getKeywordsFromInput(searchText);
                    return EngServerActionManager.getInstance().findPartsByDescriptionAndLang(words, languageCode,
                                                                                                 startRow,
                                                                                                 row);
                }

                @Override
                public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                    String words[] = ClientUtil.getKeywordsFromInput(searchText);
                    return EngServerActionManager.getInstance().getPartsCountsByDescriptionAndLang(words, languageCode);
                }

                @Override
                public String getQuickSearchTitle(String searchString) {
                    String res =
                        EngineeringUtil.getString("PartHomePageByDescContainSearchPane.ResultUI.HeaderTitle", searchString);
                    return res;
                }
            };
        ui.setTitle(EngineeringUtil.getString("PartHomePage.Searchpartbydescriptionwithkeywords"));
        // The header is the same title text with the bracketed keyword list appended directly
        // after it.
        ui.setHeaderTitle(EngineeringUtil.getString("PartHomePage.Searchpartbydescriptionwithkeywords") +
                          wantKeywords);
        return ui;
    }

}

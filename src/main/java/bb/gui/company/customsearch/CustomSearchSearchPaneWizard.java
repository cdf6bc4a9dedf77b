/*
 * An empty ClientUI subclass that adds nothing to its base.
 */
package bb.gui.company.customsearch;

import bb.gui.base.ClientUI;

public class CustomSearchSearchPaneWizard extends ClientUI {
}

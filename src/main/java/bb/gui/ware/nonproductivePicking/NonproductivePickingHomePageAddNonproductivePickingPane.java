/*
 * Connects the add-picking form to a home page add button, using the form's static title for both
 * the dialog and the button.
 */
package bb.gui.ware.nonproductivePicking;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class NonproductivePickingHomePageAddNonproductivePickingPane extends
        HomePageAddPane {
    /**
     * @see bb.gui.swing.homepage.HomePageAddPane#getAddActionPane()
     */
    public AddActionPane getAddActionPane() {
        return new NonproductivePickingAddPane();
    }

    /**
     * @see bb.gui.swing.homepage.HomePageAddPane#getAddUiTitle()
     */
    public String getAddUiTitle() {
        return NonproductivePickingAddPane.getStaticTitle();
    }

    /**
     * @see bb.gui.swing.homepage.HomePageAddPane#getButtonText()
     */
    public String getButtonText() {
        // Wrapped in HTML so the Swing button shows the title in blue.
        return new StringBuilder().append("<html><font color='blue'>").append(
            NonproductivePickingAddPane.getStaticTitle()).append("</font></html>")
            .toString();
    }

}

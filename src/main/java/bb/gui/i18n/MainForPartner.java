/*
 * Starts the toolkit, then shows the option dialog with flags true, false.
 */
package bb.gui.i18n;

public class MainForPartner {
    public static void main(String[] args) {

        ToolkitUI.initToolkit();

        ToolkitOptionUI optionUI=new ToolkitOptionUI(true,false);
        optionUI.setVisible(true);

    }
}

/*
 * Starts the toolkit, then shows the option dialog with both flags true.
 */
package bb.gui.i18n;

public class MainForApp {
    public static void main(String[] args) {

        ToolkitUI.initToolkit();

        ToolkitOptionUI optionUI=new ToolkitOptionUI(true,true);
        optionUI.setVisible(true);

    }
}

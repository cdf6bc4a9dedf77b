/*
 * Search pane for receivers without a payable; it only passes its button text up to the multi-row
 * parent.
 */
package bb.gui.acc.apr;

import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

public class APRHomePageSearchReceiverWithoutPayable extends HomePageMultiRowSearchPane {

    public APRHomePageSearchReceiverWithoutPayable(String buttonText) {
        super(buttonText);
    }

}

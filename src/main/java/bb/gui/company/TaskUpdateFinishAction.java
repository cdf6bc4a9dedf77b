/*
 * An update finish action with an empty body, so finishing it has no effect.
 */
package bb.gui.company;

import bb.gui.swing.UpdateFinishAction;

public class TaskUpdateFinishAction implements UpdateFinishAction
{
    /** Constructor */
    TaskUpdateFinishAction()
    {
        // Do nothing
    }

    public void finish() throws Exception
    {
        // Do nothing
    }
}

/*
 * Callback doUpload runs on the event thread once an upload finishes.
 */
package bb.gui.doc;

public  interface FinishAction{
    public void finished();
}

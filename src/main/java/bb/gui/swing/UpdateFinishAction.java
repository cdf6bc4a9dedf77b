/*
 * UpdatePane calls this after every step accepts; a thrown exception keeps the pane open.
 */
package bb.gui.swing;

public interface UpdateFinishAction {
    public abstract void finish() throws Exception;
}

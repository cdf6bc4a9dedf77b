/*
 * The callbacks a step gives UpdatePane; doFinish calls beforeLeave and then beforeFinish.
 */
package bb.gui.swing;

public interface UpdateStep {
    public abstract boolean isFinishable();
    public abstract boolean isCancelable();
    public abstract void afterActive();
    public abstract boolean beforeLeave();
    public abstract boolean beforeFinish();
    public abstract void doHelp();
}

package bb.gui.tools;

public class ModuleElementTable extends bb.gui.swing.HyperElementTable {
}

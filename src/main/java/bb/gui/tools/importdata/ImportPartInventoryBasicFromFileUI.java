package bb.gui.tools.importdata;

public class ImportPartInventoryBasicFromFileUI {
}

package bb.gui.tools;

public class ModuleManager {
}

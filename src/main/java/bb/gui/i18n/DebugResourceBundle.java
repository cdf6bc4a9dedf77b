package bb.gui.i18n;

public class DebugResourceBundle {
}

package bb.gui.wo;

public class WorkOrderUtil {
}

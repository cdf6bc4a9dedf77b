package bb.gui.ware.picklist;

import bb.gui.print.TemplateGenerator;

public class WorkOrderPickListByVendorPrintGenerator extends TemplateGenerator {
}

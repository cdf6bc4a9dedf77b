/*
 * Label name editor given a fixed list of ten part-related field names, from partNumber to
 * location.
 */
package bb.gui.ware.label.format;

import bb.gui.print.template.editor.LabelNameEditor;

public class PartLabelEditor extends LabelNameEditor{
	public PartLabelEditor() {
		super(new String[]{		"partNumber",
				"description",
				"relatedDoc",
				"addressName",
				"qtyReceivedOrShipped",
				"date",
				"operator",
				"unit",
				"addressID",
				"location"
				});
	}

	}

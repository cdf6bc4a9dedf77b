/*
 * Rewrites Java sources in place under a fixed list of directories, turning read-only text fields
 * into DisplayTextField. make reads a file into memory and finds fields declared with new
 * JTextField(). It keeps those that also get setEditable(false), then writes the file back with
 * their initializer swapped and their setEditable(false) and setText("") lines removed. All other
 * lines are copied unchanged, but every written line ends with \n.
 */
package bb.gui.tools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.Vector;

public class DisplayTextFieldChecker {
  static int count = 0;

  public static void main(String[] args) throws Exception {
    checkFile("C:/work/BB2GUI/src/bb/gui/acc");
    checkFile("C:/work/BB2GUI/src/bb/gui/addr");
    checkFile("C:/work/BB2GUI/src/bb/gui/company");
    checkFile("C:/work/BB2GUI/src/bb/gui/cs");
    checkFile("C:/work/BB2GUI/src/bb/gui/eng");
    checkFile("C:/work/BB2GUI/src/bb/gui/hr");
    checkFile("C:/work/BB2GUI/src/bb/gui/log");
    checkFile("C:/work/BB2GUI/src/bb/gui/man");
    checkFile("C:/work/BB2GUI/src/bb/gui/manage");

    checkFile("C:/work/BB2GUI/src/bb/gui/plan");
    checkFile("C:/work/BB2GUI/src/bb/gui/pur");
    checkFile("C:/work/BB2GUI/src/bb/gui/quality");
    checkFile("C:/work/BB2GUI/src/bb/gui/sales");
    checkFile("C:/work/BB2GUI/src/bb/gui/security");
    checkFile("C:/work/BB2GUI/src/bb/gui/ware");
    checkFile("C:/work/BB2GUI/src/bb/gui/wo");

  }

  /**
   * Recurses into directories and passes each file whose name ends in .java, in any letter case,
   * to make; other files are ignored.
   */
  public static void checkFile(String fileName) throws Exception {
    File file = new File(fileName);
    if (file.isDirectory()) {
      String[] files = file.list();
      for (int i = 0; i < files.length; i++) {
        checkFile(file.getPath() + "/" + files[i]);
      }
    }
    else { //是java
      if (fileName.toUpperCase().endsWith(".JAVA")) {
        make(fileName);
      }
    }
  }

  public static void make(String fileName) throws Exception {
    Vector<String> lines = new Vector<String> ();
    Vector<String> names = new Vector<String> ();
    Vector<String> namesFinal = new Vector<String> ();

    // The whole file is buffered before the writer opens, because opening the FileWriter truncates
    // it.
    BufferedReader reader = new BufferedReader(new FileReader(fileName));
    String line = reader.readLine();
    while (line != null) {
      lines.add(line);
      line = reader.readLine();
    }
    reader.close();
    Iterator it = lines.iterator();
    while (it.hasNext()) {
      line = (String) it.next();
      line = line.trim();
      if (line.startsWith("JTextField") && line.endsWith("= new JTextField();")) {
        //得到JTextField
        String name = line.substring(line.indexOf(" "), line.indexOf("="));
        name = name.trim();
        names.addElement(name);
      }
    }

    it = lines.iterator();
    while (it.hasNext()) {
      line = (String) it.next();
      line = line.trim();
      if (line.endsWith(".setEditable(false);")) {
        //得到JTextField
        String name = line.substring(0, line.indexOf("."));
        name = name.trim();
        if (names.contains(name)) {
          namesFinal.addElement(name);
        }
      }
    }

    BufferedWriter writer = new BufferedWriter(new FileWriter(fileName));
    it = lines.iterator();
    while (it.hasNext()) {
      line = (String) it.next();
      if (line.trim().startsWith("JTextField") &&
          line.trim().endsWith("= new JTextField();")) {
        //得到JTextField
        String name = line.trim().substring(line.trim().indexOf(" "),
                                            line.trim().indexOf("="));
        name = name.trim();
        if (namesFinal.contains(name)) {
          // The untrimmed prefix keeps the indentation and the declared type, so "  JTextField
          // txtName = new JTextField();" becomes "  JTextField txtName = new DisplayTextField();".
          line = line.substring(0, line.indexOf("= new JTextField();")) +
              "= new DisplayTextField();";
          writer.write(line + "\n");
        }
        else {
          writer.write(line + "\n");
        }
      }
      else if (line.trim().endsWith(".setEditable(false);") ||
               line.trim().endsWith(".setText(\"\");")) {
        //得到JTextField
        String name = line.trim().substring(0, line.trim().indexOf("."));
        if (namesFinal.contains(name)) {
          ;
        }
        else {
          writer.write(line + "\n");
        }
      }

      else {
        writer.write(line + "\n");
      }
    }
    writer.close();
  }
}

package bb.gui.i18n;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.Vector;

/**
 * 本类的用途是将*.Chinese.properties转成.properties文件
 * 读取xxx.Chinese.properties 中文的key=value,转换成unicode编码的xxx.properties文件 
 * 同时对*_en_US.properties文件进行对齐和排序。
 */
public class ConvertorTools
{
    public static void main(String[] args)
    {
        try
        {
             String pathName = "C:/dev/bb2gui/src/bb/gui/i18n/";
             File path = new File(pathName);
             String[] names = path.list();
             for (int i = 0; i < names.length; i++)
             {
                String name = names[i];
                if (name.endsWith(".Chinese.properties"))
                {
                    // The name now has the directory prefix but still ends in .Chinese.properties,
                    // so the English test below cannot match it too.
                    name = pathName + name;
                    translateChinese(name);
                }
                if (name.endsWith("_en_US.properties")) {
                	name = pathName + name;
                	formatEnglish(name);
                	sortEnglish(name);
                }
             }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    public static void translateChinese(String fileName)
    {
        try
        {
             // FileReader decodes with the platform default charset.
             BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(fileName)));
             
             // For a.Chinese.properties the output is a.properties in the same directory,
             // overwritten if present.
             String outfile = fileName.substring(0,fileName.indexOf(".Chinese.properties"));
             outfile = outfile + ".properties";
             File file = new File(outfile);
             OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file),"UTF-8");
             
             StringBuffer result = new StringBuffer();
             String line = bufferedReader.readLine();
             while (line != null)
             {
                char[] chars = line.toCharArray();
                CharArrayReader reader = new CharArrayReader(chars);
                
                for (int i = 0; i < chars.length; i++)
                {
                    // Each UTF-16 unit is handled alone, so a character outside the BMP becomes
                    // two escapes.
                    int intvalue = reader.read();
                    if (intvalue < 255)
                    {
                        result.append((char)intvalue);
                    }
                    else
                    {
                        result.append(String.format("\\u%04x", intvalue));
                    }
                }
                result.append("\n");
                line = bufferedReader.readLine();
             }
             bufferedReader.close();
             
             writer.write(result.toString());
             writer.flush();
             writer.close();
            
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Pads each trimmed key with spaces to 70 columns, then appends the original text from the
     * first '='. For example, 'app.title = Demo' becomes 'app.title', 61 spaces, then '= Demo'.
     * Keys of 70 or more characters get no padding.
     */
    public static void formatEnglish(String fileName) {
    	try {
    		 BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(fileName)));
             String outfile = fileName + ".tmp";
             File file = new File(outfile);
             
             OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file),"UTF-8");
           
             
             StringBuffer result = new StringBuffer();
             String line = bufferedReader.readLine();
             while (line != null)
             {
            	 // Empty and whitespace-only lines, lines without '=' and lines starting with '='
            	 // are kept unchanged.
            	 if (!line.equals(""))
                 {
                	 if (line.trim().equals("")) {
                		 result.append(line);
                	 } else {
                		 if (line.indexOf("=") > 0) {
                			 String key = line.substring(0,line.indexOf("="));
                			 key = key.trim();
                			 result.append(key);
                			 for (int i = key.length(); i < 70; i++) {
                				result.append(" "); 
                			 }
                			 result.append(line.substring(line.indexOf("=")));
                		 } else {
                			 result.append(line);
                		 }
                	 }
                 } else {
                	 result.append(line);
                 }
                result.append("\n");
                 
                line = bufferedReader.readLine();
             }
             bufferedReader.close();
             
             writer.write(result.toString());
             writer.flush();
             writer.close();
             
             new File(fileName).delete();
             file.renameTo(new File(fileName));
    	} catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Sorts all lines in String natural order (case-sensitive, by char code), drops exactly empty
     * lines and puts one blank line between runs whose key prefixes differ.
     */
    public static void sortEnglish(String fileName) {
    	try {
    		 BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(fileName)));
             String outfile = fileName + ".tmp";
             File file = new File(outfile);
             
             OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file),"UTF-8");
             
             Vector<String> lines = new Vector<String>();
             String line = bufferedReader.readLine();
             while (line != null)
             {
            	 lines.addElement(line);
                 line = bufferedReader.readLine();
             }
             bufferedReader.close();
             
             String[] result = lines.toArray(new String[0]);
             Arrays.sort(result);
             
             String prefix = "";
             for (int i = 0; i < result.length; i++) {
            	 if (!result[i].equals("")) {
            		 // A blank line goes in only when the previous written line had a non-empty
            		 // prefix unlike this one, e.g. between 'a.x=1' and 'b.y=2', but never right
            		 // after a line whose key has no '.'.
            		 if (!prefix.equals("") && !prefix.equals(getPrefix(result[i]))) {
                		 writer.write("\n");
                	 }
            		 
            		 writer.write(result[i] + "\n");
            		 prefix = getPrefix(result[i]);
            	 }
             }
             
             writer.flush();
             writer.close();
             
             new File(fileName).delete();
             file.renameTo(new File(fileName));
    	} catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns the key text before its first '.', e.g. 'menu.file=File' gives 'menu'. A line
     * without '=' past column 0, or a key without '.' past column 0, gives ''.
     */
    private static String getPrefix(String line) {
    	String result = "";
    	if (line.indexOf("=") > 0) {
    		result = line.substring(0,line.indexOf("="));
    		if (result.indexOf(".") > 0) {
    			return result.substring(0, line.indexOf("."));
    		} else {
    			return "";
    		}
    	} else {
    		return "";
    	}
    }
}

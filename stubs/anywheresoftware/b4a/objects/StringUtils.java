// Replacement for the B4A StringUtils library (stubs/): CSV files.
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class StringUtils {
    /** Reads each line of the file as one String[] row; a field may be quoted with ". */
    public static List LoadCSV(String dir, String fileName, char separator) throws Exception {
        List rows = new List();
        rows.Initialize();
        File.TextReaderWrapper reader = new File.TextReaderWrapper();
        reader.Initialize(File.OpenInput(dir, fileName).getObject());
        for (String line = reader.ReadLine(); line != null; line = reader.ReadLine()) {
            if (line.isEmpty())
                continue;
            ArrayList<String> fields = new ArrayList<>();
            StringBuilder field = new StringBuilder();
            boolean quoted = false;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (c == '"' && quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    field.append(c);
                    i++;
                } else if (c == '"') {
                    quoted = !quoted;
                } else if (c == separator && !quoted) {
                    fields.add(field.toString());
                    field.setLength(0);
                } else {
                    field.append(c);
                }
            }
            fields.add(field.toString());
            rows.Add(fields.toArray(new String[0]));
        }
        reader.Close();
        return rows;
    }

    /** Writes each String[] of the list as one line, quoting the fields that need it. */
    public static void SaveCSV(String dir, String fileName, char separator, List rows) throws Exception {
        File.TextWriterWrapper writer = new File.TextWriterWrapper();
        writer.Initialize(File.OpenOutput(dir, fileName, false).getObject());
        for (int r = 0; r < rows.getSize(); r++) {
            StringBuilder line = new StringBuilder();
            for (String field : (String[]) rows.Get(r)) {
                if (line.length() > 0)
                    line.append(separator);
                if (field.indexOf(separator) >= 0 || field.indexOf('"') >= 0)
                    field = '"' + field.replace("\"", "\"\"") + '"';
                line.append(field);
            }
            writer.WriteLine(line.toString());
        }
        writer.Close();
    }
}

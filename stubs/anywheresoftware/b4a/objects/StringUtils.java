// Replacement for the B4A StringUtils library (stubs/): CSV files.
package anywheresoftware.b4a.objects;

import java.util.regex.Pattern;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class StringUtils {
    /** Reads each line of the file as one String[] row of its fields. */
    public static List LoadCSV(String dir, String fileName, char separator) throws Exception {
        List rows = new List();
        rows.Initialize();
        File.TextReaderWrapper reader = new File.TextReaderWrapper();
        reader.Initialize(File.OpenInput(dir, fileName).getObject());
        for (String line = reader.ReadLine(); line != null; line = reader.ReadLine())
            if (!line.isEmpty())
                rows.Add(line.split(Pattern.quote(String.valueOf(separator)), -1));
        reader.Close();
        return rows;
    }

    /** Writes each String[] of the list as one line of its fields. */
    public static void SaveCSV(String dir, String fileName, char separator, List rows) throws Exception {
        File.TextWriterWrapper writer = new File.TextWriterWrapper();
        writer.Initialize(File.OpenOutput(dir, fileName, false).getObject());
        for (int r = 0; r < rows.getSize(); r++)
            writer.WriteLine(String.join(String.valueOf(separator), (String[]) rows.Get(r)));
        writer.Close();
    }
}

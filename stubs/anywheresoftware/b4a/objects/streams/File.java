// Replacement for the B4A runtime's File (stubs/): the app's assets and files folder.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class File {
    private static final String ASSETS = "AssetsDir";

    /** The name that stands for the app's assets (read only). */
    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static boolean Exists(String dir, String fileName) {
        if (!dir.equals(ASSETS))
            return new java.io.File(dir, fileName).exists();
        try {
            BA.applicationContext.getAssets().open(fileName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static AbsObjectWrapper<InputStream> OpenInput(String dir, String fileName) throws IOException {
        AbsObjectWrapper<InputStream> in = new AbsObjectWrapper<>();
        in.setObject(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName)));
        return in;
    }

    public static AbsObjectWrapper<OutputStream> OpenOutput(String dir, String fileName, boolean append)
            throws IOException {
        AbsObjectWrapper<OutputStream> out = new AbsObjectWrapper<>();
        out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return out;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget)
            throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource).getObject();
                OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject()) {
            in.transferTo(out);
        }
    }

    public static class TextReaderWrapper {
        private BufferedReader reader;

        public void Initialize(InputStream in) {
            reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }

        /** The next line, or null at the end. */
        public String ReadLine() throws IOException {
            return reader.readLine();
        }

        public void Close() throws IOException {
            reader.close();
        }
    }

    public static class TextWriterWrapper {
        private BufferedWriter writer;

        public void Initialize(OutputStream out) {
            writer = new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
        }

        public void WriteLine(String text) throws IOException {
            writer.write(text);
            writer.write('\n');
        }

        public void Close() throws IOException {
            writer.close();
        }
    }
}

/*
 * Entry points for reading and writing documents. openWithOptions opens the file, builds a
 * DocumentReader from the stream and settings, closes the stream, wraps the reader in a
 * ParsedDocument that shares the same settings, and calls load before returning it.
 * createWithOptions opens a FileOutputStream and hands it to a StreamDocumentWriter. The variants
 * without settings pass a new DocumentSettings.
 */
package app.render;

import app.render.input.impl.DocumentReader;
import app.render.input.impl.FormatException;
import app.render.input.impl.ParsedDocument;
import app.render.output.DocumentWriter;
import app.render.output.impl.StreamDocumentWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class Document {
    protected Document() {
    }

    protected abstract void load()
        throws FormatException;

    public abstract Page getPage(int pageOffset);
        
    public static Document open(File file)
        throws FormatException, IOException {

        return openWithOptions(file, new DocumentSettings());
    }

    public static Document openWithOptions(File file, DocumentSettings options)
        throws FormatException, IOException {

        DocumentReader reader;
        Document document;
        FileInputStream stream;

        stream = new FileInputStream(file);

        // Both catch branches close the stream before rethrowing, so a failed reader construction
        // does not leave the file open.
        try {
            reader = new DocumentReader(stream, options);
        } catch (IOException ex) {
            stream.close();
            throw ex;
        } catch (FormatException ex) {
            stream.close();
            throw ex;
        }

        // The stream is closed once the reader exists, so the ParsedDocument and load work only
        // from what the reader holds.
        stream.close();

        document = new ParsedDocument(reader, options);

        // load runs before the document is returned, and a FormatException from it reaches the
        // caller.
        document.load();

        return document;
    }

    public static String getVersion() {
        return "2.6.12";
    }
    
    public static DocumentWriter create(File file)
        throws IOException {
        
        return createWithOptions(file, new DocumentSettings());
    }
    
    public static DocumentWriter createWithOptions(File file, DocumentSettings options)
        throws IOException {

        FileOutputStream stream;

        // Creates or truncates the file; the open stream goes to the writer instead of being
        // closed here.
        stream = new FileOutputStream(file);

        return new StreamDocumentWriter(stream, true, options);
    }
}

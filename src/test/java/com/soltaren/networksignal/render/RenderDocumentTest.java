/*
 * Writes a small workbook through the app's render layer into a JUnit temporary folder, reopens it
 * with Document, and checks page names, sizes, cell texts and A1-style references. A second test
 * gives Document.open a plain text file and expects FormatException. Pages are read back by index
 * in the order they were created.
 */
package com.soltaren.networksignal.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

import app.render.Document;
import app.render.ExtentFormat;
import app.render.ExtentPair;
import app.render.Page;
import app.render.input.impl.FormatException;
import app.render.output.DocumentWriter;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;

@RunWith(RobolectricTestRunner.class)
public class RenderDocumentTest {
	/**
	 * TemporaryFolder makes a fresh directory for each test and deletes it afterwards, so neither
	 * test sees the other's file.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A workbook created through DocumentWriter is opened again: pages, rows, cell texts and cell references. */
	@Test
	public void createAndOpenWorkbook() throws Exception {
		File file = folder.newFile("report.xls");
		DocumentWriter writer = Document.create(file);
		WritableSheet sheet = writer.createPage("Recording", 0);
		writer.createPage("Second", 1);
		sheet.addCell(new Label(0, 0, "TIME"));
		sheet.addCell(new Label(1, 0, "ASU"));
		sheet.addCell(new Number(0, 1, 1700000000000.0));
		sheet.addCell(new Number(1, 2, 17));
		writer.write();
		writer.close();

		Document document = Document.open(file);
		Page page = document.getPage(0);
		assertEquals("Recording", page.getName());
		assertEquals("Second", document.getPage(1).getName());
		// The sizes follow the highest used indexes: the cells reach row 2, giving 3 rows, and
		// column 1, giving 2 columns.
		assertEquals(3, page.getRowCount());
		assertEquals(2, page.getColumnCount());
		assertEquals("ASU", page.getExtentAt(0, 1).getName());
		// getExtentAt takes the row first and then the column, the reverse of the column-first
		// Label and Number constructors.
		assertEquals("17", page.getExtentAt(2, 1).getName());
		// A number written as a double reads back as text with no decimal part.
		assertEquals("1700000000000", page.getExtentAt(1, 0).getName());
		// Zero-based column 1 and row 2 format as B3; column 27 becomes AB and row 9 becomes 10.
		assertEquals("B3", ExtentFormat.formatExtent(page.getExtentAt(2, 1)));
		assertEquals("AB10", ExtentFormat.formatPair(27, 9));
		StringBuffer buffer = new StringBuffer("at ");
		// appendTo adds the reference after the text already in the buffer.
		ExtentFormat.appendTo(0, 0, buffer);
		assertEquals("at A1", buffer.toString());
		// The arguments are read as two column-row pairs: (1, 0) is the ASU cell and (1, 2) is B3,
		// as the next assertions show.
		page.getOptions().setOuterBorder(1, 0, 1, 2);
		ExtentPair area = page.getOptions().getOuterBorder();
		assertEquals("ASU", area.getFirst().getName());
		assertEquals("B3", ExtentFormat.formatExtent(area.getSecond()));
	}

	/** A file that is not a workbook is refused with FormatException. */
	@Test
	public void notAWorkbook() throws Exception {
		File file = folder.newFile("notes.xls");
		try (FileWriter out = new FileWriter(file)) {
			// Semicolon-separated text under an .xls name; the name alone does not make the file a
			// workbook.
			out.write("TIME;ASU\n1;17\n");
		}
		try {
			Document.open(file);
			// Reached only if open accepts the text file.
			fail();
		} catch (FormatException expected) {
		}
	}
}

/*
 * A vertical LinearLayout holding a header table and a body table, found by resource ID, whose
 * columns are kept aligned. After each layout pass, onLayout measures the cells of the first row
 * of both tables and takes the wider cell for each column. It then writes that width into the
 * layout params of every cell in every row of both tables. The new widths are used the next time
 * the rows are measured.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import gov.welvovel.R;

import java.util.ArrayList;

public class ScrollingTable extends LinearLayout {
	private final int headerTableId;
	private final int bodyTableId;
	private TableLayout header, body;
	
	public ScrollingTable(Context context, int headerTableId, int bodyTableId) {
		super(context);
		setOrientation(VERTICAL);
		this.headerTableId = headerTableId;
		this.bodyTableId = bodyTableId;
	}
	
	public ScrollingTable(Context context, AttributeSet attrs) {
	    super(context,attrs);
	    setOrientation(VERTICAL);
        TypedArray customAttrs = context.obtainStyledAttributes(attrs, R.styleable.ScrollingTable);
        // Index 0 is the header table and index 1 the body table; -1 means the attribute is
        // absent.
        int _headerTableID = customAttrs.getResourceId(0, -1);
        int _bodyTableID = customAttrs.getResourceId(1,-1);
        if (_bodyTableID < 0 || _headerTableID < 0) {
            // Example message when only the header is set: "body table defined? falseheader table
            // defined? true".
            throw new RuntimeException("unable to initialize ScrollingTable: body table defined? "+(_bodyTableID >= 0) +
                    "header table defined? "+(_headerTableID >= 0));
        }
        this.headerTableId = _headerTableID;
        this.bodyTableId = _bodyTableID;
        // The TypedArray is recycled only after both IDs are copied, and only when no exception
        // was thrown.
        customAttrs.recycle();
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		ArrayList<Integer> columnWidths = new ArrayList<Integer>();

		// Both tables must exist under this view; only their first rows are measured, and a table
		// with no row (a server with no channels) leaves the widths as they are.
		header = (TableLayout) findViewById(headerTableId);
		body = (TableLayout) findViewById(bodyTableId);
		TableRow headerRow = (TableRow) header.getChildAt(0);
		TableRow bodyRow = (TableRow) body.getChildAt(0);
		if (headerRow == null || bodyRow == null) return;
		
		int headerColumns = headerRow.getChildCount();
		int bodyColumns = bodyRow.getChildCount();
		
		// Each column takes the wider of the header and body cell widths
		int numColumns = headerColumns >= bodyColumns ? headerColumns : bodyColumns;
		// Example: header widths 80,120,60 and body widths 100,90 give three columns with widths
		// 100,120,60, and a missing cell counts as 0.
		for (int i = 0; i < numColumns; i++) {
			int headerCellWidth = i >= headerColumns ? 0 : headerRow.getChildAt(i).getWidth();
			int bodyCellWidth = i >= bodyColumns ? 0 : bodyRow.getChildAt(i).getWidth();
			
			int columnWidth = headerCellWidth >= bodyCellWidth ? headerCellWidth : bodyCellWidth;
			columnWidths.add(columnWidth);
		}
			
		adjustColumnWidths(header, columnWidths);
		adjustColumnWidths(body, columnWidths);
	}
	
	/**
	 * Every child of the table must be a TableRow, and no row may have more cells than
	 * columnWidths has entries, or get(i) throws IndexOutOfBoundsException.
	 */
	private void adjustColumnWidths(TableLayout table, ArrayList<Integer> columnWidths) {
		int numRows = table.getChildCount();
		
		for (int rowIndex = 0; rowIndex < numRows; rowIndex++) {
			TableRow row = (TableRow) table.getChildAt(rowIndex);
			int numCells = row.getChildCount();
			
			for (int i = 0; i < numCells; i++) {
				View cell = row.getChildAt(i);
				TableRow.LayoutParams params = (TableRow.LayoutParams) cell.getLayoutParams();
				params.width = columnWidths.get(i);
			}
		}
	}
	
	public void addBodyRow(TableRow row) {
		// The body table is looked up here as well, since rows may be added before the first
		// onLayout sets the field.
		if (body == null) {
			body = (TableLayout) findViewById(bodyTableId);
		}
		
		body.addView(row);
	}
	
}

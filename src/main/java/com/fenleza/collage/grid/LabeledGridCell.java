/*
 * Crop state for a grid cell that also carries the cell's corner styles. It is built either from a
 * filter string plus canvas size or from an existing FilterItem, and both ways start with all
 * corners rounded.
 */
package com.fenleza.collage.grid;

import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.IntSize;
import com.fenleza.crop.grid.CropState;
import com.fenleza.crop.shape.CropRegion;

public class LabeledGridCell extends CropState {
	/*
	 * Properties
     */
	CornerStyles corners = null;

    /*
     * public static methods
     */

    public static LabeledGridCell create(String filters, IntSize canvasSize, CropRegion shape){
		LabeledGridCell cell = new LabeledGridCell();
		cell.corners = CornerStyles.create();
		cell.seekBar = new FilterItem(filters, canvasSize);
		cell.setCropRegion(shape);
		return cell;
	}

	/**
	 * Stores the given FilterItem as is instead of building a new one from a string.
	 */
	public static LabeledGridCell create(FilterItem filter, CropRegion shape){
		LabeledGridCell cell = new LabeledGridCell();
		cell.corners = CornerStyles.create();
        cell.seekBar = filter;
		cell.setCropRegion(shape);
		return cell;
	}

	/*
     * Private constructor
     */
	private LabeledGridCell(){
	}
}

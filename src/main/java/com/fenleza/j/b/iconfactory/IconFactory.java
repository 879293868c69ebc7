/*
 * Maps an integer icon type to a newly built IconDrawable through a single switch. Each call
 * returns a fresh instance. Types with no case fall back to the square outline icon.
 */
package com.fenleza.j.b.iconfactory;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.j.b.shape.ArrowShape;
import com.fenleza.j.b.shape.BracketFrameShape;
import com.fenleza.j.b.shape.CircleShape;
import com.fenleza.j.b.shape.CornerBracketShape;
import com.fenleza.j.b.shape.CropFrameShape;
import com.fenleza.j.b.shape.DoubleBracketFrameShape;
import com.fenleza.j.b.shape.DoubleLineShape;
import com.fenleza.j.b.shape.DoubleSquareShape;
import com.fenleza.j.b.shape.FlipIcon;
import com.fenleza.j.b.shape.FontSizeIcon;
import com.fenleza.j.b.shape.GearIcon;
import com.fenleza.j.b.shape.GridFrameShape;
import com.fenleza.j.b.shape.HLineShape;
import com.fenleza.j.b.shape.LineMarkerShape;
import com.fenleza.j.b.shape.ParallelLineShape;
import com.fenleza.j.b.shape.PauseShape;
import com.fenleza.j.b.shape.RoundedBracketShape;
import com.fenleza.j.b.shape.SquareOutlineShape;

/**
 * Creates the icon drawable for an icon type.
 */
public final class IconFactory{
	
	//MARK: Public Static Method
	public static IconDrawable create(int type){
		// Declared final so the compiler checks that every switch branch assigns it exactly once
		// before the return.
		final IconDrawable drawable;
		switch(type){
		case 0: drawable = new ParallelLineShape.ParallelLineIcon(); break;
		case 1: drawable = new PauseShape.PauseIcon(); break;
		case 2: drawable = new RoundedBracketShape.RoundedBracketIcon(); break;
		case 3: drawable = new SquareOutlineShape.SquareIcon(); break;
		case 4: drawable = new FontSizeIcon.LabelDrawable(); break;
		case 5: drawable = new CircleShape.CircleIcon(); break;
		case 6: drawable = new BracketFrameShape.CornerTickDrawer(); break;
		case 7: drawable = new HLineShape.SingleLinePreview(); break;
		case 8: drawable = new LineMarkerShape.LineMarkerIcon(); break;
		case 9: drawable = new GearIcon.OutlineDrawable(); break;
		case 10: drawable = new GridFrameShape.GridPreview(); break;
		case 11: drawable = new ArrowShape.ArrowIcon(); break;
		// No case exists for 12, so type 12 drops to the default and yields a square outline icon,
		// the same drawable type as 3.
		case 13: drawable = new FlipIcon.FlipDrawable(); break;
		case 14: drawable = new CropFrameShape.TwoLinePreview(); break;
		case 15: drawable = new DoubleBracketFrameShape.DoubleCornerTickDrawer(); break;
		case 16: drawable = new DoubleLineShape.ClosePairPreview(); break;
		case 17: drawable = new DoubleSquareShape.DoubleSquareIcon(); break;
		// Type 100 sits outside the 0 to 17 run, so callers must pass exactly 100 to get the
		// corner bracket icon.
		case 100: drawable = new CornerBracketShape.CornerBracketIcon(); break;
		// Any unmatched value, for example -1, 12, 18 or 99, lands here and builds a
		// SquareOutlineShape.SquareIcon, so create never returns null.
		default:
			drawable = new SquareOutlineShape.SquareIcon();
		}
		return drawable;
	}
}

package com.fenleza.j.b.iconfactory;

import com.fenleza.common.graphics.icons.IconDrawable;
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
		// Being final, drawable must be assigned exactly once on every branch, so each case needs
		// its break.
		final IconDrawable drawable;
		// Codes 0-11 and 13-17 follow each other. 100 stands apart.
		switch(type){
		case 0: drawable = new ParallelLineShape.Icon(); break;
		case 1: drawable = new PauseShape.Icon(); break;
		case 2: drawable = new RoundedBracketShape.Icon(); break;
		case 3: drawable = new SquareOutlineShape.Icon(); break;
		case 4: drawable = new FontSizeIcon.Icon(); break;
		case 5: drawable = new CircleShape.Icon(); break;
		case 6: drawable = new BracketFrameShape.Icon(); break;
		case 7: drawable = new HLineShape.Icon(); break;
		case 8: drawable = new LineMarkerShape.Icon(); break;
		case 9: drawable = new GearIcon.Icon(); break;
		case 10: drawable = new GridFrameShape.Icon(); break;
		case 11: drawable = new ArrowShape.Icon(); break;
		// 12 has no case and falls to the default square outline.
		case 13: drawable = new FlipIcon.Icon(); break;
		case 14: drawable = new CropFrameShape.Icon(); break;
		case 15: drawable = new DoubleBracketFrameShape.Icon(); break;
		case 16: drawable = new DoubleLineShape.Icon(); break;
		case 17: drawable = new DoubleSquareShape.Icon(); break;
		case 100: drawable = new CornerBracketShape.Icon(); break;
		// Unknown or out-of-range types also get the square outline, so this never returns null.
		default:
			drawable = new SquareOutlineShape.Icon();
		}
		return drawable;
	}
}
